// Stand-in for kotlinx.coroutines.android.AndroidExceptionPreHandler (library internals only).
package provider;

import handler.LoadableHandler;

public class HandlerProvider implements LoadableHandler {
}
