/*
 * Consumer that reports a fixed mode byte to a SessionEvents target.
 */
package unnamed;

public final class ByteSetter implements ConsumerBase {
    public final byte value;

    public ByteSetter(int i) {
        // The narrowing cast keeps the low 8 bits, so 300 becomes 44 and 255 becomes -1.
        this.value = (byte) i;
    }

    @Override // unnamed.ConsumerBase
    public final void accept(Object sessionEvents) {
        // accept casts its argument to SessionEvents, so any other type throws ClassCastException.
        byte b = this.value;
        ((SessionEvents) sessionEvents).onModeChanged(b);
    }
}
