// Stand-in for a GMS measurement logger holder (analytics internals only).
package analytics;

public class ToolbarLayoutParams {
    public Logger logger;

    // Stands in for the measurement logger.
    public static class Logger {
        public void info(String message) {
        }
    }
}
