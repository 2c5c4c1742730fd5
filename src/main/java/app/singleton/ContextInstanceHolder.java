/*
 * Caches one process-wide ContextHandle: the first getInstance call builds it and every later call
 * returns the same object, with the holder instance serving as the lock so concurrent first calls
 * create only one.
 */
package app.singleton;

import android.content.Context;

import core.ContextHandle;

public final class ContextInstanceHolder
{
    public static final ContextInstanceHolder INSTANCE;
    public ContextHandle cachedHandle;
    
    static {
        (INSTANCE = new ContextInstanceHolder()).cachedHandle = null;
    }
    
    // Lazily creates a single handle, bound to the application context when one is available.
    public static ContextHandle getInstance(final Context context) {
        synchronized (ContextInstanceHolder.INSTANCE) {
            if (ContextInstanceHolder.INSTANCE.cachedHandle == null) {
                Context context2;
                // Later calls never reach this branch, so their context argument is ignored.
                if (context.getApplicationContext() != null) {
                    context2 = context.getApplicationContext();
                }
                else {
                    context2 = context;
                }
                ContextInstanceHolder.INSTANCE.cachedHandle = new ContextHandle(context2);
            }
            return ContextInstanceHolder.INSTANCE.cachedHandle;
        }
    }
}
