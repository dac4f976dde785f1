/*
 * Adapts a two-argument callback into IntCallHelper.render, passing the captured firstInt and
 * longValue along with the Emitter.
 */
package unnamed;

public final class IntPairAction
    implements BiFunction
{
    public final int caseIndex;

    public final int firstInt;

    public final long longValue;

    public final int secondInt;

    @Override
    public final Object invoke(Object input1, Object input2)
    {
        Unit unit = Unit.INSTANCE;

        // secondInt becomes the flags with bit 0 forced on, so a value of 4 is passed as 5.
        int i = this.secondInt;

        long value = this.longValue;

        int j = this.firstInt;

        switch(this.caseIndex)
        {
            case 0:
                Emitter emitter = (Emitter)input1;

                ((Integer)input2).getClass();

                IntCallHelper.render(j, value, emitter, BitUtils.adjustFlags(i | 1));

                return unit;
        }

        Emitter emitter = (Emitter)input1;

        ((Integer)input2).getClass();

        IntCallHelper.render(j, value, emitter, BitUtils.adjustFlags(i | 1));

        return unit;
    }

    public IntPairAction(int first, int second, int type, long value)
    {
        this.caseIndex = type;

        this.firstInt = first;

        this.longValue = value;

        this.secondInt = second;
    }
}
