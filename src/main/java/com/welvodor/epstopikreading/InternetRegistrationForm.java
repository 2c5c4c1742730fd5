/*
 * Collects a user's name, phone number and e-mail, prefilling them from preferences saved under
 * keys made from the package name plus _name, _phone and _email. onCreate wires the views, the
 * custom action bar and the listeners, and reads the SMSorInternet intent extra to choose which
 * radio group is collapsed. A tap on the submit button runs onClick, which checks the fields in
 * order and joins them with device values from SecurePrefs into one pipe-separated message. It
 * then shows a modal addition question whose OK handler receives the expected sum, the answer
 * field and that message. The static typeface is set in onCreate and reused by the dialog built in
 * onClick.
 */
package com.welvodor.epstopikreading;

import app.quiz.AnswerCheckListener;
import app.quiz.ConfirmDialogListener;
import app.quiz.FormClickListener;
import app.quiz.RegistrationFormClickListener;
import app.quiz.SecurePrefs;
import app.quiz.WebsiteLinkSpan;

import prefs.PrefsHelper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Looper;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;
import ui.messages.MessageHandler;

import java.nio.charset.StandardCharsets;
import java.util.Date;
import java.util.Random;

/**
 * Registration form for the user's name, phone number and e-mail address.
 */
public class InternetRegistrationForm extends AppCompatActivity implements View.OnClickListener {

	//Instance Variables

	public CheckBox agreeCheckBox;
	/**
	 * Relabelled Update and enabled in onCreate when the stored registration status is Done; this
	 * activity is its click listener.
	 */
	public Button submitButton=null;
	public EditText nameInput,phoneInput,emailInput;

	public TextView infoView,noteView,footerView;

	/**
	 * Static, so one generator serves every instance; within this class only randomLetter draws
	 * from it, while the sum in onClick uses its own Random.
	 */
	public static final Random random = new Random();

	public ProgressBar progressBar;
	public TextView linkView;
	/**
	 * Holds the SMSorInternet intent extra; it is null when the extra is absent, and
	 * TextUtils.equals then treats it as not SMS.
	 */
	public String connectionType=null;

	public SecurePrefs deviceInfo;   
	/**
	 * Replaced by the package versionName in onCreate and then given a v prefix, so a failed
	 * lookup shows as v not available.
	 */
	public String appVersion="not available";

	public final PrefsHelper prefs = new PrefsHelper();

	public MessageHandler handler;

	/**
	 * Static, so it is shared by all instances; onCreate sets it from MyAudio.fontTypeface before
	 * any click can reach onClick, where the dialog text uses it.
	 */
	public static Typeface typeface=null;	
	/**
	 * Loaded from the key package name plus _reg; only the exact value Done switches the form into
	 * update mode.
	 */
	public String registrationStatus="";
	/**
	 * nextInt(26) gives 0 to 25, which is added to the code of a, so the result is a lowercase
	 * letter from a to z; a draw of 3 gives d.
	 */
	public final char randomLetter() {
		return (char)(random.nextInt(26) + 'a');
	}

	/**
	 * The first pass sums the lengths to size the result, and the second copies each array right
	 * after the previous one; {1,2} and {3} give {1,2,3}. With no arguments the result is an empty
	 * array, and a null element throws NullPointerException when its length is read.
	 */
	public final byte[] concatBytes(final byte[]... byteArrays) {
		int totalLength = 0;
		for (final byte[] array : byteArrays) {
			totalLength += array.length;
		}

		final byte[] result = new byte[totalLength];
		int startIndex = 0;
		for (final byte[] array : byteArrays) {
			System.arraycopy(array, 0, result, startIndex, array.length);
			startIndex += array.length;
		}
		return result;
	}
	
	/**
	 * Each field is stored trimmed under the same keys that onCreate reads back to prefill the
	 * form, so the key suffixes must stay in step with those reads.
	 */
	public final void saveUserInfo() {
		String Input;

		Input = nameInput.getText().toString().trim();                
			prefs.saveString(this, getPackageName() + "_name", Input);
		Input = phoneInput.getText().toString().trim();                
			prefs.saveString(this, getPackageName() + "_phone", Input);
		Input = emailInput.getText().toString().trim();                
			prefs.saveString(this, getPackageName() + "_email", Input);
	}

