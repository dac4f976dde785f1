/*
 * Builds ProtoFieldAnnotation instances at run time from a tag number, always with
 * EncodingMode.DEFAULT. Such an instance equals any ProtoFieldAnnotation with the same tag and
 * DEFAULT encoding, including one read from a declaration.
 */
package unnamed;

public final class ProtobufAnnotationImpl implements ProtoFieldAnnotation {
    public final int tagValue;

    public ProtobufAnnotationImpl(int i) {
        this.tagValue = i;
    }

    @Override
    public final Class annotationType() {
        return ProtoFieldAnnotation.class;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof ProtoFieldAnnotation) {
                ProtoFieldAnnotation annotation = (ProtoFieldAnnotation) obj;
                // Both members must match; a peer with the same tag but another encoding is not
                // equal.
                if (this.tagValue == annotation.tag() && EncodingMode.DEFAULT.equals(annotation.intEncoding())) {
                    return true;
                }
                return false;
            }
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // One XOR term for the tag and one for the encoding are added, so equal annotations hash
        // alike.
        return (this.tagValue ^ 0xde0d66) + (EncodingMode.DEFAULT.hashCode() ^ 0x79ad669e);
    }

    @Override
    public final EncodingMode intEncoding() {
        return EncodingMode.DEFAULT;
    }

    @Override
    public final int tag() {
        return this.tagValue;
    }

    public final String toString() {
        return "@com.google.firebase.encoders.proto.Protobuf(tag=" + this.tagValue + "intEncoding=" + EncodingMode.DEFAULT + ")";
    }
}
