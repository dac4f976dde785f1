/*
 * Holds a single shared KindedProvider, built with kind 22 when the class is first initialized.
 */
package unnamed;

public final class SharedConstants {
   public static final KindedProvider cache;

   static {
      cache = new KindedProvider(22);
   }
}
