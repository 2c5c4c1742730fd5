// Stand-in for a WorkManager future-listener lambda (WorkManager internals only).
package ui.messages;

public class SuccessListener implements Runnable {
    public SuccessListener(Object owner, int kind, Object future) {
    }

    @Override
    public void run() {
    }
}
