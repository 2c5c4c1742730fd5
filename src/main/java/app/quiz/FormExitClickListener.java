/*
 * Dialog button handler that closes the ReadingFragment's activity, optionally clearing one saved
 * answer in the InformationForm preferences first.
 */
package app.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class FormExitClickListener implements DialogInterface.OnClickListener {
    /**
     * A value of 0 clears key Q1; any other value clears Q2.
     */
    public final int index;
    public final ReadingFragment owner;

    public FormExitClickListener(ReadingFragment owner, int index) {
        this.index = index;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        switch (this.index) {
            case 0:
                switch (which) {
                    // -2 is DialogInterface.BUTTON_NEGATIVE: the key is set to an empty string,
                    // and apply() queues the write before finish() closes the activity.
                    case -2:
                        SharedPreferences.Editor note2Editor = this.owner.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                        note2Editor.putString("Q1", "");
                        note2Editor.apply();
                        this.owner.getActivity().finish();
                        return;
                    // -1 is BUTTON_POSITIVE: the activity closes with the saved value untouched.
                    case -1:
                        this.owner.getActivity().finish();
                        return;
                    // Other values, such as BUTTON_NEUTRAL (-3), do nothing.
                    default:
                        return;
                }
            default:
                switch (which) {
                    // Same as index 0, except that the cleared key is Q2.
                    case -2:
                        SharedPreferences.Editor note2Editor2 = this.owner.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit();
                        note2Editor2.putString("Q2", "");
                        note2Editor2.apply();
                        this.owner.getActivity().finish();
                        return;
                    case -1:
                        this.owner.getActivity().finish();
                        return;
                    default:
                        return;
                }
        }
    }
}
