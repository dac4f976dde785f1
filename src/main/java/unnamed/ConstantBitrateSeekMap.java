/*
 * Maps between byte positions and playback time for a stream read at one constant bitrate, so a
 * seek is a computed offset rather than a scan. The constructor derives the data size and duration
 * from the input length and the first frame position. getTimeUs and getSeekPoints then apply the
 * same conversion, bytes × 8,000,000 / bitrate, which is 8 bits per byte times 1,000,000
 * microseconds per second. Seek targets are aligned down to whole frames and kept inside the data.
 */
package unnamed;

public final class ConstantBitrateSeekMap implements SeekMap, PositionSeeker {
    public final long contentLength;
    public final long dataStart;
    public final long durationUs;
    public final boolean isCbr;
    public final boolean seekable;
    public final int bitrateBps;
    public final int blockSize;
    public final long totalSize;
    public final long dataSize;
    public final long dataStartPosition;
    public final int bitrate;
    public final int frameSize;
    public final boolean allowSeeksIfLengthUnknown;

    @Override
    public final long getContentLength() {
        return this.contentLength;
    }

    @Override
    public final boolean hasFixedSize() {
        return this.dataSize != -1 || this.isCbr;
    }

    @Override
    public final boolean isSeekable() {
        return this.seekable;
    }

    // Converts a byte position into a time in microseconds at the bitrate.
    @Override
    public final long getTimeUs(long position) {
        return Math.max(0L, position - this.dataStart) * 8000000L / this.bitrateBps;
    }

    @Override
    public final SeekPoints getSeekPoints(long timeUs) {
        long j2 = this.dataSize;
        long dataStart = this.dataStart;
        // With no known size and the CBR flag off, the only seek point offered is time zero at the
        // data start.
        if (j2 == -1 && !this.isCbr) {
            SeekPoint seekPoint = new SeekPoint(0L, dataStart);
            return new SeekPoints(seekPoint, seekPoint);
        }
        int i = this.bitrateBps;
        long j6 = i * timeUs / 8000000L;
        long i2 = this.blockSize;
        // Converts the time to a byte offset and rounds it down to a frame boundary; e.g. bitrate
        // 128000 at 1,000,000 µs gives 16000 bytes, and with 417-byte frames 16000 / 417 = 38, so
        // 38 × 417 = 15846.
        long i3 = j6 / i2 * i2;
        // When the size is known the offset is capped at the start of the last full frame
        // (dataSize minus one frame), it never goes below zero, and adding dataStart makes it an
        // absolute position.
        long j7 = Math.max(j2 != -1 ? Math.min(i3, j2 - i2) : i3, 0L) + dataStart;
        long earlierTimeUs = Math.max(0L, j7 - dataStart) * 8000000L / i;
        SeekPoint earlierSeek = new SeekPoint(earlierTimeUs, j7);
        // If the aligned point falls before the requested time and the next frame still starts
        // inside the input, the two points bracket the target; otherwise both points are the same.
        if (j2 != -1 && earlierTimeUs < timeUs) {
            long j8 = j7 + i2;
            if (j8 < this.totalSize) {
                long laterTimeUs = Math.max(0L, j8 - dataStart) * 8000000L / i;
                SeekPoint laterSeek = new SeekPoint(laterTimeUs, j8);
                return new SeekPoints(earlierSeek, laterSeek);
            }
        }
        return new SeekPoints(earlierSeek, earlierSeek);
    }

    @Override
    public final long getDurationUs() {
        return this.durationUs;
    }

    public ConstantBitrateSeekMap(long inputLength, long firstFramePosition, int bitrate, int frameSize, boolean isCbr, boolean seekable) {
        this.totalSize = inputLength;
        this.dataStart = firstFramePosition;
        // A frame size of -1 means unknown and falls back to alignment on single bytes.
        this.blockSize = frameSize == -1 ? 1 : frameSize;
        this.bitrateBps = bitrate;
        this.isCbr = isCbr;
        this.seekable = seekable;
        // An unknown input length leaves dataSize at -1 and sets the duration to Long.MIN_VALUE +
        // 1 instead of computing it.
        if (inputLength == -1) {
            this.dataSize = -1L;
            this.durationUs = -9223372036854775807L;
        } else {
            this.dataSize = inputLength - firstFramePosition;
            this.durationUs = Math.max(0L, this.dataSize) * 8000000L / bitrate;
        }
        this.dataStartPosition = firstFramePosition;
        this.bitrate = bitrate;
        this.frameSize = frameSize;
        this.allowSeeksIfLengthUnknown = isCbr;
        this.contentLength = inputLength == -1 ? -1L : inputLength;
    }

    @Override
    public final int getBitrate() {
        return this.bitrate;
    }
}
