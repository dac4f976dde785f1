/*
 * Stand-in for the Cast framework (play-services-cast-framework needs Google Play services on the
 * device): the options of the framework's own media notification; the app hands none on.
 */
package com.google.android.gms.cast.framework.media;

public final class NotificationOptions {
    private NotificationOptions() {
    }
}
