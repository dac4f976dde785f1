package com.gartebex.radiomg.cast;

import android.content.Context;

import com.google.android.gms.cast.framework.CastOptions;
import com.google.android.gms.cast.framework.OptionsProvider;
import com.google.android.gms.cast.framework.media.CastMediaOptions;
import com.google.android.gms.cast.framework.media.NotificationOptions;
import com.google.android.gms.internal.cast.c3_2;
import com.google.android.gms.internal.cast.v3_2;

import gd.h_2;

import hd.m0_2;
import hd.o0_2;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;

import ya.c_2;

/**
 * Supplies the Cast options. It is a public class with a public no-argument constructor, as the
 * Cast framework expects of an OptionsProvider.
 */
public final class CastOptionsProvider implements OptionsProvider {
    public CastOptionsProvider() {
    }

    @Override
    public CastOptions getCastOptions(Context context) {
        // A null context throws here, before any options are built.
        Intrinsics.checkNotNullParameter(context, "context");
        String receiverApplicationId = c_2.b;
        v3_2 actionList = NotificationOptions.M;
        int[] actionIndices = NotificationOptions.N;
        int a1 = NotificationOptions.a_2.a("smallIconDrawableResId");
        int a2 = NotificationOptions.a_2.a("stopLiveStreamDrawableResId");
        int a3 = NotificationOptions.a_2.a("pauseDrawableResId");
        int a4 = NotificationOptions.a_2.a("playDrawableResId");
        int a5 = NotificationOptions.a_2.a("skipNextDrawableResId");
        int a6 = NotificationOptions.a_2.a("skipPrevDrawableResId");
        int a7 = NotificationOptions.a_2.a("forwardDrawableResId");
        int a8 = NotificationOptions.a_2.a("forward10DrawableResId");
        int a9 = NotificationOptions.a_2.a("forward30DrawableResId");
        int a10 = NotificationOptions.a_2.a("rewindDrawableResId");
        int a11 = NotificationOptions.a_2.a("rewind10DrawableResId");
        int a12 = NotificationOptions.a_2.a("rewind30DrawableResId");
        int a13 = NotificationOptions.a_2.a("disconnectDrawableResId");
        // Built but not handed on: the media options below carry no notification options.
        NotificationOptions notificationOptions = new NotificationOptions(actionList, actionIndices, 10000L, null, a1, a2, a3, a4, a5, a6, a7, a8, a9, a10, a11, a12, a13, NotificationOptions.a_2.a("notificationImageSizeDimenResId"), NotificationOptions.a_2.a("castingToDeviceStringResId"), NotificationOptions.a_2.a("stopLiveStreamStringResId"), NotificationOptions.a_2.a("pauseStringResId"), NotificationOptions.a_2.a("playStringResId"), NotificationOptions.a_2.a("skipNextStringResId"), NotificationOptions.a_2.a("skipPrevStringResId"), NotificationOptions.a_2.a("forwardStringResId"), NotificationOptions.a_2.a("forward10StringResId"), NotificationOptions.a_2.a("forward30StringResId"), NotificationOptions.a_2.a("rewindStringResId"), NotificationOptions.a_2.a("rewind10StringResId"), NotificationOptions.a_2.a("rewind30StringResId"), NotificationOptions.a_2.a("disconnectStringResId"), null, false, false);
        // The receiver class is named by a string, so renaming that class is not caught at compile
        // time.
        CastMediaOptions castMediaOptions = new CastMediaOptions("com.google.android.gms.cast.framework.media.MediaIntentReceiver", null, null, null, false, false);
        ArrayList arrayList = new ArrayList();
        h_2 launchOptions = new h_2();
        ArrayList routeList = new ArrayList();
        // CastOptions.y is only checked here and is not passed on. CastOptions.w and CastOptions.x
        // are checked and then handed to the constructor below.
        c3_2.a(CastOptions.y, "use Optional.orNull() instead of Optional.or(null)");
        m0_2 firstDefault = CastOptions.w;
        c3_2.a(firstDefault, "use Optional.orNull() instead of Optional.or(null)");
        o0_2 secondDefault = CastOptions.x;
        c3_2.a(secondDefault, "use Optional.orNull() instead of Optional.or(null)");
        // All arguments are positional, so swapping two booleans compiles but changes behaviour.
        // The two lists start empty on every call, and the receiver id comes from c_2.b.
        return new CastOptions(receiverApplicationId, arrayList, false, launchOptions, true, castMediaOptions, true, 0.05000000074505806d, false, false, true, routeList, true, false, firstDefault, secondDefault, false, false);
    }

    @Override
    public Void getAdditionalSessionProviders(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        return null;
    }
}
