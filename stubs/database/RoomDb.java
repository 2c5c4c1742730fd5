// Stand-in for androidx.room.RoomDatabase, the type of InvalidationTracker.database (Room internals only).
package database;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.concurrent.locks.ReentrantReadWriteLock;

public abstract class RoomDb {
    public ReentrantReadWriteLock readWriteLock;

    public abstract OpenHelper getHelper();

    public abstract Cursor query(SimpleQuery query, CancellationSignal signal);
}
