// Stand-in for androidx.room.InvalidationTracker (Room internals only).
package invalidation;

import database.CompiledStatement;
import database.RoomDb;

import java.util.Set;
import java.util.concurrent.atomic.AtomicBoolean;

import sync.ChangeBitset;

public class SyncController {
    public Object lock;
    public boolean syncPending;
    public ChangeBitset changes;
    public RoomDb database;
    public AtomicBoolean pending;
    public Set observers;
    public CompiledStatement updateStatement;

    public boolean isReady() {
        // Always false, unlike Room's tracker once its database is open.
        return false;
    }
}
