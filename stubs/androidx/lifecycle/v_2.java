// Stand-in for androidx.lifecycle.LifecycleRegistry (library internals only).
package androidx.lifecycle;

public class v_2 {
    public void e(m_2 event) {
    }
}
