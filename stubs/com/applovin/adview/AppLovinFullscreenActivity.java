// Stand-in for com.applovin.adview.AppLovinFullscreenActivity (ad-SDK internals only; no ad is shown).
package com.applovin.adview;

public class AppLovinFullscreenActivity {
    public static void a(AppLovinFullscreenActivity activity) {
    }
}
