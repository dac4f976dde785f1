/*
 * Reads one field from a FieldReader and stores its value in an UnknownFieldSet, keyed by a tag
 * rebuilt from field number and wire type. It returns false only on an end-group tag. Group fields
 * recurse into a fresh set until their end tag.
 */
package unnamed;

public final class UnknownFieldMerger {
    public static boolean mergeField(Object obj, FieldReader coder) {
        try {
            int tag = coder.getTag();
            // The low three bits are the wire type and the rest the field number, so tag 26 is
            // field 3 with wire type 2.
            int fieldNumber = tag >>> 3;
            int wireType = tag & 7;
            if (wireType == 0) {
                ((UnknownFieldSet) obj).storeField(fieldNumber << 3, Long.valueOf(coder.readInt64()));
                return true;
            }
            if (wireType == 1) {
                ((UnknownFieldSet) obj).storeField((fieldNumber << 3) | 1, Long.valueOf(coder.readFixed64()));
                return true;
            }
            if (wireType == 2) {
                ((UnknownFieldSet) obj).storeField((fieldNumber << 3) | 2, coder.readBytes());
                return true;
            }
            if (wireType != 3) {
                if (wireType != 4) {
                    if (wireType != 5) {
                        throw InvalidProtocolException.invalidWireType();
                    }
                    ((UnknownFieldSet) obj).storeField((fieldNumber << 3) | 5, Integer.valueOf(coder.readFixed32()));
                    return true;
                }
                // False tells the group loop that called mergeField that its end tag has been
                // reached.
                return false;
            }
            UnknownFieldSet group = UnknownFieldSet.newInstance();
            int startTag = fieldNumber << 3;
            int endTag = startTag | 4;
            while (true) {
                int nextField = coder.getFieldNumber();
                // Stops at an end-group tag or when getFieldNumber returns Integer.MAX_VALUE.
                if (nextField == Integer.MAX_VALUE || !mergeField(group, coder)) {
                    break;
                }
            }
            // The closing tag must end the same group: for field 5, the group is stored under 43
            // and 44 is required here.
            if (endTag != coder.getTag()) {
                throw new InvalidProtocolException("Protocol message end-group tag did not match expected tag.");
            }
            group.isMutable = false;
            ((UnknownFieldSet) obj).storeField(startTag | 3, group);
            return true;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    // rethrows checked exceptions from the reader without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
