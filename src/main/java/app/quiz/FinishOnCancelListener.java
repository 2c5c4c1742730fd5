/*
 * Finishes the InternetRegistrationForm held as the target of the given MessageHandler when the
 * dialog is cancelled.
 */
package app.quiz;

import android.content.DialogInterface;

import com.welvodor.epstopikreading.InternetRegistrationForm;

import ui.messages.MessageHandler;

public final class FinishOnCancelListener implements DialogInterface.OnCancelListener {
    public final MessageHandler owner;
    public final int mode;

    public FinishOnCancelListener(MessageHandler owner, int mode) {
        this.mode = mode;
        this.owner = owner;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        final int mode = this.mode;
        final MessageHandler h = this.owner;
        switch (mode) {
            // All three branches do the same thing, so mode has no effect. The cast throws
            // ClassCastException if the target is any other type.
            case 0: ((InternetRegistrationForm) h.target).finish(); return;
            case 1: ((InternetRegistrationForm) h.target).finish(); return;
            default: ((InternetRegistrationForm) h.target).finish(); return;
        }
    }
}
