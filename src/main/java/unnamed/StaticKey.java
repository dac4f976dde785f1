package unnamed;

import java.util.Arrays;

public final class StaticKey implements Defaults {
    @Override
    public final boolean equals(Object other) {
        // All instances are equal, and hashCode is a per-class constant, which keeps the two
        // consistent.
        return other instanceof StaticKey;
    }

    @Override
    public final int hashCode() {
        return Arrays.hashCode(new Object[]{StaticKey.class});
    }
}
