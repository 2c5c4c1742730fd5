// Stand-in for androidx.work.impl.constraints.trackers.Trackers (WorkManager internals only).
package trackers;

public class WorkTrackers {
}
