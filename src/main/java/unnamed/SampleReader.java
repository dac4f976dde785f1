/*
 * Single-method interface that returns an int from a seek position, flags, a threshold and a
 * listener.
 */
package unnamed;

public interface SampleReader {

    int readSample(wb2 seekPosition, long flags, int fallbackThreshold, fk2 listener);
}
