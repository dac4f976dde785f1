/*
 * Pairs a ResumableCall with a uo0 so that together they act as a ho0 and a CallFrame. resume
 * forwards each result to the collector, callerFrame returns that same collector, and getContext
 * returns the stored uo0.
 */
package unnamed;

public final class DelegatingPair implements ho0, CallFrame {
   public final ResumableCall collector;
   public final uo0 context;

   public DelegatingPair(ResumableCall collector, uo0 context) {
      this.collector = collector;
      this.context = context;
   }

   @Override
   public final CallFrame callerFrame() {
      return this.collector;
   }

   @Override
   public final void resume(Object result) {
      this.collector.resume(result);
   }

   @Override
   public final uo0 getContext() {
      return this.context;
   }
}
