// Stand-in for androidx.work.impl.model.WorkSpec (WorkManager internals only).
package data;

public class WorkSpecRecord {
}
