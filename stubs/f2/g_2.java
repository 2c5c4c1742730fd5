// Stand-in for com.google.firebase.concurrent.DelegatingScheduledFuture (Firebase internals only).
package f2;

public class g_2 extends p.g_2 {
    public static int k;
}
