/*
 * Immutable pair of two Target values, first and second, with no behaviour of its own.
 */
package unnamed;

public final class TargetPair {
   public final Target first;
   public final Target second;

   public TargetPair(Target first, Target second) {
      this.first = first;
      this.second = second;
   }
}
