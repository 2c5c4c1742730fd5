// Stand-in for androidx.lifecycle.Lifecycle.Event (library internals only).
package androidx.lifecycle;

public enum m_2 {
    ON_PAUSE,
    ON_STOP
}
