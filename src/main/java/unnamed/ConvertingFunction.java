/*
 * Adapts a one-argument Function to a two-argument BiFunction, and kind chooses how the two
 * arguments are used.
 */
package unnamed;

public final class ConvertingFunction implements BiFunction {
    public final int kind;
    public final Function function;

    @Override
    public final Object apply(Object first, Object second) {
        switch (this.kind) {
            case 0 -> {
                // Kind 0 passes only the key on; the second argument is only checked to be an
                // Integer, and a cast error is thrown otherwise.
                ObservableKey key = (ObservableKey)first;
                ((Integer)second).getClass();
                return (ConvertedValue)this.function.invoke(key);
            }
            default -> {
                // Any other kind calls the function on the first argument for its effect and
                // returns Unit.
                Unit unit = (Unit)second;
                this.function.invoke(first);
                return Unit.INSTANCE;
            }
        }
    }

    public ConvertingFunction(int kind, Function function) {
        this.kind = kind;
        this.function = function;
    }
}
