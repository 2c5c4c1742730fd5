/*
 * Shows a full-screen device-change notice: the app title, a font-specific remark, the stored
 * android_id, the status passed in the "device_change_status" extra, and the app version. The copy
 * button gets that same extra through CopyCodeClickListener. Strings are looked up by name with
 * MyAudio.fontPrefix, so the font chosen on the menu screen decides which remark resource is used.
 */
package com.welvodor.epstopikreading;

import android.graphics.Color;
import app.quiz.CopyCodeClickListener;
import app.quiz.SecurePrefs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

public class PhoneChangeScreen extends AppCompatActivity {
    public Button changeButton;
    public static final int DEFAULT_CODE = 0;

    public PhoneChangeScreen() {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        PackageInfo pInfo;
        try {
            // Window features must be requested before setContentView. If getActionBar() fails,
            // for example by returning null, the catch still hides the support action bar.
            this.getWindow().requestFeature(8);
            this.getActionBar().hide();
            this.getSupportActionBar().hide();
        } catch (Exception e) {
            this.getSupportActionBar().hide();
        }

        this.setContentView(R.layout.activity_phone_change);
        SecurePrefs prefs = new SecurePrefs(this);
        TextView secureTitle = (TextView) this.findViewById(R.id.screen_title);
        secureTitle.setText(this.getResources().getString(R.string.main_title));
        TextView hyper_text = (TextView) this.findViewById(R.id.screen_message);
        // getIdentifier returns 0 for a missing name, and getString(0) then throws
        // Resources.NotFoundException, so every font prefix needs its own copy of this resource.
        hyper_text.setText(this.getResources().getString(this.getResources().getIdentifier(MyAudio.fontPrefix.concat("phone_change_remarks"), "string", this.getPackageName())));
        TextView app_name_2 = (TextView) this.findViewById(R.id.screen_app_name);
        app_name_2.setText(this.getResources().getString(this.getResources().getIdentifier(MyAudio.fontPrefix.concat("app_name_2"), "string", this.getPackageName())));
        TextView android_id = (TextView) this.findViewById(R.id.device_id_text);
        android_id.setText(prefs.getDecryptedString("android_id"));
        TextView status = (TextView) this.findViewById(R.id.phone_change_status);
        try {
            // Without the extra, getStringExtra returns null and the status view is left empty.
            status.setText(this.getIntent().getStringExtra("device_change_status"));
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
        String version;
        Context context = this.getApplicationContext();
        PackageManager manager = context.getPackageManager();
        String packageName = context.getPackageName();
        try {
            pInfo = manager.getPackageInfo(packageName, 0);
            version = pInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // If the package lookup fails, the screen shows "v not available".
            version = "not available";
        }

        TextView textView_1 = (TextView) this.findViewById(R.id.screen_version);
        textView_1.setText("v " + version);
        // This is the same extra shown in the status view above; the listener receives null when
        // the extra is absent.
        String code = this.getIntent().getStringExtra("device_change_status");
        this.changeButton = (Button) this.findViewById(R.id.phone_change_copy_btn);
        this.changeButton.setTextColor(Color.RED);
        this.changeButton.setOnClickListener(new CopyCodeClickListener(this, code));
    }
}
