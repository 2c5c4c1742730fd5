// Stand-in for androidx.work.Logger (WorkManager internals only).
package workers;

public class WorkLogger {
    public int level;

    public static WorkLogger get() {
        // Null in this stub, unlike Logger.get, which returns the shared logger.
        return null;
    }

    public void error(String tag, String message) {
    }

    public void debug(String tag, String message) {
    }
}
