/*
 * Shows the free-version screen with two image buttons wired to NavigationClickListener:
 * LeftButton with mode 0 and RightButton with mode 1. Through the legacy onCreateDialog, id 1
 * gives a cancelable, indeterminate progress dialog, id 2 an alert with an OK button handled by
 * ConfirmDialogListener mode 0, and any other id gives null.
 */
package com.welvodor.epstopikreading;

import app.quiz.NavigationClickListener;
import app.quiz.ConfirmDialogListener;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.widget.ImageButton;

import androidx.appcompat.app.AppCompatActivity;

public class FullFreeVersion extends AppCompatActivity{
	public ProgressDialog pd;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.freeversion_main);
		ImageButton menuNextBtn = (ImageButton) findViewById(R.id.LeftButton);
		menuNextBtn.setOnClickListener(new NavigationClickListener
				(FullFreeVersion.this,0));
		ImageButton menuBackBtn = (ImageButton) findViewById(R.id.RightButton);
		menuBackBtn.setOnClickListener(new NavigationClickListener
				(FullFreeVersion.this,1));		
	}
	@Override
	public Dialog onCreateDialog(int id) {
		switch (id) {
		case 1: {
			// The progress dialog is kept in the pd field as well as returned.
			pd = new ProgressDialog(this);
			pd.setTitle("Submitting");
			pd.setMessage("Please wait while submitting...");
			pd.setIndeterminate(true);
			pd.setCancelable(true);
		}
			return pd;
		case 2:
			return new AlertDialog.Builder(this)
			.setPositiveButton( "Ok", new
			ConfirmDialogListener(this, 0))
			.create();
		default:
		}
		return null;
	}
}
