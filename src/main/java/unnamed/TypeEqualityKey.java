package unnamed;

/**
 * Every instance equals every other instance, and all of them hash to -3.
 */
public final class TypeEqualityKey {
    @Override
    public final boolean equals(Object other) {
        return other instanceof TypeEqualityKey;
    }

    @Override
    public final int hashCode() {
        return -3;
    }
}
