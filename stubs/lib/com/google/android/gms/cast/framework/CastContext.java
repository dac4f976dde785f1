/*
 * Stand-in for the Cast framework (play-services-cast-framework needs Google Play services on the
 * device): one per application, built from the options of the OptionsProvider that the manifest
 * meta-data OPTIONS_PROVIDER_CLASS_NAME names. It holds the SessionManager, whose public
 * startSession, suspendSession, resumeSession and endSession play the device side, and tells its
 * CastStateListeners the CastState that follows from the current session.
 */
package com.google.android.gms.cast.framework;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Keeps one instance per application context, built from the OptionsProvider the manifest
 * meta-data names, and tells listeners of each change of cast state through a copy of the list, so
 * a listener may remove itself. Unlike the framework, it drops the additional session providers it
 * asks for and never checks for the main thread.
 */
public final class CastContext {
    public static final String OPTIONS_PROVIDER_CLASS_NAME_KEY =
            "com.google.android.gms.cast.framework.OPTIONS_PROVIDER_CLASS_NAME";

    private static CastContext sharedInstance;

    private final Context applicationContext;
    private final CastOptions castOptions;
    private final SessionManager sessionManager = new SessionManager(this);
    private final List<CastStateListener> castStateListeners = new ArrayList<>();
    private int castState = CastState.NOT_CONNECTED;

    private CastContext(Context applicationContext, CastOptions castOptions) {
        this.applicationContext = applicationContext;
        this.castOptions = castOptions;
    }

    public static synchronized CastContext getSharedInstance(Context context) {
        Context applicationContext = context.getApplicationContext();
        if (sharedInstance == null || sharedInstance.applicationContext != applicationContext) {
            OptionsProvider provider = optionsProvider(applicationContext);
            sharedInstance = new CastContext(applicationContext, provider.getCastOptions(applicationContext));
            provider.getAdditionalSessionProviders(applicationContext);
        }
        return sharedInstance;
    }

    private static OptionsProvider optionsProvider(Context context) {
        try {
            Bundle metaData = context.getPackageManager()
                    .getApplicationInfo(context.getPackageName(), PackageManager.GET_META_DATA).metaData;
            String className = metaData == null ? null : metaData.getString(OPTIONS_PROVIDER_CLASS_NAME_KEY);
            if (className == null) {
                throw new IllegalStateException("The manifest has no meta-data " + OPTIONS_PROVIDER_CLASS_NAME_KEY);
            }
            return (OptionsProvider) Class.forName(className).getDeclaredConstructor().newInstance();
        } catch (ReflectiveOperationException | PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("Failed to initialize CastContext.", e);
        }
    }

    public SessionManager getSessionManager() {
        return sessionManager;
    }

    public void addCastStateListener(CastStateListener listener) {
        castStateListeners.add(listener);
    }

    public void removeCastStateListener(CastStateListener listener) {
        castStateListeners.remove(listener);
    }

    void setCastState(int newState) {
        if (castState == newState) {
            return;
        }
        castState = newState;
        for (CastStateListener listener : new ArrayList<>(castStateListeners)) {
            listener.onCastStateChanged(newState);
        }
    }
}
