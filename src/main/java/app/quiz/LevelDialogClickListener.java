/*
 * Starts the level chosen in a list dialog, possibly after an interstitial ad. If NetworkChecker
 * reports the activity activated, or no ad is ready, the mode opens at once with the tapped
 * option's text. Otherwise the template, option text and type are stored on the activity and the
 * ad is shown.
 */
package app.quiz;

import android.content.DialogInterface;

import com.welvodor.epstopikreading.MenuMainActivity;

public final class LevelDialogClickListener implements DialogInterface.OnClickListener {

    public final MenuMainActivity activity;
    public final CharSequence[]   options;
    public final String           templateKey;
    public final int              type;

    public LevelDialogClickListener(MenuMainActivity activity, String templateKey, CharSequence[] options, int type) {
        this.activity    = activity;
        this.templateKey = templateKey;
        this.options     = options;
        this.type        = type;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        if (NetworkChecker.isActivated(activity)) {
            // which indexes options directly, so the dialog's rows must be in the same order as
            // the options array.
            activity.openMode(templateKey, type, options[which].toString());
        } else if (activity.interstitialAd.isReady()) {
            // Remember the choice so the level can start once the ad is closed.
            activity.pendingTemplateName = templateKey;
            activity.pendingType = options[which].toString();
            activity.interstitialAd.showAd();
            activity.selectedPosition = type;
        } else {
            activity.openMode(templateKey, type, options[which].toString());
        }
    }
}
