// Stands in for AppLovin's com.applovin.sdk.AppLovinSdkConfiguration: the consent dialog state is unknown.
package com.applovin.sdk;

public final class AppLovinSdkConfiguration {

    public enum ConsentDialogState {
        UNKNOWN, APPLIES, DOES_NOT_APPLY
    }

    AppLovinSdkConfiguration() {
    }

    public ConsentDialogState getConsentDialogState() {
        // Always UNKNOWN here; the real SDK reports the applicable state.
        return ConsentDialogState.UNKNOWN;
    }
}
