/*
 * Opens a phrase topic chosen by the caller: onCreate reads the "mykey" string extra and compares
 * it, with exact case, against 27 topic names. Every matching branch makes the same call,
 * QuizUtils.setFragmentTransition(this, 4099), so the name only decides whether that call happens,
 * and an unlisted name does nothing. onCreate sets no content view of its own, and the options
 * menu comes from R.menu.rigth_menu.
 */
package com.welvodor.epstopikreading;

import app.quiz.QuizUtils;

import android.os.Bundle;
import android.view.Menu;

import androidx.appcompat.app.AppCompatActivity;

public class SpeakingBurmeseContainer extends AppCompatActivity {
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The extra is required: without it intentValue is null and the first equals call throws
		// NullPointerException.
		String intentValue = getIntent().getStringExtra("mykey");
		// A new topic needs its exact text added here; a name that differs in spelling, spacing or
		// case falls through every branch.
		if (intentValue.equals("Greetings")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Parting")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Introducing")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Enquiry")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Renting car")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Making calls")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Asking help")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Shopping")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Asking permission")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Body parts")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Day-Month-Year")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Relationship")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Numbers")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Apology")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Colors")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Health")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Dresswear")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Jewellery")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Fruits")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Vegetable")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Meal")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Season")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Holidays")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("At the train station")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("At the hotel")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Talking about time")) {
			QuizUtils.setFragmentTransition(this, 4099);

		} else if (intentValue.equals("Making wishes")) {
			QuizUtils.setFragmentTransition(this, 4099);
		}

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.rigth_menu, menu);
		// Returning true makes the inflated menu show.
		return true;
	}

}
