/*
 * Exposes one track of a MediaLoader as a sample source. Each call works on the loader's sample
 * queue at trackIndex, yields no data while the loader suppresses reads, and asks the loader to
 * retry when a read or skip finds nothing. maybeThrowError raises, in order of checking, a session
 * error, a fatal load error, or the current task's error once it has failed more times than
 * allowed.
 */
package unnamed;

import java.io.IOException;

public final class SampleQueueStream implements TrackSampleSource {
	public final MediaLoader loader;
	public final int trackIndex;

	public SampleQueueStream(MediaLoader loader, int trackIndex) {
		this.loader = loader;
		this.trackIndex = trackIndex;
	}

	@Override
	public final boolean isReady() {
		MediaLoader mediaLoader = this.loader;
		boolean suppressed = mediaLoader.suppressRead();
		boolean ready = false;
		if (!suppressed && mediaLoader.sampleQueues[this.trackIndex].isReady(mediaLoader.loadingFinished)) {
			ready = true;
		}

		return ready;
	}

	@Override
	public final int readData(wd1 formatHolder, InputBuffer buffer, int flags) {
		MediaLoader mediaLoader = this.loader;
		if (mediaLoader.suppressRead()) {
			// Returns the same -3 that a queue read yields when it triggers a retry below.
			return -3;
		} else {
			int track = this.trackIndex;
			// The loader is notified for this track before reading from its queue.
			mediaLoader.notifyFormat(track);
			int result = mediaLoader.sampleQueues[track].read(formatHolder, buffer, flags, mediaLoader.loadingFinished);
			if (result == -3) {
				mediaLoader.retryIfStalled(track);
			}

			return result;
		}
	}

	@Override
	public final void maybeThrowError() {
		try {
			int track = this.trackIndex;
			MediaLoader mediaLoader = this.loader;
			SampleBuffer queue = mediaLoader.sampleQueues[track];
			DeviceSession session = queue.session;
			if (session != null && session.getState() == 1) {
				SessionError error = queue.session.getPlayer();
				// getClass throws a NullPointerException if the session returns no error object.
				error.getClass();
				throw error;
			} else {
				LoadRunner runner = mediaLoader.loader;
				int minRetries = mediaLoader.errorPolicy.minRetryCount(mediaLoader.dataType);
				IOException fatalError = (IOException)runner.fatalError;
				if (fatalError != null) {
					throw fatalError;
				} else {
					LoadTask task = (LoadTask)runner.currentTask;
					if (task != null) {
						// Integer.MIN_VALUE from the policy means the task's own default is used.
						// For example, with 3 allowed, errorCount 4 throws and errorCount 3 does
						// not.
						if (minRetries == Integer.MIN_VALUE) {
							minRetries = task.defaultMinRetries;
						}

						IOException currentError = task.currentError;
						if (currentError != null && task.errorCount > minRetries) {
							throw currentError;
						}
					}
				}
			}
		} catch (Throwable undeclared) {
			throw sneakyThrow(undeclared);
		}
	}

	@Override
	public final int skipData(long position) {
		MediaLoader mediaLoader = this.loader;
		if (mediaLoader.suppressRead()) {
			return 0;
		} else {
			int track = this.trackIndex;
			mediaLoader.notifyFormat(track);
			SampleBuffer queue = mediaLoader.sampleQueues[track];
			// The count is computed first and then skipped. If nothing could be skipped, the
			// loader is asked to retry.
			int skipped = queue.skipCount(position, mediaLoader.loadingFinished);
			queue.skip(skipped);
			if (skipped == 0) {
				mediaLoader.retryIfStalled(track);
			}

			return skipped;
		}
	}

	// rethrows checked exceptions without declaring them
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
		throw (T) thrown;
	}
}
