/*
 * Stand-in for the Cast framework (play-services-cast-framework needs Google Play services on the
 * device): the media options inside CastOptions, as its Builder was given them.
 */
package com.google.android.gms.cast.framework.media;

public final class CastMediaOptions {
    private String mediaIntentReceiverClassName;
    private NotificationOptions notificationOptions;

    private CastMediaOptions() {
    }

    public static final class Builder {
        private final CastMediaOptions options = new CastMediaOptions();

        public Builder setMediaIntentReceiverClassName(String className) {
            options.mediaIntentReceiverClassName = className;
            return this;
        }

        public Builder setNotificationOptions(NotificationOptions notificationOptions) {
            options.notificationOptions = notificationOptions;
            return this;
        }

        public CastMediaOptions build() {
            return options;
        }
    }
}
