/*
 * Settings screen that restores saved choices into radio buttons and a checkbox, and wires each
 * control to a SettingsClickListener or SettingsClickListener2 with an integer code. Text for
 * several labels is looked up by resource name, built from MyAudio.fontPrefix plus a base name, so
 * each prefix needs its own copy of those strings. The select methods keep each radio group to one
 * checked button and are used to restore stored preferences. checkActivation compares a hash of
 * device values with a stored signature, runs in onCreate and again in onRestart, and hides the
 * unable-to-activate layout on a match. startDownload starts a RegistrationTask on a new thread
 * when online.
 */
package com.welvodor.epstopikreading;

import app.quiz.SecurePrefs;
import app.quiz.SettingsClickListener;
import app.quiz.SettingsClickListener2;
import app.quiz.RegistrationTask;
import app.quiz.WebsiteLinkSpan;
import app.quiz.NetworkChecker;

import prefs.PrefsHelper;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;
import ui.messages.MessageHandler;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Random;

public class Setting extends AppCompatActivity {

    public CheckBox spellCheckBox;
    public RadioButton unicodeAutoButton, unicodeManualButton, zawgyiAutoButton, zawgyiManualButton;
    public RadioButton speedSlowButton, speedNormalButton, speedFastButton, speedFastestButton;
    public int pendingAction = 0;
    public ProgressBar progressBar, progressBar1;
    public Button button1, button2, button3, button4;
    public RadioButton textSize14Button, textSize16Button, textSize18Button, textSize20Button;
    public TextView phoneChangeText, phoneChangeTitleText, ruleText, changePhoneLink, settingNoteText;
    public LinearLayout unableLayout;
    /**
     * Static, so it is shared by every Setting instance; onCreate copies MyAudio.fontTypeface into
     * it.
     */
    public static Typeface mTypeface = null;
    public MessageHandler uiHandler;
    public ImageButton backButton;
    public PrefsHelper prefs;

    public SecurePrefs securePrefs;

    static {
        new Random();
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_settings);

        securePrefs = new SecurePrefs(this);

        LayoutInflater inflator = (LayoutInflater) this
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent, so the root's own layout attributes are dropped and the
        // ActionBar.LayoutParams below size the view to fill the bar.
        View v = inflator.inflate(R.layout.new_action_bar, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        ((TextView) v.findViewById(R.id.title_text)).setText("Settings");
        TextView T2 = (TextView) v.findViewById(R.id.title_text);
        T2.setTextColor(Color.BLACK);

        // getSupportActionBar returns null when the theme has no action bar, so this activity's
        // theme must provide one or these calls throw.
        getSupportActionBar().setCustomView(v, params);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);
        ((ImageView) v.findViewById(R.id.home_payment)).setOnClickListener(new SettingsClickListener2(this, 9));
        ((ImageButton) v.findViewById(R.id.back)).setVisibility(View.INVISIBLE);

        spellCheckBox = findViewById(R.id.checkBox);
        TextView textOfSpelling = findViewById(R.id.textofSpelling);
        String idStrOfSpelling = "spelling";
        // getIdentifier returns 0 when no string with the prefixed name exists, and getString(0)
        // then throws Resources.NotFoundException, so every prefix in use needs this string.
        int idRes2 = getResources().getIdentifier(MyAudio.fontPrefix.concat(idStrOfSpelling), "string", getPackageName());
        String currentStr2 = getResources().getString(idRes2);
        textOfSpelling.setText(currentStr2);

        TextView titleOfVerification = findViewById(R.id.put_code);
        String idStrOfVeri = "put_code";
        int idRes3 = getResources().getIdentifier(MyAudio.fontPrefix.concat(idStrOfVeri), "string", getPackageName());
        String currentStr3 = getResources().getString(idRes3);
        titleOfVerification.setText(currentStr3);

        changePhoneLink = findViewById(R.id.phone_change);
        button4 = findViewById(R.id.btn_check_phone);
        button4.setOnClickListener(new SettingsClickListener2(this, 10));
        changePhoneLink.setOnClickListener(new SettingsClickListener2(this, 11));

