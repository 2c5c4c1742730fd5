// Stands in for androidx.appcompat.app.ActionBar (methods under their shrunk names), handing on to the framework action bar.
package androidx.appcompat.app;

import android.app.Activity;
import android.view.View;

public class ActionBar {

    private final Activity activity;

    ActionBar(Activity activity) {
        this.activity = activity;
    }

    // hide()
    public void f() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.hide();
        }
    }

    // setCustomView(View, LayoutParams)
    public void m(View view, android.app.ActionBar.LayoutParams layoutParams) {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setCustomView(view, layoutParams);
        }
    }

    // setDisplayHomeAsUpEnabled(boolean)
    public void o(boolean showHomeAsUp) {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        }
    }

    // setDisplayShowCustomEnabled(true)
    public void p() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayShowCustomEnabled(true);
        }
    }

    // setDisplayShowTitleEnabled(false)
    public void q() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setDisplayShowTitleEnabled(false);
        }
    }

    // setHomeButtonEnabled(true)
    public void r() {
        android.app.ActionBar bar = activity.getActionBar();
        if (bar != null) {
            bar.setHomeButtonEnabled(true);
        }
    }
}
