/*
 * Stand-in for the Cast framework (play-services-cast-framework needs Google Play services on the
 * device): keeps the current CastSession and tells its listeners each step. Its public
 * startSession(deviceName), suspendSession(reason), resumeSession() and endSession() are the
 * device side: what picking a receiver in the Cast dialog, losing and finding the network, and
 * stopping casting do on a phone.
 */
package com.google.android.gms.cast.framework;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public final class SessionManager {
    private final CastContext castContext;
    private final List<SessionManagerListener<CastSession>> listeners = new ArrayList<>();
    private CastSession currentSession;

    SessionManager(CastContext castContext) {
        this.castContext = castContext;
    }

    public void addSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> sessionClass) {
        listeners.add(listener);
    }

    public void removeSessionManagerListener(SessionManagerListener<CastSession> listener, Class<CastSession> sessionClass) {
        listeners.remove(listener);
    }

    public CastSession getCurrentCastSession() {
        return currentSession;
    }

    /** Device side: connects to the receiver named deviceName, ending any session before. */
    public CastSession startSession(String deviceName) {
        if (currentSession != null) {
            endSession();
        }
        CastSession session = new CastSession(UUID.randomUUID().toString(), deviceName);
        currentSession = session;
        castContext.setCastState(CastState.CONNECTING);
        for (SessionManagerListener<CastSession> listener : snapshot()) {
            listener.onSessionStarting(session);
        }
        session.setConnected(true);
        castContext.setCastState(CastState.CONNECTED);
        for (SessionManagerListener<CastSession> listener : snapshot()) {
            listener.onSessionStarted(session, session.getSessionId());
        }
        return session;
    }

    /** Device side: the connection to the receiver is lost; the receiver goes on playing. */
    public void suspendSession(int reason) {
        CastSession session = currentSession;
        if (session == null || !session.isConnected()) {
            return;
        }
        session.setConnected(false);
        castContext.setCastState(CastState.CONNECTING);
        for (SessionManagerListener<CastSession> listener : snapshot()) {
            listener.onSessionSuspended(session, reason);
        }
    }

    /** Device side: the suspended session is found again. */
    public void resumeSession() {
        CastSession session = currentSession;
        if (session == null || session.isConnected()) {
            return;
        }
        for (SessionManagerListener<CastSession> listener : snapshot()) {
            listener.onSessionResuming(session, session.getSessionId());
        }
        session.setConnected(true);
        castContext.setCastState(CastState.CONNECTED);
        for (SessionManagerListener<CastSession> listener : snapshot()) {
            listener.onSessionResumed(session, true);
        }
    }

    /** Device side: casting is stopped; the receiver stops playing. */
    public void endSession() {
        CastSession session = currentSession;
        if (session == null) {
            return;
        }
        for (SessionManagerListener<CastSession> listener : snapshot()) {
            listener.onSessionEnding(session);
        }
        session.getRemoteMediaClient().stop();
        session.setConnected(false);
        currentSession = null;
        castContext.setCastState(CastState.NOT_CONNECTED);
        for (SessionManagerListener<CastSession> listener : snapshot()) {
            listener.onSessionEnded(session, 0);
        }
    }

    private List<SessionManagerListener<CastSession>> snapshot() {
        return new ArrayList<>(listeners);
    }
}
