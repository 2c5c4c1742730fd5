// Stand-in for androidx.appcompat.view.ActionMode (appcompat internals only).
package h;

public class c_2 {
    public void a() {
    }
}
