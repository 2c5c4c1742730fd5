// Stand-in for androidx.lifecycle.LiveData (library internals only).
package androidx.lifecycle;

public class B_2 {
    public static Object k_3;
    public Object a;
    public Object f;

    public void e(Object value) {
    }
}
