/*
 * Reads the bytes a DataSpec asks for from a URI through the Android ContentResolver, for content
 * URIs and for other schemes that open as an asset file descriptor. open resolves the descriptor,
 * skips to the requested position and works out how many bytes remain. read then drains the
 * FileInputStream while counting those bytes down, and close releases the stream and the
 * descriptor. bytesRemaining is -1 when the amount is unknown, and read treats that as unbounded.
 * Failures surface as DataSourceException with an integer code.
 */
package unnamed;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.Bundle;

import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.nio.channels.FileChannel;
import java.util.Objects;

public final class ContentUriDataSource extends BaseDataSource {
    public FileInputStream stream;
    /**
     * Bytes still allowed to be read, or -1 when unknown; read reports the end once this reaches
     * zero.
     */
    public long bytesRemaining;
    public AssetFileDescriptor descriptor;
    public final ContentResolver resolver;
    /**
     * True between a successful open and close, so transferEnded runs only once per transfer.
     */
    public boolean opened;
    public Uri uri;

    @Override
    public final Uri getUri() {
        Uri uri = this.uri;
        return uri;
    }

    @Override
    public final void close() throws DataSourceException {
        this.uri = null;
        try {
            FileInputStream stream = this.stream;
            if (stream != null) {
                stream.close();
            }
        } catch (IOException io) {
            throw new DataSourceException((Throwable)io, 2000);
        } finally {
            this.stream = null;
            try {
                AssetFileDescriptor afd = this.descriptor;
                if (afd != null) {
                    afd.close();
                }
            } catch (IOException io) {
                throw new DataSourceException((Throwable)io, 2000);
            } finally {
                this.descriptor = null;
                if (this.opened) {
                    this.opened = false;
                    this.transferEnded();
                }
            }
        }
    }

    @Override
    public final long open(DataSpec dataSpec) throws DataSourceException {
        try {
            long length = dataSpec.length;
            long position = dataSpec.position;
            // normalizeScheme lowercases the scheme, so the content check below matches whatever
            // case the caller used.
            Uri normalizedUri = dataSpec.uri.normalizeScheme();
            this.uri = normalizedUri;
            this.p();
            boolean isContent = Objects.equals(normalizedUri.getScheme(), "content");
            AssetFileDescriptor fileDescriptor;
            // Content URIs are opened as typed descriptors, with an extra asking the provider for
            // the original media format; other schemes get a plain read-only descriptor.
            if (isContent) {
                Bundle extras = new Bundle();
                extras.putBoolean("android.provider.extra.ACCEPT_ORIGINAL_MEDIA_FORMAT", true);
                fileDescriptor = this.resolver.openTypedAssetFileDescriptor(normalizedUri, "*/*", extras);
            } else {
                fileDescriptor = this.resolver.openAssetFileDescriptor(normalizedUri, "r");
            }
            this.descriptor = fileDescriptor;
            if (fileDescriptor == null) {
                IOException io = new IOException("Could not open file descriptor for: " + normalizedUri);
                throw new DataSourceException((Throwable)io, 2000);
            }
            long fd = fileDescriptor.getLength();
            FileDescriptor fileDescriptor2 = fileDescriptor.getFileDescriptor();
            FileInputStream fis = new FileInputStream(fileDescriptor2);
            this.stream = fis;
            // When the descriptor length is known, a start position past the end fails before any
            // skip.
            if (fd != -1 && position > fd) {
                throw new DataSourceException((Throwable)null, 2008);
            }
            long startOffset = fileDescriptor.getStartOffset();
            // The stream begins at the start of the underlying file, so it skips startOffset plus
            // position, and subtracting startOffset leaves the bytes skipped within this entry;
            // e.g. startOffset 100 and position 50 means skip(150), and a result of 150 gives 50,
            // which matches position.
            long skipped = fis.skip(startOffset + position) - startOffset;
            if (skipped != position) {
                throw new DataSourceException((Throwable)null, 2008);
            }
            if (fd == -1) {
                // Length unknown: derive the remaining bytes from the file channel.
                FileChannel channel = fis.getChannel();
                long channelSize = channel.size();
                // A channel size of 0 is taken as an unknown length rather than an empty file, so
                // the count becomes -1.
                if (channelSize == 0) {
                    this.bytesRemaining = -1;
                } else {
                    this.bytesRemaining = channelSize - channel.position();
                    if (this.bytesRemaining < 0) {
                        throw new DataSourceException((Throwable)null, 2008);
                    }
                }
            } else {
                // skipped equals position here, so this is the descriptor length minus the start
                // position.
                this.bytesRemaining = fd - skipped;
                if (this.bytesRemaining < 0) {
                    throw new DataSourceException((Throwable)null, 2008);
                }
            }
            // A requested length caps the remaining count, and when the count is unknown the
            // requested length becomes the limit; e.g. 500 remaining with length 200 gives 200.
            if (length != -1) {
                long remaining2 = this.bytesRemaining;
                this.bytesRemaining = remaining2 == -1 ? length : Math.min(remaining2, length);
            }
            this.opened = true;
            this.transferStarted(dataSpec);
            // When a length was requested it is returned unchanged, even if fewer bytes remain.
            if (length != -1) {
                return length;
            }
            return this.bytesRemaining;
        } catch (DataSourceException e) {
            throw e;
        } catch (IOException io) {
            // Other I/O failures are wrapped as well, and FileNotFoundException gets its own code,
            // 2005.
            throw new DataSourceException((Throwable)io, io instanceof FileNotFoundException ? 2005 : 2000);
        }
    }

    @Override
    public final int read(byte[] buffer, int offset, int readLength) throws DataSourceException {
        // A zero-length read returns 0 before the end-of-data check, so it never reports -1.
        if (readLength == 0) {
            return 0;
        }
        long remaining = this.bytesRemaining;
        if (remaining != 0) {
            int read;
            try {
                // The read is capped at the remaining count; the min never exceeds readLength, so
                // it fits in an int.
                int bytesToRead = remaining != -1 ? (int)Math.min(remaining, readLength) : readLength;
                FileInputStream stream = this.stream;
                read = stream.read(buffer, offset, bytesToRead);
            } catch (IOException io) {
                throw new DataSourceException((Throwable)io, 2000);
            }
            // A stream end (-1) falls through to return -1 and leaves the counters untouched.
            if (read != -1) {
                long remaining2 = this.bytesRemaining;
                if (remaining2 != -1) {
                    this.bytesRemaining = remaining2 - read;
                }
                this.bytesTransferred(read);
                return read;
            }
        }
        return -1;
    }

    public ContentUriDataSource(Context context) {
        super(false);
        this.resolver = context.getContentResolver();
    }
}
