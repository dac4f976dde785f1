package unnamed;

import java.io.Closeable;

/**
 * A streaming data source that must be closed after use.
 */
public abstract class ClosableSource implements Closeable {

    public abstract long getLength();

    public abstract ByteStream getStream();

    public abstract Sink getSink();

    @Override
    public final void close() {
        // Closing releases only the stream from getStream; the sink is not closed here.
        Closeables.closeQuietly(this.getStream());
    }
}
