/*
 * Hosts one reading unit: it reads the question range, block code, total mark and template name
 * from the launching Intent. It also puts a custom title bar into the action bar. The template
 * name picks one of eight fragment branches. Each branch passes the same argument Bundle, plus
 * total_mark for Template_8, and replaces the container looked up by the name "my_layout_id_1". On
 * back press it releases the MyAudio player and cancels the static tasks held by each fragment
 * class before finishing. The static scrollView lets scrollToTop be called without an instance.
 */
package com.welvodor.epstopikreading;

import app.quiz.QuestionLoadTask;
import app.quiz.QuestionPageFragment;
import app.quiz.ReadingFragment;
import app.quiz.ReadingBlockFragment;
import app.quiz.ReadingBlockFragment2;
import app.quiz.DataLoadTask;
import app.quiz.QuestionFragment;
import app.quiz.AudioLoadTask;
import app.quiz.ReadingExerciseFragment;
import app.quiz.QuizLoadTask;
import app.quiz.QuizFragment;
import app.quiz.BackgroundTask;
import app.quiz.QuestionsLayoutFragment;
import app.quiz.ReadingQuestionFragment;
import app.quiz.AudioPlayTask;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;
import ui.messages.ClickHandler;

public class Unit_1 extends AppCompatActivity {

	/**
	 * Static, and reassigned by every onCreate, so scrollToTop always acts on the most recently
	 * created Unit_1 layout.
	 */
	public static ScrollView scrollView;
	/**
	 * Set from the Intent extras in onCreate. totalMark is forwarded only in the Template_8
	 * branch.
	 */
	public String questionRange;
	public String blockCode;
	public String totalMark;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		this.setContentView(R.layout.activity_unit_1);

		String TEMPLATE_NAME;

		// A missing extra gives null here; string concatenation then shows titles such as "Reading
		// null".
		this.questionRange = this.getIntent().getStringExtra("question_range");
		String REF_NO = this.getIntent().getStringExtra("REF_NO");
		TEMPLATE_NAME = this.getIntent().getStringExtra("template_name");
		this.totalMark = this.getIntent().getStringExtra("total_mark");

		this.blockCode = this.getIntent().getStringExtra("block_code");
		this.getIntent().getStringExtra("exc_question_range");

		scrollView = (ScrollView) this.findViewById(R.id.scroll_content);

