/*
 * Starts the app's launch screen: it stores default font settings on the first launch, then
 * handles the notification permission before handing off to SplashThread. On first launch, when
 * the "Show" preference is null or empty, it writes the "Show" and "FontStyle" preferences and
 * sets the static font fields on MyAudio. On API 33 and above, onCreate either shows an
 * explanation dialog or requests POST_NOTIFICATIONS with code 3018. onRequestPermissionsResult
 * then starts SplashThread if the request is granted, or shows the same dialog if it is denied.
 * Below API 33, SplashThread starts at once.
 */
package com.welvodor.epstopikreading;

import app.quiz.PermissionDialogListener;
import app.quiz.SplashThread;

import prefs.PrefsHelper;

import android.Manifest;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

@SuppressLint("CustomSplashScreen")
public class SplashActivity extends Activity {

    @Override

    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_splash);

        boolean initialized = MyAudio.spellingEnabled;

        // First launch: store the default font settings
        if (TextUtils.equals(PrefsHelper.getPreference(this, "Show"), null) || TextUtils.equals(PrefsHelper.getPreference(this, "Show"), "")) {
            // A null typeface here later makes setTypeface fall back to the default font. The
            // "uni_" prefix picks which string resources are read, as in the dialogs below.
            MyAudio.fontTypeface = null;
            PrefsHelper.setPreference(this, "Show", "No");
            MyAudio.fontPrefix = "uni_";
            PrefsHelper.setPreference(this, "FontStyle", "UnicodeAuto");
        }

        // API 33 is the first level where POST_NOTIFICATIONS is a runtime permission, so older
        // devices skip straight to the splash thread.
        if (Build.VERSION.SDK_INT >= 33) {
            // This returns true when the user has already denied the permission once, so the
            // explanation dialog is shown instead of a direct system request.
            if (this.shouldShowRequestPermissionRationale(Manifest.permission.POST_NOTIFICATIONS)) {
                PermissionDialogListener dialogClickListener = new PermissionDialogListener(this, 0);

                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                Dialog dc;

                // The "Hello world" message is only set at build time; its TextView is fetched
                // just below and its text is replaced from a resource.
                dc = builder.setTitle("Info!").setIcon(R.drawable.pop_up_icon)
                        .setMessage("Hello world")
                        .setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No, thanks", dialogClickListener)
                        .show();

                TextView textView = (TextView) dc.findViewById(android.R.id.message);

                // The resource name is built from the prefix, for example "uni_" + "words_to_noti"
                // gives "uni_words_to_noti". getIdentifier returns 0 when no such string exists,
                // and getString then throws Resources.NotFoundException.
                textView.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("words_to_noti"), "string", getPackageName())));

                textView.setTextSize(15);
                textView.setTypeface(MyAudio.fontTypeface);
                dc.show();

            } else {
                // The code 3018 must match the check in onRequestPermissionsResult, otherwise the
                // result is ignored and SplashThread never starts.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.POST_NOTIFICATIONS}, 3018);
            }
        } else {
            SplashThread ruck = new SplashThread(this);
            ruck.start();
        }


    }

    @Override
    public final void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results for any other request code are ignored. An empty grantResults array counts as a
        // denial.
        if (requestCode == 3018) {
            //If request is cancelled, the result arrays are empty.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // Permission granted.
                new SplashThread(this).start();

            } else {
                // Permission denied. Notify the user.

                PermissionDialogListener dialogClickListener = new PermissionDialogListener(this, 1);

                // Builds the same dialog as onCreate, but the listener gets mode 1 instead of 0,
                // and that mode decides what the buttons do after a denial.
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                Dialog ad;

                ad = builder.setTitle("Info!").setIcon(R.drawable.pop_up_icon)
                        .setMessage("Hello world")
                        .setPositiveButton("Yes", dialogClickListener)
                        .setNegativeButton("No, thanks", dialogClickListener)
                        .show();

                TextView textView = (TextView) ad.findViewById(android.R.id.message);
                textView.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("words_to_noti"), "string", getPackageName())));
                textView.setTextSize(15);
                textView.setTypeface(MyAudio.fontTypeface);
                ad.show();

            }
        }

    }

}
