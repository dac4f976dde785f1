/*
 * A BooleanSource whose isEmpty always reports false.
 */
package unnamed;

public final class FalseBooleanSource implements BooleanSource {

    @Override
    public final boolean isEmpty() {
        return false;
    }

}
