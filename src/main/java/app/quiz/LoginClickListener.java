/*
 * Handles four kinds of clicks on a UserLoginForm, chosen by index. They fill the login fields
 * from a pasted verify code, toggle between the code-entry panel and the login form, or copy the
 * username or password to the clipboard. The form's firstLaunch flag is true while form_layout is
 * showing. Both the decode path and the toggle set it, so the flag and the visible panel stay in
 * step.
 */
package app.quiz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.welvodor.epstopikreading.UserLoginForm;

import java.util.Random;

public final class LoginClickListener implements View.OnClickListener {
    public final int index;
    public final UserLoginForm activity;

    public LoginClickListener(UserLoginForm activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int index = this.index;
        UserLoginForm activity = this.activity;
        switch (index) {
            case 0:
                {
                    Random random = UserLoginForm.random;
                    activity.getClass();
                    try {
                        // The decoded code holds the username and password joined by "-div-"
                        String[] parts = CodeParser.decryptFixedKey(activity.txt_verify_code.getText().toString()).split("-div-");
                        // A code without the separator gives a single part, so parts[1] throws.
                        // That error, and any decode failure, ends in the same Error toast.
                        activity.edt_txt_username.setText(parts[0]);
                        activity.edt_txt_password.setText(parts[1]);
                        activity.information_layout.setVisibility(View.GONE);
                        activity.form_layout.setVisibility(View.VISIBLE);
                        // Marks the login form as the visible panel, which the toggle in case 1
                        // relies on.
                        activity.firstLaunch = true;
                        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
                        // The keyboard is hidden only when some view has focus, because the window
                        // token is taken from that view.
                        if (activity.getCurrentFocus() != null) {
                            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                        Toast.makeText(activity, "Error!", Toast.LENGTH_LONG).show();
                    }
                    return;
                }
            case 1:
                // true means the form is showing, so this tap switches to code entry and the link
                // offers a plain login.
                if (activity.firstLaunch) {
                    activity.link_signup.setText("Just login.");
                    activity.firstLaunch = false;
                    activity.information_layout.setVisibility(View.VISIBLE);
                    activity.form_layout.setVisibility(View.GONE);
                } else {
                    activity.link_signup.setText("Login with code?");
                    activity.firstLaunch = true;
                    activity.information_layout.setVisibility(View.GONE);
                    activity.form_layout.setVisibility(View.VISIBLE);
                }
                return;
            case 2:
                Random random = UserLoginForm.random;
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", activity.edt_txt_username.getText().toString()));
                Toast.makeText(activity, "Username Copied!", Toast.LENGTH_SHORT).show();
                return;
            default:
                Random random1 = UserLoginForm.random;
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", activity.edt_txt_password.getText().toString()));
                Toast.makeText(activity, "Password Copied!", Toast.LENGTH_SHORT).show();
                return;
        }
    }
}
