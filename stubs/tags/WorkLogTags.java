// Stand-in for the ConstraintTrackingWorker log tag holder (WorkManager internals only).
package tags;

public class WorkLogTags {
    public static String TAG;
}
