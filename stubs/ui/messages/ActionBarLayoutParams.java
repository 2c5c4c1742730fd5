// Stands in for androidx.appcompat.app.ActionBar.LayoutParams, as the framework ActionBar.LayoutParams filling the bar.
package ui.messages;

import android.app.ActionBar;
import android.view.ViewGroup;

public class ActionBarLayoutParams extends ActionBar.LayoutParams {

    // The shrunk code lost the constructor arguments; the custom bars span the whole bar.
    public ActionBarLayoutParams() {
        super(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }
}
