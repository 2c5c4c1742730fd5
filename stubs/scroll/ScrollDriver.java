// Stand-in for androidx.core.widget.AutoScrollHelper (library internals only).
package scroll;

import android.view.View;
import android.widget.ListView;

public class ScrollDriver {
    public boolean flinging;
    public boolean startPending;
    public boolean cancelPending;
    public FlingState fling;
    public View view;
    public ListView list;

    public boolean canScroll() {
        // Always false; AutoScrollHelper asks the target view.
        return false;
    }
}
