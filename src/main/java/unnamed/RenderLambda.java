/*
 * Compose content lambda that draws an icon painted from the VectorImage, with text resolved from
 * the StringResource. apply receives the emitter and an int of flags; when shouldCompose refuses,
 * the group is skipped instead. Both switch branches do the same work and return Unit.
 */
package unnamed;

public final class RenderLambda implements BiFunction {
    public final int caseIndex;

    public final VectorImage content;
    public final StringResource state;

    public RenderLambda(VectorImage content, StringResource state, int caseIndex) {
        this.caseIndex = caseIndex;
        this.content = content;
        this.state = state;
    }

    @Override
    public final Object apply(Object obj1, Object obj2) {
        int caseIndex = this.caseIndex;
        Unit unit = Unit.INSTANCE;
        StringResource state = this.state;
        VectorImage content = this.content;
        switch (caseIndex) {
            case 0: {
                Emitter emitter = (Emitter)obj1;
                int flags = (Integer)obj2;
                // Bit 0 of the flags is passed as is, and the second argument is false only when
                // the low two bits equal 2; for example flags 2 gives false and flags 3 gives
                // true.
                if (emitter.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    IconComposable.icon(VectorPainters.remember(content, emitter, 0), Clock.stringResource(state, emitter), null, 0L, emitter, 8, 12);
                } else {
                    emitter.skipToGroupEnd();
                }
                return unit;
            }
            default: {
                Emitter emitter = (Emitter)obj1;
                int flags = (Integer)obj2;
                if (emitter.shouldCompose(flags & 1, (flags & 3) != 2)) {
                    IconComposable.icon(VectorPainters.remember(content, emitter, 0), Clock.stringResource(state, emitter), null, 0L, emitter, 8, 12);
                } else {
                    emitter.skipToGroupEnd();
                }
                return unit;
            }
        }
    }
}
