/*
 * Merges several input buffers into this one, up to maxCount inputs and a combined byte limit. It
 * keeps the first input's timestamp and records the last input's timestamp in lastOffset.
 */
package unnamed;

import java.nio.ByteBuffer;

public final class BufferMerger extends DataBuffer {
    public long lastOffset;
    public int count;
    public byte maxCount;

    public BufferMerger(final int mode) {
        super(mode);
    }

    @Override
    public final void clear() {
        super.clear();
        // count must be reset as well, or hasData would stay true after clear.
        this.count = 0;
    }

    public final boolean hasData() {
        return this.count > 0;
    }

    public final boolean tryAppend(final DataBuffer dataBuffer) {
        // Inputs carrying any of these three flags fail an argument check instead of being merged.
        Checks.checkArgument(!dataBuffer.hasFlag(1073741824));
        Checks.checkArgument(!dataBuffer.hasFlag(268435456));
        Checks.checkArgument(!dataBuffer.hasFlag(4));
        // An empty merger always accepts. Otherwise it refuses once count reaches maxCount, or
        // when the bytes would pass 3,072,000: 3,000,000 already written plus 100,000 incoming,
        // for example, returns false.
        if (this.hasData() && (this.count >= this.maxCount || (dataBuffer.data != null && this.data != null && this.data.position() + dataBuffer.data.remaining() > 3072000))) {
            return false;
        }
        // Only the first input sets timestamp, and sets flags to 1 when it carries flag 1.
        if (this.count++ == 0) {
            this.timestamp = dataBuffer.timestamp;
            if (dataBuffer.hasFlag(1)) {
                this.flags = 1;
            }
        }
        final ByteBuffer data = dataBuffer.data;
        if (data != null) {
            this.ensureCapacity(data.remaining());
            // ensureCapacity makes room first; put then drains all remaining bytes of the input,
            // leaving its position at its limit.
            this.data.put(data);
        }
        // Updated on every successful append, so it holds the timestamp of the most recent input.
        this.lastOffset = dataBuffer.timestamp;
        return true;
    }
}
