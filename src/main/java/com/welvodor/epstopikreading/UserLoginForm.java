/*
 * Runs the user login screen. It pre-fills username and password from SecurePrefs, validates the
 * input on the login button, and starts a background Runnable (d_2 with mode 21) when the network
 * is available. The intent extras change its behavior: without IsLogin, an already logged-in user
 * sees a read-only form with forgot links. With IsLogin, a ForceDownload value of "ON" opens
 * EPSR_Pad instead of logging in. With AutoLogin, the login starts at once. A MessageHandler on
 * the main looper is created in onCreate, and onRestart closes the screen when the REFRESH
 * preference reads "YES".
 */
package com.welvodor.epstopikreading;

import app.quiz.SecurePrefs;
import app.quiz.LoginClickListener;
import app.quiz.NetworkChecker;

import prefs.PrefsHelper;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.d_2;
import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;
import ui.messages.ClickHandler;
import ui.messages.MessageHandler;

import java.util.Random;

public class UserLoginForm extends AppCompatActivity implements View.OnClickListener {
	public static final Random random = new Random();

	public TextView link_signup;
	public TextView link_forgot_username;
	public TextView link_forgot_password;

	public EditText txt_verify_code;
	public EditText edt_txt_username;
	public EditText edt_txt_password;

	public LinearLayout information_layout;
	public LinearLayout form_layout;

	public Button btn_verify_code;
	public Button btn_login = null;

	public boolean firstLaunch = true;

	public ProgressBar loginProgress;

	public TextView txt_status;
	public TextView txt_username_error;
	public TextView txt_password_error;

	public SecurePrefs pref;

	public MessageHandler handler;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		this.setContentView(R.layout.activity_user_login_form);

		// pref must exist before the stored username and password are read a few lines below.
		this.pref = new SecurePrefs(this);

		LayoutInflater mInflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View vw = mInflater.inflate(R.layout.new_left_corner_layout, null);
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

		TextView link_title_0 = (TextView) vw.findViewById(R.id.link_acb_titlee);
		link_title_0.setText("User Login");
		link_title_0.setTextColor(Color.BLACK);

		this.getSupportActionBar().setCustomView(vw, layoutParams);
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
		this.getSupportActionBar().setDisplayShowCustomEnabled(true);
		ImageView btn_return_layout = (ImageView) vw.findViewById(R.id.btn_return_layout);
		btn_return_layout.setOnClickListener(new ClickHandler(UserLoginForm.this, 10));

		ImageButton img_btn_saved = (ImageButton) vw.findViewById(R.id.img_btn_saved);
		img_btn_saved.setVisibility(View.INVISIBLE);

		this.loginProgress = (ProgressBar) this.findViewById(R.id.loginProgress);
		this.txt_status = (TextView) this.findViewById(R.id.txt_status);

		this.txt_username_error = (TextView) this.findViewById(R.id.txt_username_error);
		this.txt_password_error = (TextView) this.findViewById(R.id.txt_password_error);
		this.edt_txt_username = (EditText) this.findViewById(R.id.edt_txt_username);
		this.edt_txt_password = (EditText) this.findViewById(R.id.edt_txt_password);
		this.link_forgot_username = (TextView) this.findViewById(R.id.link_forgot_username);
		this.link_forgot_password = (TextView) this.findViewById(R.id.link_forgot_password);

		// Fields are filled only when a decrypted value exists; each value is decrypted twice,
		// once for the check and once for the text.
		if (this.pref.getDecryptedString("user_name") != null){
			this.edt_txt_username.setText(this.pref.getDecryptedString("user_name"));
		}
		if (this.pref.getDecryptedString("user_password") != null){
			this.edt_txt_password.setText(this.pref.getDecryptedString("user_password"));
		}
		this.btn_login = (Button) this.findViewById(R.id.btn_login);
		this.btn_login.setOnClickListener(this);

		this.information_layout = (LinearLayout) this.findViewById(R.id.info_layout);
		this.form_layout = (LinearLayout) this.findViewById(R.id.form_layout);

		this.txt_verify_code = (EditText) this.findViewById(R.id.txt_verify_code);
		this.btn_verify_code = (Button) this.findViewById(R.id.btn_verify_code);
		this.btn_verify_code.setText("OK");
		// LoginClickListener modes used here are 0 for verify, 1 for sign-up, 2 for forgot
		// username and 3 for forgot password.
		this.btn_verify_code.setOnClickListener(new LoginClickListener(UserLoginForm.this, 0));
		this.link_signup = (TextView) this.findViewById(R.id.link_signup);
		this.link_signup.setOnClickListener(new LoginClickListener(UserLoginForm.this, 1));

