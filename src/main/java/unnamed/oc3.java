package unnamed;

public final class oc3 {

    public final Object a;
    public final int e;
    public final int b;
    public final int c;
    public final long d;

    public oc3(Object uid, int groupIndex, int indexInGroup, long sequence,
               int nextIndex) {
        this.a = uid;
        this.b = groupIndex;
        this.c = indexInGroup;
        this.d = sequence;
        this.e = nextIndex;
    }

    /**
     * -1 marks group index, index in group and next index as unset.
     */
    public oc3(int nextIndex, long sequence, Object uid) {
        this(uid, -1, -1, sequence, nextIndex);
    }

    public oc3(Object uid) {
        this(uid, -1L);
    }

    public oc3(Object uid, long sequence) {
        this(uid, -1, -1, sequence, -1);
    }

    /**
     * Returns this when the uid is equal, so no new object is made. Otherwise only the uid
     * changes.
     */
    public final oc3 a(Object newUid) {
        return a.equals(newUid)
                ? this
                : new oc3(
                newUid, b, c, d, e);
    }

    /**
     * True only when a group index other than -1 was supplied.
     */
    public final boolean b() {
        return b != -1;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof oc3)) {
            return false;
        }
        oc3 other = (oc3) obj;
        // uid must be non-null, as equals and hashCode call its methods directly.
        return a.equals(other.a)
                && b == other.b
                && c == other.c
                && d == other.d
                && e == other.e;
    }

    @Override
    public final int hashCode() {
        int result = 17;
        result = 31 * result + a.hashCode();
        result = 31 * result + b;
        result = 31 * result + c;
        // Only the low 32 bits of the long are mixed in. Equal objects still hash equal.
        result = 31 * result + (int) d;
        result = 31 * result + e;
        return result;
    }
}
