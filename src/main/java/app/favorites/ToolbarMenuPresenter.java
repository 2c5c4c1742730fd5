/*
 * Lets a Toolbar show one menu item's action view in place of its other children and later restore
 * them. j expands: it attaches the item's action view as toolbar.k, adds j_3, moves into toolbar.G
 * each child whose layout params b is not 2 other than toolbar.b, and records the item in
 * expandedItem. g reverses this and clears expandedItem. i swaps in a new menu, and d collapses
 * the expanded item when the current menu no longer holds it.
 */
package app.favorites;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.appcompat.widget.Toolbar;

import java.util.ArrayList;

import app.favorites.e1_2;

public final class ToolbarMenuPresenter implements i.A_2 {
    public i.o_2 menu;
    public final Toolbar toolbar;
    public i.q_2 expandedItem;

    // --- Menu presenter methods ---

    @Override
    public final void a(i.o_2 v, boolean z2) {
    }

    @Override
    public final void d() {
        // Collapses unless the expanded item is found, by identity, among the current menu's
        // items; with no menu it collapses straight away.
        if (this.expandedItem != null) {
            i.o_2 currentMenu = this.menu;
            if (currentMenu != null) {
                int size = currentMenu.f_4.size();

                for (int i = 0; i < size; ++i) {
                    if (this.menu.getItem(i) == this.expandedItem) {
                        return;
                    }
                }
            }

            this.g(this.expandedItem);
        }

    }

    @Override
    public final boolean f(i.G_2 v) {
        return false;
    }

    @Override
    public final boolean g(i.q_2 actionItem) {
        // The collapse callback runs while the action view is still attached; k and j_3 are
        // removed only after it.
        Toolbar toolbar = this.toolbar;
        View actionView = toolbar.k;
        if (actionView instanceof h.d_2) {
            ((i.s_2) (h.d_2) actionView).b.onActionViewCollapsed();
        }

        toolbar.removeView(toolbar.k);
        toolbar.removeView(toolbar.j_3);
        toolbar.k = null;
        ArrayList hiddenViews = toolbar.G;

        // G was filled while walking children from last to first, so adding from its end back
        // restores the original order: children A, B, C are stored as [C, B, A] and come back as
        // A, B, C.
        for (int i = hiddenViews.size() - 1; i >= 0; --i) {
            toolbar.addView((View) hiddenViews.get(i));
        }

        hiddenViews.clear();
        this.expandedItem = null;
        toolbar.requestLayout();
        actionItem.C = false;
        actionItem.n.p(false);
        toolbar.w();
        return true;
    }

    @Override
    public final boolean h() {
        return false;
    }

    @Override
    public final void i(Context v, i.o_2 v2) {
        // Before the menu is replaced, the old menu's d is called with the expanded item.
        i.o_2 currentMenu = this.menu;
        if (currentMenu != null) {
            i.q_2 item = this.expandedItem;
            if (item != null) {
                currentMenu.d(item);
            }
        }

        this.menu = v2;
    }

    @Override
    public final boolean j(i.q_2 actionItem) {
        Toolbar toolbar = this.toolbar;
        toolbar.c();
        ViewParent viewParent = toolbar.j_3.getParent();
        if (viewParent != toolbar) {
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup)viewParent).removeView(toolbar.j_3);
            }

            toolbar.addView(toolbar.j_3);
        }

        toolbar.k = actionItem.getActionView();
        this.expandedItem = actionItem;
        viewParent = toolbar.k.getParent();
        if (viewParent != toolbar) {
            if (viewParent instanceof ViewGroup) {
                ((ViewGroup)viewParent).removeView(toolbar.k);
            }

            e1_2 layoutParams = Toolbar.h();
            layoutParams.a = 8388611;
            // & binds tighter than |, so a becomes 8388611 | (toolbar.p & 112); setting b to 2
            // keeps the view through the loop below.
            layoutParams.a = layoutParams.a | toolbar.p & 112;
            layoutParams.b = 2;
            toolbar.k.setLayoutParams(layoutParams);
            toolbar.addView(toolbar.k);
        }

        // Walks backward so that removeViewAt does not shift children not yet visited; every
        // child's layout params must be e1_2, or the cast throws.
        for (int i = toolbar.getChildCount() - 1; i >= 0; --i) {
            View child = toolbar.getChildAt(i);
            if (((e1_2)child.getLayoutParams()).b != 2 && child != toolbar.b) {
                toolbar.removeViewAt(i);
                toolbar.G.add(child);
            }
        }

        toolbar.requestLayout();
        // The item's C flag is true while it is expanded here and is set back to false in g.
        actionItem.C = true;
        actionItem.n.p(false);
        View v = toolbar.k;
        if (v instanceof h.d_2) {
            ((i.s_2) (h.d_2) v).b.onActionViewExpanded();
        }

        toolbar.w();
        return true;
    }

    public ToolbarMenuPresenter(Toolbar toolbar) {
        this.toolbar = toolbar;
    }
}
