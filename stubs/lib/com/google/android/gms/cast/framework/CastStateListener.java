/*
 * Stand-in for the Cast framework (play-services-cast-framework needs Google Play services on the
 * device): told each new CastState.
 */
package com.google.android.gms.cast.framework;

public interface CastStateListener {
    void onCastStateChanged(int newState);
}
