// Stands in for androidx.work.ListenableWorker.Result.Success: a finished run with its output data.
package work;

public final class WorkResult {

    public final WorkData outputData;

    public WorkResult(WorkData outputData) {
        this.outputData = outputData;
    }
}
