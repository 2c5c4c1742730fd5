/*
 * Builds one reading-quiz screen from a bundled SQLite database and keeps the loaded rows in
 * public static lists that other classes reach through the fragment passed to them. On each view
 * creation it resets that shared state and reads the text size preference. It then opens the
 * database, collects the block codes not excluded by the saved "Q1" study list, and loads every
 * row of the first such block into parallel lists. When no block code was found it shows a
 * blocking info dialog; otherwise it fills the inflated layout with the first row, starts a
 * QuestionLoadTask and wires the navigation and answer controls. highlightButton later swaps the
 * backgrounds of the four answer buttons.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import prefs.PrefsHelper;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;
import java.util.Random;

/**
 * Most fields are public and many are static, so the loaded rows, the index and the preferences
 * outlive any single instance and are shared with the listeners and tasks that receive this
 * fragment.
 */
public final class ReadingFragment extends Fragment {

	/**
	 * Three static task slots; of these, only blockTask is assigned in this class.
	 */
	public static QuestionLoadTask loadTask;
	public static QuestionLoadTask blockTask;
	public static QuestionLoadTask reloadTask;

	/**
	 * Parallel lists: entry i of each list comes from row i of the loaded block, so all of them
	 * always have the same length after loading.
	 */
	public static ArrayList asnweText = new ArrayList();
	public static ArrayList hints = new ArrayList();

	public static ArrayList myanmarWord = new ArrayList();
	public static ArrayList englishWord = new ArrayList();
	public static ArrayList pronunciation = new ArrayList();
	public static ArrayList sentence = new ArrayList();
	public static ArrayList note = new ArrayList();
	/**
	 * Reset to empty on every view creation, then set to row 3 of one of four word lists chosen at
	 * random.
	 */
	public static String randomMeaning;

	public TextView instrcution, answer_textView, word_textView;

	/**
	 * Static, so it is set back to 0 each time the view is created rather than kept from an
	 * earlier instance.
	 */
	public static Integer index = 0;
	public SQLiteDatabase database;

	public ImageView play_imageview;

	public static SharedPreferences prefs;

	public Typeface ttf = null;

	/**
	 * Distinct block codes in ascending order; only the first entry decides which block's rows are
	 * loaded.
	 */
	public ArrayList total_questioncode = new ArrayList();
	public final PrefsHelper prefHelper = new PrefsHelper();
	/**
	 * Word titles are drawn 3 sizes larger than the body text, e.g. a stored TextSize of 14 gives
	 * 17; these 14 defaults hold only until onCreateView parses the preference.
	 */
	public int wordtextsize = 14;
	public int textsize = 14;

	/**
	 * Runs the whole setup in order: preferences, arguments, database load, then either the
	 * empty-result dialog or the full screen build, returning the inflated root in both cases.
	 */
	@Override
	public final View onCreateView(LayoutInflater inflater, ViewGroup container,
							 Bundle savedInstanceState) {

		// The static state must be cleared here because a previous fragment instance may have left
		// values in it.
		randomMeaning = "";
		index = 0;

		// parseInt throws NumberFormatException for any non-numeric value, and these calls sit
		// outside the try blocks below, so such a value stops view creation.
		wordtextsize = Integer.parseInt(PrefsHelper.getValue(getActivity(), "TextSize"));
		wordtextsize = wordtextsize + 3;
		textsize = Integer.parseInt(PrefsHelper.getValue(getActivity(), "TextSize"));
		String textsizeValue = PrefsHelper.getValue(getActivity(), "TextSize");
		textsize = Integer.parseInt(textsizeValue);


		ReadingDatabaseHelper ddb = new ReadingDatabaseHelper(getActivity());
		Bundle bundle = getArguments();
		// The arguments bundle must be present and hold question_range, since split is called on
		// the value directly.
		String strUpTo = bundle.getString("question_range");
		String[] upTo = strUpTo.split("~");

		String blockCode = bundle.getString("chap_no");
		String title = bundle.getString("myanmar_word");
		String title_eng = bundle.getString("korean_word");
		String ref_no = bundle.getString("REF_NO");
		// New lists replace the old ones so rows from a previously shown block never accumulate
		// with the current block's rows.
		total_questioncode = new ArrayList();
		asnweText = new ArrayList();
		hints = new ArrayList();

		myanmarWord = new ArrayList();
		englishWord = new ArrayList();
		pronunciation = new ArrayList();
		sentence = new ArrayList();
		note = new ArrayList();


		// Inflated with no parent, so the layout's root parameters are not applied against the
		// container.
		View rootView = inflater.inflate(R.layout.quiz_fragment_one, null);

		WindowManager window = (WindowManager) getActivity()
				.getSystemService(Context.WINDOW_SERVICE);
		DisplayMetrics displayMetrics = new DisplayMetrics();
		window.getDefaultDisplay().getMetrics(displayMetrics);
		int width = displayMetrics.widthPixels;

		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				LinearLayout.LayoutParams.WRAP_CONTENT,
				LinearLayout.LayoutParams.WRAP_CONTENT);

