/*
 * Writes a TimeRange through an Encoder as two long fields, startMs tagged 1 and endMs tagged 2.
 * The static block gives each FieldDescriptor a property map from Annotated.class to its
 * ProtobufAnnotationImpl tag.
 */
package unnamed;

import java.io.IOException;
import java.util.Collections;
import java.util.HashMap;

/**
 * ObjectEncoder implementation for TimeRange.
 */
public final class TimeRangeEncoder implements ObjectEncoder {
    public static final TimeRangeEncoder INSTANCE = new TimeRangeEncoder();

    public static final FieldDescriptor START_MS_DESCRIPTOR;
    public static final FieldDescriptor END_MS_DESCRIPTOR;

    static {
        ProtobufAnnotationImpl startTag = new ProtobufAnnotationImpl(1);
        HashMap startProperties = new HashMap<>();
        startProperties.put(Annotated.class, startTag);
        // The map is copied and wrapped unmodifiable, so later changes to startProperties cannot
        // reach the descriptor.
        START_MS_DESCRIPTOR = new FieldDescriptor("startMs", Collections.unmodifiableMap(new HashMap<>(startProperties)));
        ProtobufAnnotationImpl endTag = new ProtobufAnnotationImpl(2);
        HashMap endProperties = new HashMap<>();
        endProperties.put(Annotated.class, endTag);
        END_MS_DESCRIPTOR = new FieldDescriptor("endMs", Collections.unmodifiableMap(new HashMap<>(endProperties)));
    }

    @Override
    public final void encode(Object obj, Object encoderRef) throws IOException {
        TimeRange timeRange = (TimeRange) obj;
        Encoder encoder = (Encoder) encoderRef;
        // startMs is written before endMs, in tag order 1 then 2. TimeRange holds microseconds.
        encoder.encodeLong(START_MS_DESCRIPTOR, timeRange.startUs / 1000);
        encoder.encodeLong(END_MS_DESCRIPTOR, timeRange.endUs / 1000);
    }
}
