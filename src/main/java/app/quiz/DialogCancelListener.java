/*
 * Finishes a screen when a dialog is cancelled: mode 0 asks the MessageHandler to finish its host
 * activity, and any other mode casts the handler's target to Setting and finishes it.
 */
package app.quiz;

import android.content.DialogInterface;

import com.welvodor.epstopikreading.Setting;

import ui.messages.MessageHandler;

public final class DialogCancelListener implements DialogInterface.OnCancelListener {
    public final MessageHandler host;
    public final int mode;

    public DialogCancelListener(MessageHandler host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (mode) {
            case 0:
                host.finishHostActivity();
                break;
            default:
                ((Setting) host.target).finish();
        }
    }
}
