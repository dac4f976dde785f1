/*
 * Converts StreamType to and from a structured encoding with three elements: quality (an int) at
 * index 0, type (a string) at index 1 and title (a string) at index 2. The static descriptor fixes
 * those indices, and deserialize, serialize and childSerializers all rely on the same order.
 * deserialize reads elements in any order until the decoder reports -1. It records each one it
 * sees as a bit in a mask and hands that mask to the StreamType constructor.
 */
package unnamed;

public final class StreamTypeSerializer implements SerializerInterface {

    public static final StreamTypeSerializer INSTANCE = new StreamTypeSerializer();

    private static final ArgumentSpec descriptor;

    static {
        // The final argument 3 matches the three addElement calls below. Their call order assigns
        // indices 0, 1 and 2, so reordering them would route values into the wrong fields.
        AbstractKey pluginGeneratedSerialDescriptor = new AbstractKey("com.example.radiomg.db.StreamType", INSTANCE, 3);
        pluginGeneratedSerialDescriptor.addElement("quality", false);
        pluginGeneratedSerialDescriptor.addElement("type", false);
        pluginGeneratedSerialDescriptor.addElement("title", false);
        descriptor = pluginGeneratedSerialDescriptor;
    }

    @Override
    public final Object deserialize(ValueDecoder decoder) {
        ArgumentSpec argumentSpec = descriptor;
        StructureDecoder jsonInput = decoder.beginStructure(argumentSpec);
        boolean reading = true;
        int quality = 0;
        // one bit per element that was read
        int mask = 0;
        String type = null;
        String title = null;
        while (reading) {
            int index = jsonInput.decodeElementIndex(argumentSpec);
            if (index == -1) {
                reading = false;
            } else if (index != 0) {
                if (index != 1) {
                    if (index != 2) {
                        SerializationHelper.throwUnknownIndex(index);
                        return null;
                    }
                    title = jsonInput.decodeStringElement(argumentSpec, 2);
                    mask |= 4;
                } else {
                    type = jsonInput.decodeStringElement(argumentSpec, 1);
                    mask |= 2;
                }
            } else {
                quality = jsonInput.decodeIntElement(argumentSpec, 0);
                mask |= 1;
            }
        }
        // endStructure is called only after the decoder returns -1; the unknown-index path returns
        // before it.
        jsonInput.endStructure(argumentSpec);
        return new StreamType(mask, quality, type, title);
    }

    @Override
    public final ValueSerializer[] childSerializers() {
        // Entry order matches element indices: an int serializer for quality, then string
        // serializers for type and title.
        return new ValueSerializer[]{IntValueSerializer.INSTANCE, StringValueSerializer.INSTANCE, StringValueSerializer.INSTANCE};
    }

    @Override
    public final ArgumentSpec getDescriptor() {
        return descriptor;
    }

    @Override
    public final void serialize(ValueEncoder encoder, Object obj) {
        StreamType streamType = (StreamType) obj;
        ArgumentSpec argumentSpec = descriptor;
        ValueEncoder structureEncoder = encoder.beginStructure(argumentSpec);
        structureEncoder.encodeIntElement(0, streamType.quality, argumentSpec);
        structureEncoder.encodeStringElement(argumentSpec, 1, streamType.type);
        structureEncoder.encodeStringElement(argumentSpec, 2, streamType.title);
        structureEncoder.endStructure(argumentSpec);
    }
}
