package app.core;

public final class ValueHolder {

    public boolean paused;
    public boolean started;
    public Callback pending;

    public final void setPending(Callback runnable) {
        synchronized (this) {
            // Block until the holder is no longer paused.
            while (paused) {
                try {
                    wait();
                } catch (InterruptedException ignored) {
                }
            }
            // Re-setting the same callback returns early, so it is never activated twice.
            if (pending == runnable) {
                return;
            }
            pending = runnable;
            // The new callback is only activated once the holder has started.
            if (!started) return;
        }
        // Activation runs outside the lock.
        runnable.activate();
    }
}
