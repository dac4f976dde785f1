/*
 * Serves as two composable lambdas, chosen by the kind byte. Kind 0 renders a list item: its
 * headline is a nested kind-1 instance and its supporting line is the subtitle. Any other kind
 * renders a clickable card whose content is built from the title, subtitle and selected flag. Both
 * read bit flags from the third argument and let the composer skip the group when inputs are
 * unchanged.
 */
package unnamed;

public final class ComposableFunction implements ThreeArgFunction {
    public final byte kind;
    public final ResourceSupplier2 action;
    public final String title;
    public final String subtitle;
    public final boolean selected;

   public ComposableFunction(ResourceSupplier2 action, String title, String subtitle, boolean selected, byte kind) {
      this.kind = kind;
      this.action = action;
      this.title = title;
      this.subtitle = subtitle;
      this.selected = selected;
   }

   @Override
   public final Object invoke(Object scope, Object composerArg, Object changedArg) {
      byte kind = this.kind;
      Unit unit = Unit.INSTANCE;
      switch(kind) {
       case 0:
          ItemScope itemScope = (ItemScope)scope;
          GroupComposer composer = (GroupComposer)composerArg;
          int changed = (Integer)changedArg;
          // Example: changed 16 calls shouldExecute(0, false), which lets the composer skip;
          // changed 17 calls it with 1 and true.
          if (composer.shouldExecute(changed & 1, (changed & 17) != 16)) {
             // The headline lambda is a new instance with kind 1 over the same fields, so it takes
             // the card branch below when it is invoked.
             ListItemLayout.render(StateFactory.rememberLambda(-133621423, new ComposableFunction(this.action, this.title, this.subtitle, this.selected, (byte)1), composer), StateFactory.rememberLambda(-2090392807, new TextLambda(this.subtitle, (byte)1), composer), null, null, null, null, null, composer, 54);
          } else {
             composer.skipToGroupEnd();
          }

          return unit;
       default:
          ContextHolder holder = (ContextHolder)scope;
          GroupComposer contentComposer = (GroupComposer)composerArg;
          int contentChanged = (Integer)changedArg;
          // The same rule as in NavEntry: when the low two bits are clear, the composer is asked
          // whether the holder changed, and the answer sets 4 or 2.
          if ((contentChanged & 6) == 0) {
             contentChanged |= contentComposer.changed(holder) ? 4 : 2;
          }

          if (contentComposer.shouldExecute(contentChanged & 1, (contentChanged & 19) != 18)) {
             ComposableBlock block = StateFactory.rememberLambda(-824800569, new ItemContentLambda((byte)0, this.title, this.subtitle, this.selected), contentComposer);
             // The shift moves the holder's change bits into bits 25 to 27 of the card's flags.
             // For example, contentChanged 4 becomes 0x04000000, and OR with 0x30000000 gives
             // 0x34000000.
             ClickableCard.render(this.action, null, null, null, null, null, null, holder, block, contentComposer, contentChanged << 24 & 0xe000000 | 0x30000000);
          } else {
             contentComposer.skipToGroupEnd();
          }

          return unit;
      }
   }
}
