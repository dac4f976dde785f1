package unnamed;

public final class MediaItemOverrideTimeline
    extends ForwardingTimeline
{
    public final MediaItem mediaItem;

    @Override
    public final TimelineWindow getWindow(int index, TimelineWindow window, long defaultPositionUs)
    {
        // The wrapped timeline fills the window first and then its mediaItem is overwritten, so
        // every window reports this item.
        super.getWindow(index, window, defaultPositionUs);

        MediaItem item = this.mediaItem;

        window.mediaItem = item;

        MediaItemRef ref = item.ref;

        return window;
    }

    public MediaItemOverrideTimeline(Timeline wrapped, MediaItem mediaItem)
    {
        super(wrapped);

        this.mediaItem = mediaItem;
    }
}
