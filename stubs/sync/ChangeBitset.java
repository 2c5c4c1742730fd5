// Stand-in for androidx.room.InvalidationTracker.ObservedTableTracker (Room internals only).
package sync;

public class ChangeBitset {
    public boolean[] flags;
    public boolean needsSync;
}
