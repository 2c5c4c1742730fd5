// Stand-in for a library executor task runnable (unidentified library internals only).
package compat;

import scheduler.SchedulerClient;

public class ExecutorTask implements Runnable {
    public ExecutorTask(SchedulerClient client, int kind) {
    }

    @Override
    public void run() {
    }
}
