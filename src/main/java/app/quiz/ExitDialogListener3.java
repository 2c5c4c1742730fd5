/*
 * Dialog click listener for an EPSR_Pad screen, whose constructor index decides whether a click is
 * handed to EPSR_Pad.handleCancelChoice or can close the activity.
 */
package app.quiz;

import android.content.DialogInterface;

import com.welvodor.epstopikreading.EPSR_Pad;

public final class ExitDialogListener3 implements DialogInterface.OnClickListener {
    public final int index;
    public final EPSR_Pad activity;

    public ExitDialogListener3(EPSR_Pad activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int index = this.index;
        EPSR_Pad activity = this.activity;
        // Index 0 passes the button to EPSR_Pad.handleCancelChoice. For any other index, only the
        // negative button (-2) finishes the activity.
        switch (index) {
            case 0:
                EPSR_Pad.handleCancelChoice(activity, which);
                return;
            default:
                // -2 is DialogInterface.BUTTON_NEGATIVE. The positive (-1) and neutral (-3)
                // buttons leave the activity open.
                if (which != -2) {
                    activity.getClass();
                } else {
                    activity.finish();
                }
                return;
        }
    }
}
