/*
 * Builds four Buttons in code when the activity is created and again on every click it receives.
 * All four share one wrap-content LayoutParams; A and B get black text and C and D get blue. Only
 * button B has this activity as its click listener, so a click on B runs createButtons again and
 * makes a fresh set. The options menu is filled from R.menu.main.
 */
package com.welvodor.epstopikreading;

import android.graphics.Color;
import android.os.Bundle;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

public class TestingDynamicLayout extends AppCompatActivity implements View.OnClickListener {
	
	public final void createButtons() {
		
		Button buttonA = new Button(this);
		Button buttonB = new Button(this);
		Button buttonC = new Button(this);
		Button buttonD = new Button(this);
		// A single LayoutParams instance is shared by all four buttons, so changing it would
		// affect every one of them.
		ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		buttonA.setText("Button A");
		buttonB.setText("Button B");
		buttonA.setTextColor(Color.BLACK);
		buttonB.setTextColor(Color.BLACK);
		buttonA.setLayoutParams(lp);
		buttonB.setLayoutParams(lp);
		// Only B is wired, so B is the only button whose click reaches onClick.
		buttonB.setOnClickListener(this);
		buttonC.setText("Button C");
		buttonD.setText("Button D");
		buttonC.setTextColor(Color.BLUE);
		buttonD.setTextColor(Color.BLUE);
		buttonC.setLayoutParams(lp);
		buttonD.setLayoutParams(lp);
		
		
	}

	@Override
	public void onClick(View v) {
		
		// Each click makes four new Button objects; the earlier ones are not reused.
		createButtons();
	}

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.createButtons();
		
		
	}

	@Override
	public final boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main, menu);
		// Returning true lets the inflated menu be shown.
		return true;
	}

}
