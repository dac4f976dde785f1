/*
 * Continuation frame for ServiceState.process. On resume it stores the result, sets the sign bit
 * of label and calls process again, passing itself as the frame.
 */
package unnamed;

public final class ResumableContinuation extends ContinuationBase {
   public Object result;
   public int label;
   public final ServiceState owner;

   public ResumableContinuation(ServiceState owner, ContinuationBase completion) {
      super(completion);
      this.owner = owner;
   }

   @Override
   public final Object invokeSuspend(Object result) {
      this.result = result;
      // The OR sets only the sign bit and leaves the lower bits of label as they were.
      this.label |= Integer.MIN_VALUE;
      return this.owner.process(null, this);
   }
}
