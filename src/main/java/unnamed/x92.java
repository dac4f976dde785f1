/*
 * Subclass of wb4, built with the constant 1, whose flag l is always true after construction and
 * is what h returns. Equality checks identity, type, a, the j arrays, the count c, and each
 * element's a() and e() results in turn.
 */
package unnamed;

import java.util.Arrays;

public final class x92 extends wb4 {
    public final boolean l;

    public x92(String name, y92 description)
    {
        super(name, description, 1);
        l = true;
    }

    @Override
    public final boolean h() {
        return l;
    }

    @Override
    public final int hashCode() {
        // The hash is the superclass hash multiplied by 31.
        return super.hashCode() * 31;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof x92)) return false;

        w25 otherSchema = (w25) other;
        if (!a.equals(otherSchema.a()))
            return false;

        x92 otherDescriptor = (x92) other;

        // The other object's l must be true, and both j arrays must be equal element by element.
        if (!otherDescriptor.l
                || !Arrays.equals((w25[]) j.getValue(), (w25[]) otherDescriptor.j.getValue()))
        {
            return false;
        }

        var n = c;
        if (n != otherSchema.f())
        {
            return false;
        }

        // Each of the c elements must match on a() and on e() through ed2.q; the first mismatch
        // returns false.
        for (int i = 0; i < n; i++)
        {
            if (!ed2.q(j(i).a(), otherSchema.j(i).a()))
            {
                return false;
            }
            if (!ed2.q(j(i).e(), otherSchema.j(i).e()))
            {
                return false;
            }
        }
        return true;
    }
}
