// Stand-in for kotlin.jvm.internal.Intrinsics and the kotlin helpers R8 merged with it (library internals only).
package checks;

import collection.IdSet;

import java.io.Closeable;

public class Preconditions {
    /**
     * Empty here, whereas Kotlin's Intrinsics throws NullPointerException on null.
     */
    public static void checkParameterNotNull(Object value, String name) {
    }

    public static void checkExpressionNotNull(Object value, String expression) {
    }

    public static void checkExpressionValue(Object value, String expression) {
    }

    public static void checkNotNull(Object value) {
    }

    public static void closeCursor(Closeable closeable, Throwable cause) {
    }

    public static IdSet snapshot(IdSet set) {
        return set;
    }
}
