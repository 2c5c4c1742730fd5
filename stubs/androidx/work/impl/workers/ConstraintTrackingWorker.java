// Stand-in for androidx.work.impl.workers.ConstraintTrackingWorker (WorkManager internals only).
package androidx.work.impl.workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import futures.SettableFuture;

import workers.DelegateWorker;

/**
 * Extends nothing, unlike the library class, which is a ListenableWorker.
 */
public class ConstraintTrackingWorker {
    public Context appContext;
    public WorkerParameters workerParams;
    public WorkerParameters g;
    public Object h;
    public boolean i;
    public SettableFuture j;
    public DelegateWorker k;
}
