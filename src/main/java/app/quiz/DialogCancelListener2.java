/*
 * Finishes a screen when the dialog it is attached to is cancelled: the integer given at
 * construction picks which type the stored target is cast to and how it is closed, and each cancel
 * performs exactly one such close.
 */
package app.quiz;

import android.content.DialogInterface;

import com.welvodor.epstopikreading.EPSR_Pad;
import com.welvodor.epstopikreading.S_SetupDbs;

import ui.messages.MessageHandler;

/**
 * ====================================================================================
 * 
 * 
 * 
 * Description of Each Mode:
 * 
 * MODE == 0:
 * - Finishes the `EPSR_Pad` activity.
 * 
 * MODE == 1 and any other value not listed here:
 * - Calls `finishHostActivity()` on the `MessageHandler`.
 * 
 * MODE == 2:
 * - Finishes the `S_SetupDbs` activity.
 *
 */

public final class DialogCancelListener2
        implements DialogInterface.OnCancelListener {
    /**
     * Typed as Object so one listener covers all modes; its runtime class must match action
     * (EPSR_Pad for 0, S_SetupDbs for 2, MessageHandler otherwise), or the cast in onCancel throws
     * ClassCastException.
     */
    public final Object target;
    public final int action;

    public DialogCancelListener2(Object obj, int act0) {
        action = act0;
        target = obj;
    }

    @Override
    public final void onCancel(DialogInterface dialog) {
        switch (action) {
            case 1:
                MessageHandler actMsgHandler = (MessageHandler) target;
                actMsgHandler.finishHostActivity();
                return;

            case 0:
                EPSR_Pad EPSR_pad = (EPSR_Pad) target;
                EPSR_pad.finish();
                return;

            case 2:
                S_SetupDbs setupDbs = (S_SetupDbs) target;
                setupDbs.finish();
                return;

            default:
                MessageHandler anotherActMsgHandler = (MessageHandler) target;
                anotherActMsgHandler.finishHostActivity();
                break;
        }
    }
}