		LayoutInflater mInflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		// Inflated with a null parent, so placement in the action bar comes from the
		// ActionBar.LayoutParams given below.
		View vw = mInflater.inflate(R.layout.new_left_corner_layout, null);
		// MATCH_PARENT in both directions makes the custom view fill the action bar area.
		ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);

		TextView link_title_0 = (TextView) vw.findViewById(R.id.link_acb_titlee);
		link_title_0.setText("Reading " + this.questionRange);
		link_title_0.setTextColor(Color.BLACK);



		// Hiding the default title and enabling custom display is needed for the inflated view to
		// appear in place of the standard title.
		this.getSupportActionBar().setCustomView(vw, layoutParams);
		this.getSupportActionBar().setDisplayShowTitleEnabled(false);
		this.getSupportActionBar().setDisplayShowCustomEnabled(true);
		ImageButton img_btn_saved = (ImageButton) vw.findViewById(R.id.img_btn_saved);
		// INVISIBLE keeps the button's space in the bar, so the title layout does not shift as it
		// would with GONE.
		img_btn_saved.setVisibility(View.INVISIBLE);
		ImageView btn_return_layout = (ImageView) vw.findViewById(R.id.btn_return_layout);
		// ClickHandler receives this activity and mode 9, and that mode decides what the return
		// button does.
		btn_return_layout.setOnClickListener(new ClickHandler(Unit_1.this, 9));

		// Leaves exercise mode (flagD) before a new fragment starts.
		MyAudio.flagD = false;

		// Template_1 = QuestionFragment
		// Template_2 = QuestionPageFragment
		// Template_3 = ReadingBlockFragment
		// Template_4 = ReadingBlockFragment2
		// Template_5 = ReadingExerciseFragment
		// Template_6 = QuestionsLayoutFragment
		// Template_7 = ReadingExerciseFragment
		// Template_8 = ReadingQuestionFragment

		if (TextUtils.equals(TEMPLATE_NAME ,"Template_1")) {

			// With question_range "1-5" the activity title becomes "Reading 1-5".
			this.setTitle("Reading " + this.questionRange);

			// This uses the platform android.app FragmentManager, not the support one, so the
			// fragments must be android.app.Fragment subclasses.
			FragmentTransaction ft = this.getFragmentManager().beginTransaction();
			Fragment df = new QuestionFragment();
			Bundle args = new Bundle();
			args.putString("block_code", this.blockCode);
			args.putString("question_range", this.questionRange);
			// chap_no is always null for every template in this activity.
			args.putString("chap_no", null);
			args.putString("myanmar_word", this.getIntent().getStringExtra("myanmar_word"));
			args.putString("korean_word", this.getIntent().getStringExtra("korean_word"));
			args.putString("REF_NO", REF_NO);
			df.setArguments(args);
			// The container id is resolved by name at runtime: "my_layout_id_" + 1 gives
			// "my_layout_id_1". getIdentifier returns 0 if the layout has no id with that name.
			ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_" + 1, "id", this.getApplicationContext().getPackageName()), df);
			// There is no addToBackStack call, so a back press leaves the activity instead of
			// popping the fragment. If the template name matches no branch, no fragment is added
			// at all.
			ft.commit();

		} else if (TextUtils.equals(TEMPLATE_NAME,"Template_2")) {

			this.setTitle("Reading " + this.questionRange);

			FragmentTransaction ft = this.getFragmentManager().beginTransaction();
			Fragment df = new QuestionPageFragment();
			Bundle args = new Bundle();
			args.putString("block_code", this.blockCode);
			args.putString("question_range", this.questionRange);
			args.putString("chap_no", null);
			args.putString("myanmar_word", this.getIntent().getStringExtra("myanmar_word"));
			args.putString("korean_word", this.getIntent().getStringExtra("korean_word"));
			args.putString("REF_NO", REF_NO);
			df.setArguments(args);
			ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_" + 1, "id", this.getApplicationContext().getPackageName()), df);
			ft.commit();

		} else if (TextUtils.equals(TEMPLATE_NAME,"Template_3")) {

			this.setTitle("Reading " + this.questionRange);

			FragmentTransaction ft = this.getFragmentManager().beginTransaction();
			Fragment df = new ReadingBlockFragment();
			Bundle args = new Bundle();
			args.putString("block_code", this.blockCode);
			args.putString("question_range", this.questionRange);
			args.putString("chap_no", null);
			args.putString("myanmar_word", this.getIntent().getStringExtra("myanmar_word"));
			args.putString("korean_word", this.getIntent().getStringExtra("korean_word"));
			args.putString("REF_NO", REF_NO);
			df.setArguments(args);
			ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_" + 1, "id", this.getApplicationContext().getPackageName()), df);
			ft.commit();

		} else if (TextUtils.equals(TEMPLATE_NAME,"Template_4")) {

			this.setTitle("Reading " + this.questionRange);

			FragmentTransaction ft = this.getFragmentManager().beginTransaction();
			Fragment df = new ReadingBlockFragment2();
			Bundle args = new Bundle();
			args.putString("block_code", this.blockCode);
			args.putString("question_range", this.questionRange);
			args.putString("chap_no", null);
			args.putString("myanmar_word", this.getIntent().getStringExtra("myanmar_word"));
			args.putString("korean_word", this.getIntent().getStringExtra("korean_word"));
			args.putString("REF_NO", REF_NO);
			df.setArguments(args);
			ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_" + 1, "id", this.getApplicationContext().getPackageName()), df);
			ft.commit();

		} else if (TextUtils.equals(TEMPLATE_NAME,"Template_5")) {

			this.setTitle("Reading " + this.questionRange);

			FragmentTransaction ft = this.getFragmentManager().beginTransaction();
			Fragment df = new ReadingExerciseFragment();
			Bundle args = new Bundle();
			args.putString("block_code", this.blockCode);
			args.putString("question_range", this.questionRange);
			args.putString("chap_no", null);
			args.putString("myanmar_word", this.getIntent().getStringExtra("myanmar_word"));
			args.putString("korean_word", this.getIntent().getStringExtra("korean_word"));
			args.putString("REF_NO", REF_NO);
			df.setArguments(args);
			ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_" + 1, "id", this.getApplicationContext().getPackageName()), df);
			ft.commit();

		} else if (TextUtils.equals(TEMPLATE_NAME,"Template_6")) {

			this.setTitle("Reading " + this.questionRange);

			FragmentTransaction ft = this.getFragmentManager().beginTransaction();
			Fragment df = new QuestionsLayoutFragment();
			Bundle args = new Bundle();
			args.putString("block_code", this.blockCode);
			args.putString("question_range", this.questionRange);
			args.putString("chap_no", null);
			args.putString("myanmar_word", this.getIntent().getStringExtra("myanmar_word"));
			args.putString("korean_word", this.getIntent().getStringExtra("korean_word"));
			args.putString("REF_NO", REF_NO);
			df.setArguments(args);
			ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_" + 1, "id", this.getApplicationContext().getPackageName()), df);
			ft.commit();

		} else if (TextUtils.equals(TEMPLATE_NAME,"Template_7")) {

			this.setTitle("Reading " + this.questionRange);

			FragmentTransaction ft = this.getFragmentManager().beginTransaction();
			// Template_7 builds the same fragment with the same arguments as Template_5.
			Fragment df = new ReadingExerciseFragment();
			Bundle args = new Bundle();
			args.putString("block_code", this.blockCode);
			args.putString("question_range", this.questionRange);
			args.putString("chap_no", null);
			args.putString("myanmar_word", this.getIntent().getStringExtra("myanmar_word"));
			args.putString("korean_word", this.getIntent().getStringExtra("korean_word"));
			args.putString("REF_NO", REF_NO);
			df.setArguments(args);
			ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_" + 1, "id", this.getApplicationContext().getPackageName()), df);
			ft.commit();

		} else if (TextUtils.equals(TEMPLATE_NAME,"Template_8")) {

			// The title wording differs here, for example "Test 1-5 Question!" for range "1-5".
			this.setTitle("Test " + this.questionRange + " Question!");

			FragmentTransaction ft = this.getFragmentManager().beginTransaction();
			Fragment df = new ReadingQuestionFragment();
			Bundle args = new Bundle();
			args.putString("block_code", this.blockCode);
			args.putString("question_range", this.questionRange);
			args.putString("chap_no", null);
			args.putString("myanmar_word", this.getIntent().getStringExtra("myanmar_word"));
			args.putString("korean_word", this.getIntent().getStringExtra("korean_word"));
			args.putString("REF_NO", REF_NO);
			// Only this branch forwards total_mark from the Intent.
			args.putString("total_mark", this.totalMark);
			df.setArguments(args);
			ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_" + 1, "id", this.getApplicationContext().getPackageName()), df);
			ft.commit();

		}

	}

	@Override
	public final void onBackPressed() {
		super.onBackPressed();


		// Each cleanup step has its own try block, so a static task that was never created (null)
		// throws only inside its block and the remaining tasks are still cancelled.
		try{
			((MyAudio)this.getApplication()).releasePlayer();
			ReadingFragment.loadTask.cancel(true);
		}catch (Exception ignored){}

		try{
			ReadingFragment.blockTask.cancel(true);
		}catch (Exception ignored){}


		// releasePlayer runs at the start of most blocks, so it is called several times per back
		// press. Because it comes before the cancel calls, a failing cancel cannot skip it.
		try{
			((MyAudio)this.getApplication()).releasePlayer();
			QuestionPageFragment.answerSaveTask.cancel(true);
		}catch (Exception ignored){}

		AudioPlayTask cachedTask = QuestionFragment.cachedTask;

		try{
			((MyAudio)this.getApplication()).releasePlayer();
			// Inside one block order matters: if loadTask is null, the exception skips the
			// cachedTask cancel on the next line.
			QuestionFragment.loadTask.cancel(true);
			QuestionFragment.cachedTask.cancel(true);
		}catch (Exception ignored){}

		DataLoadTask pendingTask = quiz.ReadingFragment.backgroundTask;

		try{
			((MyAudio)this.getApplication()).releasePlayer();
			quiz.ReadingFragment.asyncTask.cancel(true);
			quiz.ReadingFragment.backgroundTask.cancel(true);
		}catch (Exception ignored){}

		QuizLoadTask prevAudioTask = QuizFragment.prevAudioTask;

		try{
			((MyAudio)this.getApplication()).releasePlayer();
			QuizFragment.audioTask.cancel(true);
			QuizFragment.prevAudioTask.cancel(true);
		}catch (Exception ignored){}




		try{
			((MyAudio)this.getApplication()).releasePlayer();
			QuestionsLayoutFragment._mTaskNext.cancel(true);
			QuestionsLayoutFragment._mTask.cancel(true);
		}catch (Exception ignored){}


		AudioLoadTask readTask = ReadingExerciseFragment.readTask;

		try{
			((MyAudio)this.getApplication()).releasePlayer();
			ReadingExerciseFragment.pageTask.cancel(true);
			ReadingExerciseFragment.readTask.cancel(true);
		}catch (Exception ignored){}


		try{
			((MyAudio)this.getApplication()).releasePlayer();
			ReadingQuestionFragment.loadTask.cancel(true);
		}catch (Exception ignored){}

		// finish runs after all cancellations, whatever super.onBackPressed has already done.
		finish();

	}

	public static void scrollToTop() {
		// Throws NullPointerException if no Unit_1 has set scrollView yet.
		scrollView.setScrollY(0);
	}

}
