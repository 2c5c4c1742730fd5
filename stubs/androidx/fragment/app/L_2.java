// Stand-in for androidx.fragment.app.FragmentManager (fragment internals only).
package androidx.fragment.app;

public class L_2 {
    public void y(boolean allowStateLoss) {
    }
}
