/*
 * Lists the questions that match a search: it reads the search word, question count and block-code
 * list from the launching intent and shows the word and count in a custom action bar title. It
 * then joins tbl_Main to tbl_Menu, keeps rows whose block code is in the given list and whose
 * Column20 is '1', and copies each column into parallel lists. An ActivityListAdapter shows the
 * results, and ItemClickListener mode 1 handles taps. As a MaxAdListener, it opens Unit_1 with the
 * first result row when an ad is hidden, and counts failed ad loads to work out a growing retry
 * delay.
 */
package com.welvodor.epstopikreading;

import app.quiz.ActivityListAdapter;
import app.quiz.DatabaseHelper;
import app.quiz.ItemClickListener;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import androidx.appcompat.app.ActionBar;
import ui.messages.ClickHandler;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

import net.sqlcipher.database.SQLiteDatabase;

public class EPSR_SearchActivity extends AppCompatActivity implements MaxAdListener
{
	public static final int NO_FLAG = 0;
	public String searchWord;
	public ListView listView;
	public String blockCodeString,questionCount;
	/**
	 * All these lists are filled together in onCreate, one entry per query row, so the same index
	 * in every list refers to the same row.
	 */
	public ArrayList summaries,blockCodes,refNos,koreanWords,myanmarWords,column3Values,column5Values,questionRanges;
	public ArrayList menuKoreanWords,menuMyanmarWords;
	/**
	 * Counts ad load failures in a row, and is reset to 0 by onAdLoaded; onAdLoadFailed turns it
	 * into a retry delay.
	 */
	public int retryCount;
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.content_search_main);
		Intent sintance = getIntent();
		searchWord = sintance.getStringExtra("FindWord");
		questionCount = sintance.getStringExtra("tQuestion");
		blockCodeString = sintance.getStringExtra("bCodeString");
		String sOnlyInStr = sintance.getStringExtra("searchOnlyInStr");
		LayoutInflater inflater = (LayoutInflater) getSystemService
				(Activity.LAYOUT_INFLATER_SERVICE);
		final View customView = inflater.inflate(R.layout.actionbar,null);
		// The title is the search word, then the question count in parentheses followed by an
		// escaped label; a count extra of "12" puts "12" inside the parentheses.
		ActionBar.LayoutParams layoutP = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
		((TextView)customView.findViewById(R.id.title
				)).setText(searchWord+" ("+questionCount+" \ubb38\ud56d)");
		((TextView)customView.findViewById(R.id.title
				)).setTextColor(getResources().getColorStateList(R.color.orange500));
		// The stock title is turned off and custom display is turned on, so only this inflated
		// view shows in the action bar.
		getSupportActionBar().setCustomView(customView,layoutP);
		((ImageView)customView.findViewById(R.id.backBtn)).setOnClickListener(new ClickHandler
				(EPSR_SearchActivity.this,4));
		((ImageButton)customView.findViewById(R.id.menuBtn)).setVisibility(View.INVISIBLE);
