// Stand-in for androidx.appcompat.view.CollapsibleActionView (appcompat Toolbar internals only).
package h;

public interface d_2 {
}
