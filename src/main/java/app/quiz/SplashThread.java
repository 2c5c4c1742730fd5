/*
 * Runs off the main thread after the splash screen appears. It waits three seconds, then picks the
 * next screen from three InformationForm preferences in priority order. PhoneExpire ON opens
 * PhoneExpireScreen, otherwise ForceDownload ON opens EPSR_Pad, otherwise MenuMainActivity opens.
 * When Db_Status is not Done, it first stores a value under key_4 in SecurePrefs, which
 * DatabaseHelper later uses to build its password. Each path finishes the splash activity.
 */
package app.quiz;

import android.content.Intent;
import android.text.TextUtils;

import com.welvodor.epstopikreading.EPSR_Pad;
import com.welvodor.epstopikreading.MenuMainActivity;
import com.welvodor.epstopikreading.PhoneExpireScreen;
import com.welvodor.epstopikreading.SplashActivity;

public final class SplashThread extends Thread {
    public final SplashActivity activity;

    public SplashThread(SplashActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final void run() {
        SplashActivity activity = this.activity;
        try {
            // Keeps the splash visible for 3000 ms. An interrupt goes to the catch, and the thread
            // ends without navigating.
            sleep(3000L);
            // Mode 0 is Context.MODE_PRIVATE; a missing key reads as the empty string.
            String phoneExpire  = activity.getSharedPreferences("InformationForm", 0).getString("PhoneExpire", "");
            if (TextUtils.equals(phoneExpire, "") || TextUtils.equals(phoneExpire, null)) {
                phoneExpire = "";
            }
            if (TextUtils.equals("PhoneExpire", "TextSize") && (TextUtils.equals(phoneExpire, "") || TextUtils.equals(phoneExpire, null))) {
                phoneExpire = "18";
            }
            // Checked first, so an expired phone overrides both later flags. Only the exact string
            // ON counts.
            if (TextUtils.equals(phoneExpire, "ON")) {
                activity.startActivity(new Intent(activity.getBaseContext(), PhoneExpireScreen.class));
                activity.finish();
            } else {
                String forceDownload  = activity.getSharedPreferences("InformationForm", 0).getString("ForceDownload", "");
                if (TextUtils.equals(forceDownload, "") || TextUtils.equals(forceDownload, null)) {
                    forceDownload = "";
                }
                if (TextUtils.equals("ForceDownload", "TextSize") && (TextUtils.equals(forceDownload, "") || TextUtils.equals(forceDownload, null))) {
                    forceDownload = "18";
                }
                // Reached only when PhoneExpire is not ON; again only the exact string ON counts.
                if (TextUtils.equals(forceDownload, "ON")) {
                    activity.startActivity(new Intent(activity.getBaseContext(), EPSR_Pad.class));
                    activity.finish();
                } else {
                    String dbStatus  = activity.getSharedPreferences("InformationForm", 0).getString("Db_Status", "");
                    if (TextUtils.equals(dbStatus, "") || TextUtils.equals(dbStatus, null)) {
                        dbStatus = "";
                    }
                    if (TextUtils.equals("Db_Status", "TextSize") && (TextUtils.equals(dbStatus, "") || TextUtils.equals(dbStatus, null))) {
                        dbStatus = "18";
                    }
                    // Any value other than Done, including an empty one, takes the branch that
                    // writes key_4.
                    if (TextUtils.equals(dbStatus, "Done")) {
                        activity.startActivity(new Intent(activity.getBaseContext(), MenuMainActivity.class));
                        activity.finish();
                    } else {
                        // Written before MenuMainActivity starts, so the entry exists when
                        // DatabaseHelper opens the database. That helper drops the characters at
                        // index 7 and 8 when building the password.
                        new SecurePrefs(activity).putEncryptedString("key_4", "DATABASE_KEY_PLACEHOLDER");
                        activity.startActivity(new Intent(activity.getBaseContext(), MenuMainActivity.class));
                        activity.finish();
                    }
                }
            }
        } catch (Exception ignored) {
        }
    }
}
