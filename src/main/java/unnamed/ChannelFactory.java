/*
 * Factory for opening a FlowSource with an execution context, a capacity and an overflow strategy.
 * The static helper fills in defaults for the arguments marked in a bit mask and then calls open.
 */
package unnamed;

public interface ChannelFactory extends FlowSource {
   // fills in the defaults for every argument whose bit is set in mask
   static FlowSource openDefaults$default(ChannelFactory factory, BaseContext context, int capacity, OverflowStrategy overflow, int mask) {
      // Example: mask 6 keeps the given context but passes capacity -3 and
      // OverflowStrategy.SUSPEND.
      return factory.open((ExecutionContext) ((mask & 1) != 0 ? EmptyContext.INSTANCE : context), (mask & 2) != 0 ? -3 : capacity, (mask & 4) != 0 ? OverflowStrategy.SUSPEND : overflow);
   }

   FlowSource open(ExecutionContext context, int capacity, OverflowStrategy overflow);
}
