/*
 * Handles clicks on InternetRequiredScreen with two behaviours chosen by action. Action 0 opens
 * UserLoginForm with the "IsLogin" and "AutoLogin" extras both true, then finishes the screen. Any
 * other action shows a "Select to do" dialog built from an InfoListAdapter over four value
 * strings, with MenuClickListener2 receiving the matching labels.
 */
package app.quiz;

import com.welvodor.epstopikreading.R;
import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;

import com.welvodor.epstopikreading.InternetRequiredScreen;
import com.welvodor.epstopikreading.UserLoginForm;

import java.util.Random;

public final class RequiredScreenClickListener implements View.OnClickListener {
    public final InternetRequiredScreen screen;
    public final int action;

    public RequiredScreenClickListener(InternetRequiredScreen screen, int action) {
        this.action = action;
        this.screen = screen;
    }

    @Override
    public final void onClick(View view) {
        final int action = this.action;
        final InternetRequiredScreen s = this.screen;
        switch (action) {
            case 0: {
                final Random r = InternetRequiredScreen.random;
                final Intent intent = new Intent(s.getBaseContext(), UserLoginForm.class);
                intent.putExtra("IsLogin", true);
                intent.putExtra("AutoLogin", true);
                (s).startActivity(intent);
                (s).finish();
                return;
            }
            default: {
                final Random r = InternetRequiredScreen.random;
                // Labels and values are listed in matching order, for example "Setting" and "8"
                // both at index 1. The adapter receives the values and the click listener receives
                // the labels.
                final CharSequence[] options = {"Info", "Setting", "ShareThisApp", "Privacy"};
                final String[] values = {"5", "8", "4", "10"};
                final InfoListAdapter adapter = new InfoListAdapter(s, s, values, 2);
                final AlertDialog.Builder b = new AlertDialog.Builder(s);
                b.setTitle("Select to do");
                b.setIcon(R.drawable.ic_menu_dialog);
                b.setAdapter(adapter, new MenuClickListener2(s, 4, options));
                final AlertDialog d = b.create();
                d.show();
                return;
            }
        }
    }
}
