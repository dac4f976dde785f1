/*
 * Lite message type that registers a shared default instance when the class loads and answers
 * dynamicMethod by numeric code. Code 1 yields byte 1, 3 gives schema info over the default
 * instance, 4 a new instance, 5 a builder on the default, and 6 the default itself. Any other
 * code, including 2, ends in a NullPointerException from throw null.
 */
package unnamed;

public final class ProtoLiteMessage extends LiteMessage {
    private static final ProtoLiteMessage DEFAULT_INSTANCE = new ProtoLiteMessage();
    private int bitField0;
    private Object payload_;
    private long timestamp_;
    private int flags_ = 0;

    static {
        LiteMessage.registerDefault(ProtoLiteMessage.class, DEFAULT_INSTANCE);
    }

    @Override
    public final Object dynamicMethod(int method, LiteMessage arg) {
        switch (method - 1) {
            case 0: {
                return (byte) 1;
            }
            case 2: {
                Object[] objects = {"", "", "", ""};
                String info = "";
                return new MessageSchemaInfo(DEFAULT_INSTANCE, info, objects);
            }
            case 3: {
                return new ProtoLiteMessage();
            }
            case 4: {
                return new LiteMessageBuilder(DEFAULT_INSTANCE);
            }
            case 5: {
                return DEFAULT_INSTANCE;
            }
        }
        throw null;
    }
}
