/*
 * Continuation frame for ValueCollector.collect. On resume it stores the result, sets the sign bit
 * of label and calls collect again, passing itself as the frame.
 */
package unnamed;

public final class ResumableFlowContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final ValueCollector owner;

   public ResumableFlowContinuation(ValueCollector owner, ContinuationRef completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // Only the sign bit is set, so the lower bits of label keep the value they held before the
      // resume.
      this.label |= Integer.MIN_VALUE;
      return this.owner.collect(null, this);
   }
}
