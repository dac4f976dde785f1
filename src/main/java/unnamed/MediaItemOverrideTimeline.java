/*
 * Wraps a Timeline and forwards every call to it. getWindow is the exception: after the wrapped
 * timeline fills the window, the window's mediaItem is replaced with the single MediaItem given at
 * construction.
 */
package unnamed;

import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.Timeline;
import com.google.android.exoplayer2.source.ForwardingTimeline;

public final class MediaItemOverrideTimeline
    extends ForwardingTimeline
{
    public final MediaItem mediaItem;

    @Override
    public final Timeline.Window getWindow(int index, Timeline.Window window, long defaultPositionUs)
    {
        // The wrapped timeline must fill the window first; otherwise its values would overwrite
        // the replacement below.
        super.getWindow(index, window, defaultPositionUs);

        MediaItem item = this.mediaItem;

        window.mediaItem = item;

        MediaItem.PlaybackProperties ref = item.playbackProperties;

        return window;
    }

    public MediaItemOverrideTimeline(Timeline wrapped, MediaItem mediaItem)
    {
        super(wrapped);

        this.mediaItem = mediaItem;
    }
}
