/*
 * Composes one layout node using a top-start policy. Its modifier comes from sizeIn(40, 80) plus 8
 * of padding, and it holds a progress indicator driven by duration and aligned to the center. If
 * the emitter says the work can be skipped, skipGroup is called instead.
 */
package unnamed;

public final class IconRenderLambda implements tq1 {
   public final long duration;

   public IconRenderLambda(long duration) {
      this.duration = duration;
   }

   @Override
   public final Object invoke(Object composer, Object changed) {
      Emitter emitter = (Emitter)composer;
      int flags = (Integer)changed;
      if (emitter.shouldRun(flags & 1, (flags & 3) != 2)) {
         BaseModifier base = BaseModifier.INSTANCE;
         Config2 modifier = StateFlowFactory.withPadding(SizeModifiers.sizeIn(base, 40.0F, 80.0F), 8.0F);
         LayoutPolicy policy = BoxLayouts.policyFor(Alignments.TOP_START, false);
         // The emitter's compound hash is folded to an int and stored on the node through
         // SET_HASH.
         int hash = Long.hashCode(emitter.compoundHash);
         LocalsMap locals = emitter.currentLocals();
         Config2 materialized = ComposeHelpers.materialize(emitter, modifier);
         NodeOps.COMPANION.getClass();
         NodeFactory factory = NodeSetters.CONSTRUCTOR;
         // The node must exist before the setters below run. It is created when the emitter is
         // inserting and reused otherwise, and endBlock(true) later closes it.
         emitter.startNode();
         if (emitter.inserting) {
            emitter.createNode(factory);
         } else {
            emitter.reuseNode();
         }

         ComposerOps.set(NodeSetters.SET_POLICY, emitter, policy);
         ComposerOps.set(NodeSetters.SET_LOCALS, emitter, locals);
         Integer boxedHash = hash;
         ComposerOps.set(NodeSetters.SET_HASH, emitter, boxedHash);
         ComposerOps.applyUpdate(emitter, NodeSetters.UPDATE_CHILD);
         ComposerOps.set(NodeSetters.SET_MODIFIER, emitter, materialized);
         // The indicator's modifier is the base modifier aligned to CENTER within the box.
         Config2 aligned = BoxScopes.INSTANCE.align(base, Alignments.CENTER);
         ProgressIndicators.drawIndicator(this.duration, aligned, emitter, 0);
         emitter.endBlock(true);
      } else {
         emitter.skipGroup();
      }

      return UnitValue.INSTANCE;
   }
}
