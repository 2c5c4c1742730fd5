/*
 * Builds one quiz page from a bundled SQLite database and wires its controls. onCreateView reads
 * the text-size preferences and prepares the database through ReadingDatabaseHelper. It then finds
 * the lowest block code from 921 to 960 not excluded by the "Q5" value in the "InformationForm"
 * preferences and loads that block's rows into static parallel lists. With a block found it fills
 * the template from rows 0 and 2, builds a header with the words and an audio control row,
 * attaches listeners carrying numeric mode codes, and starts a QuizLoadTask that reads the same
 * lists; with none it shows a dialog instead.
 */
package app.quiz;

import android.content.Context;
import com.welvodor.epstopikreading.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopikreading.MyAudio;

import prefs.PrefsHelper;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

/**
 * Row data lives in static fields, so QuizLoadTask and other classes can read it without a
 * reference to this fragment; every onCreateView replaces the lists, so a second fragment
 * overwrites what the first loaded.
 */
public final class QuizFragment extends Fragment {
    public static QuizLoadTask prevAudioTask;
    /**
     * Holds the most recently started QuizLoadTask, created in mode 1 whenever a block is found.
     */
    public static QuizLoadTask audioTask;
    public static SharedPreferences prefs;
    /**
     * Empty on every view creation and "TRUE" once a block is found; QuizLoadTask passes it to
     * MyAudio when its background work runs.
     */
    public static String playFlag;
    /**
     * Parallel lists: index i in each of questionIds, questions, meanings, examples, translations,
     * notes, references and refIds comes from the same tbl_Main row, taken from columns 0, 2, 3,
     * 4, 5, 6, 7 and 7, so refIds and references hold equal values.
     */
    public static ArrayList questionIds = new ArrayList();
    public static ArrayList refIds = new ArrayList();
    public static ArrayList questions = new ArrayList();
    public static ArrayList meanings = new ArrayList();
    public static ArrayList examples = new ArrayList();
    public static ArrayList translations = new ArrayList();
    public static ArrayList notes = new ArrayList();
    public static ArrayList references = new ArrayList();
    /**
     * Reset to 0 by every onCreateView call.
     */
    public static Integer currentIndex = Integer.valueOf(0);
    public TextView answerText;
    public TextView translationText;
    public TextView myanmarWordView;
    public ImageView markImage;
    /**
     * Valid only during onCreateView, because the load closes it; later queries need a fresh
     * getReadableDatabase.
     */
    public SQLiteDatabase database;
    public Typeface typeface;
    /**
     * Block codes as strings, ascending and without duplicates, from the query in onCreateView;
     * only element 0 is used to load rows.
     */
    public ArrayList blockList;
    public final PrefsHelper prefStore;
    /**
     * TextSize preference plus 3, used for the two header words; 14 until onCreateView runs.
     */
    public int wordTextSize;
    public int textSize;

    public QuizFragment() {
        this.typeface = null;
        this.blockList = new ArrayList();
        this.prefStore = new PrefsHelper();
        this.wordTextSize = 14;
        this.textSize = 14;

    }

