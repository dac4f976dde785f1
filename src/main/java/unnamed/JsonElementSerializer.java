/*
 * Writes a JSON element by dispatching on its concrete type to the object, array or primitive
 * serializer. Reading lets the JSON decoder parse a whole element. Both directions go through the
 * JSON-specific decoder or encoder obtained from JsonCodec.
 */
package unnamed;

public final class JsonElementSerializer implements KSerializer {
    public static final JsonElementSerializer INSTANCE = new JsonElementSerializer();
    /**
     * This is a sealed polymorphic descriptor with no type arguments, and getDescriptor hands out
     * this one shared instance.
     */
    public static final GeneratedSerialDescriptor descriptor = SerialDescriptors.buildSerialDescriptor("kotlinx.serialization.json.JsonElement", PolymorphicKinds.SEALED, new ArgumentSpec[0], new ParseField((byte) 5));

    @Override // unnamed.KSerializer
    public final Object deserialize(Decoder decoder) {
        return JsonCodec.asJsonDecoder(decoder).decodeJsonElement();
    }

    @Override // unnamed.KSerializer
    public final void serialize(Encoder encoder, Object obj) {
        JsonElement jsonElement = (JsonElement) obj;
        // getClass only forces a null check, so a null element throws NullPointerException.
        jsonElement.getClass();
        // The returned JSON encoder is not kept, and the actual encoding goes through the plain
        // encoder below.
        JsonCodec.asJsonEncoder(encoder);
        if (jsonElement instanceof JsonObject) {
            encoder.encodeSerializableValue(JsonObjectSerializer.INSTANCE, jsonElement);
        } else if (jsonElement instanceof JsonArray) {
            encoder.encodeSerializableValue(JsonArraySerializer.INSTANCE, jsonElement);
        } else if (jsonElement instanceof JsonPrimitive) {
            encoder.encodeSerializableValue(JsonPrimitiveSerializer.INSTANCE, jsonElement);
        } else {
            // Any element that is neither object, array nor primitive reaches the unreachable
            // report.
            ErrorReporter.unreachable();
        }
    }

    @Override // unnamed.KSerializer
    public final ArgumentSpec getDescriptor() {
        return descriptor;
    }
}
