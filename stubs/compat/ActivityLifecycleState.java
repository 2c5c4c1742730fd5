// Stands in for androidx.core.app.ActivityCompat (requestPermissions), handing on to Activity.requestPermissions.
package compat;

import android.app.Activity;

public final class ActivityLifecycleState {

    // Read once by the recreate helper (d_2 kind 4).
    public static int flag;

    private ActivityLifecycleState() {
    }

    public static void requestPermissions(Activity activity, String[] permissions, int requestCode) {
        activity.requestPermissions(permissions, requestCode);
    }
}
