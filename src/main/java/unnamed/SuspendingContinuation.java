/*
 * Acts as the continuation for a suspended fetchSongs call on the held helper; on resume it stores
 * the result and calls fetchSongs again, passing itself.
 */
package unnamed;

public final class SuspendingContinuation extends ContinuationBase {
    public final RadioApiHelper flow;
    public int label;
    public Object result;

    public SuspendingContinuation(RadioApiHelper radioApiHelper, ContinuationBase continuationBase) {
        super(continuationBase);
        this.flow = radioApiHelper;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // The sign bit of label is set before re-entry. The suspend marker is returned as is, and
        // any other value is wrapped in Result.
        this.label |= Integer.MIN_VALUE;
        Object fetchSongs = this.flow.fetchSongs(null, this);
        if (fetchSongs == CoroutineSuspendKind.COROUTINE_SUSPENDED) {
            return fetchSongs;
        }
        return new Result(fetchSongs);
    }
}
