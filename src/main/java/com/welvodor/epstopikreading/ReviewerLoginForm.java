/*
 * Runs the reviewer login screen. onClick validates the two fields, then takes one of three paths.
 * With ForceDownload "ON" in the InformationForm preferences it opens EPSR_Pad. Once
 * ReviewerGetData is "Done" it calls startSubmission. Otherwise it builds a pipe-separated
 * registration record and hands it to RegistrationTask on a new thread. During both network paths
 * the login button is hidden and the progress bar shown. onCreate must have set prefs, versionName
 * and the views first. onRestart closes the screen when InformationForm's REFRESH is "YES".
 */
package com.welvodor.epstopikreading;

import android.graphics.Color;
import app.quiz.RegistrationTask;
import app.quiz.SecurePrefs;

import prefs.PrefsHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.d_2;
import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;
import ui.messages.ClickHandler;
import ui.messages.MessageHandler;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;

public class ReviewerLoginForm extends AppCompatActivity implements View.OnClickListener {
    public Button loginButton = null;
    public TextView usernameLabel;
    public TextView passwordLabel;
    public ProgressBar progressBar;
    public EditText usernameInput;
    public EditText passwordInput;
    public MessageHandler messageHandler;
    public SecurePrefs prefs;
    /**
     * Replaced by the package version in onCreate and then prefixed with "v ", so a failed lookup
     * leaves "v not available".
     */
    public String versionName = "not available";
    public static final Random RANDOM = new Random();

    public ReviewerLoginForm() {
    }

