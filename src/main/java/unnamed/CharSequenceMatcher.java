/*
 * Contract for testing whether a text range matches, given shared context.
 */
package unnamed;

public interface CharSequenceMatcher {
    Object getValue();
    boolean matchAt(CharSequence text, int start, int end, MatchContext context);
}
