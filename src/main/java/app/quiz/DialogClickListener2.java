/*
 * Reacts to the buttons of dialogs shown over a QuestionFragment by writing to the
 * "InformationForm" shared preferences. Actions 0 and 1 behave the same: the negative button
 * clears Q1, sets RF_STATE to Refresh and closes the activity, while the positive button only
 * closes it. Any other action, such as the 2 that UnitClickListener passes for its info dialog,
 * makes the negative button a don't-ask-again switch.
 */
package app.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DialogClickListener2 implements DialogInterface.OnClickListener {
     public final int action;
    
     public final QuestionFragment fragment;


    public DialogClickListener2(QuestionFragment fragment, int action){
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int action = this.action;
        QuestionFragment fragment = this.fragment;
                switch (action){
                    case 0: 
                        switch (which){
            case DialogInterface.BUTTON_NEGATIVE:
                // Both edits are applied before finish(). apply() updates the in-memory
                // preferences at once, so code that reads them next sees the cleared Q1 and the
                // Refresh flag while the disk write is still pending.
                SharedPreferences prefs7 = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor7 = prefs7.edit();
                editor7.putString("Q1", "");
                editor7.apply();
                SharedPreferences prefs3 = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor3 = prefs3.edit();
                editor3.putString("RF_STATE", "Refresh");
                editor3.apply();
                fragment.getActivity().finish();
                break;
            case DialogInterface.BUTTON_POSITIVE:
                fragment.getActivity().finish();
                break;
        }
                        break;
        case 1:
            switch (which){
                case DialogInterface.BUTTON_NEGATIVE:
                SharedPreferences prefs99 = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor99 = prefs99.edit();
                editor99.putString("Q1", "");
                editor99.apply();

                 SharedPreferences prefs999 = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor999 = prefs999.edit();
                editor999.putString("RF_STATE", "Refresh");
                editor999.apply();
                fragment.getActivity().finish();
                    break;
                case DialogInterface.BUTTON_POSITIVE:
                    fragment.getActivity().finish();
                    break;
            }
                            break;
                default:

    switch (which){
            case DialogInterface.BUTTON_POSITIVE:

                // OK does nothing more here; AlertDialog buttons dismiss the dialog by default.
                break;
            case DialogInterface.BUTTON_NEGATIVE:
               SharedPreferences prefs = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = prefs.edit();
                // UnitClickListener's action 4 checks for NOASK equal to "1" and, when it finds
                // it, no longer shows this dialog.
                editor.putString("NOASK", "1");
                editor.apply();

                break;
        }

        }
    }
}
