// Stand-in for com.applovin.mediation.nativeAds.adPlacer.MaxAdPlacer (ad-SDK internals only).
package com.applovin.mediation.nativeAds.adPlacer;

public class MaxAdPlacer {
    public static void c(MaxAdPlacer placer) {
    }
}
