/*
 * Implements a platform volume provider that never changes volume itself; each adjust or set-to
 * callback is posted as a runnable to a handler reached through the target. Kind 0 expects a
 * HandlerHolder and posts with its session. Any other kind expects a ControlHolder and posts to
 * its player's handler. The trailing byte, 1 for adjust and 0 for set-to, lets the runnable tell
 * the two requests apart.
 */
package unnamed;

import android.media.VolumeProvider;

public final class VolumeProviderAdapter extends VolumeProvider {
    public final byte kind;
    public final Object target;

    public VolumeProviderAdapter(Object target, int volumeControl, int maxVolume, int currentVolume, byte kind) {
        super(volumeControl, maxVolume, currentVolume);
        this.kind = kind;
        this.target = target;
    }

    @Override // android.media.VolumeProvider
    public final void onAdjustVolume(int i) {
        switch (this.kind) {
            case 0:
                // A target whose type does not match the kind throws ClassCastException at this
                // cast.
                HandlerHolder handlerHolder = (HandlerHolder) this.target;
                HandlerUtils.post(handlerHolder.handler, new VolumeRunnable(handlerHolder.session, i, (byte) 1));
                return;
            default:
                ControlHolder controlHolder = (ControlHolder) this.target;
                ((PlayerHandle) ((PlayerControl) controlHolder.control).player).handler.post(new VolumeCommand(controlHolder, i, (byte) 1));
                return;
        }
    }

    @Override // android.media.VolumeProvider
    public final void onSetVolumeTo(int i) {
        switch (this.kind) {
            case 0:
                HandlerHolder handlerHolder = (HandlerHolder) this.target;
                HandlerUtils.post(handlerHolder.handler, new VolumeRunnable(handlerHolder.session, i, (byte) 0));
                return;
            default:
                ControlHolder controlHolder = (ControlHolder) this.target;
                ((PlayerHandle) ((PlayerControl) controlHolder.control).player).handler.post(new VolumeCommand(controlHolder, i, (byte) 0));
                return;
        }
    }
}
