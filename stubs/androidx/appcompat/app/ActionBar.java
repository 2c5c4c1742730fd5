// Stands in for androidx.appcompat.app.ActionBar, handing on to the framework action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

/**
 * Each method goes to the activity's framework action bar and does nothing when the window has
 * none. The real ActionBar is abstract, with AppCompat's own bar behind it.
 */
public class ActionBar {

    // The custom bars' layout parameters.
    public static class LayoutParams extends android.app.ActionBar.LayoutParams {
        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }

    private final Activity activity;

    ActionBar(Activity activity) {
        this.activity = activity;
    }

    public void hide() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.hide();
        }
    }

    public void setCustomView(View view, LayoutParams layoutParams) {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setCustomView(view, layoutParams);
        }
    }

    public void setDisplayHomeAsUpEnabled(boolean showHomeAsUp) {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    public void setDisplayShowCustomEnabled(boolean showCustom) {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayShowCustomEnabled(showCustom);
        }
    }

    public void setDisplayShowTitleEnabled(boolean showTitle) {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(showTitle);
        }
    }

    public void setHomeButtonEnabled(boolean enabled) {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeButtonEnabled(enabled);
        }
    }
}
