// Stands in for androidx.work.impl.utils.CancelWorkRunnable (forName): cancels a unique work by its name.
package requests;

import workmanager.WorkManagerHolder;

public final class PeriodicWorkRequest implements Runnable {

    private final WorkManagerHolder workManager;
    private final String uniqueWorkName;

    // Nothing here reschedules work on its own, so allowReschedule changes nothing.
    public PeriodicWorkRequest(WorkManagerHolder workManager, String uniqueWorkName, boolean allowReschedule) {
        this.workManager = workManager;
        this.uniqueWorkName = uniqueWorkName;
    }

    @Override
    public void run() {
        // A run already under way finishes; WorkManager's cancel would also stop that worker.
        workManager.cancelUniqueWork(uniqueWorkName);
    }
}
