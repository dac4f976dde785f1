/*
 * Stores a schema, an info string and an objects array, and decodes a flags int from the leading
 * chars of info.
 */
package unnamed;

public final class MessageInfoFactory {
    public final q2 schema;
    public final String info;
    public final Object[] objects;
    public final int flags;

    public MessageInfoFactory(q2 schema, String info, Object[] objects) {
        this.schema = schema;
        this.info = info;
        this.objects = objects;

        // The flags are encoded in the leading chars, 13 bits per char at or above 0xD800
        char c = info.charAt(0);
        // A first char below 0xD800 is the whole value. info must hold at least one char.
        if (c < '\ud800') {
            flags = c;
            return;
        }
        // Each char at or above 0xD800 adds its low 13 bits. For example, chars 0xE001 and 0x0005
        // give 1, then 1 | 5 << 13 = 40961.
        int result = c & 0x1fff;
        int shift = 13;
        int index = 1;
        char next;
        while (true) {
            int nextIndex = index + 1;
            next = info.charAt(index);
            if (next < '\ud800') {
                break;
            }
            result |= (next & 0x1fff) << shift;
            shift += 13;
            index = nextIndex;
        }
        // The first char below 0xD800 ends the value and supplies its top bits without a mask.
        flags = result | next << shift;
    }
}
