// Stand-in for androidx.drawerlayout.widget.DrawerLayout (drawer internals only).
package androidx.drawerlayout.widget;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class DrawerLayout extends ViewGroup {
    public boolean t;

    public DrawerLayout(Context context) {
        super(context);
    }

    /**
     * Lays out no children, unlike the real DrawerLayout.
     */
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }

    public void b(View drawer) {
    }

    public View d(int gravity) {
        return null;
    }

    public int g(View drawer) {
        return 0;
    }
}
