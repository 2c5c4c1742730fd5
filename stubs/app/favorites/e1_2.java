// Stand-in for androidx.appcompat.widget.Toolbar.LayoutParams (appcompat Toolbar internals only).
package app.favorites;

import android.view.ViewGroup;

public class e1_2 extends ViewGroup.LayoutParams {
    public int a;
    public int b;

    public e1_2(int width, int height) {
        super(width, height);
    }
}
