/*
 * Sets AppLovin privacy flags once the SDK reports that it has initialized. The user is marked as
 * not age-restricted and opted out of sale. Consent is then set from the consent-dialog state in
 * the configuration.
 */
package app.quiz;

import android.content.Context;

import com.applovin.sdk.AppLovinPrivacySettings;
import com.applovin.sdk.AppLovinSdk;
import com.applovin.sdk.AppLovinSdkConfiguration;
import com.welvodor.epstopikreading.MyAudio;

public final class PrivacyConsentInitializer implements AppLovinSdk.SdkInitializationListener {
    public final MyAudio application;

    public PrivacyConsentInitializer(MyAudio application) {
        this.application = application;
    }

    @Override
    public final void onSdkInitialized(AppLovinSdkConfiguration config) {
        MyAudio application = this.application;
        AppLovinPrivacySettings.setIsAgeRestrictedUser(false, application.getApplicationContext());
        AppLovinPrivacySettings.setDoNotSell(true, application.getApplicationContext());
        // If the consent dialog applies, consent is recorded as false; DOES_NOT_APPLY and every
        // other state record it as true.
        if (config.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.APPLIES) {
            AppLovinPrivacySettings.setHasUserConsent(false, application.getApplicationContext());
        } else if (config.getConsentDialogState() == AppLovinSdkConfiguration.ConsentDialogState.DOES_NOT_APPLY) {
            AppLovinPrivacySettings.setHasUserConsent(true, application.getApplicationContext());
        } else {
            AppLovinPrivacySettings.setHasUserConsent(true, application.getApplicationContext());
        }
    }
}
