// Stand-in for androidx.work.impl.utils.futures.SettableFuture (WorkManager internals only).
package futures;

import java.util.concurrent.Executor;

public class SettableFuture implements ListenableFutureHolder {
    public Object value;

    /**
     * Stores nothing here, unlike the library's SettableFuture.
     */
    public void set(Object result) {
    }

    public void j(Object result) {
    }

    public void k(Throwable failure) {
    }

    @Override
    public void addListener(Runnable listener, Executor executor) {
    }
}
