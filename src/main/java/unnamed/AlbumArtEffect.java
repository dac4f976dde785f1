/*
 * Holds an effect's size, duration and animated flag as an immutable value and turns it into a
 * painter node bound to a fresh animator; equals and hashCode both read all three fields.
 */
package unnamed;

public final class AlbumArtEffect
implements EffectFactory {

   public final boolean animated;
   public final float size;
   public final long durationMillis;

   public AlbumArtEffect(float size, long durationMillis, boolean animated) {
      this.animated = animated;
      this.size = size;
      this.durationMillis = durationMillis;
   }

   @Override
   public final EffectNode createEffect(EffectSource source) {
      AlbumArtAnimator animator = new AlbumArtAnimator(7, this);
      return new EffectPainter(source, this.animated, this.size, animator);
   }

   @Override
   public final boolean equals(Object object) {
      boolean objectImplementsEffectFactory;
      if (this == object) {
         objectImplementsEffectFactory = true;
      } else if(object instanceof AlbumArtEffect) {
         AlbumArtEffect effect = (AlbumArtEffect) object;
         // Only another AlbumArtEffect can match; size goes through a float-aware comparison and
         // the duration through ColorValues.equal rather than ==.
         if(this.animated == effect.animated && ObjectsUtil.floatEquals(this.size, effect.size) && ColorValues.equal(this.durationMillis, effect.durationMillis)) {
            objectImplementsEffectFactory = true;
         } else {
            objectImplementsEffectFactory = false;
         }
      } else {
         objectImplementsEffectFactory = false;
      }

      return objectImplementsEffectFactory;
   }

   @Override
   public final int hashCode() {
      // Seeds the hash from the flag times 31, mixes in the size with the 961 factor, then adds
      // the duration's hash.
      int hash = Boolean.hashCode(this.animated) * 31;
      hash = HashMath.mixFloat(this.size, hash, 961);
      int stability = ColorValues.STABILITY;
      return Long.hashCode(this.durationMillis) + hash;
   }
}
