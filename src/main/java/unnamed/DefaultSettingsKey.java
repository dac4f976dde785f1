/*
 * A singleton key for default settings. Equality checks identity first, then type, then five
 * Equality.equal calls on null pairs.
 */
package unnamed;

import java.util.Arrays;

public final class DefaultSettingsKey implements Defaults {
    public static final DefaultSettingsKey INSTANCE = new DefaultSettingsKey();

    @Override
    public boolean equals(Object other) {
        if (other == this) return true;
        if (!(other instanceof DefaultSettingsKey)) return false;
        return (Equality.equal(null, null))
                && (Equality.equal(null, null))
                && (Equality.equal(null, null))
                && (Equality.equal(null, null))
                && (Equality.equal(null, null));
    }

    @Override
    public int hashCode() {
        // The hash comes from a constant array, so every instance yields the same value.
        return Arrays.hashCode(new Object[]{false, false, null, false, false, null, null, null, null});
    }
}
