/*
 * Handles the buttons of the fragment's dialogs, choosing a branch from the kind fixed at
 * construction. For any kind other than 1, the positive button closes the hosting activity. For
 * those kinds the negative button first blanks "Q3", sets "RF_STATE" to "Refresh" in the
 * "InformationForm" preferences, and then closes the activity. Kind 1 only records "NOASK" as "1"
 * when the negative button is pressed.
 */
package app.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class DialogButtonListener implements DialogInterface.OnClickListener {

    public final ReadingBlockFragment fragment;
    // Selects which dialog this listener serves.
    public final int                  kind;

    public DialogButtonListener(ReadingBlockFragment fragment, int kind) {
        this.kind     = kind;
        this.fragment = fragment;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (kind) {
            case 0:
                // A neutral or any other button value matches neither test, so it writes nothing
                // and leaves the activity open.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        fragment.getActivity().finish();
                    }
                } else {
                    // Clear the stored answer and ask the list to refresh before leaving.
                    SharedPreferences.Editor editor1 = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                    editor1.putString("Q3", "");
                    editor1.apply();
                    SharedPreferences.Editor editor2 = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                    editor2.putString("RF_STATE", "Refresh");
                    editor2.apply();
                    // Finishing comes after both apply calls, so the new values are already in the
                    // in-memory preferences when the next screen reads them, even if the disk
                    // write has not finished.
                    fragment.getActivity().finish();
                }
                return;
            case 1:
                if (which == DialogInterface.BUTTON_NEGATIVE) {
                    SharedPreferences.Editor editor = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                    // The flag is stored only for the negative button; the positive or neutral
                    // button dismisses the dialog with no stored change.
                    editor.putString("NOASK", "1");
                    editor.apply();
                }
                return;
            default:
                // Any kind other than 0 or 1 lands here and behaves exactly as kind 0.
                if (which != DialogInterface.BUTTON_NEGATIVE) {
                    if (which == DialogInterface.BUTTON_POSITIVE) {
                        fragment.getActivity().finish();
                    }
                } else {
                    SharedPreferences.Editor editor1 = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                    editor1.putString("Q3", "");
                    editor1.apply();
                    SharedPreferences.Editor editor2 = fragment.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                    editor2.putString("RF_STATE", "Refresh");
                    editor2.apply();
                    fragment.getActivity().finish();
                }
        }
    }
}
