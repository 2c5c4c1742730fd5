// Stand-in for an unidentified library serial executor (library internals only).
package executors;

public class SerialExecutor {
    public void submit(Runnable task) {
    }
}
