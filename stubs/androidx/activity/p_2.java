// Stand-in for androidx.activity.FullyDrawnReporter (library internals only).
package androidx.activity;

public class p_2 {
    public static void a(p_2 reporter) {
    }
}
