package unnamed;

/**
 * Adapts a two-argument callback into a single call to TrackDetailsComposer.show, passing the
 * thirteen values captured at construction. The first argument must be an Emitter. The second is
 * cast to Integer and null-checked but not otherwise read, and the flags passed are always
 * BitUtils.adjustFlags(1).
 */
public final class FunctionGroup
        implements BiFunction
{
    public final ResourceProvider eighth;

    public final ResourceProvider eleventh;

    public final ResourceProvider fifth;

    public final ResourceProvider first;

    public final ResourceProvider fourth;

    public final ResourceProvider ninth;

    public final ResourceProvider second;

    public final ResourceProvider seventh;

    public final ResourceProvider sixth;

    public final ResourceProvider tenth;

    public final ResourceProvider third;

    public final Function firstFunction;

    public final Function secondFunction;

    @Override
    public final Object invoke(Object input1, Object input2)
    {
        // A non-Emitter argument fails here with ClassCastException before anything is drawn.
        Emitter emitter = (Emitter)input1;

        ((Integer)input2).getClass();

        // The arguments follow the constructor's parameter order, not the field declaration order:
        // eight providers, the two functions, then the last three providers.
        TrackDetailsComposer.show(this.first, this.second, this.third, this.fourth, this.fifth, this.sixth, this.seventh, this.eighth, this.firstFunction, this.secondFunction, this.ninth, this.tenth, this.eleventh, emitter, BitUtils.adjustFlags(1));

        return Unit.INSTANCE;
    }

    /**
     * Each of the thirteen captured values is stored unchanged. The trailing int is not stored, so
     * it has no effect on invoke.
     */
    public FunctionGroup(ResourceProvider first, ResourceProvider second, ResourceProvider third, ResourceProvider fourth, ResourceProvider fifth, ResourceProvider sixth, ResourceProvider seventh, ResourceProvider eighth, Function firstFunction, Function secondFunction, ResourceProvider ninth, ResourceProvider tenth, ResourceProvider eleventh, int type)
    {
        this.first = first;

        this.second = second;

        this.third = third;

        this.fourth = fourth;

        this.fifth = fifth;

        this.sixth = sixth;

        this.seventh = seventh;

        this.eighth = eighth;

        this.firstFunction = firstFunction;

        this.secondFunction = secondFunction;

        this.ninth = ninth;

        this.tenth = tenth;

        this.eleventh = eleventh;
    }
}
