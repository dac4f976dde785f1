/*
 * Single-method interface whose implementers supply an AnimationStep through getSource.
 */
package unnamed;

public interface AnimationStepSource {
    AnimationStep getSource();
}
