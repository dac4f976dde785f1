/*
 * Adds no members to AnimationStep; it only gives implementations a distinct type.
 */
package unnamed;

public interface SpinnerRenderer
extends AnimationStep {
}
