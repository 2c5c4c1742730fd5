// Stand-in for androidx.concurrent.futures.AbstractResolvableFuture (Firebase internals only).
package p;

public class g_2 {
    public static AtomicHelper h;
    public static Object i;

    public static void d(g_2 future) {
    }

    // Stands in for AbstractResolvableFuture.AtomicHelper.
    public abstract static class AtomicHelper {
        public abstract boolean d(g_2 future, Object expect, Object update);
    }
}
