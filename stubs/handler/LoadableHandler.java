// Stand-in for kotlinx.coroutines.CoroutineExceptionHandler (library internals only).
package handler;

public interface LoadableHandler {
}
