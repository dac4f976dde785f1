/*
 * Keeps a map of tracked playback sessions, each tied to a window index and, once known, a window
 * sequence number or ad period, and tells a SessionListener when the current one becomes active.
 * updateForTimeline drives the process: an empty timeline ends the current session through
 * updatePosition. Otherwise the event's session becomes current, and updateStateForEvent creates
 * and activates entries. findOrCreateEntry is the shared lookup that matches or creates entries.
 * Only updateStateForEvent and getKeyForPeriod are synchronized, although every method shares the
 * same map and current key.
 */
package unnamed;

import java.util.Collection;
import java.util.HashMap;
import java.util.Random;

public final class TimelineTracker {
    public static final Random random = new Random();
    /**
     * Its get result becomes the map key and the id of each new entry, across all trackers.
     */
    public static final SessionIdSupplier keyGenerator = new SessionIdSupplier(2);
    /**
     * Maps each session key to its TrackedSession. Entries are only ever added here, never
     * removed.
     */
    public final HashMap trackingMap = new HashMap();
    public SessionListener listener;
    public String currentKey;
    public Timeline timeline = Timeline.EMPTY;
    /**
     * Holds the window sequence of the last created session ended by updatePosition, and -1 until
     * then. Sequences at or below it count as stale.
     */
    public long lastSeenStartTimeMs = -1;
    /**
     * Scratch object that timeline lookups overwrite instead of allocating a new period on each
     * call.
     */
    public final TimelinePeriod period = new TimelinePeriod();
    public final TimelineWindow window = new TimelineWindow();

    public final synchronized void updateStateForEvent(PlaybackEvent e) {
        // getClass serves as a null check: with no listener set, this throws NullPointerException
        // before any state changes.
        this.listener.getClass();
        if (e.timeline.isEmpty()) {
            return;
        }
        PeriodId periodId = e.periodId;
        if (periodId != null) {
            long windowSequence = periodId.windowSequenceNumber;
            // Stale-event check. If the current session has sequence 5, an event with sequence 4
            // is dropped. With no current sequence and lastSeenStartTimeMs at 7, anything below 8
            // is dropped.
            if (windowSequence != -1) {
                TrackedSession currentSession = (TrackedSession) this.trackingMap.get(this.currentKey);
                long currentSequence;
                if (currentSession == null || (currentSequence = currentSession.windowSequence) == -1) {
                    currentSequence = this.lastSeenStartTimeMs + 1;
                }
                if (windowSequence < currentSequence) {
                    return;
                }
            }
            TrackedSession currentSession2 = (TrackedSession) this.trackingMap.get(this.currentKey);
            // A current session that still lacks a sequence owns its window, so events for another
            // window index are dropped.
            if (currentSession2 != null && currentSession2.windowSequence == -1 && currentSession2.windowIndex != e.windowIndex) {
                return;
            }
        }
        TrackedSession entry = findOrCreateEntry(e.windowIndex, e.periodId);
        // The first accepted entry becomes current when none is set.
        if (this.currentKey == null) {
            this.currentKey = entry.id;
        }
        PeriodId periodId2 = e.periodId;
        // For an ad, an entry is also found or created for a second period built from the ad's
        // group index, sequence and uid, and it is marked created once; the period lookup fills
        // the scratch period.
        if (periodId2 != null && periodId2.isAd()) {
            PeriodId periodId3 = e.periodId;
            PeriodId contentPeriodId = new PeriodId(periodId3.adGroupIndex, periodId3.windowSequenceNumber, periodId3.periodUid);
            TrackedSession contentEntry = findOrCreateEntry(e.windowIndex, contentPeriodId);
            if (!contentEntry.created) {
                contentEntry.created = true;
                e.timeline.getPeriodByUid(e.periodId.periodUid, this.period);
                Math.max(0L, Constants.usToMs(this.period.getAdGroupTimeUs(e.periodId.adGroupIndex)) + Constants.usToMs(this.period.positionInWindowUs));
                this.listener.getClass();
            }
        }
        if (!entry.created) {
            entry.created = true;
            this.listener.getClass();
        }
        // Activation happens once, and only for the entry that is current.
        if (!entry.id.equals(this.currentKey) || entry.active) {
            return;
        }
        entry.active = true;
        SessionListener sessionListener = this.listener;
        String sessionId = entry.id;
        sessionListener.getClass();
        PeriodId periodId4 = e.periodId;
        // For content, the listener closes its previous session first, then takes this id, a fresh
        // metrics builder and the event's timeline. Ad sessions do not start a listener session
        // here.
        if (periodId4 == null || !periodId4.isAd()) {
            sessionListener.finishCurrentSession();
            sessionListener.activeSessionId = sessionId;
            sessionListener.metricsBuilder = MetricsSupport.wrap(MetricsSupport.configure(MetricsFactory.newBuilder()));
            sessionListener.updateTimeline(e.timeline, e.periodId);
        }
    }

