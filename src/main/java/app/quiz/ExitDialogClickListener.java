/*
 * Handles a button press in an alert dialog shown for a fragment, with mode choosing what the
 * press does. Modes 0 and 1 run the same code: the positive button only finishes the activity.
 * Their negative button first clears "Q5" and sets "RF_STATE" to "Refresh" in the
 * "InformationForm" preferences, then finishes. Any other mode only stores "NOASK" as "1" when the
 * negative button is pressed.
 */
package app.quiz;

import android.content.Context;
import android.app.Fragment;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ExitDialogClickListener implements DialogInterface.OnClickListener {
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        int mode = this.mode;
        Fragment fragment = this.fragment;

        switch (mode) {
            case 0:
                // Android's DialogInterface uses -1 for the positive button and -2 for the
                // negative one. Any other value, such as a neutral button's, does nothing in this
                // mode.
                if (which != -2) {
                    if (which == -1) {
                        fragment.getActivity().finish();


                    }
                } else {
                    // apply() writes asynchronously, but both edits go to
                    // the same "InformationForm" file before the activity finishes.
                    SharedPreferences prefs = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Q5", "");
                    editor.apply();
                    prefs = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                    editor = prefs.edit();
                    editor.putString("RF_STATE", "Refresh");
                    editor.apply();
                    fragment.getActivity().finish();
                }

                return;
            case 1:
                if (which != -2) {
                    if (which == -1) {
                        fragment.getActivity().finish();


                    }
                } else {
                    SharedPreferences prefs = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("Q5", "");
                    editor.apply();
                    prefs = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                    editor = prefs.edit();
                    editor.putString("RF_STATE", "Refresh");
                    editor.apply();
                    fragment.getActivity().finish();
                }

                return;
            default:

                // QuestionClickListener2 builds its dialog with mode 2, so pressing its "HIDE!"
                // button lands here and stores NOASK. That stops the dialog from being offered
                // again; the "OK" button only lets the dialog close.
                if (which == -2) {
                    SharedPreferences prefs = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("NOASK", "1");
                    editor.apply();
                }

        }
    }

    /**
     * mode is fixed per listener and selects the branch in onClick. fragment supplies both the
     * activity to finish and the preferences, so it must still be attached when a button is
     * pressed, or getActivity() returns null and the call throws.
     */
    public final int mode;
    public final Fragment fragment;


    public ExitDialogClickListener(Fragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }
}
