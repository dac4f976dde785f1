/*
 * Writes one field of a ProtoMessage to a SessionEvents sink, with the field picked by the flag
 * given at construction. writeTo instead writes the whole owner as a nested message.
 */
package unnamed;

public final class ProtoFieldWriter implements ConsumerBase, MessageWriter {
    public final byte flag;
    public final ProtoMessage owner;

    public ProtoFieldWriter(final ProtoMessage owner, final byte flag) {
        this.flag = flag;
        this.owner = owner;
    }

    /**
     * The event must be a SessionEvents, or the cast in every branch throws.
     */
    @Override
    public final void accept(final Object event) {
        // Flags 1 and 3 both write fieldValue. Flag 0 writes the owner's size with 1 as the first
        // argument, while any unlisted flag, such as 5, writes it with 3.
        switch (this.flag) {
            default:
                ((SessionEvents) event).writeVarint(3, this.owner.getSize());
                break;
            case 4:
                ((SessionEvents) event).writeFixed(this.owner.fixedValue);
                break;
            case 3:
                ((SessionEvents) event).writeField(this.owner.fieldValue);
                break;
            case 2:
                ((SessionEvents) event).writeBytes(this.owner.bytesValue);
                break;
            case 1:
                ((SessionEvents) event).writeField(this.owner.fieldValue);
                break;
            case 0:
                ((SessionEvents) event).writeVarint(1, this.owner.getSize());
                break;
        }
    }

    /**
     * Wraps the emitter in a MessageWriterAdapter before passing it, along with the owner, to
     * writeMessage.
     */
    @Override
    public final void writeTo(final Object o, final Emitter emitter) {
        ((SessionEvents) o).writeMessage(this.owner, new MessageWriterAdapter(emitter));
    }
}
