/*
 * Shows a full-screen expiry notice with the app title, a font-specific expiry message, the stored
 * android_id and the app version. The cancel button goes to ExpireClickListener, and the
 * re-register button goes to RegistrationFormClickListener with code 2. As on the device-change
 * screen, MyAudio.fontPrefix picks the message resources by name.
 */
package com.welvodor.epstopikreading;

import app.quiz.ExpireClickListener;
import app.quiz.SecurePrefs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import app.quiz.RegistrationFormClickListener;

public class PhoneExpireScreen extends AppCompatActivity {
    public TextView expiredText;
    public SecurePrefs prefs;
    public static final int DEFAULT_CODE = 0;

    public PhoneExpireScreen() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageInfo pInfo;
        try {
            // Requested before setContentView as the window requires. The catch hides the support
            // action bar when the platform action bar call fails.
            this.getWindow().requestFeature(8);
            this.getActionBar().hide();
            this.getSupportActionBar().hide();
        } catch (Exception e) {
            this.getSupportActionBar().hide();
        }

        this.setContentView(R.layout.activity_phone_expire);
        this.prefs = new SecurePrefs(this);
        TextView secureTitle = (TextView)this.findViewById(R.id.screen_title);
        secureTitle.setText(this.getResources().getString(R.string.main_title));
        this.expiredText = (TextView)this.findViewById(R.id.screen_message);
        // The resource name is built as prefix plus "expired_1". A name that does not exist makes
        // getString throw.
        String text = this.getResources().getString(this.getResources().getIdentifier(MyAudio.fontPrefix.concat("expired_1"), "string", this.getPackageName()));
        this.expiredText.setText(text);
        TextView app_name_2 = (TextView)this.findViewById(R.id.screen_app_name);
        app_name_2.setText(this.getResources().getString(this.getResources().getIdentifier(MyAudio.fontPrefix.concat("app_name_2"), "string", this.getPackageName())));
        TextView android_id = (TextView)this.findViewById(R.id.device_id_text);
        android_id.setText(this.prefs.getDecryptedString("android_id"));
        String version;
        Context context = this.getApplicationContext();
        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            pInfo = manager.getPackageInfo(packageName, 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed package lookup shows "v not available".
            version = "not available";
        }

        TextView textView_1 = (TextView)this.findViewById(R.id.screen_version);
        textView_1.setText("v " + version);
        Button request_cancel = (Button)this.findViewById(R.id.expire_cancel_btn);
        request_cancel.setOnClickListener(new ExpireClickListener());
        Button reregistration = (Button)this.findViewById(R.id.expire_reregister_btn);
        // Code 2 tells RegistrationFormClickListener which action belongs to this screen.
        reregistration.setOnClickListener(new RegistrationFormClickListener(this, 2));
    }
}
