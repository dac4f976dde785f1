/*
 * Assembles whole packets from an Ogg paged stream. readPacket pulls pages through pageHeader,
 * walks each page's segment table, and appends segment bytes to payload until a lacing value below
 * 255 ends the packet. currentSegment, segmentOffset and packetEnded carry the position between
 * calls, so a packet can span pages and the next call resumes partway through a page. A packet
 * completed by the previous call is cleared when the next call starts.
 */
package unnamed;

import java.io.EOFException;

public final class OggPacketReader {
    public final PageHeader pageHeader = new PageHeader();
    /**
     * Starts at 65025 bytes, which is what one page's 255 segments of 255 bytes can hold;
     * ensureCapacity grows it for packets that span pages.
     */
    public final ParsableBytes payload = new ParsableBytes(0, new byte[255 * 255]);
    public int segmentOffset;
    /**
     * -1 means the next loop pass must read a new page header before any segment.
     */
    public int currentSegment = -1;
    public boolean packetEnded;

    /**
     * Sums lacing values from segmentIndex up to and including the first one below 255, or up to
     * the end of the page's table, and leaves the number of entries used in segmentOffset.
     * Example: values 255, 255, 10 starting at index 0 give 520, with segmentOffset 3.
     */
    public final int readSegmentLength(int segmentIndex) {
        int length = 0;
        segmentOffset = 0;
        int segmentCount;
        do {
            int index = segmentIndex + segmentOffset;
            if (index >= pageHeader.pageSegmentCount) {
                break;
            }
            segmentCount = pageHeader.segmentTable[index];
            length += segmentCount;
            segmentOffset++;
        } while (segmentCount == 255);
        return length;
    }

    public final boolean readPacket(MediaInput input)
            throws EOFException, MediaParseException {
        Checks.checkArgument(input != null);
        // A packet returned by the previous call is dropped here, so callers must use payload
        // before calling again.
        if (packetEnded) {
            packetEnded = false;
            payload.reset(0);
        }
        while (!packetEnded) {
            if (currentSegment < 0) { // We're at the start of a page.
                if (!pageHeader.skipToNextPage(input, -1L) || !pageHeader.populate(input, true)) {
                    // Returns false when no further page can be found or parsed, and whatever
                    // partial payload was read stays in place.
                    return false;
                }
                int segmentIndex = 0;
                int segmentCount = pageHeader.headerLength;
                // A continued-packet flag with nothing buffered means the packet began on a page
                // this reader did not keep, so its leftover segments are skipped along with the
                // header and reading starts after them.
                if ((pageHeader.headerType & 0x01) == 0x01 && payload.limit == 0) {
                    segmentCount += readSegmentLength(0);
                    segmentIndex += segmentOffset;
                }
                try {
                    // keeps the EOFException handler valid when the call declares no checked exception
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.skipFully(segmentCount);
                } catch (EOFException e) {
                    return false;
                }
                currentSegment = segmentIndex;
            }
            int segmentLength = readSegmentLength(currentSegment);
            int segmentIndex = currentSegment + segmentOffset;
            // A zero-length run appends nothing and leaves packetEnded as it was.
            if (segmentLength > 0) {
                payload.ensureCapacity(payload.limit + segmentLength);
                try {
                    // keeps the EOFException handler valid when the call declares no checked exception
                    if (false) {
                        throw (EOFException) null;
                    }
                    input.readFully(payload.data, payload.limit, segmentLength);
                } catch (EOFException e) {
                    return false;
                }
                payload.setLimit(payload.limit + segmentLength);
                // The last table entry consumed decides the outcome: 255 means the packet carries
                // on into later segments or the next page.
                packetEnded = pageHeader.segmentTable[segmentIndex - 1] != 0xFF;
            }
            // Reaching the end of the table sends the next pass back to reading a page header.
            if (segmentIndex == pageHeader.pageSegmentCount) {
                segmentIndex = -1;
            }
            currentSegment = segmentIndex;
        }
        return true;
    }
}
