/*
 * Acts as a neutral modifier. Chaining onto it yields the other modifier, folding returns the
 * initial value untouched, and any reports false for every transformer.
 */
package unnamed;

public final class IdentityModifier implements OptionsBase {
    public static final IdentityModifier INSTANCE = new IdentityModifier();

    @Override // unnamed.OptionsBase
    public final boolean any(Transformer transformer) {
        return false;
    }

    @Override // unnamed.OptionsBase
    public final Object foldValue(ActionBase actionBase, Object obj) {
        return obj;
    }

    @Override // unnamed.OptionsBase
    public final OptionsBase then(OptionsBase clickableBase) {
        return clickableBase;
    }

    public final String toString() {
        return "Modifier";
    }
}
