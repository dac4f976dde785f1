/*
 * Continuation for MediaBrowser.run, holding its saved locals between suspensions. invokeSuspend
 * stores the result, sets bit 31 of label while keeping its lower bits, then re-enters run with
 * null, 0 and itself.
 */
package unnamed;

public final class RetryContinuation extends Continuation2 {

    public final MediaBrowser owner;

    public int label;
    public Object result;
    public Location resultHolder;
    public Object firstArgument;
    public int savedIndex;

    public RetryContinuation(MediaBrowser instance, Continuation2 continuation) {
        super(continuation);
        this.owner = instance;
    }

    @Override
    public final Object invokeSuspend(Object runResult) {
        this.result = runResult;
        this.label = this.label | Integer.MIN_VALUE;
        return this.owner.run(null, 0, this);
    }
}
