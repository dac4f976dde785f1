/*
 * Wraps a private copy of an Android Bundle; EMPTY shares a single wrapper around an empty bundle.
 */
package unnamed;

import android.os.Bundle;

public final class ArgumentsBundle {
    public static final ArgumentsBundle EMPTY;

    public final Bundle bundle;

    static {
        EMPTY = new ArgumentsBundle(new Bundle());
    }

    public ArgumentsBundle(Bundle bundle) {
        this.bundle = new Bundle(bundle);
    }
}
