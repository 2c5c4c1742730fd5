// Stand-in for androidx.room.InvalidationTracker.Observer (Room internals only).
package invalidation;

import java.util.Set;

public interface TableObserver {
    void onInvalidated(Set tables);
}
