// Stand-in for the GMS app set ID store (analytics internals only).
package appset;

import android.content.Context;
import android.content.SharedPreferences;

public class AppSetIdHelper {
    public Context context;

    public static SharedPreferences getPrefs(Context context) {
        return null;
    }
}
