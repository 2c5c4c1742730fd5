package app.quiz;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import com.welvodor.epstopikreading.UserLoginForm;

import java.util.Random;

/**
 * Index 0 decodes a login code and 1 switches between code and credential entry. Index 2 copies
 * the username and any other index copies the password.
 */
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
                        String[] parts = CodeDecoder.decode(activity.codeInput.getText().toString()).split("-div-");
                        activity.usernameInput.setText(parts[0]);
                        activity.passwordInput.setText(parts[1]);
                        // 8 is GONE and 0 is VISIBLE.
                        activity.codeLayout.setVisibility(8);
                        activity.credentialsLayout.setVisibility(0);
                        activity.credentialsShown = true;
                        InputMethodManager inputManager = (InputMethodManager) activity.getSystemService("input_method");
                        // getCurrentFocus is null when nothing has focus, so the keyboard is
                        // hidden only when some view holds it.
                        if (activity.getCurrentFocus() != null) {
                            inputManager.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 0);
                        }
                    } catch (Exception e) {
                        Toast.makeText(activity, "Error!", 1).show();
                    }
                    return;
                }
            case 1:
                // credentialsShown records which layout is visible. The toggle text names the mode
                // the next tap switches to.
                if (activity.credentialsShown) {
                    activity.modeToggleText.setText("Just login.");
                    activity.credentialsShown = false;
                    activity.codeLayout.setVisibility(0);
                    activity.credentialsLayout.setVisibility(8);
                } else {
                    activity.modeToggleText.setText("Login with code?");
                    activity.credentialsShown = true;
                    activity.codeLayout.setVisibility(8);
                    activity.credentialsLayout.setVisibility(0);
                }
                return;
            case 2:
                // Copies as plain text with an empty label.
                Random random = UserLoginForm.random;
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", activity.usernameInput.getText().toString()));
                Toast.makeText(activity, "Username Copied!", 0).show();
                return;
            default:
                Random random1 = UserLoginForm.random;
                ((ClipboardManager) activity.getSystemService("clipboard")).setPrimaryClip(ClipData.newPlainText("", activity.passwordInput.getText().toString()));
                Toast.makeText(activity, "Password Copied!", 0).show();
                return;
        }
    }
}
