// Stands in for androidx.core.content.ContextCompat.checkSelfPermission, handing on to Context.checkSelfPermission.
package permissions;

import android.content.Context;

public final class PermissionHelper {

    private PermissionHelper() {
    }

    // 0 (PackageManager.PERMISSION_GRANTED) when this process holds the permission.
    public static int checkPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
