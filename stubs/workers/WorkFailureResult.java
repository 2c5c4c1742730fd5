// Stand-in for androidx.work.ListenableWorker.Result.Failure (WorkManager internals only).
package workers;

public class WorkFailureResult {
}
