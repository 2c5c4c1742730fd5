// Stand-in for androidx.appcompat.view.menu.MenuItemImpl (appcompat Toolbar internals only).
package i;

import android.view.View;

public class q_2 {
    public boolean C;
    public o_2 n;

    public View getActionView() {
        // Always null in this stub, unlike MenuItemImpl, which returns the item's action view when
        // it has one.
        return null;
    }
}
