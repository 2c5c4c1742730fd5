/*
 * Routes dialog button presses back to a MessageHandler. Action 0 forwards which to
 * onDialogButton. Any other action acts only on the negative button, finishing the handler's
 * target, which is cast to InternetRegistrationForm when mode is 3 and to Setting otherwise.
 */
package app.quiz;

import android.content.DialogInterface;

import com.welvodor.epstopikreading.InternetRegistrationForm;
import com.welvodor.epstopikreading.Setting;

import ui.messages.MessageHandler;

public final class RegistrationClickListener implements DialogInterface.OnClickListener {
    public final int action; public final MessageHandler owner;
    public RegistrationClickListener(MessageHandler owner, int action) { this.action = action; this.owner = owner; }
    @Override public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            case 0: { owner.onDialogButton(which); } break;
            default: { switch(owner.mode) { case 3: if (which != DialogInterface.BUTTON_NEGATIVE) { break; } ((InternetRegistrationForm)owner.target).finish(); break; default: if (which != DialogInterface.BUTTON_NEGATIVE) { break; } ((Setting)owner.target).finish(); break; } } break;
        }
    }
}
