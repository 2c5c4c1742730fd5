// Stand-in for androidx.customview.widget.ViewDragHelper (side sheet, bottom sheet and drawer internals only).
package drag;

import android.view.View;

public class SideSheetState {
    public int edgeSize;

    /**
     * Always false, unlike ViewDragHelper mid-settle.
     */
    public boolean continueSettling() {
        return false;
    }

    public boolean isActive() {
        return false;
    }

    public void setPosition(int state) {
    }

    public void settleAt(View child, int left, int top) {
    }
}
