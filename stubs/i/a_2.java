// Stand-in for androidx.appcompat.view.menu.ActionMenuItem (appcompat Toolbar internals only); the framework keeps the same class.
package i;

import android.content.Context;

import com.android.internal.view.menu.ActionMenuItem;

public class a_2 extends ActionMenuItem {
    public a_2(Context context, CharSequence title) {
        super(context, 0, 0, 0, 0, title);
    }
}
