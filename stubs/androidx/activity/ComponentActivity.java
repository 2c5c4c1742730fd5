// Stand-in for androidx.activity.ComponentActivity (library internals only; compiles d_2/k_2).
package androidx.activity;

public class ComponentActivity extends android.app.Activity {
    /**
     * Empty here, while the real method calls invalidateOptionsMenu().
     */
    public void invalidateMenu() {
    }

    public static void access$001(ComponentActivity activity) {
    }
}
