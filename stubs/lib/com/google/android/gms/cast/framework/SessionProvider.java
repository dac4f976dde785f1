/*
 * Stand-in for the Cast framework (play-services-cast-framework needs Google Play services on the
 * device): a provider of sessions other than Cast ones; the app supplies none.
 */
package com.google.android.gms.cast.framework;

public abstract class SessionProvider {
}
