/*
 * Edge effect that keeps the size of one density-independent pixel in screen pixels and sets
 * pullDistance to zero before each pull, release or absorb is passed on to the platform
 * EdgeEffect.
 */
package unnamed;

import android.content.Context;
import android.widget.EdgeEffect;

public final class ScaledEdgeEffect extends EdgeEffect {
    /**
     * Equal to the display density, for example 2.0 on a screen with density 2.0.
     */
    public final float oneDpInPx;
    /**
     * Every override sets this to 0, and none of the code here sets any other value.
     */
    public float pullDistance;

    public ScaledEdgeEffect(Context context) {
        super(context);
        this.oneDpInPx = 1.0f * context.getResources().getDisplayMetrics().density;
    }

    @Override public final void onAbsorb(int velocity) {
        this.pullDistance = 0f;
        super.onAbsorb(velocity);
    }

    @Override public final void onPull(float deltaDistance, float displacement) {
        this.pullDistance = 0f;
        super.onPull(deltaDistance, displacement);
    }

    @Override public final void onRelease() {
        this.pullDistance = 0f;
        super.onRelease();
    }

    @Override public final void onPull(float deltaDistance) {
        this.pullDistance = 0f;
        super.onPull(deltaDistance);
    }
}
