/*
 * Supplies the Google Cast framework with its session options. The receiver application id comes
 * from FlavorConfig, and media intents go to the framework's MediaIntentReceiver. Sessions are
 * resumed and reconnected rather than stopping the receiver app, and no extra session providers
 * are added.
 */
package com.gartebex.radiomg.cast;

import android.content.Context;

import com.gartebex.radiomg.FlavorConfig;
import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.SessionProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CastOptionsProvider implements OptionsProvider {
    public CastOptionsProvider() {
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        // Fails fast with an exception if a null context is passed; the context is not otherwise
        // used.
        Intrinsics.checkNotNullParameter(context, "context");
        CastMediaOptions castMediaOptions = new CastMediaOptions.Builder()
                .setMediaIntentReceiverClassName("com.google.android.gms.cast.framework.media.MediaIntentReceiver")
                // The media options carry no notification options.
                .setNotificationOptions(null)
                .build();
        // Ending a session leaves the receiver app running, saved sessions are resumed, and the
        // reconnection service is on. The volume delta is the float 0.05 widened to double, which
        // is why it shows trailing digits.
        return new CastOptions.Builder()
                .setReceiverApplicationId(FlavorConfig.CAST_RECEIVER_APPLICATION_ID)
                .setStopReceiverApplicationWhenEndingSession(false)
                .setResumeSavedSession(true)
                .setCastMediaOptions(castMediaOptions)
                .setEnableReconnectionService(true)
                .setVolumeDeltaBeforeIceCreamSandwich(0.05000000074505806d)
                .build();
    }

    @Override
    public List<SessionProvider> getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        // No additional session providers are supplied.
        return null;
    }
}
