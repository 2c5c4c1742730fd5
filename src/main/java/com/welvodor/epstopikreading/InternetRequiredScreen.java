/*
 * Shows a notice that the app must be verified online, with the device id, the version and a retry
 * button, and starts the check at once if a network is found. onCreate hides the action bar and
 * fills the texts from resources named by MyAudio.fontPrefix. When both network checks pass, it
 * hides the retry button, shows the progress bar and a checking message, and starts a background
 * thread running d_2 with code 18. The MessageHandler bound to the main looper with code 4 is
 * created before that thread can start.
 */
package com.welvodor.epstopikreading;

import app.quiz.RequiredScreenClickListener;
import app.quiz.SecurePrefs;

import prefs.PrefsHelper;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.d_2;
import androidx.appcompat.app.AppCompatActivity;

import ui.messages.MessageHandler;

import java.util.Random;

/**
 * Screen telling the user that a verification over the internet is needed;
 * the check starts when a network is available.
 */
public class InternetRequiredScreen extends AppCompatActivity {

	//Instance Variables
	public Button retry_btn;
	public ProgressBar progressBar;
	public SecurePrefs deviceInfo;   

	public MessageHandler handler;
	public TextView messageView;

	public static final Random random = new Random();

	/** Called when the activity is first created. */
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		try {
			// requestFeature has to run before setContentView; if any call in this block throws,
			// the fallback hides only the support action bar.
			getWindow().requestFeature(Window.FEATURE_ACTION_BAR);
			getActionBar().hide();
			getSupportActionBar().hide();
		} catch (final Exception e) {
			getSupportActionBar().hide();
		}

		setContentView(R.layout.info_screen);

		final Context context = this.getApplicationContext();
		deviceInfo = new SecurePrefs(this);
		handler = new MessageHandler(InternetRequiredScreen.this, Looper.getMainLooper(), 4);
		((TextView)findViewById(R.id.info_header)).setText(getResources().getString(R.string.note_txt));
		messageView = ((TextView)findViewById(R.id.message_box_body));
		progressBar = ((ProgressBar)findViewById(R.id.ProgressBar1));

		final String textToTranslate = getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("need_verify"), "string", getPackageName()));		

		messageView.setText(textToTranslate);
		((TextView)findViewById(R.id.info_footer)).setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("app_name_2"), "string", getPackageName())));
		((TextView)findViewById(R.id.info_device_id)).setText(deviceInfo.getDecryptedString("android_id"));

		final PackageManager packageManager = context.getPackageManager();
		final String packageName = context.getPackageName();

		String appVersion;
		try {
			final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			appVersion = packageInfo.versionName;
		} catch (final PackageManager.NameNotFoundException e1) {
			// On a failed lookup the label reads v not available.
			appVersion = "not available";
			e1.printStackTrace();
		}
		final TextView version_lable = (TextView)findViewById(R.id.info_version_label);
		version_lable.setText("v " + appVersion);
		retry_btn = (Button) findViewById(R.id.btnRetry);
		// The retry button is handled by RequiredScreenClickListener with code 0.
		retry_btn.setOnClickListener(new RequiredScreenClickListener(this, 0));   

		// Without a network, the retry button and the need_verify text stay on screen. The inner
		// check repeats the test with the activity context, so its else branch runs only if the
		// network drops between the two calls.
		if (PrefsHelper.isNetworkAvailable(getApplicationContext())) {
			progressBar.setVisibility(View.VISIBLE);
			retry_btn.setVisibility(View.GONE);
			messageView.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("checking"), "string", getPackageName())));
			if(PrefsHelper.isNetworkAvailable(this)){
				// The check runs off the main thread, and the toast is shown right after the
				// thread starts.
				new Thread(new d_2(this, 18)).start();
				Toast.makeText(getApplicationContext(),"Please, wait a moment!", Toast.LENGTH_SHORT).show();
			}
			else{
				progressBar.setVisibility(View.GONE);
				Toast.makeText(getApplicationContext(),"Please, check your network connection.", Toast.LENGTH_SHORT).show();
			}
		}

		final ImageButton back_btn = (ImageButton) findViewById(R.id.sync_btn);
		// The sync_btn view acts as the back button here, handled with code 1.
		back_btn.setOnClickListener(new RequiredScreenClickListener(this, 1));
	} 
}
