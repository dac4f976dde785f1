/*
 * Creates StateHolder2 nodes bound to a Function and rebinds an existing node to this factory's
 * Function when asked to update it. Two factories are equal only when they hold the same Function
 * instance, and hashCode follows that Function, so equal factories hash alike.
 */
package unnamed;

final class ItemStateFactory extends NodeFactory {
   public final Function source;

   public ItemStateFactory(Function source) {
      this.source = source;
   }

   @Override
   public final Node newNode() {
      StateHolder2 holder = new StateHolder2();
      holder.source = this.source;
      return holder;
   }

   @Override
   public final boolean equals(Object other) {
      if (this == other) {
         return true;
      } else if (!(other instanceof ItemStateFactory)) {
         return false;
      } else {
         Function otherSource = ((ItemStateFactory)other).source;
         return this.source == otherSource;
      }
   }

   @Override
   public final void updateNode(Node node) {
      ((StateHolder2)node).source = this.source;
   }

   @Override
   public final int hashCode() {
      return this.source.hashCode();
   }
}
