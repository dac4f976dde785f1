/*
 * Returns one of five long readings from a PlayerState, chosen by the kind byte. It reads on every
 * get call and caches nothing.
 */
package unnamed;

public final class ClockReader implements LongGetter {
    public final byte kind;
    public final PlayerState source;

   public ClockReader(PlayerState source, byte kind) {
      this.kind = kind;
      this.source = source;
   }

   @Override
   public final long get() {
      byte kind = this.kind;
      PlayerState source = this.source;
      long value;
      // Kinds 0 to 3 select the four position readings. Any other kind, negative ones included,
      // returns totalBufferedDuration.
      switch(kind) {
       case 0:
          value = source.currentPosition();
          break;
       case 1:
          value = source.bufferedPosition();
          break;
       case 2:
          value = source.contentPosition();
          break;
       case 3:
          value = source.contentBufferedPosition();
          break;
       default:
          value = source.totalBufferedDuration();
      }

      return value;
   }
}
