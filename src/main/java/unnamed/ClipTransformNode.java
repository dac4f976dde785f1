/*
 * Wraps any incoming transform in a ComposedTransform built from it and the mutable trace field,
 * passed second.
 */
package unnamed;

public final class ClipTransformNode extends TransformNode {
    public TransformFunction trace;

    @Override
    public final TransformFunction wrapTransform(TransformFunction transform) {
        return new ComposedTransform(transform, this.trace);
    }
}
