// Stand-in for an unidentified library scheduler client (library internals only).
package scheduler;

public class SchedulerClient {
    public Object executor;
}
