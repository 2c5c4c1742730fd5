// Stands in for Meta Audience Network's com.facebook.ads.AudienceNetworkAds on a network with no ad to serve: initialisation has nothing to set up.
package com.facebook.ads;

import android.content.Context;

public final class AudienceNetworkAds {

    private AudienceNetworkAds() {
    }

    public static void initialize(Context context) {
    }
}
