/*
 * Schema whose messages carry nothing but an UnknownFieldSet: equality compares only those fields,
 * the size comes from their cached value, and the hash is one fixed constant. buildPartial derives
 * a new message from the stored default instance, and mergeFrom defers to XmlTags.merge.
 * makeImmutable, isInitialized and parseFrom all end by throwing what ResourceReader.unsupported
 * returns.
 */
package unnamed;

public final class MessageSchema implements Schema {
    public final AbstractMessage messageDefaultInstance;

    public MessageSchema(AbstractMessage abstractMessage) {
        this.messageDefaultInstance = abstractMessage;
    }

    @Override // unnamed.Schema
    public final MessageType buildPartial() {
        AbstractMessage abstractMessage = this.messageDefaultInstance;
        if (abstractMessage instanceof MessageType) {
            return (MessageType) ((MessageType) abstractMessage).dynamicMethod(4, null);
        }
        BuilderType builderType = (BuilderType) ((MessageType) abstractMessage).dynamicMethod(5, null);
        // An already immutable built message is returned as is; otherwise the registry schema for
        // its runtime class freezes its contents before markImmutable flags it.
        if (!builderType.built.isMutable()) {
            return builderType.built;
        }
        MessageType messageType = builderType.built;
        messageType.getClass();
        SchemaRegistry.INSTANCE.schemaFor(messageType.getClass()).makeImmutable(messageType);
        messageType.markImmutable();
        return builderType.built;
    }

    @Override // unnamed.Schema
    public final void mergeFrom(Object message, Object other) {
        XmlTags.merge(message, other);
    }

    @Override // unnamed.Schema
    public final void makeImmutable(Object message) {
        UnknownFieldSet unknownFieldSet = ((MessageType) message).unknownFields;
        // The flag is cleared before the throw, so the unknown fields stay read-only even though
        // the call itself fails.
        if (unknownFieldSet.mutable) {
            unknownFieldSet.mutable = false;
        }
        throw ResourceReader.unsupported(message);
    }

    @Override // unnamed.Schema
    public final boolean isInitialized(Object message) {
        throw ResourceReader.unsupported(message);
    }

    @Override // unnamed.Schema
    public final int getSerializedSize(MessageType messageType) {
        UnknownFieldSet unknownFieldSet = messageType.unknownFields;
        int serializedSize = unknownFieldSet.serializedSize;
        // -1 marks a size never computed: it is stored as 0 and 0 is returned, so -1 becomes 0 on
        // the first call while a cached 12 comes back as 12.
        if (serializedSize == -1) {
            unknownFieldSet.serializedSize = 0;
            return 0;
        }
        return serializedSize;
    }

    @Override // unnamed.Schema
    public final int computeHash(MessageType messageType) {
        messageType.unknownFields.getClass();
        return 506991;
    }

    @Override // unnamed.Schema
    public final boolean isEqual(MessageType messageType, MessageType other) {
        if (messageType.unknownFields.equals(other.unknownFields)) {
            return true;
        }
        return false;
    }

    @Override // unnamed.Schema
    public final void parseFrom(Object message, ExtensionRegistryLite extensionRegistryLite) {
        throw ResourceReader.unsupported(message);
    }
}
