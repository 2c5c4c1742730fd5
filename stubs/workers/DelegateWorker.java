// Stands in for androidx.work.ListenableWorker: a unit of background work with its application context.
package workers;

import android.content.Context;

import androidx.work.WorkerParameters;

import futures.ListenableFutureHolder;

public abstract class DelegateWorker {

    public final Context appContext;
    public final WorkerParameters workerParams;

    public DelegateWorker(Context context, WorkerParameters params) {
        this.appContext = context.getApplicationContext();
        this.workerParams = params;
    }

    // Called only by WorkManager internals (the ConstraintTrackingWorker path); WorkManagerHolder runs Worker.f() itself.
    public ListenableFutureHolder startWork() {
        // Abstract in WorkManager, where each worker returns its own future; null here.
        return null;
    }
}
