/*
 * A key identified by a name, type parameters and a list of named, kinded elements, always marked
 * legacy. Equality is structural, while hashing builds on the parent's hash.
 */
package unnamed;

import java.util.Arrays;

public final class NamedArgsKey extends AbstractKey {
    public final boolean isLegacy;

    public NamedArgsKey(String name, KeyKind kind) {
        // isLegacy is set to true on the only construction path, so isLegacy() always returns true
        // for keys made here.
        super(name, kind, 1);
        this.isLegacy = true;
    }

    @Override
    public final boolean equals(Object o) {
        NamedArgsKey other;
        // Two distinct keys are equal only if the names match, the other is legacy, the
        // type-parameter arrays match element by element, the element counts agree and each
        // element pair has equal names and kinds; the first failed test returns false.
        if (this != o) {
            if (o instanceof NamedArgsKey) {
                ArgumentSpec spec = (ArgumentSpec) o;
                String otherName = spec.getName();
                if (this.name.equals(otherName)) {
                    other = (NamedArgsKey) o;
                    if (other.isLegacy && Arrays.equals((ArgumentSpec[]) this.typeParams.getValue(), (ArgumentSpec[]) other.typeParams.getValue())) {
                        int size = spec.getElementCount();
                        int count = this.elementCount;
                        if (count == size) {
                            for (int i = 0; i < count; i++) {
                                if (!ObjectUtils.areEqual(this.getElement(i).getName(), spec.getElement(i).getName())) {
                                    return false;
                                }
                                if (!ObjectUtils.areEqual(this.getElement(i).getKind(), spec.getElement(i).getKind())) {
                                    return false;
                                }
                            }
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public final boolean isLegacy() {
        return this.isLegacy;
    }

    @Override
    public final int hashCode() {
        return super.hashCode() * 31;
    }
}
