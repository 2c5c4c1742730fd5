// Stand-in for androidx.appcompat.widget.ListPopupWindow (library internals only).
package popup;

import android.widget.ListView;
import android.widget.PopupWindow;

public class ListPopup {
    public PopupWindow window;
    public ListView dropDownList;

    /**
     * Does nothing in this stub; ListPopupWindow.dismiss closes its popup window.
     */
    public void dismiss() {
    }
}
