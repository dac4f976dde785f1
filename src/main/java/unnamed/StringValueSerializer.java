/*
 * Serializer for StringValue, a structure with one required string element named value, described
 * once in the static descriptor. serialize writes that element at index 0. deserialize reads
 * elements until the decoder returns -1, then passes the string and a mask of the elements it saw
 * to the StringValue constructor.
 */
package unnamed;

public final class StringValueSerializer implements SerializerInterface {
    public static final StringValueSerializer INSTANCE = new StringValueSerializer();
    private static final ArgumentSpec descriptor;

    static {
        final AbstractKey key = new AbstractKey("androidx.savedstate.serialization.serializers.StringValue", INSTANCE, 1);
        // false marks the element as not optional.
        key.addElement("value", false);
        descriptor = key;
    }

    @Override
    public final KSerializer[] childSerializers() {
        return new KSerializer[] { StringSerializer.INSTANCE };
    }

    @Override
    public final Object deserialize(final Decoder decoder) {
        final ArgumentSpec descriptor = StringValueSerializer.descriptor;
        final CompositeDecoder beginStructure = decoder.beginStructure(descriptor);
        int decodeElementIndex;
        String decodeStringElement = null;
        int n;
        // decodeElementIndex works as a seen-bits mask here and becomes 1 once index 0 is read; n
        // ends the loop when the decoder returns -1.
        for (decodeElementIndex = 0, n = 1; n != 0; ) {
            final int index = beginStructure.decodeElementIndex(descriptor);
            if (index != -1) {
                if (index != 0) {
                    // Any index other than 0 is reported as unknown, and no StringValue is
                    // returned.
                    SerializationHelper.throwUnknownIndex(index);
                    return null;
                }
                decodeStringElement = beginStructure.decodeStringElement(descriptor, 0);
                decodeElementIndex = 1;
            }
            else {
                n = 0;
            }
        }
        beginStructure.endStructure(descriptor);
        // An input holding value "x" yields StringValue("x", 1); an empty structure yields
        // StringValue(null, 0).
        return new StringValue(decodeStringElement, decodeElementIndex);
    }

    @Override
    public final KSerializer[] typeParametersSerializers() {
        return SerializerRegistry.serializers;
    }

    @Override
    public final void serialize(final Encoder encoder, final Object o) {
        // The cast is unchecked here, so any argument that is not a StringValue throws
        // ClassCastException.
        final StringValue stringValue = (StringValue)o;
        final ArgumentSpec descriptor = StringValueSerializer.descriptor;
        final Encoder beginStructure = encoder.beginStructure(descriptor);
        beginStructure.encodeStringElement(descriptor, 0, stringValue.value);
        beginStructure.endStructure(descriptor);
    }

    @Override
    public final ArgumentSpec getDescriptor() {
        return StringValueSerializer.descriptor;
    }
}
