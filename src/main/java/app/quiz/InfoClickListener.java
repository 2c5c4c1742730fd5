/*
 * Handles clicks on the InformationForm's entry buttons by caseId. The cases open a pad screen or
 * the login form, start internet registration, open a store page, or show AboutUs. Registration
 * depends on a preference written by DialogClickListener case 1 under the package name plus
 * "_rules". The first attempt goes through a confirmation dialog, and once "YES" is stored, later
 * attempts open the registration form directly.
 */
package app.quiz;

import android.content.Context;
import com.welvodor.epstopikreading.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.welvodor.epstopikreading.AboutUs;
import com.welvodor.epstopikreading.EPSR_Pad;
import com.welvodor.epstopikreading.InformationForm;
import com.welvodor.epstopikreading.InternetRegistrationForm;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.UserLoginForm;

import prefs.PrefsHelper;

public final class InfoClickListener implements View.OnClickListener {
    public final int caseId;
    public final InformationForm activity;

    public InfoClickListener(InformationForm activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
        case 0: {
            // A missing "ForceDownload" value comes back as "" from the default.
            String string = activity.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).getString("ForceDownload", "");
            if (TextUtils.equals(string, "") || TextUtils.equals(string, null)) {
                string = "";
            }
            // "ForceDownload" never equals "TextSize", so the conditional always yields the stored
            // string, and the test reduces to whether that value is exactly "ON". A value of "" or
            // "OFF" falls through to the login check.
            if (TextUtils.equals(TextUtils.equals("ForceDownload", "TextSize")
                    && (TextUtils.equals(string, "") || TextUtils.equals(string, null)) ? "18" : string, "ON")) {
                activity.startActivity(new Intent(activity.getBaseContext(), EPSR_Pad.class));
            } else if (NetworkChecker.isLoggedIn(activity)) {
                Intent intent = new Intent(activity.getBaseContext(), UserLoginForm.class);
                intent.putExtra("IsLogin", false);
                activity.startActivity(intent);
            } else {
                Intent intent = new Intent(activity.getBaseContext(), UserLoginForm.class);
                intent.putExtra("IsLogin", true);
                activity.startActivity(intent);
            }
            return;
        }
        case 1: {
            // the rules have to be accepted once before registering
            if (TextUtils.equals(PrefsHelper.getValue(activity, activity.getPackageName() + "_rules"), "YES")) {
                Intent intent = new Intent(view.getContext(), InternetRegistrationForm.class);
                intent.putExtra("SMSorInternet", "Internet");
                activity.startActivity(intent);
            } else {
                // One listener serves both buttons, and its case 1 acts only on the positive one,
                // so "No" just closes the dialog.
                DialogClickListener listener = new DialogClickListener(activity, 1);
                // The dialog is shown before its message view is looked up, because a Dialog's
                // findViewById finds nothing until its content is created. Passing a message to
                // setMessage keeps AlertDialog's message TextView in place so it can be found and
                // overwritten below.
                Dialog dialog = new AlertDialog.Builder(activity).setTitle("Info!").setIcon(R.drawable.ic_dialog_info)
                        .setMessage("Hello world").setPositiveButton("Yes", listener).setNegativeButton("No", listener)
                        .show();
                TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
                // The shown text is the string resource named fontPrefix plus "read_rules", drawn
                // at 15sp in the form's typeface.
                messageView.setText(activity.getResources()
                        .getString(activity.getResources()
                        .getIdentifier(MyAudio.fontPrefix.concat("read_rules"), "string", activity.getPackageName())));
                messageView.setTextSize(15.0F);
                messageView.setTypeface(InformationForm.mtypeface);
                dialog.show();
            }
            return;
        }
        case 2:
            // ACTION_VIEW with a web URI lets the system choose an app to show the store page.
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://play.google.com/store/apps/dev?id=DEVELOPER_ID")));
            return;
        default:
            activity.startActivity(new Intent(activity.getBaseContext(), AboutUs.class));
        }
    }
}
