// Stand-in for com.google.common.util.concurrent.ListenableFuture (WorkManager internals only).
package futures;

import java.util.concurrent.Executor;

public interface ListenableFutureHolder {
    void addListener(Runnable listener, Executor executor);
}
