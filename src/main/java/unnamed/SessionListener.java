/*
 * Copies player callbacks into fields of a shared SessionState, and on each event batch refreshes
 * the session and may emit a snapshot. It only writes state; reading it is up to the session.
 */
package unnamed;

public final class SessionListener implements SessionEvents {
    public final SessionState session;

    public SessionListener(SessionState state) {
        this.session = state;
    }

    /**
     * Only the new state code is kept; the boolean is ignored.
     */
    @Override // unnamed.SessionEvents
    public final void onStateChanged(int i, boolean z) {
        this.session.state = i;
    }

    @Override // unnamed.SessionEvents
    public final void onParametersChanged(PlaybackParams params) {
        this.session.parameters = params;
    }

    @Override // unnamed.SessionEvents
    public final void onFirstFrame() {
        this.session.firstFrameSeen = true;
    }

    @Override // unnamed.SessionEvents
    public final void onPositionDiscontinuity(int i, PlayerPosition previous, PlayerPosition current) {
        this.session.discontinuityReason = i;
        this.session.lastPositionMs = current.positionMs;
        CounterHolder counterHolder = this.session.positionCounters;
        // Both the position and the content position of the previous point seed the start and
        // current counters, and elapsed is reset to zero.
        long j = previous.positionMs;
        long j2 = previous.contentPositionMs;
        ((MutableLong) counterHolder.start).value = j;
        ((MutableLong) counterHolder.current).value = j;
        ((MutableLong) counterHolder.contentStart).value = j2;
        ((MutableLong) counterHolder.contentCurrent).value = j2;
        ((MutableLong) counterHolder.elapsed).value = 0L;
        // The counters above are written into the holder being retired; the session then gets a
        // fresh holder bound to its clock.
        this.session.positionCounters = new CounterHolder(this.session.clock);
    }

    @Override // unnamed.SessionEvents
    public final void onEvents(PlayerHandle player, EventSet events) {
        // Refreshing first means the snapshot built below reflects the events just delivered.
        this.session.refresh();
        // A snapshot is emitted only when no items are pending and the session has not been
        // released.
        if (this.session.pendingItems.isEmpty() && !this.session.released) {
            this.session.emit(this.session.snapshot(), false, false);
        }
    }
}
