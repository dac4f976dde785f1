/*
 * Splits a value's date-time field m into separate date and time parts inside a bundle, and
 * rebuilds the value from the bundle's two parts in the reverse direction.
 */
package unnamed;

import java.util.Objects;

public final class DateTimeConverter extends x0 {
   public final y30 descriptor;

   public DateTimeConverter(y30 descriptor) {
      this.descriptor = descriptor;
   }

   @Override
   public final y30 b() {
      return this.descriptor;
   }

   @Override
   public final mo0 c() {
      return ru2.b;
   }

   @Override
   public final mo0 d(Object obj) {
      ou2 value = (ou2)obj;
      n82 bundle = new n82();
      // A null date or time part throws NullPointerException here.
      gu2 date = new gu2(Objects.requireNonNull(value.m.toLocalDate()));
      bundle.a.b(date);
      cv2 time = new cv2(Objects.requireNonNull(value.m.toLocalTime()));
      bundle.b.f(time);
      return bundle;
   }

   @Override
   public final Object f(mo0 serial) {
      n82 bundle = (n82)serial;
      return new ou2(bundle.a.c(), bundle.b.i());
   }
}