    /**
     * Needs a network connection. Without one, only a toast appears and the button and progress
     * bar stay as they are.
     */
    public final void startSubmission() {
        if (PrefsHelper.isNetworkAvailable(this.getApplicationContext())) {
            this.loginButton.setVisibility(View.GONE);
            this.progressBar.setVisibility(View.VISIBLE);
            (new Thread(new d_2(this, 19))).start();
        } else {
            Toast.makeText(this.getApplicationContext(), "Please, check your network connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * First sums all lengths, then copies each array at a running offset: {1,2} and {3} give
     * {1,2,3}. No arguments give an empty array, and a null element throws NullPointerException.
     */
    public final byte[] concatBytes(byte[]... arrays) {
        int totalLength = 0;

        for (byte[] array : arrays) {
            totalLength += array.length;
        }

        byte[] result = new byte[totalLength];
        int offset = 0;

        for (byte[] array : arrays) {
            System.arraycopy(array, 0, result, offset, array.length);
            offset += array.length;
        }

        return result;
    }

    @Override
    public void onClick(View arg0) {
        // The checks run in order and stop at the first failure, which shows a toast and moves
        // focus to the matching label. A username passes if it contains both "@" and "." anywhere.
        String username = this.usernameInput.getText().toString();
        String password = this.passwordInput.getText().toString();
        if (username.equals("")) {
            Toast.makeText(this, "Enter Username!", Toast.LENGTH_SHORT).show();
            this.usernameLabel.requestFocus();
        } else if (password.equals("")) {
            Toast.makeText(this, "Enter Password!", Toast.LENGTH_SHORT).show();
            this.passwordLabel.requestFocus();
        } else if (!username.contains("@")) {
            Toast.makeText(this, "Wrong Username!", Toast.LENGTH_SHORT).show();
            this.usernameLabel.requestFocus();
        } else if (!username.contains(".")) {
            Toast.makeText(this, "Wrong Username!", Toast.LENGTH_SHORT).show();
            this.usernameLabel.requestFocus();
        } else {

            Intent intent;
            SharedPreferences prefs = this.getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
            String force_download = prefs.getString("ForceDownload", "");
            boolean hasValue;
            // getString with default "" returns "" when the key is missing, so hasValue is true
            // only for a stored non-empty value.
            if (!TextUtils.equals(force_download, "") && !TextUtils.equals(force_download, null)) {
                hasValue = true;
            } else {
                hasValue = false;
            }

            // ss is fixed to "ForceDownload", so isTextSizeKey is always false and the "18" branch
            // cannot run. On every reachable path myanmar equals force_download.
            String ss = "ForceDownload"; boolean isTextSizeKey = ss.equals("TextSize"); String myanmar;
            if (hasValue) {
                if (!TextUtils.equals(force_download, "") && !TextUtils.equals(force_download, null)) {
                    myanmar = force_download;
                } else {
                    myanmar = "";
                }
            } else if (isTextSizeKey && (TextUtils.equals(force_download, "") || TextUtils.equals(force_download, null))) {
                myanmar = "18";
            } else {
                myanmar = force_download;
            }

            if (TextUtils.equals(myanmar, "ON")) {
                intent = new Intent(this.getBaseContext(), EPSR_Pad.class);
                this.startActivity(intent);
            } else {
                boolean spellingEnabled = MyAudio.spellingEnabled;
                // "Done" marks registration data as already fetched, so only the submission step
                // runs.
                if (TextUtils.equals(PrefsHelper.getString(this, "ReviewerGetData"), "Done")) {
                    this.startSubmission();
                } else {
                    Date now = new Date();
                    String nowFormatted = MyAudio.dateFormat.format(now);
                    byte[] suffixBytes = new byte[]{50, 57, 48, 50, 51};
                    Charset charset = StandardCharsets.UTF_8;
                    // The fields, joined by "|", are: uu_id, android_id, a fixed name, phone and
                    // mail, a string resource, phone_type, the current time in MyAudio.dateFormat,
                    // versionName (already starting with "v "), and the same resource again.
                    // suffixBytes, decoded as UTF-8, is appended to the last field with no
                    // separator.
                    String strPostResult = this.prefs.getDecryptedString("uu_id") + "|" + this.prefs.getDecryptedString("android_id") + "|play app reviewer|0900000000|reviewer@mail.example|" + this.getResources().getString(2131886245) + "|" + this.prefs.getDecryptedString("phone_type") + "|" + nowFormatted + "|" + this.versionName + "|" + this.getResources().getString(2131886245) + new String(suffixBytes, charset);
                    if (PrefsHelper.isNetworkAvailable(this)) {
                        this.loginButton.setVisibility(View.GONE);
                        this.progressBar.setVisibility(View.VISIBLE);
                        (new Thread(new RegistrationTask(this, 1, strPostResult))).start();
                        Toast.makeText(this.getApplicationContext(), "Please, wait a moment!", Toast.LENGTH_SHORT).show();
                    } else {
                        Toast.makeText(this.getApplicationContext(), "Please, check your network connection.", Toast.LENGTH_SHORT).show();
                    }
                }

            }
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_reviewer_login);
        PackageInfo pInfo;
        Context context = this.getApplicationContext();
        PackageManager pm = context.getPackageManager();
        String packageName = context.getPackageName();

        // If the lookup fails, versionName keeps its default and still gets the "v " prefix below.
        try {
            pInfo = pm.getPackageInfo(packageName, 0);
            this.versionName = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
        }

        this.versionName = "v " + this.versionName;
        this.prefs = new SecurePrefs(this);
        LayoutInflater inflator = (LayoutInflater)this.getSystemService("layout_inflater");
        View v = inflator.inflate(R.layout.actionbar_title_back, (ViewGroup)null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        TextView title = (TextView)v.findViewById(R.id.question_text);
        title.setText("Reviewer Login");
        title.setTextColor(Color.BLACK);
        this.getSupportActionBar().setCustomView(v, layout);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayShowCustomEnabled(true);
        ImageView forward_button = (ImageView)v.findViewById(R.id.image_main);
        // The arrow image uses ClickHandler code 8, and the menu button is hidden because this
        // screen has no menu.
        forward_button.setOnClickListener(new ClickHandler(this, 8));

        ImageButton back_button = (ImageButton)v.findViewById(R.id.actionbar_menu_btn);
        back_button.setVisibility(View.INVISIBLE);

        this.progressBar = (ProgressBar)this.findViewById(R.id.reviewer_progress);
        this.usernameLabel = (TextView)this.findViewById(R.id.reviewer_username_label);
        this.passwordLabel = (TextView)this.findViewById(R.id.reviewer_password_label);
        this.usernameInput = (EditText)this.findViewById(R.id.reviewer_username);
        this.passwordInput = (EditText)this.findViewById(R.id.reviewer_password);
        this.loginButton = (Button)this.findViewById(R.id.reviewer_login_btn);
        this.loginButton.setOnClickListener(this);
        // Bound to the main looper, so messages sent from the background threads are handled on
        // the UI thread; code 5 selects this screen's handling.
        this.messageHandler = new MessageHandler(this, Looper.getMainLooper(), 5);
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        SharedPreferences prefs = this.getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
        String refresh_button = prefs.getString("REFRESH", "");
        boolean hasValue;
        // Uses the same reading pattern as onClick: "REFRESH" is not "TextSize", so the result is
        // simply the stored value or "".
        if (!TextUtils.equals(refresh_button, "") && !TextUtils.equals(refresh_button, null)) {
            hasValue = true;
        } else {
            hasValue = false;
        }

        String ss = "REFRESH"; boolean isTextSizeKey = ss.equals("TextSize"); String myanmar;
        if (hasValue) {
            if (!TextUtils.equals(refresh_button, "") && !TextUtils.equals(refresh_button, null)) {
                myanmar = refresh_button;
            } else {
                myanmar = "";
            }
        } else if (isTextSizeKey && (TextUtils.equals(refresh_button, "") || TextUtils.equals(refresh_button, null))) {
            myanmar = "18";
        } else {
            myanmar = refresh_button;
        }

        // "YES" closes the login screen when the user comes back to it.
        if (TextUtils.equals(myanmar, "YES")) {
            this.finish();
        }
    }
}
