// Stand-in for the androidx.core ActivityRecreator runnables (library internals only).
package app.favorites;

public class HandlerTask implements Runnable {
    public HandlerTask(Object first, Object second, int kind) {
    }

    @Override
    public void run() {
    }
}
