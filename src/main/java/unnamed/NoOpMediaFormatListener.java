package unnamed;

import android.media.MediaFormat;

/**
 * Ignores every output format change.
 */
public final class NoOpMediaFormatListener implements FrameListener {
    @Override
    public final void onOutputFormat(long correctedFrameTimeUs, long frameIndex, Tracker format, MediaFormat mediaFormat) {
    }
}
