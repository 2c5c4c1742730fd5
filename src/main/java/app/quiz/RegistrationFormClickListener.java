/*
 * One listener class serves two screens, picked by kind, and casts target only when the click
 * arrives. If a kind is paired with a target of another class, the cast fails with
 * ClassCastException at click time, not at construction.
 */
package app.quiz;

import android.content.Intent;
import android.view.View;

import com.welvodor.epstopikreading.InternetRegistrationForm;
import com.welvodor.epstopikreading.PhoneExpireScreen;

/**
 * Kind 1: the terms check box of InternetRegistrationForm enables the submit button only while
 * it is checked. Kind 2: PhoneExpireScreen's re-registration button opens the registration form.
 */
public final class RegistrationFormClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public RegistrationFormClickListener(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        if (kind == 1) {
            InternetRegistrationForm form = (InternetRegistrationForm) target;
            form.submitButton.setEnabled(form.agreeCheckBox.isChecked());
        } else {
            PhoneExpireScreen screen = (PhoneExpireScreen) target;
            Intent intent = new Intent(screen, InternetRegistrationForm.class);
            intent.putExtra("SMSorInternet", "Internet");
            screen.startActivity(intent);
            // Finishing the expired screen means back from the form does not return to it.
            screen.finish();
        }
    }
}
