// Stand-in for androidx.core.view.ViewCompat (library internals only).
package views;

import java.util.WeakHashMap;

public class ViewAnimators {
    public static WeakHashMap animatorMap;
}
