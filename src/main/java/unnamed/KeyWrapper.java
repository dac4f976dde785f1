/*
 * Key wrapping an Identifier, with equality and hash both taken from that Identifier.
 */
package unnamed;

/**
 * Resource key wrapper.
 */
public final class KeyWrapper implements Key {
    public final Identifier key;

    public KeyWrapper(Identifier key) {
        this.key = key;
    }

    @Override
    public final boolean equals(Object obj) {
        if (obj instanceof KeyWrapper) {
            KeyWrapper abstractedKey = (KeyWrapper) obj;
            return this.key.equals(abstractedKey.key);
        }
        return false;
    }

    @Override
    public final int hashCode() {
        // Scaling by 31 keeps the hashes of equal wrappers equal, because equals compares the same
        // Identifier.
        return this.key.hashCode() * 31;
    }
}
