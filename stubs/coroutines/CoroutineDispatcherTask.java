// Stand-in for kotlinx.coroutines.Job (WorkManager internals only).
package coroutines;

import java.util.concurrent.CancellationException;

public class CoroutineDispatcherTask {
    public void cancel(CancellationException cause) {
    }
}
