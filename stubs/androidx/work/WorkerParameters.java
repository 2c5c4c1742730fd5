// Stands in for androidx.work.WorkerParameters: the id of one run and its input data.
package androidx.work;

import java.util.UUID;
import java.util.concurrent.Executor;

import work.WorkData;
import workers.WorkerFactoryHelper;

public final class WorkerParameters {

    public final UUID a;
    public final WorkData b;
    // Read only by WorkManager internals (the ConstraintTrackingWorker path): the background executor and worker factory.
    public Executor c;
    public WorkerFactoryHelper e;

    public WorkerParameters(UUID id, WorkData inputData) {
        this.a = id;
        this.b = inputData;
    }
}
