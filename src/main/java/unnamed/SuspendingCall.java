/*
 * Continuation that, when resumed, saves the result, sets the top bit of stateBits and re-enters
 * its owner's loadTopGenres with itself.
 */
package unnamed;

public final class SuspendingCall extends Continuation2 {
    public Object result;
    public int stateBits;
    public final LibraryQueries owner;

    public SuspendingCall(LibraryQueries owner, Continuation2 continuation) {
        super(continuation);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        this.result = result;
        this.stateBits |= 0x80000000;
        return this.owner.loadTopGenres(this);
    }
}
