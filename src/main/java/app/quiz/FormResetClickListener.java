/*
 * Dialog button handler for a QuestionPageFragment that either resets saved form state and closes
 * the activity, or records a no-ask flag, depending on index and the button pressed. Indexes 0 and
 * 1 act the same; every other index only writes preferences.
 */
package app.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class FormResetClickListener implements DialogInterface.OnClickListener {
    /**
     * Values 0 and 1 select the reset-and-close behaviour; any other value selects the NOASK
     * branch.
     */
    public final int index;
    public final QuestionPageFragment owner;

    public FormResetClickListener(QuestionPageFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0:
                switch (which) {
                    // -2 is DialogInterface.BUTTON_NEGATIVE and -1 is BUTTON_POSITIVE; only the
                    // negative button changes preferences before the activity closes.
                    case -2:
                        // Both edits go to the same InformationForm
                        // preferences file.
                        SharedPreferences.Editor note2Editor3 = this.owner.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                        note2Editor3.putString("Q2", "");
                        note2Editor3.apply();
                        SharedPreferences.Editor note2Editor4 = this.owner.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                        // RF_STATE is set to Refresh alongside clearing Q2. apply() updates the
                        // in-memory preferences at once and writes to disk asynchronously, so the
                        // next reader sees both changes.
                        note2Editor4.putString("RF_STATE", "Refresh");
                        note2Editor4.apply();
                        this.owner.getActivity().finish();
                        return;
                    case -1:
                        this.owner.getActivity().finish();
                        return;
                    default:
                        return;
                }
            // Index 1 runs exactly the same steps as index 0.
            case 1:
                switch (which) {
                    case -2:
                        SharedPreferences.Editor note2Editor7 = this.owner.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                        note2Editor7.putString("Q2", "");
                        note2Editor7.apply();
                        SharedPreferences.Editor note2Editor8 = this.owner.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                        note2Editor8.putString("RF_STATE", "Refresh");
                        note2Editor8.apply();
                        this.owner.getActivity().finish();
                        return;
                    case -1:
                        this.owner.getActivity().finish();
                        return;
                    default:
                        return;
                }
            default:
                // Only the negative button writes NOASK as "1". Unlike the other indexes, this
                // branch never finishes the activity, and every other button is ignored.
                if (which == -2) {
                    SharedPreferences.Editor note2Editor2 = this.owner.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                    note2Editor2.putString("NOASK", "1");
                    note2Editor2.apply();
                    return;
                }
                return;
        }
    }
}
