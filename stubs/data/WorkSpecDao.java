// Stand-in for androidx.work.impl.model.WorkSpecDao (WorkManager internals only).
package data;

public interface WorkSpecDao {
    WorkSpecRecord getWorkSpec(String id);
}
