// Stand-in for com.applovin.mediation.nativeAds.MaxNativeAdView (ad-SDK internals only).
package com.applovin.mediation.nativeAds;

public class MaxNativeAdView {
    public static void c(MaxNativeAdView view) {
    }
}
