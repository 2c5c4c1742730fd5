// Stand-in for androidx.appcompat.app.ToolbarActionBar (appcompat Toolbar internals only).
package actionbar;

import android.view.Menu;
import android.view.Window;

public class MenuHolder {
    public Window.Callback callback;

    public Menu getMenu() {
        return null;
    }
}
