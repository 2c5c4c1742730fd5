// Stand-in for the Firebase DelegatingScheduledFuture completer (Firebase internals only).
package U0;

public class i_2 {
    public Object c;

    public void o(Throwable failure) {
    }
}
