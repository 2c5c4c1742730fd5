// Stand-in for androidx.work.impl.constraints.WorkConstraintsTrackerKt.listen (WorkManager internals only).
package controllers;

import androidx.work.impl.workers.ConstraintTrackingWorker;

import constraints.ConstraintTracker;

import coroutines.CoroutineDispatcherTask;
import coroutines.TaskDispatcher;

import data.WorkSpecRecord;

public class ConstraintsController {
    public static CoroutineDispatcherTask listen(ConstraintTracker tracker, WorkSpecRecord workSpec, TaskDispatcher dispatcher, ConstraintTrackingWorker listener) {
        // Null here; the library returns the listening Job.
        return null;
    }
}
