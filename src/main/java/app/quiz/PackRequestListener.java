/*
 * Only a failed task does anything: it posts what 400 with a fixed text to the pad's handler,
 * which delivers it on that handler's thread. A successful task sends nothing.
 */
package app.quiz;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;

import com.welvodor.epstopikreading.EPSR_Pad;

/**
 * End of the request for an asset pack (kind 1, pack "my_files"): a failed request is shown on
 * the setup screen's status line.
 */
public final class PackRequestListener implements OnCompleteListener {
    public final EPSR_Pad pad;
    public final String packName;
    public final int kind;

    public PackRequestListener(EPSR_Pad pad, String packName, int kind) {
        this.pad = pad;
        this.packName = packName;
        this.kind = kind;
    }

    @Override
    public final void onComplete(Task task) {
        if (!task.isSuccessful()) {
            pad.handler.sendMessage(pad.handler.obtainMessage(400, "Unable to complete the setup."));
        }
    }
}
