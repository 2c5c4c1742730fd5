// Stands in for androidx.work.Worker: doWork() is f(), run by workmanager.WorkManagerHolder on its background thread.
package androidx.work;

import android.content.Context;

import work.WorkResult;
import workers.DelegateWorker;

public abstract class Worker extends DelegateWorker {

    // The outcome of the last run: j(result) on return, k(error) on a throw.
    public final Outcome g = new Outcome();

    public Worker(Context context, WorkerParameters params) {
        super(context, params);
    }

    // doWork()
    public abstract WorkResult f();

    public static final class Outcome {
        public volatile Object value;
        public volatile Throwable error;

        public boolean j(Object result) {
            value = result;
            return true;
        }

        public boolean k(Throwable thrown) {
            error = thrown;
            return true;
        }
    }
}
