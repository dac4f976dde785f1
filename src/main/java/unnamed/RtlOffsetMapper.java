/*
 * Wraps another Position and adjusts its inputs by an offset that is read fresh on every call. The
 * available space always shrinks by that offset. The value shifts by the same amount, except when
 * the offset is not applied and the layout direction is right-to-left.
 */
package unnamed;

public final class RtlOffsetMapper implements Position {
   public final ResourceSupplier2 offsetSource;
   public final Direction direction;
   public final boolean isOffsetApplied;
   public final Position delegate;

   public RtlOffsetMapper(ResourceSupplier2 offsetSource, Direction direction, boolean isOffsetApplied, Position delegate) {
      this.offsetSource = offsetSource;
      this.direction = direction;
      this.isOffsetApplied = isOffsetApplied;
      this.delegate = delegate;
   }

   @Override
   public final float calculate(float value, float extent, float available) {
      // offsetSource must yield a Number, and intValue drops any fractional part.
      int offset = ((Number)this.offsetSource.get()).intValue();
      float adjusted;
      // Example with value 100 and offset 8: left-to-right passes 92, unapplied right-to-left
      // passes 100, and in both cases available is reduced by 8.
      if (this.isOffsetApplied || this.direction != Direction.Rtl) {
         adjusted = value - (float)offset;
      } else {
         adjusted = value;
      }

      return this.delegate.calculate(adjusted, extent, available - (float)offset);
   }
}
