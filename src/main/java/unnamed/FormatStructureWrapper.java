/*
 * Adapts a BasicFormat to the FormatStructure interface by forwarding type info and layout to it.
 */
package unnamed;

public final class FormatStructureWrapper implements FormatStructure {
    public final BasicFormat structure;

    public FormatStructureWrapper(final BasicFormat structure) {
        this.structure = structure;
    }

    @Override
    public final TypeInfo getTypeInfo() {
        return this.structure.getTypeInfo();
    }

    @Override
    public final Layout getLayout() {
        return this.structure.getLayout();
    }

    @Override
    public final boolean equals(final Object o) {
        // Identity comes from the wrapped structure: two wrappers over equal structures are equal
        // and share a hashCode, but a wrapper never equals a bare BasicFormat.
        return o instanceof FormatStructureWrapper && this.structure.equals(((FormatStructureWrapper)o).structure);
    }

    @Override
    public final int hashCode() {
        return this.structure.hashCode();
    }

    @Override
    public final String toString() {
        return "BasicFormatStructure(" + this.structure + ")";
    }
}
