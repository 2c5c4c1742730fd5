// Stand-in for kotlinx.coroutines.internal.MainDispatcherFactory (library internals only).
package loader;

/**
 * Declares none of MainDispatcherFactory's methods, such as createDispatcher.
 */
public interface LoadableFactory {
}
