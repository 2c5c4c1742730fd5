// Stand-in for androidx.work.WorkerFactory (WorkManager internals only).
package workers;

import android.content.Context;

import androidx.work.WorkerParameters;

public class WorkerFactoryHelper {
    public static DelegateWorker createWorker(Context context, String className, WorkerParameters parameters) {
        // Always null; WorkManager's factory instantiates the named worker class.
        return null;
    }
}