        prefs = new PrefsHelper();
        phoneChangeTitleText = findViewById(R.id.phone_change_title);
        phoneChangeText = findViewById(R.id.phone_view_txt);
        ruleText = findViewById(R.id.rule);
        // Same name lookup as above, so "rule_2" must exist for every prefix.
        String str = getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("rule_2"), "string", getPackageName()));
        SpannableString ss = new SpannableString(str);
        int idx_1, idx_2;
        // The link covers characters 21 through 54 of rule_2, since the end index is exclusive;
        // setSpan throws IndexOutOfBoundsException if a translated text is shorter than 55
        // characters, and the link shifts whenever the wording changes.
        idx_1 = 21;
        idx_2 = 55;
        ss.setSpan(new WebsiteLinkSpan(Setting.this, 1), idx_1, idx_2, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        ruleText.setText(ss);
        // LinkMovementMethod is what lets the clickable span receive taps.
        ruleText.setMovementMethod(LinkMovementMethod.getInstance());

        unicodeAutoButton = findViewById(R.id.unicode_auto);
        unicodeManualButton = findViewById(R.id.unicode_manual);
        zawgyiAutoButton = findViewById(R.id.zawgyi_auto);
        zawgyiManualButton = findViewById(R.id.zawgyi_manual);

        // This local shadows the field of the same name; the field button2 is bound to R.id.refund
        // later in onCreate.
        Button button2 = findViewById(R.id.button2);
        button2.setOnClickListener(new SettingsClickListener2(this, 12));

        // Stored FontStyle text maps to options 1 to 4; a missing or unknown value falls back to
        // option 1, Unicode auto. TextUtils.equals accepts null.
        if (TextUtils.equals(prefs.getPref(this, "FontStyle"), "UnicodeAuto")) {
            selectFontStyle(1);
        } else if (TextUtils.equals(prefs.getPref(this, "FontStyle"), "UnicodeManual")) {
            selectFontStyle(2);
        } else if (TextUtils.equals(prefs.getPref(this, "FontStyle"), "ZawgyiAuto")) {
            selectFontStyle(3);
        } else if (TextUtils.equals(prefs.getPref(this, "FontStyle"), "ZawgyiManual")) {
            selectFontStyle(4);
        } else {
            selectFontStyle(1);

        }

        unicodeAutoButton.setOnClickListener(new SettingsClickListener2(this, 13));
        unicodeManualButton.setOnClickListener(new SettingsClickListener2(this, 14));
        zawgyiAutoButton.setOnClickListener(new SettingsClickListener2(this, 15));
        zawgyiManualButton.setOnClickListener(new SettingsClickListener2(this, 16));

        String idOfTitle = "phone_change_title";
        int id_str = getResources().getIdentifier(MyAudio.fontPrefix.concat(idOfTitle), "string", getPackageName());
        phoneChangeTitleText.setText(getResources().getString(id_str));
        phoneChangeTitleText.setTypeface(mTypeface, Typeface.BOLD);

        String idOfText = "phone_change_txt";
        id_str = getResources().getIdentifier(MyAudio.fontPrefix.concat(idOfText), "string", getPackageName());
        phoneChangeText.setText(getResources().getString(id_str));
        phoneChangeText.setTypeface(mTypeface);

        unableLayout = findViewById(R.id.unableToactivate);
        progressBar = findViewById(R.id.progressBar);
        progressBar1 = findViewById(R.id.progressBar_cyclic);

        // At this point uiHandler has not been created yet; it is set a few lines below.
        checkActivation();
        backButton = findViewById(R.id.btnback_Set);
        backButton.setOnClickListener(new SettingsClickListener(this, 0));
        uiHandler = new MessageHandler(this, Looper.getMainLooper(), 7);

        /*speed radio button*/
        RadioButton speedRadioButton3 = findViewById(R.id.speed_radioButton_yellow_turuku);
        RadioButton speedRadioButton4 = findViewById(R.id.speed_radioButton_red_turuku);
        RadioButton speedRadioButton5 = findViewById(R.id.speed_radioButton_blue_turuku);
        RadioButton speedRadioButton6 = findViewById(R.id.speed_radioButton_green_turuku);

        mTypeface = MyAudio.fontTypeface;

        settingNoteText = findViewById(R.id.txt_setting_note);
        String idOfSetting = "setting_note";
        int idRes = getResources().getIdentifier(MyAudio.fontPrefix.concat(idOfSetting), "string", getPackageName());
        String currentStr = getResources().getString(idRes);
        settingNoteText.setText(currentStr);
        settingNoteText.setTypeface(MyAudio.fontTypeface);

        Button buy_btn = findViewById(R.id.buy);
        buy_btn.setOnClickListener(new SettingsClickListener(this, 1));
        this.button2 = findViewById(R.id.refund);
        button1 = findViewById(R.id.btn_information);
        this.button2.setOnClickListener(new SettingsClickListener(this, 2));
        button1.setOnClickListener(new SettingsClickListener(this, 3));

        button3 = findViewById(R.id.btn_update_lesson);
        button3.setOnClickListener(new SettingsClickListener(this, 4));

        speedSlowButton = findViewById(R.id.speed_radioButton_red);
        speedNormalButton = findViewById(R.id.speed_radioButton_yellow);
        speedFastButton = findViewById(R.id.speed_radioButton_blue);
        speedFastestButton = findViewById(R.id.speed_radioButton_green);

        textSize14Button = findViewById(R.id.textSize14);
        textSize16Button = findViewById(R.id.textSize16);
        textSize18Button = findViewById(R.id.textSize18);
        textSize20Button = findViewById(R.id.textSize20);

        // Opening settings sets REFRESH to NO; S_SetupDbs.finishSetup sets it back to YES.
        PrefsHelper.setPref(Setting.this, "REFRESH", "NO");

        // Speed "1" to "4" maps to the same option number; a missing or other value selects 2, the
        // normal button.
        if (TextUtils.equals(prefs.getPref(this, "Speed"), "1")) {
            selectSpeed(1);
        } else if (TextUtils.equals(prefs.getPref(this, "Speed"), "2")) {
            selectSpeed(2);
        } else if (TextUtils.equals(prefs.getPref(this, "Speed"), "3")) {
            selectSpeed(3);
        } else if (TextUtils.equals(prefs.getPref(this, "Speed"), "4")) {
            selectSpeed(4);
        } else {
            selectSpeed(2);

        }

        speedSlowButton.setOnClickListener(new SettingsClickListener2(this, 0));
        speedNormalButton.setOnClickListener(new SettingsClickListener2(this, 1));
        speedFastButton.setOnClickListener(new SettingsClickListener2(this, 2));
        speedFastestButton.setOnClickListener(new SettingsClickListener2(this, 3));

        // Stored TextSize "20", "18", "16" and "14" map to options 1 to 4, and anything else to 3;
        // which button each option checks is decided in selectTextSize.
        if (TextUtils.equals(prefs.getPref(this, "TextSize"), "20")) {
            selectTextSize(1);
        } else if (TextUtils.equals(prefs.getPref(this, "TextSize"), "18")) {
            selectTextSize(2);
        } else if (TextUtils.equals(prefs.getPref(this, "TextSize"), "16")) {
            selectTextSize(3);
        } else if (TextUtils.equals(prefs.getPref(this, "TextSize"), "14")) {
            selectTextSize(4);
        } else {
            selectTextSize(3);

        }

        textSize14Button.setOnClickListener(new SettingsClickListener2(this, 4));
        textSize16Button.setOnClickListener(new SettingsClickListener2(this, 5));
        textSize18Button.setOnClickListener(new SettingsClickListener2(this, 6));
        textSize20Button.setOnClickListener(new SettingsClickListener2(this, 7));

        // Only the exact text "ON" checks the box; empty, missing or any other value leaves it
        // unchecked.
        if (TextUtils.equals(prefs.getPref(this, "SPELL"), "ON")) {
            spellCheckBox.setChecked(true);
        } else if (TextUtils.equals(prefs.getPref(this, "SPELL"), "")) {
            spellCheckBox.setChecked(false);
        } else {
            spellCheckBox.setChecked(false);
        }

        spellCheckBox.setOnClickListener(new SettingsClickListener2(this, 8));
    }

    /**
     * Checks exactly one of the four font buttons: 1 Unicode auto, 2 Unicode manual, 3 Zawgyi
     * auto, 4 Zawgyi manual, while -1 acts like 1. Any other value changes nothing, so the group
     * keeps its previous state.
     */
    public void selectFontStyle(int option) {
        if (option == 1) {
            unicodeAutoButton.setChecked(true);
            unicodeManualButton.setChecked(false);
            zawgyiAutoButton.setChecked(false);
            zawgyiManualButton.setChecked(false);
        } else if (option == 2) {
            unicodeAutoButton.setChecked(false);
            unicodeManualButton.setChecked(true);
            zawgyiAutoButton.setChecked(false);
            zawgyiManualButton.setChecked(false);
        } else if (option == 3) {
            unicodeAutoButton.setChecked(false);
            unicodeManualButton.setChecked(false);
            zawgyiAutoButton.setChecked(true);
            zawgyiManualButton.setChecked(false);
        } else if (option == 4) {
            unicodeAutoButton.setChecked(false);
            unicodeManualButton.setChecked(false);
            zawgyiAutoButton.setChecked(false);
            zawgyiManualButton.setChecked(true);
        } else if (option == -1) {
            unicodeAutoButton.setChecked(true);
            unicodeManualButton.setChecked(false);
            zawgyiAutoButton.setChecked(false);
            zawgyiManualButton.setChecked(false);
        }
    }

    /**
     * Option 1 checks the 14 button, 2 the 16, 3 the 18, 4 the 20, and -1 the 18 button; any other
     * value leaves all four unchanged.
     */
    public void selectTextSize(int option) {
        if (option == 1) {
            textSize14Button.setChecked(true);
            textSize16Button.setChecked(false);
            textSize18Button.setChecked(false);
            textSize20Button.setChecked(false);
            if (MyAudio.spellingEnabled) {
            }
        } else if (option == 2) {
            textSize14Button.setChecked(false);
            textSize16Button.setChecked(true);
            textSize18Button.setChecked(false);
            textSize20Button.setChecked(false);
            if (MyAudio.spellingEnabled) {
            }

        } else if (option == 3) {
            textSize14Button.setChecked(false);
            textSize16Button.setChecked(false);
            textSize18Button.setChecked(true);
            textSize20Button.setChecked(false);
            if (MyAudio.spellingEnabled) {
            }

        } else if (option == 4) {
            textSize14Button.setChecked(false);
            textSize16Button.setChecked(false);
            textSize18Button.setChecked(false);
            textSize20Button.setChecked(true);
            if (MyAudio.spellingEnabled) {
            }

        } else if (option == -1) {
            textSize14Button.setChecked(false);
            textSize16Button.setChecked(false);
            textSize18Button.setChecked(true);
            textSize20Button.setChecked(false);
            if (MyAudio.spellingEnabled) {
            }

        }
    }

    /**
     * Option 1 checks slow, 2 normal, 3 fast, 4 fastest, and -1 slow; any other value leaves all
     * four unchanged.
     */
    public void selectSpeed(int option) {
        if (option == 1) {
            speedSlowButton.setChecked(true);
            speedNormalButton.setChecked(false);
            speedFastButton.setChecked(false);
            speedFastestButton.setChecked(false);

        } else if (option == 2) {
            speedSlowButton.setChecked(false);
            speedNormalButton.setChecked(true);
            speedFastButton.setChecked(false);
            speedFastestButton.setChecked(false);

        } else if (option == 3) {
            speedSlowButton.setChecked(false);
            speedNormalButton.setChecked(false);
            speedFastButton.setChecked(true);
            speedFastestButton.setChecked(false);

        } else if (option == 4) {
            speedSlowButton.setChecked(false);
            speedNormalButton.setChecked(false);
            speedFastButton.setChecked(false);
            speedFastestButton.setChecked(true);

        } else if (option == -1) {
            speedSlowButton.setChecked(true);
            speedNormalButton.setChecked(false);
            speedFastButton.setChecked(false);
            speedFastestButton.setChecked(false);

        }
    }

    /**
     * Static so it can be called with the activity passed in. The work runs on a new thread as
     * RegistrationTask code 2 with msgText as the path.
     */
    public static void startDownload(Setting obj1, String msgText) {
        boolean networkCheck = PrefsHelper.isNetworkAvailable(obj1);

        if (networkCheck) {
            String urlPath = msgText;
            Thread newThread = new Thread(new RegistrationTask(obj1, 2, urlPath));
            newThread.start();

            Toast.makeText(obj1.getApplicationContext(), "Please, wait a moment!", Toast.LENGTH_SHORT).show();
        } else {
            // Offline: the progress bar is hidden, so obj1 must already have run onCreate for
            // progressBar to be set.
            obj1.progressBar.setVisibility(View.GONE);
            Toast.makeText(obj1.getApplicationContext(), "Please, check your network connection.", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Decides activation by comparing a freshly computed device hash with the bytes stored under
     * the key whose name is the decrypted "key_5" value, and also refreshes the PhoneExpire
     * preference from the stored expiry date.
     */
    public void checkActivation() {
        SecurePrefs securePrefs = new SecurePrefs(getApplicationContext());
        // pass_x is the name of the key that holds the stored signature; the expiry branch below
        // removes that entry.
        String pass_x = securePrefs.getDecryptedString("key_5");
        byte[] passwordX = securePrefs.getDecryptedBytes(securePrefs.getDecryptedString("key_5"));
        String strStatus;
        try {
            // Four stored values and the app_md5 string are joined with "-div-" in a fixed order;
            // changing the order or separator changes the hash, and no stored signature would
            // match any more.
            String md5x = securePrefs.getDecryptedString("android_id") + "-div-" + getApplicationContext().getResources().getString(R.string.app_md5) +
                    "-div-" + securePrefs.getDecryptedString("phone_type")
            +"-div-" + securePrefs.getDecryptedString("uu_id");
            MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // SHA-256 gives 32 bytes, which Base64 turns into a 44-character string ending in "=",
            // the form the stored signature is compared against.
            byte[] encodedhash = digest.digest(md5x.getBytes(StandardCharsets.UTF_8));
            String md5xEncrypted = Base64.getEncoder().encodeToString(encodedhash);
            // The stored bytes are read as UTF-8 text; a null array makes new String throw, and
            // the outer catch then gives Status_NOT_OK.
            String phoneVersionFromDBS = new String(passwordX, StandardCharsets.UTF_8);
            if (md5xEncrypted.equals(phoneVersionFromDBS)) {
                strStatus = "Status_OK";
            } else {
                strStatus = "Status_NOT_OK";
            }
            // The expiry check only runs when the signature comparison completed
            try {
                byte[] expByte = securePrefs.getDecryptedBytes("exp_date");
                String expDate = new String(expByte, StandardCharsets.UTF_8);
                // When expired, PhoneExpire becomes "ON" and the stored signature is removed, but
                // strStatus was already decided, so this call can still report OK while the next
                // call no longer finds the signature under that key; otherwise PhoneExpire is set
                // to "".
                boolean checker = NetworkChecker.isExpired(expDate);
                if (checker) {
                    boolean isOP = MyAudio.spellingEnabled;
                    PrefsHelper.setPref(getApplicationContext(), "PhoneExpire", "ON");
                    securePrefs.remove(pass_x);
                } else {
                    boolean isOP = MyAudio.spellingEnabled;
                    PrefsHelper.setPref(getApplicationContext(), "PhoneExpire", "");
                }
            } catch (Exception e) {

            }
        } catch (Exception e) {
            strStatus = "Status_NOT_OK";
        }

        // Only a match hides the layout; a mismatch leaves its visibility as it was, so this
        // method never makes it visible again.
        if (TextUtils.equals(strStatus, "Status_OK")) {
            unableLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 0 is handled as the text-to-speech voice data check; other codes only reach
        // super.
        if (requestCode == 0) {
            if (resultCode == TextToSpeech.Engine.CHECK_VOICE_DATA_PASS) {
                // Checking Data Passed.
                Toast.makeText(getApplicationContext(), "Already Installed", Toast.LENGTH_LONG).show();
            } else {
                // Check But Not Passed
                Intent installIntent = new Intent();
                // When the check did not pass, the system screen that installs speech data is
                // opened, and the toast shows at once without waiting for it.
                installIntent.setAction(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA);
                startActivity(installIntent);
                Toast.makeText(getApplicationContext(), "Installed Now", Toast.LENGTH_LONG).show();

            }
        }
    }

    @Override
    public void onRestart() {
        super.onRestart();
        // Re-runs the check when the user returns to this screen, so an activation done elsewhere
        // hides the layout without recreating the activity.
        checkActivation();
    }

}
