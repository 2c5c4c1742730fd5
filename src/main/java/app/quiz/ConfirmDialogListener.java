/*
 * Handles a confirm dialog's button click for one of three activity types, chosen by index and
 * cast to the type that index expects. Index 0 opens the system uninstall screen for this app.
 * Index 1 clears two stored registration entries and sets a refresh flag when the positive button
 * is pressed. Any other index clears and refocuses the name field unless registration is done.
 */
package app.quiz;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import com.welvodor.epstopikreading.FullFreeVersion;
import com.welvodor.epstopikreading.InformationForm;
import com.welvodor.epstopikreading.InternetRegistrationForm;
import com.welvodor.epstopikreading.MyAudio;

import prefs.PrefsHelper;

public final class ConfirmDialogListener implements DialogInterface.OnClickListener
{
    public final int index;
    public final AppCompatActivity activity;

    public ConfirmDialogListener(AppCompatActivity activity, int index)
    {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which)
    {
        int index = this.index;
        AppCompatActivity activity = this.activity;
        switch (index)
        {
            case 0:
                // ACTION_DELETE with a package: URI asks the system to uninstall this app. It runs
                // for any button, because which is not checked here.
                Intent intent = new Intent(Intent.ACTION_DELETE);
                // Throws ClassCastException unless the listener was built with a FullFreeVersion
                // activity.
                Context context = (FullFreeVersion) activity;
                intent.setData(Uri.parse("package:" + context.getApplicationContext().getPackageName()));
                context.startActivity(intent);
                return;
            case 1:
                if(which == DialogInterface.BUTTON_POSITIVE)
                {
                    // Index 1 needs an InformationForm activity, or the cast throws.
                    InformationForm form = (InformationForm) activity;
                    form.prefs.remove("key_5");
                    form.prefs.remove("value_one");
                    // The entries are removed first so the view is updated without them.
                    form.updateRegistrationView();
                    boolean spellingEnabled = MyAudio.spellingEnabled;
                    // REFRESH=YES is saved before finish, while the form is still a valid context.
                    PrefsHelper.savePreference(form, "REFRESH", "YES");
                    form.finish();
                }
                return;
            default:
                InternetRegistrationForm form = (InternetRegistrationForm) activity;
                // This runs for any button. The field is left untouched once registrationStatus
                // equals Done.
                if (!TextUtils.equals(form.registrationStatus, "Done"))
                {
                    form.nameInput.setText("");
                    form.nameInput.requestFocus();
                }
        }
    }
}
