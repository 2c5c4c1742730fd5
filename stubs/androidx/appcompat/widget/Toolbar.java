// Stand-in for androidx.appcompat.widget.Toolbar (appcompat Toolbar internals only).
package androidx.appcompat.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import app.favorites.e1_2;

import java.util.ArrayList;

public class Toolbar extends ViewGroup {
    public View b;
    public View k;
    public View j_3;
    public int p;
    public ArrayList G;

    public Toolbar(Context context) {
        super(context);
    }

    /**
     * Lays out no children, unlike the real Toolbar.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public static e1_2 h() {
        return null;
    }

    public void c() {
    }

    public void v() {
    }

    public void w() {
    }
}
