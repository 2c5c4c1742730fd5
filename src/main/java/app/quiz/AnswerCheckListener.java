/*
 * Checks a number typed into a dialog's EditText against an expected integer when a dialog button
 * is clicked. On a match, and with a network reported available, it starts a RegistrationTask
 * thread with the stored code and swaps the form's submit button for its progress bar. A mismatch
 * clears and refocuses the name field unless the form's registration status is "Done", then shows
 * a long "Wrong Answer!" toast.
 */
package app.quiz;

import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.welvodor.epstopikreading.InternetRegistrationForm;

import java.util.Random;

import prefs.PrefsHelper;

public final class AnswerCheckListener implements DialogInterface.OnClickListener {
    public final InternetRegistrationForm form;
    public final int expected;
    public final EditText input;
    public final String code;

    public AnswerCheckListener(InternetRegistrationForm form, int expected, EditText input, String code) {
        this.form = form;
        this.expected = expected;
        this.input = input;
        this.code = code;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // input that is not a number counts as a wrong answer
        boolean matches;
        try {
            // Integer.parseInt accepts only an optional sign and digits. Empty text, "12 " with a
            // trailing space, or a value beyond the int range all throw, and each counts as a
            // mismatch even when expected is 12.
            matches = this.expected == Integer.parseInt(this.input.getText().toString());
        } catch (NumberFormatException e) {
            matches = false;
        }
        final InternetRegistrationForm form = this.form;
        // On a correct answer with a network, the submit button is hidden and the progress bar
        // shown while the registration thread runs; without one, only the toast shows.
        if(matches) {
            final Random r = InternetRegistrationForm.random;
            if(PrefsHelper.isNetworkAvailable(form)){
                final Thread task = new Thread(new RegistrationTask(form, 0, this.code));
                task.start();
                form.submitButton.setVisibility(View.GONE);
                form.progressBar.setVisibility(View.VISIBLE);
            }else {
                Toast.makeText(form.getApplicationContext(), "Please, check your network connection.", Toast.LENGTH_SHORT).show();
            }
        }else {
            if(!TextUtils.equals(form.registrationStatus, "Done")) {
                form.nameInput.setText("");
                form.nameInput.requestFocus();
            }

            Toast.makeText(form, "Wrong Answer!", Toast.LENGTH_LONG).show();
        }
    }
}
