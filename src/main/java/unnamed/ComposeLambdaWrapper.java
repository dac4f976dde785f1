/*
 * Draws one of two vector icons during composition, chosen by kind. Kind 0 comes from the
 * brush-state constructor: it draws a frame, an optional badge, and a START/MIDDLE/END path
 * sequence whose two in-between shapes are morphed by progress. Kind 1 comes from the brush
 * constructor: it draws a frame plus one group whose content is a remembered lambda. invoke takes
 * two Float arguments, which are only type-checked, then an Emitter and change flags, and returns
 * the unit value. When the emitter reports that the work can be skipped, nothing is drawn and
 * skipGroup is called instead.
 */
package unnamed;

import java.util.List;

public final class ComposeLambdaWrapper implements QuadFunction {
   /**
    * Set only by the constructors, to 0 or 1. invoke treats 0 as the path-morph icon and any other
    * value as the default branch.
    */
   public final int kind;
   public final boolean isAnimated;
   public final float progress;
   /**
    * Holds a MutableValueHolder when kind is 0 and a PaintBrush when kind is 1. Each branch of
    * invoke casts it to the matching type.
    */
   public final Object payload;

   public ComposeLambdaWrapper(boolean isAnimated, float progress, MutableValueHolder brushState) {
      this.kind = 0;
      this.isAnimated = isAnimated;
      this.progress = progress;
      this.payload = brushState;
   }

   public ComposeLambdaWrapper(PaintBrush brush, boolean isAnimated, float progress) {
      this.kind = 1;
      this.payload = brush;
      this.isAnimated = isAnimated;
      this.progress = progress;
   }

   @Override
   public final Object invoke(Object first, Object second, Object third, Object fourth) {
      int kind = this.kind;
      Object unit = UnitValue.INSTANCE;
      switch(kind) {
         case 0: {
            // The two casts that follow only check that the first two arguments are Floats. Their
            // values are never read.
            ValueHolder brushState = (MutableValueHolder)this.payload;
            ((Float)first).getClass();
            ((Float)second).getClass();
            Emitter emitter = (Emitter)third;
            int flags = (Integer)fourth;
            // The second argument is false only when bit 7 is set and bit 0 is clear. For flags
            // 128, 128 & 0x81 == 128 gives false; for flags 129 it gives true.
            if (emitter.shouldRun(1 & flags, (flags & 0x81) != 128)) {
               // brushState.getValue() is called again for every path, so each draw uses whatever
               // brush the state holds at that moment.
               VectorShapes.drawPath(AnimatedIconPaths.FRAME, 0, null, (PaintBrush)brushState.getValue(), 0.0F, null, 0.0F, 0.0F, 0.0F, 0.0F, emitter, 0, 16374);
               float startAlpha = 0.0F;
               // Each branch opens and closes its own group with its own key. The emitted group
               // structure therefore stays balanced whether or not the badge is drawn.
               if (this.isAnimated) {
                  emitter.startGroup(1162276124);
                  VectorShapes.drawPath(AnimatedIconPaths.BADGE, 0, null, (PaintBrush)brushState.getValue(), 0.0F, null, 0.0F, 0.0F, 0.0F, 0.0F, emitter, 0, 16374);
                  emitter.endBlock(false);
               } else {
                  emitter.startGroup(1162382795);
                  emitter.endBlock(false);
               }

               // startAlpha stays 0 up to progress 0.5, then rises linearly to 1 at progress 1.
               // For example, progress 0.75 gives (0.75 - 0.5) * 2 = 0.5.
               if (this.progress >= 0.5F) {
                  startAlpha = (this.progress - 0.5F) * 2.0F;
               }

               List startPath = AnimatedIconPaths.START;
               float fraction = this.progress;
               VectorShapes.drawPath(startPath, 0, null, (PaintBrush)brushState.getValue(), startAlpha, null, 0.0F, 0.0F, 0.0F, 0.0F, emitter, 0, 16358);
               List middlePath = AnimatedIconPaths.MIDDLE;
               // Both morphs use the same fraction, so the two intermediate shapes advance
               // together as progress changes.
               VectorShapes.drawPath(ComposeHelpers.morphPaths(startPath, middlePath, fraction), 0, null, (PaintBrush)brushState.getValue(), 0.0F, null, 0.0F, 0.0F, 0.0F, 0.0F, emitter, 0, 16374);
               List endPath = AnimatedIconPaths.END;
               VectorShapes.drawPath(ComposeHelpers.morphPaths(middlePath, endPath, fraction), 0, null, (PaintBrush)brushState.getValue(), 0.0F, null, 0.0F, 0.0F, 0.0F, 0.0F, emitter, 0, 16374);
               // END gets 1 - fraction in the same argument slot that START got startAlpha in. For
               // example, progress 0.25 passes 0.75 here.
               VectorShapes.drawPath(endPath, 0, null, (PaintBrush)brushState.getValue(), 1.0F - fraction, null, 0.0F, 0.0F, 0.0F, 0.0F, emitter, 0, 16358);
            } else {
               emitter.skipGroup();
            }

            return unit;
         }
         default: {
            PaintBrush brush = (PaintBrush)this.payload;
            ((Float)first).getClass();
            ((Float)second).getClass();
            Emitter emitter = (Emitter)third;
            int flags = (Integer)fourth;
            if (emitter.shouldRun(flags & 1, (flags & 0x81) != 128)) {
               VectorShapes.drawPath(ToggleIconPaths.FRAME, 0, null, brush, 0.0F, null, 0.0F, 0.0F, 0.0F, 0.0F, emitter, 0, 16374);
               // The animated branch passes this.progress and ToggleIconContent mode 0 to the
               // group. The static branch passes 0 and fixed values with mode 1.
               if (this.isAnimated) {
                  emitter.startGroup(-977207188);
                  LambdaHolder content = ComposableLambdas.rememberLambda(760214886, new ToggleIconContent(brush, 0), emitter);
                  VectorShapes.drawGroup(null, this.progress, 12.0F, 13.0F, 0.0F, 0.0F, 0.0F, null, content, emitter, 805309824, 497);
                  emitter.endBlock(false);
               } else {
                  emitter.startGroup(-976843186);
                  VectorShapes.drawGroup(null, 0.0F, 12.0F, 12.0F, 0.4F, 0.4F, 1.0F, null,
                        ComposableLambdas.rememberLambda(1862954557, new ToggleIconContent(brush, 1), emitter), emitter, 818113920, 323);
                  emitter.endBlock(false);
               }
            } else {
               emitter.skipGroup();
            }

            return unit;
         }
      }
   }
}