		// Each of the two header columns gets half the screen width, e.g. a 1080 px wide display
		// gives 540 px each.
		params.width = width / 2;
		LinearLayout name_and_career_later = (LinearLayout) rootView
				.findViewById(R.id.name_and_career_later);
		LinearLayout name_and_career_later2 = (LinearLayout) rootView
				.findViewById(R.id.name_and_career_later2);
		name_and_career_later.setLayoutParams(params);
		name_and_career_later2.setLayoutParams(params);

		// Stored statically, so later readers of prefs see the store opened by the most recent
		// view creation.
		prefs = getActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);

		try {
			// The database file must be copied in place before it is reopened and read; an
			// IOException here is turned into an Error that the catch blocks below do not cover.
			ddb.copyDatabasesIfMissing();
		} catch(IOException e) {
			throw new Error("Unable to create database");
		}

		try {
			ddb.reopenDatabase();

			database = ddb.getReadableDatabase();
			// The saved list is pasted unchanged inside NOT IN (...), so it must already be
			// comma-separated SQL values, e.g. "3,7" excludes blocks 3 and 7.
			String studyList = getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).getString("Q1", "");
			if (TextUtils.equals(studyList, "")
					|| TextUtils.equals(studyList, null))
				studyList = "";

			String strQuery2 = "";
			if (TextUtils.equals("Q1", "TextSize")) {
				if (TextUtils.equals(studyList, "")
						|| TextUtils.equals(studyList, null))
					studyList = "18";
			}
			// With nothing excluded, every block code from 1 to 200 present in tbl_Main is listed.
			if (TextUtils.equals(studyList, "")) {
				strQuery2 = "select BlockCode from tbl_Main Where BlockCode >=1 And BlockCode <=200 Group By BlockCode Order by BlockCode";
			} else {
				strQuery2 = "select BlockCode from tbl_Main Where BlockCode NOT IN ("
						+ studyList
						+ ") And BlockCode >= 1 And BlockCode <=200 Group By BlockCode Order by BlockCode";
			}
			Cursor cursor = database.rawQuery(strQuery2, null);

			// Group By yields one row per distinct code and Order by sorts them ascending, so
			// index 0 is always the lowest remaining code.
			while (cursor.moveToNext()) {
				total_questioncode.add(cursor.getString(0));
			}

			// When no code was found, get(0) throws IndexOutOfBoundsException; the generic catch
			// below absorbs it, leaving all lists empty so the dialog branch runs.
			strQuery2 = "select * from tbl_Main Where BlockCode = '"
					+ (String) total_questioncode.get(0) + "'";
			Cursor cursor2 = database.rawQuery(strQuery2, null);

			// Column mapping per row: 0 to asnweText, 2 to 6 to the word, pronunciation, sentence
			// and note lists, and 7 to hints; column 1 is not read.
			while (cursor2.moveToNext()) {
				asnweText.add(cursor2.getString(0));
				myanmarWord.add(cursor2.getString(2));
				englishWord.add(cursor2.getString(3));
				pronunciation.add(cursor2.getString(4));
				sentence.add(cursor2.getString(5));
				note.add(cursor2.getString(6));
				hints.add(cursor2.getString(7));
			}

			// Both cursors are closed before the database they read from.
			cursor2.close();
			cursor.close();
			database.close();


		} catch(android.database.SQLException dbe) {

		} catch(SQLException e) {
			// Any failure in the load is only printed, so execution always continues to the size
			// check below with whatever rows were collected.
			e.printStackTrace();
		} catch(Exception e1) {
			e1.printStackTrace();
		}

		// Empty when every block is excluded or the query failed. Both dialog buttons share one
		// listener, created with kind 0.
		if (total_questioncode.size() <= 0) {
			FormExitClickListener mResetListener = new FormExitClickListener(this, 0);
			// The dialog cannot be dismissed by back or outside touch, so only the shared button
			// listener can close it.
			AlertDialog dialog = new AlertDialog.Builder(getActivity())
					.setTitle("Info!!")
					.setCancelable(false)
					.setIcon(R.drawable.myappicon)
					.setMessage("Hello world")
					.setPositiveButton("No", mResetListener)
					.setNegativeButton("Reset!", mResetListener)
					.show();
			// The message view exists only after show(), which is why the text is replaced after
			// the dialog is displayed rather than in the builder.
			TextView messageView = (TextView) dialog
					.findViewById(android.R.id.message);
			// The string resource name is built at runtime from a prefix; getIdentifier returns 0
			// when no such resource exists, and getString(0) then throws
			// Resources.NotFoundException.
			String name = MyAudio.fontPrefix.concat("que_text_8");
			int id = getResources().getIdentifier(name, "string",
					getActivity().getPackageName());
			String message = getActivity().getResources().getString(id);
			messageView.setText(message);
			messageView.setTextSize(15);
			// ttf is still null here, because the font asset is loaded only in the other branch.
			messageView.setTypeface(ttf);
			dialog.show();

		} else {

			try {
				// A failed font load is only printed, leaving ttf null for every setTypeface call
				// that follows.
				ttf = Typeface.createFromAsset(getActivity().getAssets(),
						"ZAWGYI-ONE-20051130.TTF");
			} catch (Exception ex) {
				ex.printStackTrace();
			}

			Random rand = new Random();

			// nextInt(4) gives 0 to 3, one value per list, e.g. 2 picks pronunciation.get(3); this
			// read needs the block to hold at least four rows.
			int number = rand.nextInt(4);

			randomMeaning = "";
			if (number == 0)
				randomMeaning = (String) myanmarWord.get(3);
			if (number == 1)
				randomMeaning = (String) englishWord.get(3);
			if (number == 2)
				randomMeaning = (String) pronunciation.get(3);
			if (number == 3)
				randomMeaning = (String) sentence.get(3);

			// Started only after the lists are filled, with kind 1 and the single argument "0".
			blockTask = new QuestionLoadTask(this, 1);
			blockTask.execute(new String[]{"0"});

			TextView get_question = (TextView) rootView
					.findViewById(R.id.questions2);
			get_question.setTextSize(textsize);
			get_question.setTextColor(Color.RED);
			// Row 0 of the block is what the screen shows first, matching index 0 set above.
			get_question.setText((CharSequence) asnweText.get(0));

			TextView get_myanmar_word = (TextView) rootView
					.findViewById(R.id.myanmar_word_cvc);
			get_myanmar_word.setTypeface(ttf);
			get_myanmar_word.setTextSize(textsize);
			get_myanmar_word.setTextColor(Color.BLACK);
			get_myanmar_word.setText((CharSequence) (myanmarWord.get(0)));
			get_myanmar_word.setPadding(0, 0, 5, 10);

			TextView get_english_word = (TextView) rootView
					.findViewById(R.id.english_word_cvc);
			get_english_word.setTypeface(ttf);
			get_english_word.setTextSize(textsize);
			get_english_word.setTextColor(Color.BLACK);
			get_english_word.setText((CharSequence) (englishWord.get(0)));
			get_english_word.setPadding(0, 0, 5, 10);

			TextView get_pronunciation = (TextView) rootView
					.findViewById(R.id.pronunciation_cvc);
			get_pronunciation.setTextSize(textsize);
			get_pronunciation.setTypeface(ttf);
			get_pronunciation.setTextColor(Color.BLACK);
			get_pronunciation.setText((CharSequence) (pronunciation.get(0)));
			get_pronunciation.setPadding(0, 0, 5, 10);

			TextView get_sentence = (TextView) rootView.findViewById(R.id.sentence_cvc);
			get_sentence.setTextSize(textsize);
			get_sentence.setTypeface(ttf);
			get_sentence.setTextColor(Color.BLACK);
			get_sentence.setText((CharSequence) (sentence.get(0)));
			get_sentence.setPadding(0, 0, 5, 10);

			// The translation views are filled only when ShowTran is set to something other than
			// "Hide" or the empty string and is not null.
			if (!QuizUtils.isPreferenceEqual(rootView, "ShowTran", "Hide")
					&& !QuizUtils.isPreferenceEqual(rootView, "ShowTran", "")
					&& !TextUtils.equals(PrefsHelper.getValue(rootView.getContext(), "ShowTran"), null)) {

				TextView get_myanmar_word_trans = (TextView) rootView
						.findViewById(R.id.myanmar_word_cvc_trans);
				get_myanmar_word_trans.setTextSize(textsize);
				get_myanmar_word_trans.setTextColor(Color.BLUE);

				// Each closing parenthesis in row 2's text gets a line break after it, so text
				// like "a(b)c" shows as "a(b)" and "c" on two lines, centered.
				QuizUtils.replaceTextAndGravity((String) myanmarWord.get(2), ")", ")\n", get_myanmar_word_trans, Gravity.CENTER);
				get_myanmar_word_trans.setPadding(0, 5, 0, 0);
				get_myanmar_word_trans.setTypeface(ttf);

				TextView get_english_word_trans = (TextView) rootView
						.findViewById(R.id.english_word_cvc_trans);
				get_english_word_trans.setTextSize(textsize);
				get_english_word_trans.setTextColor(Color.BLUE);

				QuizUtils.replaceTextAndGravity((String) englishWord.get(2), ")", ")\n", get_english_word_trans, Gravity.CENTER);
				get_english_word_trans.setPadding(0, 5, 0, 0);
				get_english_word_trans.setTypeface(ttf);

				TextView get_pronunciation_trans = (TextView) rootView
						.findViewById(R.id.pronunciation_cvc_trans);
				get_pronunciation_trans.setTextSize(textsize);
				get_pronunciation_trans.setTextColor(Color.BLUE);

				QuizUtils.replaceTextAndGravity((String) pronunciation.get(2), ")", ")\n", get_pronunciation_trans, Gravity.CENTER);
				get_pronunciation_trans.setPadding(0, 5, 0, 0);
				get_pronunciation_trans.setTypeface(ttf);

				TextView get_sentence_trans = (TextView) rootView
						.findViewById(R.id.sentence_cvc_trans);
				get_sentence_trans.setTextSize(textsize);
				get_sentence_trans.setTextColor(Color.BLUE);

				QuizUtils.replaceTextAndGravity((String) sentence.get(2), ")", ")\n", get_sentence_trans, Gravity.CENTER);
				get_sentence_trans.setPadding(0, 5, 0, 0);
				get_sentence_trans.setTypeface(ttf);

			}

			ImageButton previous = (ImageButton) rootView
					.findViewById(R.id.previous1);
			// Each click listener gets its own kind number, so one listener class can tell the two
			// arrow buttons apart from the image controls added further down.
			previous.setOnClickListener(new NavClickListener(this, 4));
			ImageButton next = (ImageButton) rootView.findViewById(R.id.next1);
			next.setOnClickListener(new NavClickListener(this, 5));

			LinearLayout header_linearlayout = (LinearLayout) rootView
					.findViewById(R.id.header_linearlayout2);

			ImageButton button_one = (ImageButton) rootView
					.findViewById(R.id.button_one2);
			// The four answer buttons share the header layout and are told apart by kinds 4 to 7.
			button_one
					.setOnClickListener(new AnswerClickListener(this, header_linearlayout, 4));
			ImageButton button_two = (ImageButton) rootView
					.findViewById(R.id.button_two2);
			button_two
					.setOnClickListener(new AnswerClickListener(this, header_linearlayout, 5));
			ImageButton button_three = (ImageButton) rootView
					.findViewById(R.id.button_three2);
			button_three
					.setOnClickListener(new AnswerClickListener(this, header_linearlayout, 6));
			ImageButton button_four = (ImageButton) rootView.findViewById(R.id.button_four2);
			button_four
					.setOnClickListener(new AnswerClickListener(this, header_linearlayout, 7));

			LinearLayout.LayoutParams params_word = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			LinearLayout layout = (LinearLayout) rootView
					.findViewById(R.id.ll);
			layout.setGravity(Gravity.CENTER);

			// Kept as a field, unlike the second title view, so it stays reachable after this
			// method returns.
			word_textView = new TextView(getActivity());

			word_textView.setText(title);
			word_textView.setLayoutParams(params_word);
			word_textView.setTextSize(wordtextsize);
			word_textView.setPadding(35, 5, 0, 20);
			word_textView.setTypeface(ttf);
			word_textView.setGravity(Gravity.CENTER);

			TextView word_textView2 = new TextView(getActivity());
			word_textView2.setText(title_eng);
			word_textView2.setLayoutParams(params_word);
			word_textView2.setTextSize(wordtextsize);
			word_textView2.setPadding(35, 20, 5, 5);
			word_textView2.setTextColor(getResources().getColorStateList(R.color.MazRed));
			word_textView2.setGravity(Gravity.CENTER);

			// The language setting is read once here and decides below whether the answer text
			// gets the loaded font.
			String language_zawgyi_or_unicode = prefs.getString("LANG_MYAN_ENG", "");
			if (!TextUtils.equals(language_zawgyi_or_unicode, "")) {
				TextUtils.equals(language_zawgyi_or_unicode, "0");
			}
			// Views are added in this order, so the korean_word title appears above the
			// myanmar_word title.
			layout.addView(word_textView2);
			layout.addView(word_textView);

			LinearLayout dynamicSpinnerLayout = new LinearLayout(
					getActivity());
			// Views created in code have no id until one is set, so these fixed ids are assigned
			// by hand.
			dynamicSpinnerLayout
					.setId(61);
			dynamicSpinnerLayout
					.setOrientation(LinearLayout.HORIZONTAL);

			LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			params3.setMargins(0, 0, 0, 0);
			dynamicSpinnerLayout.setBackgroundResource(R.drawable.topbg);
			dynamicSpinnerLayout
					.setLayoutParams(params3);
			dynamicSpinnerLayout
					.setGravity(Gravity.CENTER);

			ImageView imageleft = new ImageView(getActivity()
					.getApplicationContext());
			QuizUtils.setImageWithLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, imageleft, R.drawable.ic_nav_previous);
			imageleft.setPadding(35, 10, 10, 10);
			imageleft.setOnClickListener(new NavClickListener(this, 6));

			ImageView imagecenter = new ImageView(getActivity().getApplicationContext());
			QuizUtils.setImageWithLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, imagecenter, R.drawable.ic_nav_previous);
			imagecenter.setPadding(10, 10, 35, 10);
			imagecenter.setOnClickListener(new NavClickListener(this, 7));
			ImageView imagerepeat = new ImageView(getActivity()
					.getApplicationContext());
			QuizUtils.setImageWithLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, imagerepeat, R.drawable.repeat_rw);
			imagerepeat.setPadding(10, 10, 10, 10);
			imagerepeat.setOnClickListener(new NavClickListener(this, 0));

			ImageView imageview = new ImageView(getActivity()
					.getApplicationContext());
			LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			imageview.setImageResource(R.drawable.playokay_btn);
			imageview.setBackgroundResource(R.drawable.first);
			imageview.setLayoutParams(params5);
			imageview
					.setId(Integer.valueOf("1000000"));
			imageview
					.setOnClickListener(new NavClickListener(this, 1));

			ImageView openeng = new ImageView(getActivity().getApplicationContext());
			LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);
			openeng.setImageResource(R.drawable.playokay_btn);
			openeng.setBackgroundResource(R.drawable.openeng);
			openeng.setId(Integer.valueOf("2000000"));
			openeng.setLayoutParams(params4);
			openeng
					.setOnClickListener(new NavClickListener(this, 2));

			// Children of a horizontal LinearLayout show left to right in add order, so the play
			// image comes first and openeng last.
			dynamicSpinnerLayout.addView(imageview);
			dynamicSpinnerLayout.addView(imageleft);
			dynamicSpinnerLayout.addView(imagerepeat);

			dynamicSpinnerLayout.addView(imagecenter);

			dynamicSpinnerLayout.addView(openeng);

			layout.addView(dynamicSpinnerLayout);

			LinearLayout left = new LinearLayout(getActivity());

			LinearLayout.LayoutParams ll_params_left = QuizUtils.configureLinearLayout(left, Gravity.CENTER_HORIZONTAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			// A fixed width of 250 px overrides the MATCH_PARENT width passed to the helper.
			ll_params_left.width = 250;
			ll_params_left.setMargins(10, 30, 10, 30);
			ll_params_left.gravity = Gravity.CENTER;
			left.setLayoutParams(ll_params_left);
			left.setGravity(Gravity.CENTER_HORIZONTAL);

			LinearLayout center = new LinearLayout(getActivity());

			LinearLayout.LayoutParams ll_params_center = QuizUtils.configureLinearLayout(center, Gravity.CENTER_HORIZONTAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ll_params_center.gravity = Gravity.CENTER_HORIZONTAL;
			center.setLayoutParams(ll_params_center);
			center.setGravity(Gravity.CENTER_HORIZONTAL);

			LinearLayout right = new LinearLayout(getActivity());

			LinearLayout.LayoutParams ll_params_right = QuizUtils.configureLinearLayout(right, Gravity.CENTER_HORIZONTAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ll_params_right.gravity = Gravity.CENTER;
			right.setLayoutParams(ll_params_right);

			LinearLayout score = new LinearLayout(getActivity());

			LinearLayout.LayoutParams ll_params_score = QuizUtils.configureLinearLayout(score, Gravity.CENTER_HORIZONTAL, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			ll_params_score.gravity = Gravity.CENTER;
			score.setLayoutParams(ll_params_score);

			// Created in code and stored in fields, so other code holding this fragment can reach
			// these views.
			instrcution = new TextView(getActivity());
			LinearLayout.LayoutParams lp_instrcution = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp_instrcution.gravity = Gravity.CENTER;
			instrcution.setLayoutParams(lp_instrcution);
			instrcution.setTextSize(textsize);
			instrcution.setGravity(Gravity.CENTER_HORIZONTAL);

			answer_textView = new TextView(getActivity());

			LinearLayout.LayoutParams lp_score_view = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			lp_score_view.gravity = Gravity.CENTER;
			answer_textView.setLayoutParams(lp_score_view);
			answer_textView.setGravity(Gravity.CENTER_HORIZONTAL);
			answer_textView.setId(234235);
			// An empty or "0" language setting gives the answer text both the size and the loaded
			// font; any other value sets the size only.
			if (TextUtils.equals(language_zawgyi_or_unicode, "")) {
				answer_textView.setTextSize(textsize);
				answer_textView.setTypeface(ttf);
			} else {
				if (TextUtils.equals(language_zawgyi_or_unicode, "0")) {
					answer_textView.setTextSize(textsize);
					answer_textView.setTypeface(ttf);
				} else {
					answer_textView.setTextSize(textsize);
				}
			}

			// This is the same view as get_question above; its text is set again and its layout
			// params replaced to center it across the full width.
			TextView instrcution2 = (TextView)rootView.findViewById(R.id.questions2);
			instrcution2.setText((CharSequence)asnweText.get(0));

			LinearLayout.LayoutParams params_instrcution_textView = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
			params_instrcution_textView.gravity = Gravity.CENTER;
			instrcution2.setLayoutParams(params_instrcution_textView);

			instrcution2.setGravity(Gravity.CENTER_HORIZONTAL);

			// Drawables are looked up by name at runtime; a missing name yields id 0, and
			// setImageResource(0) leaves the view without an image.
			int resourceId = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_1", "drawable", getActivity().getApplicationContext().getPackageName());
			ImageView greenButton = new ImageView(getActivity().getApplicationContext());

			LinearLayout.LayoutParams lp_greenButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			lp_greenButton.topMargin = 10;
			lp_greenButton.bottomMargin = 15;
			lp_greenButton.gravity = Gravity.CENTER;
			greenButton.setLayoutParams(lp_greenButton);

			greenButton.setImageResource(resourceId);

			int resourceId2 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());

			ImageView redButton = new ImageView(getActivity().getApplicationContext());

			LinearLayout.LayoutParams lp_redButton = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			lp_redButton.topMargin = 10;
			lp_redButton.bottomMargin = 15;
			lp_redButton.gravity = Gravity.CENTER;

			redButton.setLayoutParams(lp_redButton);

			redButton.setImageResource(resourceId2);

			// The second and third red buttons use the same red_btn_pressed_2 drawable as the
			// first.
			int resourceId3 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());

			ImageView redButton2 = new ImageView(getActivity().getApplicationContext());

			LinearLayout.LayoutParams lp_redButton2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			lp_redButton2.topMargin = 10;
			lp_redButton2.bottomMargin = 15;
			lp_redButton2.gravity = Gravity.CENTER;

			redButton2.setLayoutParams(lp_redButton2);

			redButton2.setImageResource(resourceId3);

			int resourceId4 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());

			ImageView redButton3 = new ImageView(getActivity().getApplicationContext());

			LinearLayout.LayoutParams lp_redButton3 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

			lp_redButton3.topMargin = 10;
			lp_redButton3.bottomMargin = 15;
			lp_redButton3.gravity = Gravity.CENTER;

			redButton3.setLayoutParams(lp_redButton3);

			redButton3.setImageResource(resourceId4);

			play_imageview = new ImageView(getActivity()
					.getApplicationContext());
			LinearLayout.LayoutParams params6 = new LinearLayout.LayoutParams(
					LinearLayout.LayoutParams.MATCH_PARENT,
					LinearLayout.LayoutParams.WRAP_CONTENT);

			params6.topMargin = 10;
			params6.gravity = Gravity.CENTER;
			play_imageview.setLayoutParams(params6);

			play_imageview.setId(Integer.valueOf("31"));
			// A resource id of 0 clears the image, so this view starts empty while still accepting
			// clicks as kind 3.
			play_imageview.setImageResource(0);
			play_imageview.setOnClickListener(new NavClickListener(this, 3));

			LinearLayout tapLayout = (LinearLayout) rootView.findViewById(R.id.tapLayout);
			LinearLayout llLayout = (LinearLayout) rootView.findViewById(R.id.llLayout);
		}

		return rootView;
	}

	/**
	 * Looks the buttons up through the activity, so it works only once this fragment's view is
	 * attached; 1 to 4 mark one button as selected, -1 restores all four default shapes, and any
	 * other value changes nothing. Selecting one leaves the other three as they were, so an
	 * earlier selection stays until -1 is passed.
	 */
	public final void highlightButton(Integer btn) {
		ImageButton one = (ImageButton) getActivity().findViewById(R.id.button_one2);
		ImageButton two = (ImageButton) getActivity().findViewById(R.id.button_two2);
		ImageButton three = (ImageButton) getActivity().findViewById(R.id.button_three2);
		ImageButton four = (ImageButton) getActivity().findViewById(R.id.button_four2);

		// btn is unboxed for each comparison, so a null argument throws NullPointerException here.
		if (btn == 1) {
			one.setBackgroundResource(R.drawable.answer_btn_1_selected);
		} else if (btn == 2) {
			two.setBackgroundResource(R.drawable.answer_btn_2_selected);
		} else if (btn == 3) {
			three.setBackgroundResource(R.drawable.answer_btn_3_selected);
		} else if (btn == 4) {
			four.setBackgroundResource(R.drawable.answer_btn_4_selected);
		} else if (btn == -1) {
			one.setBackgroundResource(R.drawable.button_shape);
			two.setBackgroundResource(R.drawable.button_shape45);
			three.setBackgroundResource(R.drawable.button_shape35_1);
			four.setBackgroundResource(R.drawable.button_shape45_1);
		}
	}
}
