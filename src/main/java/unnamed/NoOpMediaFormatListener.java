/*
 * Implements the per-frame video metadata callback with an empty body, so every frame notification
 * it receives is ignored.
 */
package unnamed;

import android.media.MediaFormat;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.video.VideoFrameMetadataListener;

public final class NoOpMediaFormatListener implements VideoFrameMetadataListener {
    @Override
    public final void onVideoFrameAboutToBeRendered(long correctedFrameTimeUs, long frameIndex, Format format, MediaFormat mediaFormat) {
    }
}
