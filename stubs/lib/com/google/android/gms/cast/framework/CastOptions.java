/*
 * Stand-in for the Cast framework (play-services-cast-framework needs Google Play services on the
 * device): the options that the app's OptionsProvider builds, as its Builder was given them.
 */
package com.google.android.gms.cast.framework;

import com.google.android.gms.cast.framework.media.CastMediaOptions;

public final class CastOptions {
    private String receiverApplicationId;
    private boolean stopReceiverApplicationWhenEndingSession;
    private boolean resumeSavedSession = true;
    private boolean enableReconnectionService = true;
    private double volumeDeltaBeforeIceCreamSandwich = 0.05;
    private CastMediaOptions castMediaOptions;

    private CastOptions() {
    }

    public String getReceiverApplicationId() {
        return receiverApplicationId;
    }

    public static final class Builder {
        private final CastOptions options = new CastOptions();

        public Builder setReceiverApplicationId(String receiverApplicationId) {
            options.receiverApplicationId = receiverApplicationId;
            return this;
        }

        public Builder setStopReceiverApplicationWhenEndingSession(boolean stop) {
            options.stopReceiverApplicationWhenEndingSession = stop;
            return this;
        }

        public Builder setResumeSavedSession(boolean resumeSavedSession) {
            options.resumeSavedSession = resumeSavedSession;
            return this;
        }

        public Builder setEnableReconnectionService(boolean enableReconnectionService) {
            options.enableReconnectionService = enableReconnectionService;
            return this;
        }

        public Builder setVolumeDeltaBeforeIceCreamSandwich(double volumeDelta) {
            options.volumeDeltaBeforeIceCreamSandwich = volumeDelta;
            return this;
        }

        public Builder setCastMediaOptions(CastMediaOptions castMediaOptions) {
            options.castMediaOptions = castMediaOptions;
            return this;
        }

        /**
         * Unlike the Cast framework, whose build() makes a new CastOptions each call, this stub
         * hands back the Builder's one instance, so setters called after build() still change the
         * options already returned.
         */
        public CastOptions build() {
            return options;
        }
    }
}
