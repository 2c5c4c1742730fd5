// Stands in for Play asset delivery's ResultReceiver for the confirmation dialog: its answer completes the task (1 = confirmed).
package U1;

import android.os.Bundle;
import android.os.Handler;
import android.os.ResultReceiver;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class z0_2 extends ResultReceiver {

    private final TaskCompletionSource source;

    public z0_2(A0_2 manager, Handler handler, TaskCompletionSource source) {
        super(handler);
        this.source = source;
    }

    @Override
    protected void onReceiveResult(int resultCode, Bundle resultData) {
        source.setResult(resultCode);
    }
}
