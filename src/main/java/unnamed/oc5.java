/*
 * Record with an id, an f64 value c and an int d.
 */
package unnamed;

public final class oc5 extends bh5 {
    public f64 c;
    public int d;

    public oc5(long id, f64 value) {
        super(id);
        this.c = value;
    }

    @Override
    public final void a(bh5 record) {
        record.getClass();
        // Any record that is not an oc5 makes this cast throw ClassCastException.
        oc5 other = (oc5) record;
        // Both fields are copied while cb2.m is held, so the pair is written as one step under
        // that lock.
        synchronized (cb2.m) {
            this.c = other.c;
            this.d = other.d;
        }
    }

    @Override
    public final bh5 b(long id) {
        // The new record copies c but not d, so its d starts at 0.
        return new oc5(id, this.c);
    }
}
