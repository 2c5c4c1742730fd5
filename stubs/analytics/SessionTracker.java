// Stand-in for a GMS measurement session tracker (analytics internals only).
package analytics;

public class SessionTracker {
    public SessionHandle sessionHandle;

    // Stands in for the measurement session handle.
    public static class SessionHandle {
        public void setActive(boolean active) {
        }
    }
}
