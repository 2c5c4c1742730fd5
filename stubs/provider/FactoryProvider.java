// Stand-in for kotlinx.coroutines.android.AndroidDispatcherFactory (library internals only).
package provider;

import loader.LoadableFactory;

public class FactoryProvider implements LoadableFactory {
}
