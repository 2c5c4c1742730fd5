// Stands in for AppLovin MAX's com.applovin.mediation.MaxAd (no member is used).
package com.applovin.mediation;

public interface MaxAd {
}
