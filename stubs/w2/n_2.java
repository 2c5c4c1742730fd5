// Stand-in for the GMS Tasks.call runnable (library internals only).
package w2;

public class n_2 {
    public Object a() {
        return null;
    }
}
