// Stand-in for an androidx.fragment special-effects runnable holder (fragment internals only).
package androidx.fragment.app;

import android.view.View;
import android.view.ViewGroup;

public class e_2 {
    public ViewGroup b;
    public View c;
    public Signal d;

    // Stands in for the fragment operation whose b() marks the effect complete.
    public static class Signal {
        public void b() {
        }
    }
}
