/*
 * A single shared three-argument function object, held in INSTANCE, that wraps a receive result
 * from a q00 in a u90; p1 is unused.
 */
package unnamed;

import java.util.concurrent.atomic.AtomicLongFieldUpdater;

public final class ProcessResultSelectReceiveCatchingFunction extends au1 implements qt1 {
    public static final ProcessResultSelectReceiveCatchingFunction INSTANCE = new ProcessResultSelectReceiveCatchingFunction(3, q00.class, "processResultSelectReceiveCatching", "processResultSelectReceiveCatching(Ljava/lang/Object;Ljava/lang/Object;)Ljava/lang/Object;", 0);

    public ProcessResultSelectReceiveCatchingFunction(int arity, Class owner, String name, String signature, int flags) {
        super(arity, owner, name, signature, flags);
    }

    @Override
    public final Object f(Object p0, Object p1, Object p2) {
        q00 channel = (q00) p0;
        AtomicLongFieldUpdater updater = q00.n;
        // When p2 is the s00.l marker, it is replaced by an s90 carrying channel.n(), so the u90
        // holds that cause rather than the marker.
        if (p2 == s00.l) {
            Throwable cause = channel.n();
            p2 = new s90(cause);
        }
        return new u90(p2);
    }
}
