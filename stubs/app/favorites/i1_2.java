// Stand-in for androidx.appcompat.widget.ToolbarWidgetWrapper (appcompat Toolbar internals only).
package app.favorites;

import android.view.Window;

import androidx.appcompat.widget.Toolbar;

public class i1_2 {
    public Toolbar a;
    public CharSequence h;
    public Window.Callback k;
    public boolean l;
}