	/** Called when the user clicks the register button */
	@Override
	public void onClick(View view) {

		// Name and e-mail are trimmed but phone is not, so a phone of only spaces passes the empty
		// check and then fails parsing with Wrong Phone Number.
		String Name = nameInput.getText().toString().trim();                
		String Email = emailInput.getText().toString().trim();                
		String Phone = phoneInput.getText().toString();
		
		// The checks run name, phone, phone format, then e-mail; the first failure shows a toast
		// and focuses its field, so each click reports at most one problem.
		if (Name.isEmpty()){
			Toast.makeText(this, "Enter Name!",Toast.LENGTH_SHORT).show();
			nameInput.requestFocus();
		}
		else if(Phone.isEmpty()){
			Toast.makeText(this, "Enter Phone Number!",Toast.LENGTH_SHORT).show();
			phoneInput.requestFocus();
		}
		else{
			try{
				// Any text Double.parseDouble accepts counts as a number, so 0123 or 1.5e3 pass,
				// while 012-345 throws and returns before the e-mail check.
				Double.parseDouble(Phone);
			}
			catch(Exception e){
				Toast.makeText(this, "Wrong Phone Number!",Toast.LENGTH_SHORT).show();
				phoneInput.requestFocus();
				return;
			}
			if(Email.isEmpty()){
				Toast.makeText(this, "Enter Email Address!",Toast.LENGTH_SHORT).show();
				emailInput.requestFocus();
			}
			else {

				nameInput.clearFocus();
				phoneInput.clearFocus();
				emailInput.clearFocus();

				// A fresh SecurePrefs is built here, shadowing the field of the same name, and the
				// three decrypted values read next come from it.
				SecurePrefs deviceInfo = new SecurePrefs(InternetRegistrationForm.this);

				final Date myDate = new Date();
				final String dateString = MyAudio.dateFormat.format(myDate);

				final String appID = deviceInfo.getDecryptedString("uu_id");
				final String ANDROID_ID = deviceInfo.getDecryptedString("android_id");
				final String phoneType = deviceInfo.getDecryptedString("phone_type");
				// Fields are joined with pipe characters in a fixed order: app id, Android id,
				// name, phone, e-mail, app name, phone type, date and version. The app name
				// follows once more with a fixed suffix decoded from bytes as UTF-8.
				final String msgToSend = appID + "|"+ ANDROID_ID  + "|" + Name + "|" + Phone + "|" + Email + "|" + getResources().getString(R.string.app_name) + "|" + phoneType + "|" + dateString + "|" + appVersion+ "|" + getResources().getString(R.string.app_name)+new String(new byte[] {
					50, 57, 48, 50, 51
				}, StandardCharsets.UTF_8);

				LayoutInflater inflater=(LayoutInflater)InternetRegistrationForm.this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				final View member_view=inflater.inflate(R.layout.dialog_layout, null);
				LinearLayout.LayoutParams lp =new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				((TextView)member_view.findViewById(R.id.question_text)).setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("phone_reg_1"), "string", getPackageName())));
				((TextView)member_view.findViewById(R.id.question_text)).setTypeface(typeface);
				((TextView)member_view.findViewById(R.id.question_text)).setTextColor(Color.BLACK);
				((TextView)member_view.findViewById(R.id.question_text)).setTextSize(15.0F);
				// Simple sum that the user has to answer before confirming
				final Random myObj = new Random();

				// result stays 0, so the expected answer passed to the OK listener is just the sum
				// of the two operands.
				int result = 0;
				// nextInt(99) gives 0 to 98, so after adding 1 each operand lies in 1 to 99 and
				// the sum in 2 to 198; with 42 and 17 the dialog shows 42 + 17 = ? and expects 59.
				int newRandomNum1 = myObj.nextInt(99);
				final int randomNum1 = newRandomNum1 + 1;
				int newRandomNum2 = myObj.nextInt(99);
				final int randomNum2 = newRandomNum2 + 1;
				((TextView)member_view.findViewById(R.id.question_text_2)).setText(randomNum1 + " + " + randomNum2 + " = ?");
				((TextView)member_view.findViewById(R.id.question_text_2)).setTextColor(Color.BLACK);
				((TextView)member_view.findViewById(R.id.question_text_2)).setTextSize(15.0F);