getSupportActionBar().setDisplayShowTitleEnabled(false);
getSupportActionBar().setDisplayShowCustomEnabled(true);
		summaries = new ArrayList();
		koreanWords = new ArrayList();
		blockCodes = new ArrayList();
		refNos = new ArrayList();
		column3Values = new ArrayList();
		myanmarWords = new ArrayList();
		column5Values = new ArrayList();
		menuKoreanWords = new ArrayList();
		menuMyanmarWords = new ArrayList();
		questionRanges = new ArrayList();
		ArrayList tranValue = new ArrayList();
		ArrayList tonesRefNo = new ArrayList();
		ArrayList uTransValue = new ArrayList();
		ArrayList refValue = new ArrayList();
		ArrayList tValue = new ArrayList();
		ArrayList tTransValues = new ArrayList();
		ArrayList uValue = new ArrayList();
		ArrayList tRefNo = new ArrayList();
		ArrayList transRefValue = new ArrayList();
		DatabaseHelper myDbHelper = new DatabaseHelper(getApplicationContext());
		SQLiteDatabase myDataBase = myDbHelper.openDatabase();
		// These seven columns take cursor indexes 0 to 6, so BlockCode, QuestionRange and RefNo
		// become indexes 7, 8 and 9 in the loop below.
		String dbawords = "tbl_Main.Column1,tbl_Main.Column2,tbl_Main.Column3,tbl_Main.Column4,tbl_Main.Column5," +
				"tbl_Menu.Korean,tbl_Menu.Myanmar";
		// blockCodeString is pasted as-is inside IN (...), so it must already be a comma-separated
		// list of SQL values; the inner join also drops any main row whose RefNo has no matching
		// tbl_Menu SerialNo.
		Cursor cursor = myDataBase.rawQuery(
				"SELECT "+dbawords+",tbl_Main.BlockCode,tbl_Menu.QuestionRange,tbl_Main.RefNo " +
						"FROM tbl_Main " +
						"Join tbl_Menu " +
						"On tbl_Main.RefNo = tbl_Menu.SerialNo " +
						"Where tbl_Main.BlockCode IN ("+blockCodeString+")" +
						" And tbl_Main.Column20 = '1'"
				,null);		
		while (cursor.moveToNext()) { 
			// The summary joins columns 0 to 3, each after an escaped marker character; column 4
			// only goes to column5Values.
			summaries.add("\u2460 "+cursor.getString(0)+" \u2461 "+cursor.getString(1)+" \u2462 "+cursor.getString(2)+" \u2463 "+cursor.getString(3));
			koreanWords.add(cursor.getString(1));
			column3Values.add(cursor.getString(2));
			myanmarWords.add(cursor.getString(3));
			column5Values.add(cursor.getString(4));
			menuKoreanWords.add(cursor.getString(5));
			menuMyanmarWords.add(cursor.getString(6));
			blockCodes.add(cursor.getString(7));
			questionRanges.add(cursor.getString(8));
			refNos.add(cursor.getString(9));
		}
		// The cursor is closed first, then the database, then the helper, so all rows are read
		// before anything closes.
		cursor.close();
		myDataBase.close();
		myDbHelper.close();
		listView = (ListView)findViewById(R.id.listView);
		listView.setVerticalFadingEdgeEnabled(true);
		listView.setBackgroundColor(Color.parseColor("#ccffff"));
		// The adapter is built only after every list has been filled.
		ActivityListAdapter adapter = new ActivityListAdapter(EPSR_SearchActivity.this,
				EPSR_SearchActivity.this);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(new ItemClickListener(EPSR_SearchActivity.this,1));
	}
	@Override
	public void onAdLoaded(MaxAd maxAd) {retryCount = 0;	}
	@Override
	public void onAdDisplayed(MaxAd maxAd) {	}
	@Override
	public void onAdHidden(MaxAd maxAd) {
		Intent intent = new Intent();
		intent.putExtra("korean_word",(String) koreanWords.get(0));
		intent.putExtra("myanmar_word",(String) myanmarWords.get(0));
		// Square brackets are stripped from the question range before it is passed on.
		intent.putExtra("question_range",((String) questionRanges.get(0)).replace("[", "").replace("]", ""));
		// The REF_NO extra is taken from blockCodes, not from refNos.
		intent.putExtra("REF_NO",(String) blockCodes.get(0));
		intent.putExtra("template_name", "Template_1");
		intent.setClass(EPSR_SearchActivity.this, Unit_1.class);
		startActivity(intent);
	}
	@Override
	public void onAdClicked(MaxAd maxAd) {}
	@Override
	public void onAdLoadFailed(String s, MaxError maxError) {
		retryCount++;
		// The delay is 2^min(6, retryCount) seconds: 2 s after the first failure, 4 s after the
		// second, and 64 s from the sixth failure on.
		long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, retryCount)));
		new Handler().postDelayed(new Runnable() {
			@Override
			public void run() {
			}
		}, delayMillis);
	}
	@Override
	public void onAdDisplayFailed(MaxAd maxAd, MaxError maxError) {
	}
}
