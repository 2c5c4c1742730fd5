// Stands in for androidx.core.content.ContextCompat (checkSelfPermission), handing on to Context.checkSelfPermission.
package androidx.core.content;

import android.content.Context;

public class ContextCompat {

    // 0 (PackageManager.PERMISSION_GRANTED) when this process holds the permission.
    public static int checkSelfPermission(Context context, String permission) {
        return context.checkSelfPermission(permission);
    }
}
