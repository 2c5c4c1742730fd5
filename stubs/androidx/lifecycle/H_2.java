// Stand-in for androidx.lifecycle.ProcessLifecycleOwner (library internals only).
package androidx.lifecycle;

public class H_2 {
    public static H_2 k;
    public int b;
    public int c;
    public boolean d;
    public boolean f;
    public v_2 h;
}
