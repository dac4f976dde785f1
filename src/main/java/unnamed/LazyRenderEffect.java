/*
 * Caches one RenderEffect per instance. Subclasses supply createRenderEffect, and getRenderEffect
 * calls it only while the cached field is null, returning the stored object afterwards.
 */
package unnamed;

import android.graphics.RenderEffect;

public abstract class LazyRenderEffect {
    public RenderEffect renderEffect;

    public abstract RenderEffect createRenderEffect();

    // creates the effect on first use and caches it
    public final RenderEffect getRenderEffect() {
        RenderEffect effect = this.renderEffect;
        // If createRenderEffect returns null, nothing is cached and the next call tries again.
        // Setting the public field back to null forces a rebuild on the next call.
        if (effect == null) {
            effect = createRenderEffect();
            this.renderEffect = effect;
        }
        return effect;
    }
}
