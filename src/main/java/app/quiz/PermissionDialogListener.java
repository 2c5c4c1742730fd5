/*
 * Responds to the buttons of a notification-permission dialog on a SplashActivity. The positive
 * button (-1) requests POST_NOTIFICATIONS with request code 3018, and the result is delivered to
 * the activity's permission callback under that code. The negative button (-2) skips the request
 * and starts a SplashThread, which carries on the startup routing. Any other button value does
 * nothing.
 */
package app.quiz;

import android.content.DialogInterface;

import com.welvodor.epstopikreading.SplashActivity;

import androidx.core.app.ActivityCompat;

/**
 * Both indexes handle the same dialog. Index 0 calls requestPermissions on the activity directly;
 * any other index goes through ActivityCompat.
 */
public final class PermissionDialogListener implements DialogInterface.OnClickListener {
    public final int index;
    public final SplashActivity activity;

    public PermissionDialogListener(SplashActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = this.index;
        SplashActivity activity = this.activity;
        switch (index) {
            case 0:
                if (which != -2) {
                    if (which == -1) {
                        // Activity.requestPermissions exists only from API 23; the default branch
                        // uses ActivityCompat, which also works on older versions.
                        activity.requestPermissions(new String[]{"android.permission.POST_NOTIFICATIONS"}, 3018);
                    }
                } else {
                    activity.getClass();
                    // Declining still moves on, since the thread opens the next screen after its
                    // delay.
                    new SplashThread(activity).start();
                }
                return;
            default:
                if (which != -2) {
                    if (which == -1) {
                        ActivityCompat.requestPermissions(activity, new String[]{"android.permission.POST_NOTIFICATIONS"}, 3018);
                    }
                } else {
                    activity.getClass();
                    new SplashThread(activity).start();
                }
                return;
        }
    }
}
