// Stand-in for androidx.work.impl.utils.futures.AbstractFuture.Cancellation (WorkManager internals only).
package futures;

public class CancellationMarker {
}
