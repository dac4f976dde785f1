package unnamed;

/**
 * A mutable holder that pairs a float scale with a PlaybackState.
 */
public final class ScaleState
{
    public float scale;

    public PlaybackState state;
}
