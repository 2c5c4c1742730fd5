// Stands in for androidx.appcompat.app.AppCompatActivity: the framework Activity with its action bar as getSupportActionBar().
package androidx.appcompat.app;

import android.app.Activity;

/**
 * Extends Activity directly, while the real class extends FragmentActivity.
 */
public class AppCompatActivity extends Activity {

    private ActionBar supportActionBar;

    // Never null: the wrapper hands on to the framework bar only when the window has one.
    public ActionBar getSupportActionBar() {
        if (supportActionBar == null) {
            supportActionBar = new ActionBar(this);
        }
        return supportActionBar;
    }
}
