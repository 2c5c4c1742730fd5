/*
 * A shared mutable counter. DownloadRunnable sets partsDone before each part and hands the same
 * object to LazySourceWrapper together with partCount.
 */
package downloads;

/**
 * Download progress of the setup screen: the parts received so far, the parts in all, and the
 * S_SetupDbs screen the percentage goes to.
 */
public final class DownloadProgress {
    public int partsDone;
    public final int partCount;
    public final Object screen;

    public DownloadProgress(int total, Object screen) {
        this.partCount = total;
        this.screen = screen;
    }
}
