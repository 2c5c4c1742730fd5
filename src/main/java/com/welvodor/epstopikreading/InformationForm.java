/*
 * Shows the app's info and registration screen. onCreate wires buttons to InfoClickListener and
 * InfoButtonListener modes, sets a long press on the logo to LogOutLongClickListener, fills texts
 * from string resources named MyAudio.fontPrefix plus a suffix, collapses the detail panel and
 * shows the decrypted stored android_id. It then calls updateRegistrationView, which switches the
 * layout on NetworkChecker.isActivated. checkRegistration shows the done layout when the
 * "<package>_reg" preference equals "Done", and onRestart runs both checks again. A
 * directory-picker result with request code 1323 copies the bundled PDF asset into the chosen
 * folder through the Storage Access Framework.
 */
package com.welvodor.epstopikreading;

import app.quiz.InfoButtonListener;
import app.quiz.InfoClickListener;
import app.quiz.LogOutLongClickListener;
import app.quiz.NetworkChecker;
import app.quiz.SecurePrefs;

import prefs.PrefsHelper;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.provider.DocumentsContract;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;
import ui.messages.MessageHandler;

import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Random;

@SuppressWarnings("deprecation")
public class InformationForm extends AppCompatActivity
{
	public TextView yearText,customerText;
	public TextView introText,appNameText,priceText,descText,contactText,deviceIdText;
	public Integer mtapCounter = 0;
	public int tapCount = 0;
	public ImageButton backButton,openButton,purchaseButton;
	public ImageView logoImage,statusIcon,banner;
	/**
	 * Static, so it is shared by all instances; onCreate sets it to MyAudio.fontTypeface before
	 * any text uses it.
	 */
	public static Typeface mtypeface;
	public LinearLayout hiddenPanel,doneLayout;
	public ProgressBar progressBar;
	/**
	 * Created first in onCreate, because the device-id text later reads a decrypted value through
	 * it.
	 */
	public SecurePrefs prefs;
	static {
		new Random();
	}
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.info_form_main);
		prefs = new SecurePrefs(this);
		Handler handler = new MessageHandler(InformationForm.this,Looper.getMainLooper(),2);		
		progressBar = findViewById(R.id.progressBar);
		doneLayout = (LinearLayout)findViewById(R.id.divLegal);
		backButton = (ImageButton) findViewById(R.id.LeftButton);
		backButton.setOnClickListener(new InfoClickListener
				(InformationForm.this,0));
		// checkRegistration uses doneLayout, so this call has to stay after the divLegal lookup
		// above.
		checkRegistration();
		LayoutInflater inflater = (LayoutInflater) getSystemService
				(Activity.LAYOUT_INFLATER_SERVICE);
		final View customView = inflater.inflate(R.layout.actionbar,null);
		ActionBar.LayoutParams layoutP = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		((TextView)customView.findViewById(R.id.title
				)).setText("Info!");
		((TextView)customView.findViewById(R.id.title
				)).setTextColor(Color.BLACK);
		getSupportActionBar().setCustomView(customView,layoutP);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		((ImageView)customView.findViewById(R.id.backBtn)).setOnClickListener(new InfoButtonListener
				(InformationForm.this,0));
		((ImageButton)customView.findViewById(R.id.menuBtn)).setVisibility(View.INVISIBLE);		
		mtypeface = MyAudio.fontTypeface;
		logoImage = (ImageView)findViewById(R.id.clearImage);
		logoImage.setOnClickListener(new InfoButtonListener
				(InformationForm.this,1));
		logoImage.setOnLongClickListener(new LogOutLongClickListener(InformationForm.this));
		appNameText = (TextView)findViewById(R.id.appName);
		priceText = (TextView)findViewById(R.id.Price);
		descText =  (TextView)findViewById(R.id.Desc);
		yearText =  (TextView)findViewById(R.id.Year);
		appNameText.setTypeface(mtypeface);	
		priceText.setTypeface(mtypeface);
		descText.setTypeface(mtypeface);
		yearText.setTypeface(mtypeface);
		priceText.setTextColor(Color.BLACK);
		yearText.setTextColor(Color.RED);
		// getIdentifier returns 0 for an unknown name, and getString(0) throws
		// Resources.NotFoundException, so every prefixed name must exist; with a prefix of "z" the
		// name looked up here is "zapp_name_2".
		appNameText.setText(getResources().getString(getResources().
				getIdentifier(MyAudio.fontPrefix.concat("app_name_2"), "string", getPackageName())));
		priceText.setText(getResources().getString(getResources().
				getIdentifier(MyAudio.fontPrefix.concat("app_price"), "string", getPackageName())));
		descText.setText(getResources().getString(getResources().
				getIdentifier(MyAudio.fontPrefix.concat("app_desc"), "string", getPackageName())));
		yearText.setText(getResources().getString(getResources().
				getIdentifier(MyAudio.fontPrefix.concat("app_year"), "string", getPackageName())));
		customerText = (TextView)findViewById(R.id.customerText);
		customerText.setVisibility(View.INVISIBLE);
		introText = (TextView)findViewById(R.id.IntroText);
		introText.setText(getResources().getString(getResources().
				getIdentifier(MyAudio.fontPrefix.concat("intro_1"), "string", getPackageName())));
		introText.setTypeface(mtypeface);
		introText.setPadding(0,0,0,30);
		ImageButton facebookButton = (ImageButton)findViewById(R.id.FaceBook);
		facebookButton.setOnClickListener(new InfoButtonListener
				(InformationForm.this,2));
		openButton = (ImageButton)findViewById(R.id.btnOpen);
		openButton.setOnClickListener(new InfoButtonListener
				(InformationForm.this,3));
		purchaseButton = (ImageButton)findViewById(R.id.btnBuy);
		purchaseButton.setOnClickListener(new InfoClickListener
				(InformationForm.this,1));
		hiddenPanel = (LinearLayout)findViewById(R.id.divDetail);
		statusIcon = (ImageView)findViewById(R.id.statusImage);
		banner = (ImageView)findViewById(R.id.banner);
		// Collapses the detail panel by setting its layout height to 0; the panel stays in the
		// view tree.
		hiddenPanel.getLayoutParams().height = 0;  
		priceText = (TextView)findViewById(R.id.Price);
		descText =  (TextView)findViewById(R.id.Desc);
		contactText =  (TextView)findViewById(R.id.VisitWeb);
		deviceIdText = (TextView)findViewById(R.id.DeviceId);
		TelephonyManager mTelephonyMgr;
		mTelephonyMgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);       
		// Shows the android_id value stored in SecurePrefs, decrypted; the telephony manager
		// fetched above isn't used to read it.
		deviceIdText.setText(prefs.getDecryptedString("android_id"));
		contactText.setOnClickListener(new InfoButtonListener
				(InformationForm.this,4));
		ImageButton emailButton = (ImageButton)findViewById(R.id.eMail);
		emailButton.setOnClickListener(new InfoClickListener
				(InformationForm.this,2));
		ImageButton shareButton = (ImageButton)findViewById(R.id.btnShare);
		shareButton.setOnClickListener(new InfoClickListener
				(InformationForm.this,3));
		ImageButton rateButton = (ImageButton)findViewById(R.id.btnRate);
		rateButton.setOnClickListener(new InfoButtonListener
				(InformationForm.this,5));
		

		
		// Runs last because it touches views found above, such as statusIcon, purchaseButton,
		// banner, introText and customerText.
		updateRegistrationView();
	}
	@Override
	public void onRestart() {
		super.onRestart();
		// Registration and activation state are checked again when the user returns to this
		// screen.
		checkRegistration();
		updateRegistrationView();
	}
	/**
	 * The state depends only on the activation check. When activated, the purchase button and progress bar
	 * are hidden, the status and open controls are shown, the price becomes a done background and
	 * the year is hidden. When not activated, only the intro and customer texts are reset, so
	 * changes from the activated branch stay in place.
	 */
	public void updateRegistrationView(){
	    if(NetworkChecker.isActivated(this)){
	    	statusIcon.setVisibility(View.VISIBLE);
	    	purchaseButton.setVisibility(View.GONE);
	    	backButton.setImageResource(R.drawable.exit_button);
	    	progressBar.setVisibility(View.GONE);
	    	openButton.setVisibility(View.VISIBLE);
	    	String intro;
	    	// Both branches set intro_2, which replaces the intro_1 text set in onCreate.
	    	intro = MyAudio.fontPrefix.concat("intro_2");
	        introText.setText(getResources().getString(getResources().
					getIdentifier(intro, "string", getPackageName())));
			introText.setTypeface(mtypeface);
			introText.setPadding(0,0,0,30);
			priceText = (TextView)findViewById(R.id.Price);
			descText =  (TextView)findViewById(R.id.Desc);
	    	contactText =  (TextView)findViewById(R.id.VisitWeb);
			priceText.setText("");
			// The empty price text is used as a holder for the done drawable as its background.
			priceText.setBackgroundResource(R.drawable.reg_status_done);
		    yearText.setVisibility(View.GONE);	
			descText.setText("Nimbus Market");
			banner.setImageResource(R.drawable.regdatebgy);
			// Activated users get dear_customer_22 and others get dear_customer_2; both go through
			// Html.fromHtml, so markup in those strings is rendered.
			customerText.setText(Html.fromHtml(getResources().getString(getResources().
		        getIdentifier(MyAudio.fontPrefix.concat("dear_customer_22"), "string", getPackageName()))));	
			customerText.setPadding(0,30,0,50);
			customerText.setVisibility(View.VISIBLE);
			customerText.setTypeface(mtypeface);
			customerText.setTextSize(17);
			ScrollView scroll = (ScrollView)findViewById(R.id.mScroll); 
			// Scrolls back to the top once the content has changed.
			scroll.scrollTo(0, 0);
	    }else{ 
	    	String intro;
			intro = MyAudio.fontPrefix.concat("intro_2");
	        introText.setText(getResources().getString(getResources().
					getIdentifier(intro, "string", getPackageName())));
			introText.setTypeface(mtypeface);
			introText.setPadding(0,0,0,30);
			priceText = (TextView)findViewById(R.id.Price);
			descText =  (TextView)findViewById(R.id.Desc); 
	    	contactText =  (TextView)findViewById(R.id.VisitWeb);		
			customerText.setText(Html.fromHtml(getResources().
					getString(getResources().getIdentifier(
							MyAudio.fontPrefix.concat("dear_customer_2"), "string", 
							getPackageName()))));	
			customerText.setPadding(0,30,0,50);
			customerText.setVisibility(View.VISIBLE);
			customerText.setTypeface(mtypeface);
			customerText.setTextSize(17);
	    }
	}
	public void checkRegistration(){
		boolean myiFlag = MyAudio.spellingEnabled;
		// The key is the package name plus "_reg", e.g. "com.welvodor.epstopikreading_reg"; the
		// layout is only ever made visible here, never hidden, so it stays shown even if the value
		// later changes.
		String rstate = PrefsHelper.getString(this, getPackageName()+"_reg");
		if (TextUtils.equals(rstate, "Done")){
			doneLayout.setVisibility(View.VISIBLE);
		}
	}
	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent resultData) {
	    super.onActivityResult(requestCode, resultCode, resultData);
	    // Only request code 1323 with RESULT_OK is handled; a cancelled pick, another code or a
	    // null data URI does nothing.
	    if (requestCode == 1323 && resultCode == RESULT_OK) {
	        Uri directoryUri = resultData.getData();
	        if (directoryUri != null) {
	            saveFileInSelectedDirectory(directoryUri);
	        }
	    }
	}
	private void saveFileInSelectedDirectory(Uri directoryUri) {
	    // The file name to create
	    String fileName = "EPS_TOPIK_Reading.pdf";
	    Uri fileUri = null;
	    try {
	        // Get the directory's document ID
	        String dirDocId = DocumentsContract.getTreeDocumentId(directoryUri);
	        // createDocument needs a document URI, so the picked tree URI is first turned into the
	        // document URI of the tree's root.
	        Uri dirUri = DocumentsContract.buildDocumentUriUsingTree(directoryUri, dirDocId);
	        // Create the file within the selected directory
	        fileUri = DocumentsContract.createDocument(getContentResolver(), dirUri, "application/pdf", fileName);
	        if (fileUri == null) {
	            // This throw is caught just below and only logged; the null check after the try
	            // then shows the failure toast and returns before any stream is opened.
	            throw new IOException("Failed to create file in the selected directory");
	        }
	    } catch (Exception e) {
	        Log.e("createFileInDirectory", "Error creating file", e);
	    }
	    if (fileUri == null) {
	        Toast.makeText(this, "Failed to save file", Toast.LENGTH_SHORT).show();
	        return;
	    }
	    try {
	        // Write data to the file
	        ParcelFileDescriptor parcelFileDescriptor = getContentResolver().openFileDescriptor(fileUri, "w");
	        if (parcelFileDescriptor != null) {
	            // Open an input stream from the asset file
	            InputStream inputStream = getAssets().open("EPS_TOPIK_Reading.pdf");
	            // Write the content to the file
	            OutputStream fileOutputStream = new FileOutputStream(parcelFileDescriptor.getFileDescriptor());
	            // Copies in 1 KB chunks; the loop ends when read returns -1 at the end of the
	            // asset.
	            byte[] buffer = new byte[1024];
	            int bytesRead;
	            while ((bytesRead = inputStream.read(buffer)) > 0) {
	                fileOutputStream.write(buffer, 0, bytesRead);
	            }
	            inputStream.close();
	            fileOutputStream.close();
	            parcelFileDescriptor.close();
	            // Show the path of the selected directory
	            String pdfPath = directoryUri.getPath();
	            if (pdfPath.contains(":")) {
	                String[] parts = pdfPath.split(":", -1);
	                pdfPath = parts[1];  // Assuming the part after ":" contains the desired file path
	            }
	            // Display the extracted path to the user
	            Toast.makeText(this, "File saved to " + pdfPath, Toast.LENGTH_LONG).show();
	        }
	    } catch (IOException e) {
	        // An IOException while opening the descriptor, opening the asset or copying shows the
	        // same failure toast as a failed create.
	        e.printStackTrace();
	        Toast.makeText(this, "Failed to save file", Toast.LENGTH_SHORT).show();
	    }
	}

}
