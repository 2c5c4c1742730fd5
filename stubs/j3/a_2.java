// Stand-in for an unidentified library output writer (library internals only).
package j3;

import java.util.concurrent.ExecutorService;

public class a_2 {
    public Object a;
    public ExecutorService c;

    public void d(Object value, Object target) throws d3.a_2 {
    }
}
