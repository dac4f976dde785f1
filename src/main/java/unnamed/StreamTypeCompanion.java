package unnamed;

/**
 * Hands out the shared CompanionTypeSerializer instance, so every call returns the same serializer
 * object.
 */
public final class StreamTypeCompanion {

    public final ValueSerializer serializer() {
        return CompanionTypeSerializer.INSTANCE;
    }
}
