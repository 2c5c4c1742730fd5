// Stands in for Play asset delivery's removePack task: without the Play Store the pack is not available to remove.
package tasks;

import com.google.android.gms.tasks.TaskCompletionSource;

import W0.j_2;
import assets.DownloadClient;
import setup.SetupRepository;

public final class RepositoryRunnable implements Runnable {

    private final TaskCompletionSource source;

    /**
     * Drops all but the source; Play's task removes the pack named by packName.
     */
    public RepositoryRunnable(SetupRepository repository, String packName, TaskCompletionSource source, int kind, int unused) {
        this.source = source;
    }

    @Override
    public void run() {
        source.trySetException(new j_2(DownloadClient.PACK_UNAVAILABLE));
    }
}
