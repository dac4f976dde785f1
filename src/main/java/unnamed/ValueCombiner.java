/*
 * AnimationStep that adds combine over a scope, an emitter and flags.
 */
package unnamed;

public interface ValueCombiner extends AnimationStep {
    Object combine(Object scope, Object emitter, Object flags);
}
