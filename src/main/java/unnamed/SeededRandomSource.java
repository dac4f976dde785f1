/*
 * Subclass of aa3 that hands its int value straight to aa3's constructor.
 */
package unnamed;

public final class SeededRandomSource
        extends aa3
{
    public SeededRandomSource(int value) {
        super(value);
    }
}
