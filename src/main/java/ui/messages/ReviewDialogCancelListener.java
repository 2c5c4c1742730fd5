/*
 * A cancel, from back or a touch outside the dialog, takes the same path as the negative button:
 * MessageHandler.onDialogButton with BUTTON_NEGATIVE. Kind is stored but does not change the
 * behavior.
 */
package ui.messages;

import android.content.DialogInterface;

import ui.messages.MessageHandler;

/**
 * Cancelling the reviewer's "chapters available" dialog (kind 1 on EPSR_Pad, 2 on S_SetupDbs)
 * does what the dialog's negative button does: it leaves the screen.
 */
public final class ReviewDialogCancelListener implements DialogInterface.OnCancelListener {
    public final MessageHandler handler;
    public final int kind;

    public ReviewDialogCancelListener(MessageHandler handler, int kind) {
        this.handler = handler;
        this.kind = kind;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        handler.onDialogButton(DialogInterface.BUTTON_NEGATIVE);
    }
}