		// The read-only layout applies only when IsLogin is absent or false and NetworkChecker
		// reports a logged-in user.
		if (!this.getIntent().getBooleanExtra("IsLogin", false)) {

			if (NetworkChecker.isLoggedIn(this.getApplicationContext())) {
				this.link_signup.setVisibility(View.GONE);
				this.btn_login.setVisibility(View.INVISIBLE);
				this.edt_txt_username.setEnabled(false);
				// Disabled fields keep black text through these setTextColor calls.
				this.edt_txt_username.setTextColor(Color.BLACK);
				this.edt_txt_password.setEnabled(false);
				this.edt_txt_password.setTextColor(Color.BLACK);
				this.link_forgot_username.setVisibility(View.VISIBLE);
				this.link_forgot_username.setOnClickListener(new LoginClickListener(UserLoginForm.this, 2));
				this.link_forgot_password.setVisibility(View.VISIBLE);
				this.link_forgot_password.setOnClickListener(new LoginClickListener(UserLoginForm.this, 3));
			}

		}

		// The handler is created before the AutoLogin branch below, which can start the background
		// login thread.
		this.handler = new MessageHandler(UserLoginForm.this, Looper.getMainLooper(), 8);


		// AutoLogin bypasses the checks in onClick and logs in with whatever was pre-filled.
		if (this.getIntent().getBooleanExtra("AutoLogin", false)) {
			this.link_signup.setVisibility(View.GONE);
			this.attemptLogin();
		}

	}

	@Override
	public void onClick(View v) {

		String username = edt_txt_username.getText().toString();
		String password = edt_txt_password.getText().toString();

		// The checks run in order: empty username, empty password, no "@", no ".". For example
		// "user@mail" fails only the "." check, and "a.b" fails the "@" check.
		if (username.equals("")) {
			Toast.makeText(UserLoginForm.this, "Enter Username!", Toast.LENGTH_SHORT).show();
			this.txt_username_error.requestFocus();
		} else if (password.equals("")) {
			Toast.makeText(UserLoginForm.this, "Enter Password!", Toast.LENGTH_SHORT).show();
			this.txt_password_error.requestFocus();
		} else if (!username.contains("@")) {
			Toast.makeText(UserLoginForm.this, "Wrong Username!", Toast.LENGTH_SHORT).show();
			this.txt_username_error.requestFocus();
		} else if (!username.contains(".")) {
			Toast.makeText(UserLoginForm.this, "Wrong Username!", Toast.LENGTH_SHORT).show();
			this.txt_username_error.requestFocus();
		} else {

			// The keyboard is hidden only when some view has focus, since getCurrentFocus can
			// return null.
			InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
			if (this.getCurrentFocus() != null) {
				imm.hideSoftInputFromWindow(this.getCurrentFocus().getWindowToken(), 0);
			}

			if (this.getIntent().getBooleanExtra("IsLogin", false)) {

				// "InformationForm" is the same preferences file that onRestart reads.
				SharedPreferences pref_main = this.getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
				String oldForceDownload = pref_main.getString("ForceDownload", "");

				// The getString default makes a missing key read as "", so every absent or empty
				// value becomes "".
				if (TextUtils.equals(oldForceDownload, "") || TextUtils.equals(oldForceDownload, null)) {
					oldForceDownload = "";
				}

				String temp = "ForceDownload";
				// temp is "ForceDownload" and never equals "TextSize", so the condition is always
				// false and returnValue equals oldForceDownload.
				String returnValue = temp.equals("TextSize") && (TextUtils.equals(oldForceDownload, "") || TextUtils.equals(oldForceDownload, null)) ? "18" : oldForceDownload;
				// Only the exact value "ON" opens EPSR_Pad; any other value, including "", goes on
				// to attemptLogin.
				if (TextUtils.equals(returnValue, "ON")) {
					Intent ii = new Intent(this.getBaseContext(), EPSR_Pad.class);
					this.startActivity(ii);
				} else {
					this.attemptLogin();
				}

			} else {
				this.attemptLogin();
			}

		}
	}

	public final void attemptLogin() {

		// With a network, the login button is hidden and the progress bar shown before the thread
		// starts. Without one, only the status text changes and the button stays usable.
		if (PrefsHelper.isNetworkAvailable(this.getApplicationContext())) {
			this.btn_login.setVisibility(View.GONE);
			this.loginProgress.setVisibility(View.VISIBLE);
			this.txt_status.setText("");
			Runnable handlerTask = new d_2(UserLoginForm.this, 21);
			// The login Runnable runs on a new thread, off the main thread.
			Thread thread = new Thread(handlerTask);
			thread.start();
		} else {
			this.txt_status.setText("No Internet Connection!");
		}
	}

	@Override
	public final void onRestart() {
		super.onRestart();

		// Runs each time the user returns to this screen after it was stopped.
		SharedPreferences pref_main = this.getSharedPreferences("InformationForm", Context.MODE_PRIVATE);

		String oldRefresh = pref_main.getString("REFRESH", "");

		if (TextUtils.equals(oldRefresh, "") || TextUtils.equals(oldRefresh, null)) {
			oldRefresh = "";
		}

		String temp = "REFRESH";

		// temp is "REFRESH", so the "TextSize" test is always false and returnValue is oldRefresh.
		String returnValue = temp.equals("TextSize") && (TextUtils.equals(oldRefresh, "") || TextUtils.equals(oldRefresh, null)) ? "18" : oldRefresh;

		// Only the exact value "YES" closes the screen; any other value, including "", leaves it
		// open.
		if (TextUtils.equals(returnValue, "YES")) {
			this.finish();
		}
	}

}
