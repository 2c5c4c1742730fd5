// Stand-in for androidx.work.ListenableWorker.Result.Retry (WorkManager internals only).
package workers;

public class WorkRetryResult {
}
