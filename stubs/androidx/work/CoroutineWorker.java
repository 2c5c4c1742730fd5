// Stand-in for androidx.work.CoroutineWorker (WorkManager internals only).
package androidx.work;

import coroutines.CoroutineDispatcherTask;

import futures.SettableFuture;

public class CoroutineWorker {
    public CoroutineDispatcherTask g;
    public SettableFuture h;
}
