/*
 * Turns an owner predicate into a no-argument check: each call casts the holder's current value to
 * ItemState and asks the owner whether it matches at the fixed index, so the result follows later
 * changes to the holder.
 */
package unnamed;

public final class PredicateAdapter implements BooleanSource {
    public final int index;
    public final PredicateOwner owner;
    public final ValueHolder holder;

    public PredicateAdapter(PredicateOwner predicateOwner, ValueHolder valueHolder, int i) {
        this.owner = predicateOwner;
        this.holder = valueHolder;
        this.index = i;
    }

    @Override
    public final boolean check() {
        return this.owner.matches((ItemState) this.holder.value, this.index);
    }
}
