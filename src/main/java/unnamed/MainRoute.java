/*
 * Singleton route named Main whose instances all compare equal; its serializer is built lazily on
 * first request and then reused.
 */
package unnamed;

@b35
public final class MainRoute extends Route {
   public static final MainRoute INSTANCE = new MainRoute();
   public static final ol2 lazySerializer = so.C(ep2.PUBLICATION, new LazyInitializer(20));

   public final lh2 serializer() {
      return (lh2)lazySerializer.getValue();
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else {
         return other instanceof MainRoute;
      }
   }

   @Override
   public final int hashCode() {
      // A fixed constant keeps hashCode consistent with equals, which treats every MainRoute as
      // equal.
      return -1562763879;
   }

   @Override
   public final String toString() {
      return "Main";
   }
}
