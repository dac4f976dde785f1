/*
 * Consumer that reports a move from oldPosition to newPosition to a SessionEvents target. The kind
 * byte selects the reason code. Each case sets the reason first and then passes the same code to
 * notifyPositionChange.
 */
package unnamed;

public final class ListWriter implements ConsumerBase {
    public final byte kind;
    public final PlaybackPosition oldPosition;
    public final PlaybackPosition newPosition;

   public ListWriter(PlaybackPosition oldPosition, PlaybackPosition newPosition, byte kind) {
      this.kind = kind;
      this.oldPosition = oldPosition;
      this.newPosition = newPosition;
   }

   @Override
   public final void write(Object target) {
      byte kind = this.kind;
      PlaybackPosition newPosition = this.newPosition;
      PlaybackPosition oldPosition = this.oldPosition;
      SessionEvents events = (SessionEvents)target;
      // Kind 0 uses code 1 and kind 1 uses code 4. Every other kind uses code 0. A target that is
      // not a SessionEvents throws ClassCastException on the cast above.
      switch(kind) {
       case 0:
          events.setReason(1);
          events.notifyPositionChange(1, oldPosition, newPosition);
          break;
       case 1:
          events.setReason(4);
          events.notifyPositionChange(4, oldPosition, newPosition);
          break;
       default:
          events.setReason(0);
          events.notifyPositionChange(0, oldPosition, newPosition);
      }

   }
}
