/*
 * Reports the nanoseconds elapsed since this class was initialized, measured with the monotonic
 * System.nanoTime.
 */
package unnamed;

public abstract class ElapsedClock implements ClockSource {
   public static final int ZERO = 0;
   public static final long startNanos = System.nanoTime();

   public static long elapsedTime() {
      return System.nanoTime() - startNanos;
   }
}
