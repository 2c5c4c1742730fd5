// Stands in for AppLovin's com.applovin.sdk.AppLovinPrivacySettings: with no ad network there is no data the flags could govern, so they are taken and dropped.
package com.applovin.sdk;

import android.content.Context;

public final class AppLovinPrivacySettings {

    private AppLovinPrivacySettings() {
    }

    public static void setIsAgeRestrictedUser(boolean value, Context context) {
    }

    public static void setDoNotSell(boolean value, Context context) {
    }

    public static void setHasUserConsent(boolean value, Context context) {
    }
}
