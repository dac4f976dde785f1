/*
 * Matches a character equal to either of two stored characters. Its string form is a
 * CharMatcher.anyOf expression with both characters escaped.
 */
package unnamed;

public final class AnyOfCharMatcher extends BaseCharMatcher {
    public final char first;
    public final char second;

    public AnyOfCharMatcher(char first, char second) {
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean matches(char c) {
        return c == this.first || c == this.second;
    }

    @Override
    public final String toString() {
        return "CharMatcher.anyOf(\"" + CharFormat.escape(this.first) + CharFormat.escape(this.second) + "\")";
    }
}
