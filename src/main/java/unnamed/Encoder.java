package unnamed;

import java.io.IOException;

/**
 * Appends data to the data set being built.
 */
public interface Encoder {
    /**
     * Both methods return an Encoder, so calls can be chained.
     */
    Encoder encodeObject(FieldDescriptor fieldDescriptor, Object value) throws IOException;
    Encoder encodeLong(FieldDescriptor fieldDescriptor, long value) throws IOException;
}
