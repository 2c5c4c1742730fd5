// Stands in for AppLovin's com.applovin.sdk.AppLovinSdk as a network with no ad to serve: initialisation completes at once.
package com.applovin.sdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public final class AppLovinSdk {

    public interface SdkInitializationListener {
        void onSdkInitialized(AppLovinSdkConfiguration configuration);
    }

    private static AppLovinSdk instance;

    private AppLovinSdk() {
    }

    public static synchronized AppLovinSdk getInstance(Context context) {
        if (instance == null) {
            instance = new AppLovinSdk();
        }
        return instance;
    }

    // There is one network, with no ad, whatever mediates it.
    public void setMediationProvider(String provider) {
    }

    // The listener is called once, on the main thread, with no consent state known.
    public static void initializeSdk(Context context, SdkInitializationListener listener) {
        // Nothing is set up first, unlike the real SDK, which starts its services before calling
        // back.
        new Handler(Looper.getMainLooper()).post(() -> listener.onSdkInitialized(new AppLovinSdkConfiguration()));
    }
}
