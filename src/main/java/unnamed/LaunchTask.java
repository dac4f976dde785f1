/*
 * Acts as a Producer that starts a coroutine in its scope, running a LaunchBlock for the stored
 * launcher and played track, and then returns Unit. The mode byte, fixed at construction, selects
 * the block's variant.
 */
package unnamed;

public final class LaunchTask implements Producer {
    public final byte mode;
    public final Scope2 scope;
    public final Launcher store;
    public final PlayedTrack event;

    public LaunchTask(Scope2 scope,
                             Launcher store,
                             PlayedTrack event,
                             byte mode) {
        this.mode = mode;
        this.scope = scope;
        this.store = store;
        this.event = event;
    }

    @Override
    public final Object invoke() {
        Scope2 scope;
        byte mode = this.mode;
        PlayedTrack event = this.event;
        Unit unit = Unit.INSTANCE;
        Launcher store = this.store;
        scope = this.scope;
        // Mode 0 launches the block variant 2; every other mode value launches variant 3.
        switch (mode) {
            case 0:
                CoroutineUtils.launch(scope, null, null, new LaunchBlock(store, event, null, (byte) 2), 3);
                break;
            default:
                CoroutineUtils.launch(scope, null, null, new LaunchBlock(store, event, null, (byte) 3), 3);
                break;
        }
        return unit;
    }
}
