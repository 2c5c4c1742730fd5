/*
 * Shows extra information for the current item. It reads the saved text size, selects tbl_Extra
 * rows whose Ref_No equals MyAudio.pathPrefix into five static parallel lists, and builds one
 * vertical block per row with a bold, clickable title, a name and a description. Each title uses
 * ClickHandler mode 5 and carries its contact value as a tag. onClick offers a two-item dialog
 * handled by MenuClickListener2.
 */
package com.welvodor.epstopikreading;

import app.quiz.MenuClickListener2;
import app.quiz.DatabaseHelper;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;
import ui.messages.ClickHandler;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public class ExtraInfo extends AppCompatActivity implements View.OnClickListener
{
	public SQLiteDatabase myDataBase;
	public int mtextSize;
	/**
	 * These are static, so every instance shares them; each onCreate replaces them with new lists
	 * before the query, and the same index in each list belongs to one tbl_Extra row.
	 */
	public static ArrayList contact,pType,pCode,pName,pDesc;
	public LinearLayout ll;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);		
		setContentView(R.layout.info_main);
SharedPreferences contacts = getSharedPreferences("InformationForm", MODE_PRIVATE);
		// The default is "", so a missing key gives an empty string, and the fallback size below
		// applies.
		String gtextSize = contacts.getString("TextSize", "");
		if(TextUtils.equals(gtextSize, "") || TextUtils.equals(gtextSize, null))
		{gtextSize = "";}
		// The first TextUtils.equals compares two identical literals and is always true, so the
		// result is 18 when nothing is saved; otherwise the saved string is parsed, e.g. "22"
		// gives 22. A non-numeric saved value makes parseInt throw NumberFormatException here.
		mtextSize = Integer.parseInt(TextUtils.equals(
				                                  "TextSize","TextSize")
				                             && (TextUtils.equals(gtextSize, "") 
				                             || TextUtils.equals(gtextSize, null))?
				                             "18":gtextSize);
		contact = new ArrayList();
		pType = new ArrayList();
		pCode = new ArrayList();
		pName = new ArrayList();
		pDesc = new ArrayList();
		DatabaseHelper myDbHelper = new DatabaseHelper(ExtraInfo.this);	
		try {
		myDataBase = myDbHelper.openDatabase();
		// Columns are read by position (2 to 6), so the column order of tbl_Extra decides which
		// value goes into which list.
		String sql = "select * from tbl_Extra Where Ref_No = '"+MyAudio.pathPrefix+"'";
		Cursor cursor = myDataBase.rawQuery(sql, null);
		while(cursor.moveToNext())
		{
		  contact.add(cursor.getString(2));
		  pType.add(cursor.getString(3));
		  pCode.add(cursor.getString(4));
		  pName.add(cursor.getString(5));
		  pDesc.add(cursor.getString(6));
		}
		cursor.close();
		myDataBase.close();
		}catch(SQLException mSQLException){}
		catch(Exception e) {
			e.printStackTrace();
		}
		ll = (LinearLayout)findViewById(R.id.LinearLayout1);
		LayoutInflater inflater = (LayoutInflater) getSystemService
					(Activity.LAYOUT_INFLATER_SERVICE);
		final View customView = inflater.inflate(R.layout.action_bar,null);
		ActionBar.LayoutParams layoutP = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		((TextView)customView.findViewById(R.id.title
				)).setText("Extra Info");
		((TextView)customView.findViewById(R.id.title
				)).setTextColor(Color.BLACK);
		getSupportActionBar().setCustomView(customView,layoutP);
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		getSupportActionBar().setDisplayShowCustomEnabled(true);
		// One block per loaded row; with zero rows the layout is left empty.
		for(int i=0;i<contact.size();i++)
		{
		TextView titleText  = new TextView(this);
		titleText.setText((CharSequence) contact.get(i));
		titleText.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
		titleText.setTextColor(Color.BLACK);
		titleText.setTextSize(mtextSize);
		// The tag holds the same contact value the title shows.
		titleText.setTag(contact.get(i));
		titleText.setOnClickListener(new ClickHandler(ExtraInfo.this,
						5));
		// The name text keeps the default text colour; only the title and description are set to
		// black.
		TextView nameText  = new TextView(this);
		nameText.setText((CharSequence) pName.get(i));
		nameText.setTypeface(MyAudio.fontTypeface);
		nameText.setTextSize(mtextSize);
		TextView descText  = new TextView(this);
		descText.setText((CharSequence) pDesc.get(i));
		descText.setTypeface(MyAudio.fontTypeface);
		descText.setTextColor(Color.BLACK);
		descText.setTextSize(mtextSize);
		LinearLayout itemLayout = new LinearLayout(this);
		itemLayout.setOrientation(LinearLayout.VERTICAL);
		itemLayout.addView(titleText);
		itemLayout.addView(nameText);
		itemLayout.addView(descText);
		// Padding of 10 pixels above and below separates each entry from the next.
		itemLayout.setPadding(0, 10, 0, 10);
		ll.addView(itemLayout);
		}
	}
	@Override
	public void onClick(View v) {
		// The same array is given to the dialog and to MenuClickListener2, so the listener gets
		// the item list the user chose from.
		final CharSequence devEvent[] = { "Email us","Visit our website" };
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			builder.setTitle("Make your selection");
			builder.setItems(devEvent, new MenuClickListener2
					(ExtraInfo.this,1,devEvent));
			AlertDialog alert = builder.create();
			alert.show();		
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// The extra-info item starts a new ExtraInfo on top of this one. An item with a submenu
		// returns false so the framework can open that submenu; any other item shows its title in
		// a toast and counts as handled.
		if(item.getItemId() == R.id.menu_extra_info)	
		{
		Intent myIntent = new Intent();
		myIntent.setClass(this, ExtraInfo.class);
		startActivity(myIntent);
		return true;
		}
	  if (item.hasSubMenu()) {
		  return false;
	  } else {
		Toast.makeText(this, item.getTitle(), Toast.LENGTH_SHORT).show();
	  }
	  return true;	
	}	
}
