/*
 * Handles the buttons of an exit dialog opened by a QuestionsLayoutFragment. Both action values
 * behave the same: the negative button clears the stored Q6 value in the InformationForm
 * preferences and then finishes the fragment's activity, and the positive button only finishes it.
 */
package app.quiz;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.SharedPreferences;

public final class ExitClickListener implements DialogInterface.OnClickListener {
    public final int action; public final QuestionsLayoutFragment owner;
    public ExitClickListener(QuestionsLayoutFragment owner, int action) { this.action = action; this.owner = owner; }
    @Override public final void onClick(DialogInterface dialog, int which) {
        switch (action) {
            // apply updates the in-memory preferences at once and writes to disk in the
            // background, so the cleared value holds even though the activity finishes right
            // after.
            case 0: switch (which) { case DialogInterface.BUTTON_NEGATIVE: SharedPreferences.Editor editor4 = owner.getActivity().getSharedPreferences("InformationForm", Activity.MODE_PRIVATE).edit(); editor4.putString("Q6", ""); editor4.apply(); owner.getActivity().finish(); break;
                case DialogInterface.BUTTON_POSITIVE: owner.getActivity().finish(); default: break;} break;
            default: switch (which) { case DialogInterface.BUTTON_NEGATIVE: SharedPreferences.Editor editor2 = owner.getActivity().getSharedPreferences("InformationForm", Activity.MODE_PRIVATE).edit(); editor2.putString("Q6", ""); editor2.apply(); owner.getActivity().finish(); break;
                case DialogInterface.BUTTON_POSITIVE: owner.getActivity().finish(); default: break;} break; }
    }
}