				final EditText view2 = (EditText)member_view.findViewById(R.id.value);
				view2.setLayoutParams(lp);
				view2.setHint("Type Answer Here ...");

				// setCancelable(false) stops back presses and outside taps from closing the
				// dialog, so the user leaves it only through OK or Cancel; Cancel is handled by
				// ConfirmDialogListener with code 2.
				final AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this)
					.setTitle("Info!")
					.setCancelable(false)
					.setIcon(R.drawable.ic_launcher_128)
					.setView(member_view)
					.setPositiveButton("OK", new AnswerCheckListener(this, result + randomNum1 + randomNum2, view2, msgToSend))
					.setNegativeButton("Cancel", new ConfirmDialogListener(this, 2));


				alertDialogBuilder.show();
			} // ends of else
		}
		
	}
	/** Called when the activity is first created. */
	@Override
	public final void onCreate(final Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.registration_form);

		// This field supplies the device id label set further down.
		deviceInfo = new SecurePrefs(this);
		
		final Context context = this.getApplicationContext();
		final PackageManager packageManager = context.getPackageManager();
		final String packageName = context.getPackageName();

		try {
			final PackageInfo packageInfo = packageManager.getPackageInfo(packageName, 0);
			appVersion = packageInfo.versionName;
		} catch (final PackageManager.NameNotFoundException e1) {
			e1.printStackTrace();
		}
		
		// The prefix is applied after the lookup in both outcomes, so version 1.2 is shown as v
		// 1.2.
		appVersion = "v " + appVersion;

		((TextView)findViewById(R.id.version_label)).setText(appVersion);

		nameInput = (EditText) findViewById(R.id.editTextReg1);
		phoneInput = (EditText) findViewById(R.id.editTextReg2);
		emailInput = (EditText) findViewById(R.id.editTextReg3);
        
		String Input;
		
		// Empty stored values are skipped so the layout's own text or hint stays; a stored name
		// Ann opens the field with Ann.
		Input = prefs.loadString(this, getPackageName() + "_name");
		if(!TextUtils.equals(Input,""))
		    nameInput.setText(Input);
		Input = prefs.loadString(this, getPackageName() + "_phone");
		if(!TextUtils.equals(Input,""))
		    phoneInput.setText(Input);
		Input = prefs.loadString(this, getPackageName() + "_email");
		if(!TextUtils.equals(Input,""))
		    emailInput.setText(Input);

		final LayoutInflater linflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		final ActionBar.LayoutParams param = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		final View v = linflater.inflate(R.layout.action_bar, null);
		((TextView)v.findViewById(R.id.question_text)).setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("phone_reg"), "string", getPackageName())));
		((TextView)v.findViewById(R.id.question_text)).setTextColor(Color.BLACK);
		((TextView)v.findViewById(R.id.question_text)).setTypeface(MyAudio.fontTypeface);
		// The inflated action_bar layout replaces the default title, which is switched off next,
		// and custom display is switched on so the layout is drawn.
		getSupportActionBar().setCustomView(v, param);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		final ImageView back_img = (ImageView) v.findViewById(R.id.action_back_image);
		// The back image is handled by FormClickListener with code 0.
		back_img.setOnClickListener(new FormClickListener(this, 0));
		final ImageButton sync_btn = (ImageButton) v.findViewById(R.id.sync_btn);
		// INVISIBLE hides the sync button but keeps its space in the custom bar.
		sync_btn.setVisibility(View.INVISIBLE);

        Intent extra = getIntent();
        connectionType = extra.getStringExtra("SMSorInternet");

        infoView = ((TextView)findViewById(R.id.message_box_header));
        footerView = ((TextView)findViewById(R.id.message_box_footer));
        noteView = ((TextView)findViewById(R.id.message_box_extra_2));
        linkView = ((TextView)findViewById(R.id.message_box_extra_3));

        ((TextView)findViewById(R.id.device_id_txt)).setText(deviceInfo.getDecryptedString("android_id"));
        progressBar = ((ProgressBar)findViewById(R.id.ProgressBar1));
        agreeCheckBox = ((CheckBox) findViewById(R.id.checkBox1));
		// Ticking or unticking the terms box goes to RegistrationFormClickListener with code 1.
		agreeCheckBox.setOnClickListener(new RegistrationFormClickListener(this, 1));

		// Part of the terms text is made clickable
		final SpannableString ss = new SpannableString(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("term_condition"), "string", getPackageName())));
		ClickableSpan clickableSpan = new WebsiteLinkSpan(this, 0);
		// The span covers characters 37 up to but not including 71 of the term_condition text for
		// the active prefix, so each such text must be at least 71 characters long or setSpan
		// throws; a tap there goes to WebsiteLinkSpan with code 0.
		ss.setSpan(clickableSpan, 37, 71, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
		linkView.setText(ss);
		// LinkMovementMethod is what routes taps on the TextView to its ClickableSpan; without it
		// the span is not clickable.
		linkView.setMovementMethod(LinkMovementMethod.getInstance());
		submitButton = (Button)findViewById(R.id.btnReg);

		registrationStatus = prefs.loadString(this, getPackageName() + "_reg");
		// When the status is Done, the box starts ticked and the button reads Update and is
		// enabled; otherwise both keep their state from the layout.
		if(TextUtils.equals(registrationStatus, "Done")){
			agreeCheckBox.setChecked(true);
			submitButton.setText("Update");
			submitButton.setEnabled(true);
		}
		submitButton.setOnClickListener(this);

        RadioButton rb1 = (RadioButton) findViewById(R.id.rbFacebook);
        RadioButton rb2 = (RadioButton) findViewById(R.id.rbEmail);
		RadioButton SMSradioBtn1 = (RadioButton) findViewById(R.id.rb_smsMyPT);
		RadioButton SMSradioBtn2 = (RadioButton) findViewById(R.id.rb_smsUon);

        // Both branches hide myRadioGroup. SMS also collapses rb_group, while any other value,
        // null included, collapses rb_group_2 and hooks up the two SMS radio buttons with codes 1
        // and 2. A height of 0 is set as well because INVISIBLE alone still reserves space, and
        // doing it here, before the first layout pass, lets it take effect.
        if(TextUtils.equals(connectionType, "SMS")){
        	final RadioGroup rbGrp = (RadioGroup)findViewById(R.id.rb_group);
        	rbGrp.setVisibility(View.INVISIBLE);
        	rbGrp.getLayoutParams().height = 0;
			final LinearLayout linearLayout = (LinearLayout)findViewById(R.id.myRadioGroup);
			linearLayout.setVisibility(View.INVISIBLE);
			linearLayout.getLayoutParams().height = 0;
        }
        else{
        	final RadioGroup rbGrp = (RadioGroup)findViewById(R.id.rb_group_2);
        	rbGrp.setVisibility(View.INVISIBLE);
        	rbGrp.getLayoutParams().height = 0;
			final LinearLayout linearLayout = (LinearLayout)findViewById(R.id.myRadioGroup);
			linearLayout.setVisibility(View.INVISIBLE);
			linearLayout.getLayoutParams().height = 0;

            RadioButton radioBtn1 = (RadioButton) findViewById(R.id.rb_smsMyPT);
            RadioButton radioBtn2 = (RadioButton) findViewById(R.id.rb_smsUon);

            radioBtn1.setOnClickListener(new FormClickListener(this, 1));
            radioBtn2.setOnClickListener(new FormClickListener(this, 2));
        }

        typeface = MyAudio.fontTypeface;
        final TextView infoTxt = (TextView)findViewById(R.id.info_txt);
        infoTxt.setTextSize(15.0F);
		infoTxt.setTypeface(typeface, Typeface.BOLD);
		// Resource names are built from MyAudio.fontPrefix plus a base name, so every prefix needs
		// its own set of strings; otherwise getIdentifier returns 0 and getString throws.
		infoTxt.setText(getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("reg_message"), "string", getPackageName())));

		infoView.setTypeface(typeface, Typeface.BOLD);
		footerView.setTypeface(typeface, Typeface.BOLD);
		noteView.setTypeface(typeface, Typeface.BOLD);

		// The MessageHandler is bound to the main looper with code 3 and is created last, after
		// every view it could touch has been looked up.
		handler = new MessageHandler(InternetRegistrationForm.this, Looper.getMainLooper(), 3);
	} 
}