    public final synchronized String getKeyForPeriod(Timeline timeline, PeriodId periodId) {
        // The window index comes from resolving the period uid in the given timeline, and a new
        // entry is created if none matches.
        return findOrCreateEntry(timeline.getPeriodByUid(periodId.periodUid, this.period).windowIndex, periodId).id;
    }

    public final void updateForTimeline(PlaybackEvent e) {
        boolean p = e.timeline.isEmpty();
        PeriodId periodId = e.periodId;
        int timestamp = e.windowIndex;
        // On an empty timeline the current session, if any, is ended; session.getClass throws if
        // the key has no entry.
        if (p) {
            String str = this.currentKey;
            if (str != null) {
                TrackedSession session = (TrackedSession) this.trackingMap.get(str);
                session.getClass();
                updatePosition(session);
                return;
            }
            return;
        }
        // Read before currentKey is replaced, so the ad check below compares against the session
        // that was playing.
        TrackedSession previousSession = (TrackedSession) this.trackingMap.get(this.currentKey);
        // currentKey is set before updateStateForEvent runs, because its stale checks and its
        // activation both read it.
        this.currentKey = findOrCreateEntry(timestamp, periodId).id;
        updateStateForEvent(e);
        if (periodId != null) {
            long windowSequence = periodId.windowSequenceNumber;
            if (periodId.isAd()) {
                // If playback is still in the same ad (same window sequence, group and index),
                // there is nothing more to do.
                if (previousSession != null && previousSession.windowSequence == windowSequence) {
                    PeriodId previousAd = previousSession.adPeriodId;
                    if (previousAd != null && previousAd.adGroupIndex == periodId.adGroupIndex && previousAd.adIndexInAdGroup == periodId.adIndexInAdGroup) {
                        return;
                    }
                }
                // A new ad ensures that an entry exists for its window's content period, built
                // from the uid and sequence only.
                findOrCreateEntry(timestamp, new PeriodId(periodId.periodUid, windowSequence));
                this.listener.getClass();
            }
        }
    }

    /**
     * With a sequence, content entries match only non-ad events with the same sequence, and ad
     * entries need the same sequence, group and index. Without one, only the window index must
     * match. An unsequenced match beats sequenced ones; otherwise the lowest sequence wins. For
     * example, matches with 3, -1 and 2 return the -1 entry.
     */
    public final TrackedSession findOrCreateEntry(int timestamp, PeriodId periodId) {
        HashMap map = this.trackingMap;
        TrackedSession best = null;
        long bestSequence = Long.MAX_VALUE;
        for (TrackedSession candidate : (Collection<TrackedSession>) map.values()) {
            long candidateSequence = candidate.windowSequence;
            PeriodId candidateAd = candidate.adPeriodId;
            // Entries created before their sequence was known adopt the event's sequence once it
            // reaches the owner's stale threshold, which binds them to that window.
            if (candidateSequence == -1 && timestamp == candidate.windowIndex && periodId != null) {
                long eventSequence = periodId.windowSequenceNumber;
                TimelineTracker owner = candidate.tracker;
                TrackedSession ownerCurrent = (TrackedSession) owner.trackingMap.get(owner.currentKey);
                long threshold;
                if (ownerCurrent == null || (threshold = ownerCurrent.windowSequence) == -1) {
                    threshold = owner.lastSeenStartTimeMs + 1;
                }
                if (eventSequence >= threshold) {
                    candidate.windowSequence = eventSequence;
                }
            }
            long eventSequence2;
            if (periodId != null && (eventSequence2 = periodId.windowSequenceNumber) != -1) {
                if (candidateAd == null
                        ? periodId.isAd() || eventSequence2 != candidate.windowSequence
                        : eventSequence2 != candidateAd.windowSequenceNumber || periodId.adGroupIndex != candidateAd.adGroupIndex || periodId.adIndexInAdGroup != candidateAd.adIndexInAdGroup) {
                    continue;
                }
            } else if (timestamp != candidate.windowIndex) {
                continue;
            }
            long sequence = candidate.windowSequence;
            if (sequence != -1 && sequence >= bestSequence) {
                // On a tie the candidate replaces best only when both carry ad periods.
                if (sequence == bestSequence) {
                    String tag = Constants.TAG;
                    if (best.adPeriodId != null && candidateAd != null) {
                        best = candidate;
                    }
                }
                continue;
            }
            best = candidate;
            bestSequence = sequence;
        }
        // With no match, a new entry is stored under a freshly generated key with the window index
        // and period.
        if (best == null) {
            String key = (String) keyGenerator.get();
            best = new TrackedSession(this, key, timestamp, periodId);
            map.put(key, best);
        }
        return best;
    }

    public final void updatePosition(TrackedSession entry) {
        // Only a created entry with a known sequence records that sequence in lastSeenStartTimeMs.
        // currentKey is cleared either way, so the next event picks a new current entry.
        long windowSequence = entry.windowSequence;
        if (windowSequence != -1 && entry.created) {
            this.lastSeenStartTimeMs = windowSequence;
        }
        this.currentKey = null;
    }
}
