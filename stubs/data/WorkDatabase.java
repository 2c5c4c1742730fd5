// Stand-in for androidx.work.impl.WorkDatabase, the type of WorkManagerImpl.database (WorkManager internals only).
package data;

public interface WorkDatabase {
    WorkSpecDao workSpecDao();
}
