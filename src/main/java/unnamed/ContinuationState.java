/*
 * Stores the locals of the suspending y90.d call between resumptions; s saves the resumed result,
 * sets the top bit of flags, and re-enters y90.d with this state.
 */
package unnamed;

/**
 * Continuation state of the suspending y90.d call.
 */
public final class ContinuationState extends io0
{
    public y20 changeBuffer;
    public int changeIndex;
    public int sizeResult;
    public byte[] tempBuffer;
    public int index;

    public Object result;

    public int flags;

    @Override
    public final Object s(Object $result)
    {
        result = $result;
        flags |= Integer.MIN_VALUE;

        return y90.d(null, 0, this);
    }

    public ContinuationState(ho0 container)
    {
        super(container);
    }
}
