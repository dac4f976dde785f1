/*
 * Maps StateKind ordinals to case numbers: ordinal 1 becomes 1, ordinal 2 becomes 2 and ordinal 0
 * becomes 3.
 */
package unnamed;

/**
 * Maps {@link StateKind} ordinals to switch case labels.
 */
public abstract class StateKindSwitchMap {
    public static final int[] $SwitchMap$unnamed$StateKind;

    static {
        // The array is sized by the enum's value count, and any ordinal not assigned here stays 0.
        int[] mapping = new int[StateKind.values().length];
        try {
            mapping[1] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[2] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            mapping[0] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$unnamed$StateKind = mapping;
    }
}
