// Stand-in for the Firebase deferred-provider handler (Firebase internals only).
package P0;

public class h_2 {
}
