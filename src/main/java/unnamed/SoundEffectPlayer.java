/*
 * Plays the view's focus-navigation click for a focus direction. The direction code is first
 * mapped to a view direction, and codes with no mapping produce no sound.
 */
package unnamed;

import android.os.Build;
import android.view.SoundEffectConstants;

public final class SoundEffectPlayer implements ActionBase {
    public final View2 view;

    public SoundEffectPlayer(View2 view) {
        this.view = view;
    }

    @Override
    public final Object invoke(Object direction, Object playSound) {
        byte code = ((FocusCode) direction).value;
        // Unboxing throws NullPointerException if playSound is null.
        boolean repeat = (Boolean) playSound;

        Integer viewDirection = FocusDirections.toViewDirection(code);
        // No mapping for this code means nothing is played, and the same value is returned as on
        // the played path.
        if (viewDirection == null) {
            return rd6.a;
        } else {
            int effect;
            // Below API 31 the platform method takes only the direction, so the repeat flag has no
            // effect there.
            if (Build.VERSION.SDK_INT < 31) {
                effect = SoundEffectConstants.getContantForFocusDirection(viewDirection);
            } else {
                // From API 31 the repeat flag is passed along, so SoundEffectsApi31 can pick a
                // different sound for repeated moves.
                effect = SoundEffectsApi31.INSTANCE.constantFor(viewDirection, repeat);
            }

            viewDirection = effect;
            this.view.playSoundEffect((int) viewDirection);
            return rd6.a;
        }
    }
}
