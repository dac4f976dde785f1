/*
 * Combines three arguments into a composable call whose behaviour depends on kind: kind 0 emits a
 * layout node whose content is the body run in a row scope, and any other kind just renders the
 * body. Both paths first ask the emitter whether to run and otherwise skip to the group end, and
 * both return Unit.
 */
package unnamed;

public final class FlagsComposable implements ValueCombiner {
    public final int kind;
    public final ComposableContext body;

    public FlagsComposable(ComposableContext composableContext, int i) {
        this.kind = i;
        this.body = composableContext;
    }

    @Override
    public final Object combine(Object obj, Object obj2, Object obj3) {
        Unit unit = Unit.INSTANCE;
        ComposableContext composableContext = this.body;
        switch (this.kind) {
            case 0: {
                LayoutScope scope = (LayoutScope) obj;
                Emitter emitter = (Emitter) obj2;
                int flags = (Integer) obj3;
                // flags & 17 keeps bits 0 and 4, and the second argument is false only when bit 4
                // is set and bit 0 is clear: flags 16 gives false, while 0, 1 and 17 give true.
                if (emitter.shouldRun(flags & 1, (flags & 17) != 16)) {
                    LayoutPolicy measurePolicy = LayoutPolicies.create(ComposeSupport.defaultSpacing, Alignments.defaultAlignment, emitter, 0);
                    int hashCode = Long.hashCode(emitter.groupKeyHash);
                    LocalsMap currentCompositionLocalMap = emitter.currentLocals();
                    UiModifier modifier = ComposeSupport.materializeModifier(emitter, Modifiers.empty);
                    // Calling getClass throws NullPointerException if the object is null, before
                    // any node work starts.
                    Function2.INSTANCE.getClass();
                    Function0 function0 = NodeSetters.factory;
                    emitter.startNode();
                    // A node is created from the factory only while inserting; otherwise the
                    // existing node is reused, and the setters below update it in either case.
                    if (emitter.inserting) {
                        emitter.createNode(function0);
                    } else {
                        emitter.useNode();
                    }
                    Updater.set(NodeSetters.setPolicy, emitter, measurePolicy);
                    Updater.set(NodeSetters.setLocals, emitter, currentCompositionLocalMap);
                    Updater.setInt(emitter, hashCode, NodeSetters.setKeyHash);
                    Updater.run(emitter, NodeSetters.updateAction);
                    Updater.set(NodeSetters.setModifier, emitter, modifier);
                    composableContext.call(FlowRowScope.INSTANCE, emitter, 6);
                    emitter.endNode(true);
                } else {
                    emitter.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                FlowRowScope FlowRow = (FlowRowScope) obj;
                Emitter emitter = (Emitter) obj2;
                int flags = (Integer) obj3;
                FlowRow.getClass();
                if (emitter.shouldRun(flags & 1, (flags & 17) != 16)) {
                    composableContext.render(emitter, 0);
                } else {
                    emitter.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
