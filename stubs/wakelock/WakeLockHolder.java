// Stand-in for com.google.android.gms.stats.WakeLock (library internals only).
package wakelock;

public class WakeLockHolder {
    public Object lock;
    public String tag;
    public int holdCount;

    public boolean isHeld() {
        // Always false in this stub, unlike WakeLock.isHeld, which reports whether the lock is
        // held.
        return false;
    }

    public void release() {
    }

    public void scheduleRelease() {
    }
}
