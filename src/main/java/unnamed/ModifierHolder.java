/*
 * Wraps a three-argument function as a modifier node, keeping it unchanged as delegate.
 */
package unnamed;

public final class ModifierHolder extends ModifierNodeBase implements ModifierNode {
    public final ThreeArgFunction delegate;

    public ModifierHolder(ThreeArgFunction threeArgFunction) {
        this.delegate = threeArgFunction;
    }
}
