// Stands in for AppLovin MAX's com.applovin.mediation.MaxError (no member is used).
package com.applovin.mediation;

public interface MaxError {
}
