/*
 * Stand-in for the Cast framework (play-services-cast-framework needs Google Play services on the
 * device): a receiver device, known by the name that SessionManager.startSession gave it.
 */
package com.google.android.gms.cast;

public final class CastDevice {
    private final String friendlyName;

    public CastDevice(String friendlyName) {
        this.friendlyName = friendlyName;
    }

    public String getFriendlyName() {
        return friendlyName;
    }
}
