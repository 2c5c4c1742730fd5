// Stand-in for androidx.work.impl.constraints.WorkConstraintsTracker (WorkManager internals only).
package constraints;

import data.WorkSpecRecord;

import trackers.WorkTrackers;

public class ConstraintTracker {
    public ConstraintTracker(WorkTrackers trackers) {
    }

    public boolean areConstraintsMet(WorkSpecRecord workSpec) {
        // Always false, unlike the real tracker.
        return false;
    }
}
