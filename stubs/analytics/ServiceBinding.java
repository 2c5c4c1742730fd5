// Stand-in for a GMS measurement service binding (analytics internals only).
package analytics;

public class ServiceBinding {
    public Object core;
    public TimeoutController timeoutController;

    public void bind() {
    }

    // Stands in for the measurement session timeout controller.
    public static class TimeoutController {
        public Guard guard;

        public void schedule(long time, boolean first, boolean second) {
        }
    }

    // Stands in for the measurement thread guard.
    public static class Guard {
        public void check() {
        }
    }
}
