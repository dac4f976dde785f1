/*
 * Carries one command, made of an int value, arguments and a tag. dispatch hands the command
 * straight to a ControllerStub. forward instead wraps it in a PendingCommand and posts it to an
 * active session's callback handler. The id picks between two PendingCommand variants that differ
 * only in their last constructor argument.
 */
package unnamed;

import android.os.RemoteException;

public final class CallbackForwarder implements Callback, Dispatchable {
    public final int id;
    public final String tag;
    public final int value;
    public final CommandArgs args;

    /**
     * Argument order differs from field order: the first int becomes value and the second becomes
     * id.
     */
    public CallbackForwarder(int i, int i2, CommandArgs commandArgs, String str) {
        this.id = i2;
        this.tag = str;
        this.value = i;
        this.args = commandArgs;
    }

    @Override // unnamed.Dispatchable
    public final void dispatch(ControllerStub stub, int i) throws RemoteException {
        stub.onCommand(i, this.value, this.args, this.tag);
    }

    @Override // unnamed.Callback
    public final void forward(ControllerInfo controller) {
        switch (this.id) {
            case 0:
                MediaSessionImpl session = (MediaSessionImpl) controller;
                // An inactive session receives nothing, and a session whose callback is null gets
                // no post either.
                if (session.isActive()) {
                    CallbackState state = session.callbackState;
                    PendingCommand command = new PendingCommand(session, this.tag, this.value, this.args, 9);
                    SessionCallback callback = (SessionCallback) state.callback;
                    if (callback != null) {
                        Handlers.post(state.handler, new CallbackTask(command, callback, 16));
                    }
                }
                return;
            default:
                MediaSessionImpl session2 = (MediaSessionImpl) controller;
                if (session2.isActive()) {
                    CallbackState state2 = session2.callbackState;
                    // Same as case 0, except the PendingCommand is built with 10 instead of 9.
                    PendingCommand command2 = new PendingCommand(session2, this.tag, this.value, this.args, 10);
                    SessionCallback callback2 = (SessionCallback) state2.callback;
                    if (callback2 != null) {
                        Handlers.post(state2.handler, new CallbackTask(command2, callback2, 16));
                    }
                }
                return;
        }
    }
}
