/*
 * Abstract task with a running flag and an elapsed counter; subclasses define start and stop.
 */
package unnamed;

public abstract class TimedTask extends hz {
   public boolean running;
   public long elapsed;

   public abstract void start();

   public abstract void stop();
}
