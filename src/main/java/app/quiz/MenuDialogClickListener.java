/*
 * Handles the positive button of two menu dialogs, chosen by a case index. Index 0 opens
 * UserLoginForm with IsLogin and AutoLogin both true, and any other index opens InformationForm.
 * In both cases, negative and other buttons do nothing.
 */
package app.quiz;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.welvodor.epstopikreading.InformationForm;
import com.welvodor.epstopikreading.MenuMainActivity;
import com.welvodor.epstopikreading.UserLoginForm;

public final class MenuDialogClickListener implements DialogInterface.OnClickListener {
    public final MenuMainActivity activity;
    public final View view;
    /**
     * 0 selects the login screen; every other value selects the information form.
     */
    public final int caseIndex;

    public MenuDialogClickListener(MenuMainActivity activity, View view, int caseIndex) {
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.view = view;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(caseIndex){
            case 0:
                if(which == DialogInterface.BUTTON_POSITIVE){
                final Intent intent = new Intent();
                intent.putExtra("IsLogin", true);
                intent.putExtra("AutoLogin", true);
                // The class is resolved against the view's context, but the activity field starts
                // the intent.
                intent.setClass(view.getContext(), UserLoginForm.class);
                activity.startActivity(intent);
                }
                break;
            default:
                if(which == DialogInterface.BUTTON_POSITIVE){
                    Intent intent = new Intent();
                    intent.setClass(view.getContext(), InformationForm.class);
                    activity.startActivity(intent);
                }
                break;
        }
    }
}
