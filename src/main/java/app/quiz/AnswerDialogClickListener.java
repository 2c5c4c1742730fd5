/*
 * Checks the number typed into a dialog against an expected integer when a dialog button is
 * pressed, working on the given Setting activity. A wrong or unparsable entry only shows a long
 * toast. A match swaps the activity's back button for its progress bar; if a network is available
 * it then starts background work on a new thread, otherwise it restores the two views.
 */
package app.quiz;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welvodor.epstopikreading.Setting;

import prefs.PrefsHelper;

public final class AnswerDialogClickListener implements DialogInterface.OnClickListener {

    public final int correctAnswer;
    public final EditText answerInput;
    public final Setting settingActivity;

    public AnswerDialogClickListener(Setting settingActivity,
                              int correctAnswer,
                              EditText answerInput) {
        this.settingActivity = settingActivity;
        this.correctAnswer = correctAnswer;
        this.answerInput = answerInput;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        Setting activity = settingActivity;
        int userAnswer;
        try {
            // Values outside the int range also throw NumberFormatException here, so they take the
            // same wrong-answer path as empty text.
            userAnswer = Integer.parseInt(answerInput.getText().toString());
        } catch (NumberFormatException e) {
            // empty or non-numeric input counts as a wrong answer
            Toast.makeText(
                    activity,
                    "Wrong Answer!",
                    Toast.LENGTH_LONG)
                    .show();
            return;
        }
        if (correctAnswer == userAnswer) {
            activity.backButton.setVisibility(View.GONE);//change dialog box to loading
            activity.progressBar.setVisibility(View.VISIBLE);
            if (PrefsHelper.isNetworkAvailable(activity)) {
                // A runnable built from the activity and the value 20 runs on a fresh thread, and
                // the toast below appears at once without waiting for it.
                new Thread(new androidx.activity.d_2(activity, 20)).start();
                // runs a procedure on another thread.
                Toast.makeText(
                        activity.getApplicationContext(),
                        "Please, wait a moment!",
                        Toast.LENGTH_SHORT)
                        .show();
            } else {
                // Without a network the button comes back, the progress view is hidden again and
                // nothing is started.
                activity.backButton.setVisibility(View.VISIBLE);
                activity.progressBar.setVisibility(View.GONE);
                Toast.makeText(
                        activity.getApplicationContext(),
                        "Please, check your network connection.",
                        Toast.LENGTH_SHORT)
                        .show();
            }
        } else {
            // Reached when the entry parsed but differs, for example 7 typed against an expected
            // 12; the back button and progress bar are left untouched.
            Toast.makeText(
                    activity,
                    "Wrong Answer!",
                    Toast.LENGTH_LONG)
                    .show();
        }
    }
}
