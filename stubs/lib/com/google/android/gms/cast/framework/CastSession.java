/*
 * Stand-in for the Cast framework (play-services-cast-framework needs Google Play services on the
 * device): a session with one receiver device, started and ended by SessionManager. Its
 * RemoteMediaClient is there only while the session is connected.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.CastDevice;
import com.google.android.gms.cast.framework.media.RemoteMediaClient;

public final class CastSession {
    private final String sessionId;
    private final CastDevice castDevice;
    private final RemoteMediaClient remoteMediaClient = new RemoteMediaClient();
    private boolean connected;

    CastSession(String sessionId, String deviceName) {
        this.sessionId = sessionId;
        this.castDevice = new CastDevice(deviceName);
    }

    public String getSessionId() {
        return sessionId;
    }

    public boolean isConnected() {
        return connected;
    }

    void setConnected(boolean connected) {
        this.connected = connected;
    }

    public CastDevice getCastDevice() {
        return castDevice;
    }

    public RemoteMediaClient getRemoteMediaClient() {
        return connected ? remoteMediaClient : null;
    }

    /** Asks the receiver for its status, which reaches the client's callbacks on the main thread. */
    public void requestStatus() {
        remoteMediaClient.requestStatus();
    }
}
