// Stand-in for a WorkManager executor lambda (WorkManager internals only).
package ui.messages;

import java.util.concurrent.Executor;

public class FailureListener implements Executor {
    public FailureListener(int kind) {
    }

    @Override
    public void execute(Runnable command) {
    }
}
