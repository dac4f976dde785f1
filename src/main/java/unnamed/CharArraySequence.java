/*
 * Wraps a char array as a CharSequence whose visible length is the mutable length field, which
 * starts at the full array length; toString and subSequence copy characters into new Strings.
 */
package unnamed;

import kotlin.text.StringsKt;

public final class CharArraySequence implements CharSequence {
    public final char[] chars;
    public int length;

    public CharArraySequence(char[] chars) {
        this.chars = chars;
        this.length = chars.length;
    }

    @Override
    public final int length() {
        return this.length;
    }

    @Override
    public final char charAt(int i) {
        return this.chars[i];
    }

    @Override
    public final String toString() {
        return StringsKt.concatToString(this.chars, 0, this.length);
    }

    @Override
    public final CharSequence subSequence(int start, int end) {
        // The end index is clamped to length, so asking past the visible prefix returns only up to
        // length; start is not clamped.
        return StringsKt.concatToString(this.chars, start, Math.min(end, this.length));
    }
}
