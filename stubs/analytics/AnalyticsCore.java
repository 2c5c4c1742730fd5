// Stand-in for the GMS measurement core (analytics internals only).
package analytics;

public class AnalyticsCore {
    public ToolbarLayoutParams logParams;
    public SessionTracker sessionTracker;
    public Config config;
    public EventSink eventSink;

    public static void checkLogParams(ToolbarLayoutParams params) {
    }

    public static void checkSessionTracker(SessionTracker tracker) {
    }

    public static void checkEventSink(EventSink sink) {
    }

    // Stands in for the measurement config.
    public static class Config {
        public boolean isEnabled() {
            return false;
        }
    }
}
