/*
 * Immutable value describing one parameter between two evaluations: its name and type, its old and
 * new value, and three flags (changed, stable, referenceChanged). Each field has two read methods,
 * a record-style one and a get/is one, and both return the same field. Equality, hashing and the
 * text form cover all seven fields, so two changes with the same contents are interchangeable as
 * map keys. New instances come from the constructors or from the two copy methods, and the static
 * copy merges the given values with an existing instance under a bit mask.
 */
package unnamed;

public final class ParamChange {
    private final String name;
    private final String type;
    private final Object oldValue;
    private final Object newValue;
    private final boolean changed;
    private final boolean stable;
    private final boolean referenceChanged;

    /**
     * name and type must be non-null, and the getClass calls below throw NullPointerException
     * otherwise, while oldValue and newValue may be null.
     */
    public ParamChange(String name, String type, Object oldValue,
                       Object newValue, boolean changed,
                       boolean stable, boolean referenceChanged) {
        name.getClass();
        type.getClass();

        this.name = name;
        this.type = type;
        this.oldValue = oldValue;
        this.newValue = newValue;
        this.changed = changed;
        this.stable = stable;
        this.referenceChanged = referenceChanged;
    }

    // Copy in which every field whose bit is set in mask is taken from self
    public static ParamChange copy(ParamChange self,
                                   String name,
                                   String type,
                                   Object oldValue,
                                   Object newValue,
                                   boolean changed,
                                   boolean stable,
                                   boolean referenceChanged,
                                   int mask,
                                   Object defaults) {
        // Bits map to fields in declaration order: 1 name, 2 type, 4 oldValue, 8 newValue, 16
        // changed, 32 stable, 64 referenceChanged. For example, mask 5 (1|4) keeps self's name and
        // oldValue and takes the other five from the arguments. The defaults argument is never
        // read.
        String resolvedName = (mask & 1) != 0 ? self.name : name;
        String resolvedType = (mask & 2) != 0 ? self.type : type;
        Object resolvedOldValue = (mask & 4) != 0 ? self.oldValue : oldValue;
        Object resolvedNewValue = (mask & 8) != 0 ? self.newValue : newValue;
        boolean resolvedChanged = (mask & 16) != 0 ? self.changed : changed;
        boolean resolvedStable = (mask & 32) != 0 ? self.stable : stable;
        boolean resolvedReferenceChanged = (mask & 64) != 0 ? self.referenceChanged : referenceChanged;

        // Going through the instance copy re-checks name and type, so a null name or type passed
        // while its bit is clear still throws NullPointerException.
        return self.copy(resolvedName, resolvedType, resolvedOldValue, resolvedNewValue, resolvedChanged, resolvedStable, resolvedReferenceChanged);
    }

    public final String name() {
        return this.name;
    }

    public final String type() {
        return this.type;
    }

    public final Object oldValue() {
        return this.oldValue;
    }

    public final Object newValue() {
        return this.newValue;
    }

    public final boolean changed() {
        return this.changed;
    }

    @Override
    public boolean equals(Object o) {
        // Reference fields are compared through ObjectUtils.areEqual and booleans with !=, in
        // declaration order, stopping at the first difference.
        if (this == o) {
            return true;
        } else if (!(o instanceof ParamChange)) {
            return false;
        } else {
            ParamChange other = (ParamChange) o;
            if (!ObjectUtils.areEqual(this.name, other.name)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.type, other.type)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.oldValue, other.oldValue)) {
                return false;
            } else if (!ObjectUtils.areEqual(this.newValue, other.newValue)) {
                return false;
            } else if (this.changed != other.changed) {
                return false;
            } else if (this.stable != other.stable) {
                return false;
            } else {
                return this.referenceChanged == other.referenceChanged;
            }
        }
    }

    public final boolean stable() {
        return this.stable;
    }

    public final boolean referenceChanged() {
        return this.referenceChanged;
    }

    /**
     * Makes a new instance from exactly the given values; nothing is taken from this object.
     */
    public final ParamChange copy(String name, String type, Object oldValue, Object newValue, boolean changed, boolean stable, boolean referenceChanged) {
        name.getClass();
        type.getClass();
        return new ParamChange(name, type, oldValue, newValue, changed, stable, referenceChanged);
    }

    @Override
    public int hashCode() {
        // name.hashCode is called without a null guard, which relies on the constructor having
        // rejected a null name.
        int result = this.name.hashCode() * 31;
        result = HashUtils.mixString(this.type, result, 31);
        Object value = this.oldValue;
        // A null oldValue or newValue contributes 0, so it hashes consistently with the
        // null-equal-null case in equals.
        int valueHash = value == null ? 0 : value.hashCode();
        result = (result + valueHash) * 31;
        value = this.newValue;
        valueHash = value == null ? 0 : value.hashCode();
        // The two boolean mixes fold in changed and then stable, and referenceChanged is added
        // last without a further multiply by 31.
        return HashUtils.mixBoolean(HashUtils.mixBoolean((result + valueHash) * 31, 31, this.changed), 31, this.stable) + Boolean.hashCode(this.referenceChanged);
    }

    public final boolean isChanged() {
        return this.changed;
    }

    public final String getName() {
        return this.name;
    }

    public final Object getNewValue() {
        return this.newValue;
    }

    public final Object getOldValue() {
        return this.oldValue;
    }

    public final boolean isReferenceChanged() {
        return this.referenceChanged;
    }

    public final boolean isStable() {
        return this.stable;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public String toString() {
        String name = this.name;
        String type = this.type;
        Object oldValue = this.oldValue;
        Object newValue = this.newValue;
        boolean changed = this.changed;
        boolean stable = this.stable;
        boolean referenceChanged = this.referenceChanged;

        // The printed label reads ParameterChange rather than the class name, followed by every
        // field in declaration order.
        return ResourceReader.builderOf("ParameterChange(name=", name, ", type=", type, ", oldValue=") + oldValue + ", newValue=" + newValue + ", changed=" + changed + ", stable=" + stable + ", referenceChanged=" + referenceChanged + ")";
    }

    // Default-argument constructor: referenceChanged falls back to false when bit 64 of mask is set
    public ParamChange(String name, String type, Object oldValue,
                       Object newValue, boolean changed,
                       boolean stable, boolean referenceChanged,
                       int mask, DefaultMarker marker) {
        // Only bit 64 of mask is consulted: with mask 64 referenceChanged becomes false whatever
        // was passed, and with mask 0 the argument is kept. The marker is not read.
        this(name, type, oldValue, newValue, changed, stable, (mask & 64) != 0 ? false : referenceChanged);
    }
}
