/*
 * Shows a splash screen with an exit button (ClickHandler mode 7) and a font from assets applied
 * to its main text, then builds a registration code from a device identifier. Each of five
 * identifiers is read in its own try block, so a failure or a refused permission leaves only that
 * value null and the other reads still run. The first non-null value is used, in the order SIM
 * serial, Wi-Fi MAC, device ID, Bluetooth address, ANDROID_ID. If all five are null, the code is
 * "Error" and a toast is shown.
 */
package com.welvodor.epstopikreading;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Context;
import android.graphics.Typeface;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.provider.Settings;
import android.telephony.TelephonyManager;
import android.widget.ImageButton;
import android.widget.TextView;
import android.widget.Toast;

import ui.messages.ClickHandler;

public class FullVersionSplash extends Activity{
	public static final int NO_FLAG = 0;
	public Typeface typeface;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fullversionsplash_main);
		ImageButton myBtn1 = (ImageButton) findViewById(R.id.buttonExit);
		myBtn1.setOnClickListener(new ClickHandler(FullVersionSplash.this,7));
		try {
			// If the font asset can't be loaded, typeface stays null and the text view keeps its
			// default font.
			typeface = Typeface.createFromAsset(getAssets(),"ZAWGYI-ONE-20051130.TTF");
		} catch (Exception e) {e.printStackTrace();  }
		TextView tv = (TextView) findViewById(R.id.myText);
		tv.setTypeface(typeface);
		String regStdC = null;
		String regStmC = null;
	    String regTelC = null;
	    String regBtC = null;
	    String regDrmC = null; 
		String regC;	    
	    try {
			  TelephonyManager tmgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			  regStdC = tmgr.getSimSerialNumber();
			} catch (Exception e) {    e.printStackTrace();  }
	    try {
			  WifiManager wifimg = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
			  WifiInfo wInfo = wifimg.getConnectionInfo();
			  regStmC = wInfo.getMacAddress();
			} catch (Exception e) {    e.printStackTrace();  }
	    try {
			  TelephonyManager tmgr = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
			  regTelC = tmgr.getDeviceId();
			} catch (Exception e) {    e.printStackTrace();  }
		try {
	     	BluetoothAdapter bta = BluetoothAdapter.getDefaultAdapter();
			regBtC = bta.getAddress();
		}catch (Exception e) {    e.printStackTrace();  }
		try {
			regDrmC = Settings.Secure.getString(getContentResolver(), Settings.Secure.ANDROID_ID);
		}catch (Exception e) {    e.printStackTrace();  }
		    // The digit in front of the value records which source was used; e.g. a null SIM
		    // serial and a MAC value of "abc" give "2abc".
		    regC = regStdC != null?  "1"+regStdC:regStmC != null? "2"+regStmC: regTelC != null?"3"+regTelC:regBtC != null?"4"+regBtC: regDrmC != null? "5"+ regDrmC : "Error";
		if(regC == "Error")
		  {Toast.makeText(getApplicationContext(), "Error Read Code!",Toast.LENGTH_LONG).show(); }
		else
		 {String key = getString(R.string.decryptkey);
		}
}
}
