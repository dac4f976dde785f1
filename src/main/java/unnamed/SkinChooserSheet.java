/*
 * Singleton route: every instance compares equal to every other and all share one constant hash.
 */
package unnamed;

@b35
public final class SkinChooserSheet extends av3 {
    /**
     * Declared before serializerLazy, so INSTANCE is already set if the factory for kind 23 reads
     * it during class initialization.
     */
    public static final SkinChooserSheet INSTANCE = new SkinChooserSheet();
    /**
     * Factory kind 23 builds the at3 for this route.
     */
    public static final ol2 serializerLazy = so.C(ep2.PUBLICATION, new CompositionValueFactory(23));

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof SkinChooserSheet)) {
            return false;
        } else {
            return true;
        }
    }

    @Override
    public final int hashCode() {
        return 1645566689;
    }

    public final lh2 serializer() {
        return (lh2)serializerLazy.getValue();
    }

    @Override
    public final String toString() {
        return "SkinChooserSheet";
    }
}
