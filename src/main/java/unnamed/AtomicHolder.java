/*
 * Wraps one AtomicReference in a public final field; whatever bobType is passed, the reference
 * starts out holding null.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicReference;

public final class AtomicHolder {
    public final AtomicReference reference;

    public AtomicHolder(int bobType) {
        switch (bobType) {
            case 1:
                this.reference = new AtomicReference(null);
                break;
            default:
                this.reference = new AtomicReference(null);
                break;
        }
    }
}
