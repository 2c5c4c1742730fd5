/*
 * Handles dialog button presses by action code. Action 0 hands the pressed button to the
 * MessageHandler. Every other action reacts only to the negative button, by finishing the holder's
 * target activity, whose expected type depends on the action and, for action 1, on holder.mode.
 */
package app.quiz;

import android.content.DialogInterface;

import com.welvodor.epstopikreading.InternetRegistrationForm;
import com.welvodor.epstopikreading.Setting;

import ui.messages.MessageHandler;

public final class DialogButtonListener3 implements DialogInterface.OnClickListener {
     public final int action;
    
     public final MessageHandler holder;


    public DialogButtonListener3(MessageHandler holder, int action){
        this.action = action;
        this.holder = holder;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        MessageHandler holder = this.holder;
                // The target is cast without a check, so a target of another type throws
                // ClassCastException when the negative button is pressed.
                switch (action){
                    case 0: 
                    holder.onDialogButton(which);
                            break;
                            case 1:
                    // Under action 1, mode 3 treats the target as an InternetRegistrationForm; any
                    // other mode casts it to Setting.
                    switch(holder.mode){
            case 3:
                if(which == DialogInterface.BUTTON_NEGATIVE){
                    ((InternetRegistrationForm)holder.target).finish();
                }
                break;
            default:
                if(which == DialogInterface.BUTTON_NEGATIVE){
                    ((Setting)holder.target).finish();
                }
        }
                            break;
                            case 2:
                                if (which == DialogInterface.BUTTON_NEGATIVE){
                    ((InternetRegistrationForm)holder.target).finish();
                }
                            break;
                            default:
                                if (which == DialogInterface.BUTTON_NEGATIVE){
                    ((InternetRegistrationForm)holder.target).finish();
                }
        }
    }
}
