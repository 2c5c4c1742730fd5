// Stand-in for androidx.drawerlayout.widget.DrawerLayout.ViewDragCallback (drawer internals only).
package drawer;

import androidx.drawerlayout.widget.DrawerLayout;

import drag.SideSheetState;

public class DrawerSlideState {
    public SideSheetState dragHelper;
    public int gravity;
    public DrawerLayout drawer;
}
