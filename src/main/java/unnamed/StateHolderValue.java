/*
 * Pairs a fixed value with its i13 source; b returns the value and c returns the policy copied
 * from source.o when constructed.
 */
package unnamed;

public final class StateHolderValue implements uc3 {
    public final Object value;
    public final i13 source;
    public zy5 policy;

    public StateHolderValue(Object value, i13 source) {
        this.value = value;
        this.source = source;
        this.policy = source.o;
    }

    @Override
    public final Object b() {
        return this.value;
    }

    @Override
    public final zy5 c() {
        return this.policy;
    }
}
