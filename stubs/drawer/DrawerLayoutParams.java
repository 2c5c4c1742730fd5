// Stand-in for androidx.drawerlayout.widget.DrawerLayout.LayoutParams (drawer internals only).
package drawer;

import android.view.ViewGroup;

public class DrawerLayoutParams extends ViewGroup.LayoutParams {
    public boolean dismissed;

    public DrawerLayoutParams(int width, int height) {
        super(width, height);
    }
}
