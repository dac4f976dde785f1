/*
 * Writes a Timestamp for kotlinx.serialization as one long of epoch milliseconds and reads it back
 * from that long, so values round-trip exactly.
 */
package serializers

import datetime.Timestamp
import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

/**
 * A Timestamp travels as its epoch milliseconds.
 */
object TimestampSerializer : KSerializer<Timestamp> {
    /**
     * A primitive LONG descriptor, so formats write a bare number.
     */
    override val descriptor = PrimitiveSerialDescriptor("Timestamp", PrimitiveKind.LONG)

    override fun serialize(encoder: Encoder, value: Timestamp) = encoder.encodeLong(value.toEpochMillis())

    override fun deserialize(decoder: Decoder) = Timestamp.fromEpochMillis(decoder.decodeLong())
}
