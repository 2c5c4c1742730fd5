// Stand-in for androidx.appcompat.view.menu.MenuPresenter (appcompat Toolbar internals only).
package i;

import android.content.Context;

public interface A_2 {
    void a(o_2 menu, boolean allMenusAreClosing);

    void d();

    boolean f(G_2 subMenu);

    boolean g(q_2 item);

    boolean h();

    void i(Context context, o_2 menu);

    boolean j(q_2 item);
}
