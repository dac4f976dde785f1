/*
 * Keeps a CompletableResult that is created lazily, and suspends on it in awaitResult. It also
 * creates the StateNode instances that point back at this element. The first await creates the
 * result and, if a node is set and attached, launches that node's job. Later awaits reuse the same
 * result and launch nothing more.
 */
package unnamed;

public final class StateHolder extends NodeElement {
    public StateNode node;
    public CompletableResult result;

   @Override
   public final SemanticsBase create() {
      return new StateNode(this);
   }

   @Override
   public final void update(SemanticsBase existing) {
      StateNode stateNode = (StateNode)existing;
   }

   public final Object awaitResult(ContinuationBase continuation) {
      CompletableResult result = this.result;
      if (result == null) {
         result = CoroutineLauncher.newResult();
         this.result = result;
         StateNode node = this.node;
         // an attached node starts its job as soon as the result is first awaited
         if (node != null && node.attached) {
            StateHolder element = node.element;
            node.job = CoroutineBuilders.launch(node, 0L, 0L, new NodeBlock(node, element, (byte)5));
         }
      }

      Object outcome = result.await(continuation);
      // COROUTINE_SUSPENDED is passed back as is so that the caller suspends. Any other outcome is
      // replaced by Unit, whatever value the result held.
      if (outcome == CoroutineSuspendKind.COROUTINE_SUSPENDED) {
         return outcome;
      }
      return Unit.INSTANCE;
   }

   @Override
   public final boolean equals(Object other) {
      // Equality is by identity and the hash is a constant, so equals and hashCode stay
      // consistent.
      return other == this;
   }

   @Override
   public final int hashCode() {
      return 234;
   }
}
