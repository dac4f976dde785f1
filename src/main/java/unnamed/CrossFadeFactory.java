/*
 * Chooses the transition for an image result: a crossfade of the configured length only for
 * successful results that did not come from the memory cache.
 */
package unnamed;

public final class CrossFadeFactory implements TransitionFactory {
    public final int durationMillis;

    public CrossFadeFactory(int durationMillis) {
        this.durationMillis = durationMillis;

        // Durations of 0 or less go to Logger.argumentError and are not accepted; the field is
        // assigned before the check.
        if (durationMillis > 0) {
            return;
        }

        Logger.argumentError("durationMillis must be > 0.");
        throw null;
    }

    @Override
    public final Transition create(TransitionTarget chain, ImageResult request) {
        boolean isTarget = request instanceof SuccessResult;
        // Failed results and memory-cache hits both get a NoneTransition.
        if (!isTarget) {
            return new NoneTransition(chain, request);
        }

        SuccessResult targetRequest = (SuccessResult) request;
        boolean isFromMemory = targetRequest.dataSource == DataSource.MEMORY_CACHE;
        if (isFromMemory) {
            return new NoneTransition(chain, request);
        }

        return new CrossfadeTransition(chain, request, this.durationMillis);
    }
}