    // 1..4 highlights the matching answer button, -1 resets all four.
    public final void markAnswerButton(Integer answer) {

        // Buttons are looked up in the activity rather than in a stored root view, so the page
        // layout must already be attached, and answer must not be null. Highlighting one button
        // leaves the others as they were, so an earlier highlight stays until a -1 call; values
        // other than 1 to 4 and -1 change nothing.
        ImageButton firstButton = (ImageButton) this.getActivity().findViewById(R.id.answer_btn_1);
        ImageButton secondButton = (ImageButton) this.getActivity().findViewById(R.id.answer_btn_2);
        ImageButton thirdButton = (ImageButton) this.getActivity().findViewById(R.id.answer_btn_3);
        ImageButton fourthButton = (ImageButton) this.getActivity().findViewById(R.id.answer_btn_4);
        if(answer.intValue() == 1) {
            firstButton.setBackgroundResource(R.drawable.answer_btn_1_selected);
        }
        else if(answer.intValue() == 2) {
            secondButton.setBackgroundResource(R.drawable.answer_btn_2_selected);
        }
        else if(answer.intValue() == 3) {
            thirdButton.setBackgroundResource(R.drawable.answer_btn_3_selected);
        }
        else if(answer.intValue() == 4) {
            fourthButton.setBackgroundResource(R.drawable.answer_btn_4_selected);
        }
        else if(answer.intValue() == -1) {
            firstButton.setBackgroundResource(R.drawable.answer_btn_1_normal);
            secondButton.setBackgroundResource(R.drawable.answer_btn_2_normal);
            thirdButton.setBackgroundResource(R.drawable.answer_btn_3_normal);
            fourthButton.setBackgroundResource(R.drawable.answer_btn_4_normal);
        }
    }

    
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Static state is reset first, so a page with no block leaves playFlag empty and
        // currentIndex 0.
        QuizFragment.playFlag = "";
        new ArrayList();
        new ArrayList();
        QuizFragment.currentIndex = Integer.valueOf(0);
        Activity activity = this.getActivity();
        // The TextSize preference must parse as a decimal integer or parseInt throws; for "16",
        // wordTextSize becomes 19 and textSize 16.
        this.wordTextSize = Integer.parseInt(PrefsHelper.getPreference(activity, "TextSize")) + 3;
        Integer.parseInt(PrefsHelper.getPreference(this.getActivity(), "TextSize"));
        this.textSize = Integer.parseInt(PrefsHelper.getPreference(this.getActivity(), "TextSize"));
        ReadingDatabaseHelper database_helper = new ReadingDatabaseHelper(this.getActivity());
        this.getArguments().getString("question_range").split("~");
        this.getArguments().getString("chap_no");
        // The arguments bundle must be set; these two strings become the header words built
        // further down.
        String my_word = this.getArguments().getString("myanmar_word");
        String korean_word = this.getArguments().getString("korean_word");
        this.getArguments().getString("REF_NO");
        // Fresh lists are needed because the loading loop only appends: reusing the static lists
        // would leave the previous page's rows at index 0 and put the new rows after them.
        this.blockList = new ArrayList();
        QuizFragment.questionIds = new ArrayList();
        QuizFragment.refIds = new ArrayList();
        QuizFragment.questions = new ArrayList();
        QuizFragment.meanings = new ArrayList();
        QuizFragment.examples = new ArrayList();
        QuizFragment.translations = new ArrayList();
        QuizFragment.notes = new ArrayList();
        QuizFragment.references = new ArrayList();
        View rootView = inflater.inflate(R.layout.page_template_5, null);
        WindowManager windowManager = (WindowManager) this.getActivity().getSystemService("window");
        DisplayMetrics metrics = new DisplayMetrics();
        windowManager.getDefaultDisplay().getMetrics(metrics);
        // Each half pane gets half the screen width by integer division, so 1080 px gives 540 and
        // 1081 px also gives 540; both panes share one params object.
        int widthPixels = metrics.widthPixels;
        LinearLayout.LayoutParams halfWidthParams = new LinearLayout.LayoutParams(-2, -2);
        ((ViewGroup.MarginLayoutParams)halfWidthParams).width = widthPixels / 2;
        ((LinearLayout)rootView.findViewById(R.id.half_pane_left)).setLayoutParams(((ViewGroup.LayoutParams)halfWidthParams));
        ((LinearLayout)rootView.findViewById(R.id.half_pane_right)).setLayoutParams(((ViewGroup.LayoutParams)halfWidthParams));
        // Read only for LANG_MYAN_ENG, which decides below whether translationText gets the loaded
        // typeface.
        QuizFragment.prefs = this.getActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);
        // A failed copy becomes an Error, so the page is never built against a missing database
        // file.
        try {
            database_helper.copyDatabasesIfMissing();
        }
        catch(IOException ioe) {
            throw new Error("Unable to create database");
        }

        try {
            database_helper.reopenDatabase();
            this.database = database_helper.getReadableDatabase();
            // Q5 is pasted unquoted into NOT IN (...), so it must be a comma-separated list of
            // numbers: "921,925" yields "BlockCode NOT IN (921,925) And BlockCode >= 921 ...", and
            // the first block becomes 922 if that code has rows. A null value is folded into ""
            // and selects the unfiltered query.
            String not_in_stmt = this.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).getString("Q5", "");
            if(TextUtils.equals(not_in_stmt, "") || TextUtils.equals(not_in_stmt, null)) {
                not_in_stmt = "";
            }

            if(TextUtils.equals("Q5", "TextSize") && (TextUtils.equals(not_in_stmt, "") || TextUtils.equals(not_in_stmt, null))) {
                not_in_stmt = "18";
            }

            // Group By returns each block code once and Order by sorts ascending, so
            // blockList.get(0) is the lowest remaining code in 921 to 960.
            String stmt = TextUtils.equals(not_in_stmt, "") ? "select BlockCode from tbl_Main Where BlockCode >=921 And BlockCode <=960 Group By BlockCode Order by BlockCode" : ("select BlockCode from tbl_Main Where BlockCode NOT IN (" + not_in_stmt + ") And BlockCode >= 921 And BlockCode <=960 Group By BlockCode Order by BlockCode");
            Cursor cursor = this.database.rawQuery(stmt, null);
            while(cursor.moveToNext()) {
                this.blockList.add(cursor.getString(0));
            }

            // With no block matched, get(0) throws IndexOutOfBoundsException, which the generic
            // catch prints; the lists stay empty and the size check below takes the dialog branch.
            Cursor cursor2 = this.database.rawQuery("select * from tbl_Main Where BlockCode = ?", new String[]{(String) this.blockList.get(0)});
            // Each row of the first block is appended in cursor order, which keeps the parallel
            // lists aligned by index.
            while(cursor2.moveToNext()) {
                QuizFragment.questionIds.add(cursor2.getString(0));
                QuizFragment.questions.add(cursor2.getString(2));
                QuizFragment.meanings.add(cursor2.getString(3));
                QuizFragment.examples.add(cursor2.getString(4));
                QuizFragment.translations.add(cursor2.getString(5));
                QuizFragment.notes.add(cursor2.getString(6));
                QuizFragment.references.add(cursor2.getString(7));
                QuizFragment.refIds.add(cursor2.getString(7));
            }

            // After this close, every view below is filled only from the lists, not from the
            // database.
            cursor.close();
            cursor2.close();
            this.database.close();
        }
        catch(android.database.SQLException e) {
            throw e;
        }
        catch(SQLException e2) {
            e2.printStackTrace();
        }
        catch(Exception e3) {
            e3.printStackTrace();
        }

        // A non-empty blockList does not guarantee enough rows: row 0 is always read for the page,
        // and row 2 as well when notes are shown, so the first block needs at least one row, or
        // three with notes.
        if(this.blockList.size() > 0) {
            try {

                // If the font asset fails to load, typeface stays null and the views given it fall
                // back to the default face.
                this.typeface = Typeface.createFromAsset(this.getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
            }
            catch(Exception e4) {
                e4.printStackTrace();
            }

            // playFlag is set and the static lists are filled before the task starts, because the
            // background thread reads both; mode 1 with "0" plays the dialogue audio for row 0.
            QuizFragment.playFlag = "TRUE";
            QuizFragment.audioTask = new QuizLoadTask(this, 1);
            QuizFragment.audioTask.execute(new String[]{"0"});
            TextView questionIdView = (TextView) rootView.findViewById(R.id.question_number);
            questionIdView.setTextSize(this.textSize);
            questionIdView.setTextColor(0xFFFF0000);
            questionIdView.setText((CharSequence) QuizFragment.questionIds.get(0));
            LinearLayout.LayoutParams hiddenParams = new LinearLayout.LayoutParams(-2, -2);
            LinearLayout firstHiddenRow = (LinearLayout) rootView.findViewById(R.id.hidden_row_1);
            LinearLayout secondHiddenRow = (LinearLayout) rootView.findViewById(R.id.hidden_row_2);
            // Both hidden rows share one params object with height 0, which collapses them while
            // keeping wrap-content width.
            hiddenParams.height = 0;
            firstHiddenRow.setLayoutParams(((ViewGroup.LayoutParams)hiddenParams));
            secondHiddenRow.setLayoutParams(((ViewGroup.LayoutParams)hiddenParams));
            // The four option slots show row 0's question, meaning, example and translation in
            // that order, centred (0x11 is Gravity.CENTER), with 5 px right and 10 px bottom
            // padding.
            TextView questionView = (TextView) rootView.findViewById(R.id.option_text_1);
            questionView.setTextSize(this.textSize);
            questionView.setTextColor(0xFF000000);
            questionView.setText((CharSequence) QuizFragment.questions.get(0));
            questionView.setPadding(0, 0, 5, 10);
            questionView.setGravity(0x11);
            TextView meaningView = (TextView) rootView.findViewById(R.id.option_text_2);
            meaningView.setTextSize(this.textSize);
            meaningView.setTextColor(0xFF000000);
            meaningView.setText((CharSequence) QuizFragment.meanings.get(0));
            meaningView.setPadding(0, 0, 5, 10);
            meaningView.setGravity(0x11);
            TextView exampleView = (TextView) rootView.findViewById(R.id.option_text_3);
            exampleView.setTextSize(this.textSize);
            exampleView.setTextColor(0xFF000000);
            exampleView.setText((CharSequence) QuizFragment.examples.get(0));
            exampleView.setPadding(0, 0, 5, 10);
            exampleView.setGravity(0x11);
            TextView translationView = (TextView) rootView.findViewById(R.id.option_text_4);
            translationView.setTextSize(this.textSize);
            translationView.setTextColor(0xFF000000);
            translationView.setText((CharSequence) QuizFragment.translations.get(0));
            translationView.setPadding(0, 0, 5, 10);
            translationView.setGravity(0x11);
            // Note rows are filled unless ShowTran is "Hide", null, or matches "" through
            // QuizUtils.isPreferenceEqual.
            if(!TextUtils.equals(PrefsHelper.getPreference(rootView.getContext(), "ShowTran"), "Hide") && !QuizUtils.isPreferenceEqual(rootView, "ShowTran", "")
                    && !TextUtils.equals(PrefsHelper.getPreference(rootView.getContext(), "ShowTran"), null)) {
                TextView noteView = (TextView) rootView.findViewById(R.id.page_question);
                noteView.setTextSize(this.textSize);
                noteView.setTextColor(0xFF000000);
                noteView.setText((CharSequence) QuizFragment.notes.get(0));
                noteView.setPadding(0, 0, 5, 10);
                TextView noteHeadView = (TextView) rootView.findViewById(R.id.detail_text_1);
                noteHeadView.setTextSize(this.textSize);
                noteHeadView.setTextColor(0xFF000000);
                // Row 2's note is split on ")". The head is the part before the first ")" with "("
                // removed, and the tail is the part after it up to any next ")", so "(A) text"
                // gives "A" and " text". A note with no text after its first ")" has no element 1
                // and throws.
                noteHeadView.setText(((String) QuizFragment.notes.get(2)).split("\\)")[0].replace("(", ""));
                noteHeadView.setPadding(0, 0, 5, 10);
                TextView noteTailView = (TextView) rootView.findViewById(R.id.detail_text_2);
                noteTailView.setTextSize(this.textSize);
                noteTailView.setTextColor(0xFF000000);
                noteTailView.setText(((String) QuizFragment.notes.get(2)).split("\\)")[1]);
                noteTailView.setPadding(0, 0, 5, 10);
                // The blue (0xFF0000FF) translation rows take row 2 of each list; each is passed
                // with the ")" and ")\n" strings and centre gravity to
                // QuizUtils.replaceTextAndGravity and uses the loaded typeface.
                TextView questionNoteView = (TextView) rootView.findViewById(R.id.translation_text_1);
                questionNoteView.setTextSize(this.textSize);
                questionNoteView.setTextColor(0xFF0000FF);
                QuizUtils.replaceTextAndGravity((String) QuizFragment.questions.get(2), ")", ")\n", questionNoteView, 0x11);
                questionNoteView.setPadding(0, 5, 0, 0);
                questionNoteView.setTypeface(this.typeface);
                TextView meaningNoteView = (TextView) rootView.findViewById(R.id.translation_text_2);
                meaningNoteView.setTextSize(this.textSize);
                meaningNoteView.setTextColor(0xFF0000FF);
                QuizUtils.replaceTextAndGravity((String) QuizFragment.meanings.get(2), ")", ")\n", meaningNoteView, 0x11);
                meaningNoteView.setPadding(0, 5, 0, 0);
                meaningNoteView.setTypeface(this.typeface);
                TextView exampleNoteView = (TextView) rootView.findViewById(R.id.translation_text_3);
                exampleNoteView.setTextSize(this.textSize);
                exampleNoteView.setTextColor(0xFF0000FF);
                QuizUtils.replaceTextAndGravity((String) QuizFragment.examples.get(2), ")", ")\n", exampleNoteView, 0x11);
                exampleNoteView.setPadding(0, 5, 0, 0);
                exampleNoteView.setTypeface(this.typeface);
                TextView translationNoteView = (TextView) rootView.findViewById(R.id.translation_text_4);
                translationNoteView.setTextSize(this.textSize);
                translationNoteView.setTextColor(0xFF0000FF);
                QuizUtils.replaceTextAndGravity((String) QuizFragment.translations.get(2), ")", ")\n", translationNoteView, 0x11);
                translationNoteView.setPadding(0, 5, 0, 0);
                translationNoteView.setTypeface(this.typeface);
            }

            ((ImageButton) rootView.findViewById(R.id.btn_show_explanation)).setOnClickListener(new QuizNavClickListener(this, 4));
            ((ImageButton) rootView.findViewById(R.id.btn_show_answer)).setOnClickListener(new QuizNavClickListener(this, 5));
            // Answer buttons 1 to 4 get codes 4 to 7 in order, each with answerLayout; the
            // explanation and answer buttons above get QuizNavClickListener codes 4 and 5.
            LinearLayout answerLayout = (LinearLayout) rootView.findViewById(R.id.answer_options_box);
            ((ImageButton) rootView.findViewById(R.id.answer_btn_1)).setOnClickListener(new QuizAnswerClickListener(this, answerLayout, 4));
            ((ImageButton) rootView.findViewById(R.id.answer_btn_2)).setOnClickListener(new QuizAnswerClickListener(this, answerLayout, 5));
            ((ImageButton) rootView.findViewById(R.id.answer_btn_3)).setOnClickListener(new QuizAnswerClickListener(this, answerLayout, 6));
            ((ImageButton) rootView.findViewById(R.id.answer_btn_4)).setOnClickListener(new QuizAnswerClickListener(this, answerLayout, 7));
            // Both header words share one full-width params object; the Korean word is added
            // before the Myanmar word, and only the Myanmar word uses the loaded typeface.
            LinearLayout.LayoutParams wordParams = new LinearLayout.LayoutParams(-1, -2);
            LinearLayout headerLayout = (LinearLayout) rootView.findViewById(R.id.page_header);
            headerLayout.setGravity(0x11);
            this.myanmarWordView = new TextView(this.getActivity());
            this.myanmarWordView.setText(my_word);
            this.myanmarWordView.setLayoutParams(wordParams);
            this.myanmarWordView.setTextSize(this.wordTextSize);
            this.myanmarWordView.setPadding(35, 5, 0, 20);
            this.myanmarWordView.setTypeface(this.typeface);
            this.myanmarWordView.setGravity(0x11);
            TextView koreanWordView = new TextView(this.getActivity());
            koreanWordView.setText(korean_word);
            koreanWordView.setLayoutParams(wordParams);
            koreanWordView.setTextSize(this.wordTextSize);
            koreanWordView.setPadding(35, 20, 5, 5);
            koreanWordView.setTextColor(this.getResources().getColorStateList(R.color.korean_word_link));
            koreanWordView.setGravity(0x11);
            String lang = QuizFragment.prefs.getString("LANG_MYAN_ENG", "");
            if(!TextUtils.equals(lang, "")) {
                TextUtils.equals(lang, "0");
            }

            headerLayout.addView(koreanWordView);
            headerLayout.addView(this.myanmarWordView);
            // Horizontal row (orientation 0) of audio and navigation images, centred and added to
            // the header after the two words.
            LinearLayout controlLayout = new LinearLayout(this.getActivity());
            controlLayout.setId(61);
            controlLayout.setOrientation(0);
            ViewGroup.MarginLayoutParams controlParams = new LinearLayout.LayoutParams(-2, -2);
            controlParams.setMargins(0, 0, 0, 0);
            controlLayout.setBackgroundResource(R.drawable.audio_control_row_bg);
            controlLayout.setLayoutParams(((ViewGroup.LayoutParams)controlParams));
            controlLayout.setGravity(0x11);
            ImageView playButton = new ImageView(this.getActivity().getApplicationContext());
            QuizUtils.setImageWithLayout(-2, -2, playButton, R.drawable.ic_nav_previous);
            playButton.setPadding(35, 10, 35, 10);
            playButton.setOnClickListener(new QuizNavClickListener(this, 6));
            ImageView extraPlayButton = new ImageView(this.getActivity().getApplicationContext());
            QuizUtils.setImageWithLayout(-2, -2, extraPlayButton, R.drawable.ic_nav_previous);
            extraPlayButton.setPadding(35, 10, 35, 10);
            extraPlayButton.setOnClickListener(new QuizNavClickListener(this, 7));
            ImageView audioButton = new ImageView(this.getActivity().getApplicationContext());
            QuizUtils.setImageWithLayout(-2, -2, audioButton, R.drawable.ic_nav_next);
            audioButton.setPadding(35, 10, 35, 10);
            audioButton.setOnClickListener(new QuizNavClickListener(this, 0));
            ImageView previousButton = new ImageView(this.getActivity().getApplicationContext());
            LinearLayout.LayoutParams previousParams = new LinearLayout.LayoutParams(-2, -2);
            previousButton.setImageResource(R.drawable.ic_audio_play);
            previousButton.setBackgroundResource(R.drawable.audio_btn_left_bg);
            previousButton.setLayoutParams(((ViewGroup.LayoutParams)previousParams));
            previousButton.setId(1000000);
            previousButton.setOnClickListener(new QuizNavClickListener(this, 1));
            ImageView nextButton = new ImageView(this.getActivity().getApplicationContext());
            LinearLayout.LayoutParams nextParams = new LinearLayout.LayoutParams(-2, -2);
            nextButton.setImageResource(R.drawable.ic_audio_play);
            nextButton.setBackgroundResource(R.drawable.audio_btn_right_bg);
            nextButton.setId(2000000);
            nextButton.setLayoutParams(((ViewGroup.LayoutParams)nextParams));
            nextButton.setOnClickListener(new QuizNavClickListener(this, 2));
            // From left to right the row shows a play image on the left background (code 1), a
            // previous arrow (code 6), a next arrow (code 0), and a play image on the right
            // background (code 2).
            controlLayout.addView(((View)previousButton));
            controlLayout.addView(((View)playButton));
            controlLayout.addView(((View)audioButton));
            controlLayout.addView(((View)nextButton));
            headerLayout.addView(controlLayout);
            LinearLayout columnLayout = new LinearLayout(this.getActivity());
            // The params returned by configureLinearLayout are then overridden with a fixed 250 px
            // width, 10 px side and 30 px top and bottom margins, and centre gravity.
            LinearLayout.LayoutParams columnParams = QuizUtils.configureLinearLayout(columnLayout, 1, -1, -2);
            ((ViewGroup.MarginLayoutParams)columnParams).width = 250;
            columnParams.setMargins(10, 30, 10, 30);
            columnParams.gravity = 0x11;
            columnLayout.setLayoutParams(((ViewGroup.LayoutParams)columnParams));
            columnLayout.setGravity(1);
            LinearLayout innerLayout = new LinearLayout(this.getActivity());
            LinearLayout.LayoutParams innerParams = QuizUtils.configureLinearLayout(innerLayout, 1, -1, -2);
            innerParams.gravity = 1;
            innerLayout.setLayoutParams(((ViewGroup.LayoutParams)innerParams));
            innerLayout.setGravity(1);
            LinearLayout firstRowLayout = new LinearLayout(this.getActivity());
            LinearLayout.LayoutParams firstRowParams = QuizUtils.configureLinearLayout(firstRowLayout, 1, -1, -2);
            firstRowParams.gravity = 0x11;
            firstRowLayout.setLayoutParams(((ViewGroup.LayoutParams)firstRowParams));
            LinearLayout secondRowLayout = new LinearLayout(this.getActivity());
            LinearLayout.LayoutParams secondRowParams = QuizUtils.configureLinearLayout(secondRowLayout, 1, -1, -2);
            secondRowParams.gravity = 0x11;
            secondRowLayout.setLayoutParams(((ViewGroup.LayoutParams)secondRowParams));
            // answerText and translationText start empty and are stored in public fields, where
            // the listeners that receive this fragment can reach them.
            this.answerText = new TextView(this.getActivity());
            LinearLayout.LayoutParams answerParams = new LinearLayout.LayoutParams(-1, -2);
            answerParams.gravity = 0x11;
            this.answerText.setLayoutParams(((ViewGroup.LayoutParams)answerParams));
            this.answerText.setTextSize(this.textSize);
            this.answerText.setGravity(1);
            this.translationText = new TextView(this.getActivity());
            this.translationText.setId(234235);
            LinearLayout.LayoutParams translationParams = new LinearLayout.LayoutParams(-1, -2);
            translationParams.gravity = 0x11;
            this.translationText.setLayoutParams(((ViewGroup.LayoutParams)translationParams));
            this.translationText.setGravity(1);
            // A lang of "" or "0" takes the else branch, which adds the loaded typeface; both
            // branches set the same size.
            if(!TextUtils.equals(lang, "") && !TextUtils.equals(lang, "0")) {
                this.translationText.setTextSize(this.textSize);
            }
            else {
                this.translationText.setTextSize(this.textSize);
                this.translationText.setTypeface(this.typeface);
            }

            // R.id.question_number is the same view as questionIdView above; its text is set again
            // and its params are replaced with full-width, horizontally centred ones.
            TextView questionIdLabel = (TextView)rootView.findViewById(R.id.question_number);
            questionIdLabel.setText((CharSequence) QuizFragment.questionIds.get(0));
            LinearLayout.LayoutParams questionIdParams = new LinearLayout.LayoutParams(-1, -2);
            questionIdParams.gravity = 0x11;
            questionIdLabel.setLayoutParams(((ViewGroup.LayoutParams)questionIdParams));
            questionIdLabel.setGravity(1);
            // Markers are resolved by drawable name at runtime: the first uses red_btn_pressed_1
            // and the other three red_btn_pressed_2. getIdentifier returns 0 for a missing name,
            // which leaves the image empty.
            int firstMarkerId = this.getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_1", "drawable", this.getActivity().getApplicationContext().getPackageName());
            ImageView firstMarker = new ImageView(this.getActivity().getApplicationContext());
            LinearLayout.LayoutParams firstMarkerParams = new LinearLayout.LayoutParams(-1, -2);
            firstMarkerParams.topMargin = 10;
            firstMarkerParams.bottomMargin = 15;
            firstMarkerParams.gravity = 0x11;
            firstMarker.setLayoutParams(((ViewGroup.LayoutParams)firstMarkerParams));
            firstMarker.setImageResource(firstMarkerId);
            int secondMarkerId = this.getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", this.getActivity().getApplicationContext().getPackageName());
            ImageView secondMarker = new ImageView(this.getActivity().getApplicationContext());
            LinearLayout.LayoutParams secondMarkerParams = new LinearLayout.LayoutParams(-1, -2);
            secondMarkerParams.topMargin = 10;
            secondMarkerParams.bottomMargin = 15;
            secondMarkerParams.gravity = 0x11;
            secondMarker.setLayoutParams(((ViewGroup.LayoutParams)secondMarkerParams));
            secondMarker.setImageResource(secondMarkerId);
            int thirdMarkerId = this.getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", this.getActivity().getApplicationContext().getPackageName());
            ImageView thirdMarker = new ImageView(this.getActivity().getApplicationContext());
            LinearLayout.LayoutParams thirdMarkerParams = new LinearLayout.LayoutParams(-1, -2);
            thirdMarkerParams.topMargin = 10;
            thirdMarkerParams.bottomMargin = 15;
            thirdMarkerParams.gravity = 0x11;
            thirdMarker.setLayoutParams(((ViewGroup.LayoutParams)thirdMarkerParams));
            thirdMarker.setImageResource(thirdMarkerId);
            int fourthMarkerId = this.getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", this.getActivity().getApplicationContext().getPackageName());
            ImageView fourthMarker = new ImageView(this.getActivity().getApplicationContext());
            LinearLayout.LayoutParams fourthMarkerParams = new LinearLayout.LayoutParams(-1, -2);
            fourthMarkerParams.topMargin = 10;
            fourthMarkerParams.bottomMargin = 15;
            fourthMarkerParams.gravity = 0x11;
            fourthMarker.setLayoutParams(((ViewGroup.LayoutParams)fourthMarkerParams));
            fourthMarker.setImageResource(fourthMarkerId);
            // markImage starts with no image (resource 0), carries id 31 and click code 3, and is
            // kept in a public field like answerText.
            this.markImage = new ImageView(this.getActivity().getApplicationContext());
            LinearLayout.LayoutParams markParams = new LinearLayout.LayoutParams(-1, -2);
            markParams.topMargin = 10;
            markParams.gravity = 0x11;
            this.markImage.setLayoutParams(((ViewGroup.LayoutParams)markParams));
            this.markImage.setId(31);
            this.markImage.setImageResource(0);
            this.markImage.setOnClickListener(new QuizNavClickListener(this, 3));
            LinearLayout contentLayout = (LinearLayout)rootView.findViewById(R.id.page_bottom_1);
            LinearLayout footerLayout = (LinearLayout)rootView.findViewById(R.id.page_bottom_2);
        }
        else {
            // Reached when no block code remains. The dialog cannot be cancelled, and both buttons
            // go to one ExitDialogClickListener in mode 1, with the positive button labelled "No"
            // and the negative "Reset!".
            ExitDialogClickListener dialogListener = new ExitDialogClickListener(this, 1);
            Dialog dialog = new AlertDialog.Builder(this.getActivity()).setTitle("Info!!").setCancelable(false).setIcon(R.drawable.ic_dialog_info).setMessage("Hello world")
                    .setPositiveButton("No", dialogListener).setNegativeButton("Reset!", dialogListener).show();
            // The message view exists once show() has built the dialog. Its placeholder text is
            // replaced by the string resource named by MyAudio.fontPrefix followed by
            // "que_text_8", which must exist or getString fails.
            TextView messageView = (TextView) dialog.findViewById(android.R.id.message);
            int messageId = this.getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_8"), "string", this.getActivity().getPackageName());
            messageView.setText(this.getActivity().getResources().getString(messageId));
            messageView.setTextSize(15f);
            // typeface is loaded only in the other branch, so here it is normally null and the
            // default face is used.
            messageView.setTypeface(this.typeface);
            dialog.show();
        }

        // The inflated root is returned in both branches; without a block, its template views keep
        // their layout defaults.
        return rootView;
    }
}
