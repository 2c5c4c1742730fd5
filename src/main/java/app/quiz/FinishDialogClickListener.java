/*
 * Handles the buttons of an exercise-ending dialog, with the behaviour chosen by a case index.
 * Case 1 reacts only to the negative button, saving NOASK = "1" in the "InformationForm"
 * preferences. Every other index behaves the same way: positive finishes the fragment's activity,
 * and negative first clears "Q4" and sets "RF_STATE" to "Refresh" in those preferences, then
 * finishes it. Any other button, such as neutral, does nothing.
 */
package app.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class FinishDialogClickListener implements DialogInterface.OnClickListener {
    public final ReadingBlockFragment2 fragment;
    /**
     * Only the value 1 gives the don't-ask-again behaviour; 0 and every other value give the
     * finish behaviour.
     */
    public final int caseIndex;

    public FinishDialogClickListener(ReadingBlockFragment2 fragment, int caseIndex) {
        this.caseIndex = caseIndex;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch(caseIndex){
            case 0:
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        fragment.getActivity().finish();

                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        // No button clicked
                        SharedPreferences sharedPref = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("Q4","");
                        editor.apply();
                        // Each of the two editors on the same file is applied separately. apply()
                        // updates the in-memory values at once, so both Q4 and RF_STATE are set
                        // before finish() runs.
                        SharedPreferences sharedPrefs = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editors = sharedPrefs.edit();
                        editors.putString("RF_STATE","Refresh");
                        editors.apply();
                        fragment.getActivity().finish();
                        break;
                }
                break;
            case 1:
                // Only the negative button is acted on; the positive button leaves the preferences
                // untouched.
                if(which == DialogInterface.BUTTON_NEGATIVE){
                    SharedPreferences sharedPref = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                    SharedPreferences.Editor editor = sharedPref.edit();
                    editor.putString("NOASK","1");
                    editor.apply();
                }
                break;
            // The default case is identical to case 0, so every index except 1 behaves as case 0.
            default:
                switch (which){
                    case DialogInterface.BUTTON_POSITIVE:
                        fragment.getActivity().finish();

                        break;
                    case DialogInterface.BUTTON_NEGATIVE:
                        // No button clicked
                        SharedPreferences sharedPref = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editor = sharedPref.edit();
                        editor.putString("Q4","");
                        editor.apply();
                        SharedPreferences sharedPrefs = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                        SharedPreferences.Editor editors = sharedPrefs.edit();
                        editors.putString("RF_STATE","Refresh");
                        editors.apply();
                        fragment.getActivity().finish();
                        break;
                }
                break;
        }
    }
}
