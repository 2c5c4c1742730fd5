// Stands in for androidx.work.WorkManager (WorkManagerImpl): runs workers on one background thread, as unique periodic work kept by name.
package workmanager;

import android.content.Context;
import android.util.Log;

import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

import coroutines.TaskDispatcher;
import data.WorkDatabase;
import trackers.WorkTrackers;
import work.WorkData;

public final class WorkManagerHolder {

    private static WorkManagerHolder instance;

    private final Context appContext;
    /**
     * Workers run on this same thread as cancels, unlike WorkManager's separate worker executor,
     * so a long run delays other work.
     */
    private final ScheduledExecutorService backgroundThread = Executors.newSingleThreadScheduledExecutor(runnable -> {
        Thread thread = new Thread(runnable, "WorkManager");
        thread.setDaemon(true);
        return thread;
    });
    private final Map<String, ScheduledFuture<?>> uniqueWork = new HashMap<>();

    // The work task executor: bookkeeping such as cancelling runs on the background thread.
    public final TaskExecutor taskExecutor = new TaskExecutor(backgroundThread);
    // Read only by WorkManager internals (the ConstraintTrackingWorker path).
    public WorkDatabase database;
    public WorkTrackers trackers;

    public static final class TaskExecutor implements Executor {
        private final Executor executor;
        // Read only by WorkManager internals.
        public TaskDispatcher taskCoroutineDispatcher;

        TaskExecutor(Executor executor) {
            this.executor = executor;
        }

        @Override
        public void execute(Runnable command) {
            executor.execute(command);
        }
    }

    private WorkManagerHolder(Context context) {
        this.appContext = context.getApplicationContext();
    }

    public static synchronized WorkManagerHolder getInstance(Context context) {
        if (instance == null) {
            instance = new WorkManagerHolder(context);
        }
        return instance;
    }

    // enqueueUniquePeriodicWork with ExistingPeriodicWorkPolicy.KEEP: the first run starts at once,
    // then one every interval; a name that is already scheduled keeps its work.
    public synchronized void enqueueUniquePeriodicWork(String uniqueWorkName, Class<? extends Worker> workerClass, long repeatInterval, TimeUnit unit) {
        ScheduledFuture<?> scheduled = uniqueWork.get(uniqueWorkName);
        if (scheduled != null && !scheduled.isCancelled()) {
            return;
        }
        // The interval is used as given; WorkManager raises periodic intervals under fifteen
        // minutes to fifteen.
        uniqueWork.put(uniqueWorkName, backgroundThread.scheduleWithFixedDelay(() -> runWorker(workerClass), 0L, repeatInterval, unit));
    }

    public synchronized void cancelUniqueWork(String uniqueWorkName) {
        ScheduledFuture<?> scheduled = uniqueWork.remove(uniqueWorkName);
        if (scheduled != null) {
            scheduled.cancel(false);
        }
    }

    private void runWorker(Class<? extends Worker> workerClass) {
        Worker worker;
        try {
            // A new random id and empty input on each run; WorkManager keeps one id per periodic
            // work.
            worker = workerClass.getConstructor(Context.class, WorkerParameters.class)
                    .newInstance(appContext, new WorkerParameters(UUID.randomUUID(), WorkData.DEFAULT));
        } catch (ReflectiveOperationException e) {
            Log.e("WorkManager", "Could not create worker " + workerClass.getName(), e);
            return;
        }
        try {
            worker.g.j(worker.f());
        } catch (Throwable thrown) {
            worker.g.k(thrown);
            Log.e("WorkManager", "Worker " + workerClass.getName() + " failed", thrown);
        }
    }
}
