// Stand-in for androidx.appcompat.view.menu.MenuBuilder (appcompat Toolbar internals only).
package i;

import java.util.ArrayList;

public class o_2 {
    public ArrayList f_4;

    public q_2 getItem(int index) {
        // Always null in this stub, unlike MenuBuilder.getItem, which returns the item at that
        // index.
        return null;
    }

    public void d(q_2 item) {
    }

    public void p(boolean structureChanged) {
    }

    public void beginUpdate() {
    }

    public void endUpdate() {
    }
}
