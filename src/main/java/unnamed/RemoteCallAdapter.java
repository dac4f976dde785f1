/*
 * Packages one float with a target. The float is applied either to a local player's volume or as a
 * call on a SessionStub, and id picks which call.
 */
package unnamed;

import android.os.RemoteException;

public final class RemoteCallAdapter implements RemoteCall, CallAdapter {
    public final int id;
    public final Object target;
    public final float value;

    public RemoteCallAdapter(Object obj, float f, int i) {
        this.id = i;
        this.target = obj;
        this.value = f;
    }

    /**
     * Ignores the snapshot and the id. Here the target must be a PlayerWrapper, while writeTo
     * expects a ControllerInfo.
     */
    @Override
    public final void applyTo(PlayerSnapshot snapshot) {
        ((PlayerWrapper) this.target).player.volumeControl.setVolume(this.value);
    }

    @Override
    public final void writeTo(SessionStub stub, int i) throws RemoteException {
        int i2 = this.id;
        float f = this.value;
        ControllerInfo controller = (ControllerInfo) this.target;
        switch (i2) {
            case 0:
                stub.setPlaybackSpeed(controller.callback, i, f);
                return;
            case 1:
                ControllerCallback callback = controller.callback;
                // Controllers at interface version 6 or later get the change notice without the
                // speed. Older ones get setPlaybackSpeed with the value.
                if (controller.interfaceVersion() >= 6) {
                    stub.onPlaybackSpeedChanged(callback, i);
                    return;
                } else {
                    stub.setPlaybackSpeed(callback, i, f);
                    return;
                }
            default:
                stub.setDeviceVolume(controller.callback, i, f);
                return;
        }
    }
}
