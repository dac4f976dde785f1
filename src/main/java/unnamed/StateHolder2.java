/*
 * Pairs a fixed state source with two mutable flags, isEnabled and isPending.
 */
package unnamed;

public final class StateHolder2 {
    public final StateSource source;
    public boolean isEnabled;
    public boolean isPending;

    public StateHolder2(StateSource source) {
        this.source = source;
    }
}
