// Stand-in for androidx.appcompat.view.CollapsibleActionViewWrapper (appcompat Toolbar internals only).
package i;

import android.view.CollapsibleActionView;

public class s_2 {
    public CollapsibleActionView b;
}
