// Stand-in for kotlinx.coroutines.CoroutineDispatcher (WorkManager internals only).
package coroutines;

public class TaskDispatcher {
}
