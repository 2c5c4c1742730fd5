/*
 * Runs a level's reading test. onCreate reads the Level extra, draws random block codes in
 * level-dependent counts from five sources, looks them up in the SQLCipher database and fills
 * static parallel lists with one entry per matching block, then opens the first entry.
 * openTemplate shows the entry at currentIndex by choosing one of five fragment classes from the
 * value after Template_, passes that entry's block code, question range and Korean word as
 * arguments, and advances currentIndex. The lists, index, scroll view and action bar view are
 * static, so scrollToTop, updateLevelTitle and later openTemplate calls act on whatever the most
 * recent onCreate loaded. Level number, block count and pass mark are handed on through MyAudio
 * counters.
 */
package com.welvodor.epstopikreading;

import android.graphics.Color;
import app.quiz.ReadingBlockFragment2;
import app.quiz.ReadingBlockFragment;
import app.quiz.ReadingExerciseFragment;
import app.quiz.DatabaseHelper;
import app.quiz.QuestionPageFragment;
import app.quiz.QuizUtils;
import app.quiz.QuestionFragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.database.Cursor;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;

import java.util.ArrayList;
import java.util.Random;

import net.sqlcipher.database.SQLiteDatabase;

public class EPSR_Exercises extends AppCompatActivity
{
    /**
     * Raw Level extra; only the strings 1 to 5 select a draw below.
     */
    public String level;
    /**
     * Set in onCreate; scrollToTop needs onCreate to have run first.
     */
    public static ScrollView scrollView;
    /**
     * Inflated custom action bar, kept static so the static updateLevelTitle can rewrite its
     * title.
     */
    public static View levelView;
    /**
     * Parallel lists: index i of blockCodes, refNos, koreanWords, questionRanges and answered all
     * describe the same loaded block once onCreate finishes.
     */
    public static ArrayList blockCodes = new ArrayList();
    public static ArrayList refNos = new ArrayList();
    public static ArrayList koreanWords = new ArrayList();
    public static ArrayList questionRanges = new ArrayList();
    /**
     * One flag per loaded block, each starting as false.
     */
    public static ArrayList<Boolean> answered = new ArrayList();
    /**
     * Index of the next entry openTemplate will show; it equals the number of entries already
     * opened.
     */
    public static int currentIndex = 0;

    public static void scrollToTop() {
        // Jumps the shared ScrollView to its top, using the view stored by the latest onCreate.
        EPSR_Exercises.scrollView.setScrollY(0);
    }

    /**
     * Example: with counterJ 2, currentIndex 3 and counterI 30 the title reads Level - 2 (3/30);
     * the plain Level 2 title set in onCreate is replaced by this dashed form.
     */
    public static void updateLevelTitle() {
        ((TextView) EPSR_Exercises.levelView.findViewById(R.id.txtTitle)).setText("Level - " + MyAudio.counterJ + " (" + EPSR_Exercises.currentIndex + "/" + MyAudio.counterI + ")");
    }

    /**
     * refNo must be Template_ followed by 1 to 5 to show anything; any other value skips every
     * branch but still sets the MyAudio flags and advances currentIndex.
     */
    public final void openTemplate(final String refNo) {
        // These flags are set on every call, before refNo is checked.
        MyAudio.flagD = true;
        MyAudio.flagF = false;
        // Template_1 shows QuestionFragment; 2 to 5 map to QuestionPageFragment,
        // ReadingBlockFragment, ReadingBlockFragment2 and ReadingExerciseFragment, with identical
        // arguments.
        if (TextUtils.equals(refNo, "Template_1")) {
            // Needs currentIndex below the lists' size; otherwise get throws
            // IndexOutOfBoundsException before any fragment is built.
            this.setTitle("Reading " + (String) EPSR_Exercises.questionRanges.get(EPSR_Exercises.currentIndex));
            final FragmentTransaction ft = this.getFragmentManager().beginTransaction();
            Fragment newFragment = new QuestionFragment();
            final Bundle args = new Bundle();
            // Arguments come from entry currentIndex of each parallel list, read before the index
            // advances at the end.
            args.putString("block_code", (String)EPSR_Exercises.blockCodes.get(EPSR_Exercises.currentIndex));
            args.putString("question_range", (String)EPSR_Exercises.questionRanges.get(EPSR_Exercises.currentIndex));
            // chap_no is always the literal Temp in this activity.
            args.putString("chap_no", "Temp");
            args.putString("korean_word", (String)EPSR_Exercises.koreanWords.get(EPSR_Exercises.currentIndex));
            newFragment.setArguments(args);
            // The container id is looked up by the name my_layout_id_1 at run time; replace swaps
            // out whatever fragment that container holds.
            ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_1", "id", this.getApplicationContext().getPackageName()), newFragment);
            // commit schedules the change, so the new fragment appears after this method returns.
            ft.commit();
        }
        else if (TextUtils.equals(refNo, "Template_2")) {
            this.setTitle("Reading " + (String) EPSR_Exercises.questionRanges.get(EPSR_Exercises.currentIndex));
            final FragmentTransaction ft = this.getFragmentManager().beginTransaction();
            Fragment newFragment = new QuestionPageFragment();
            final Bundle args = new Bundle();
            args.putString("block_code", (String)EPSR_Exercises.blockCodes.get(EPSR_Exercises.currentIndex));
            args.putString("question_range", (String)EPSR_Exercises.questionRanges.get(EPSR_Exercises.currentIndex));
            args.putString("chap_no", "Temp");
            args.putString("korean_word", (String)EPSR_Exercises.koreanWords.get(EPSR_Exercises.currentIndex));
            newFragment.setArguments(args);
            ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_1", "id", this.getApplicationContext().getPackageName()), newFragment);
            ft.commit();
        }
        else if (TextUtils.equals(refNo, "Template_3")) {
            this.setTitle("Reading " + (String) EPSR_Exercises.questionRanges.get(EPSR_Exercises.currentIndex));
            final FragmentTransaction ft = this.getFragmentManager().beginTransaction();
            Fragment newFragment = new ReadingBlockFragment();
            final Bundle args = new Bundle();
            args.putString("block_code", (String)EPSR_Exercises.blockCodes.get(EPSR_Exercises.currentIndex));
            args.putString("question_range", (String)EPSR_Exercises.questionRanges.get(EPSR_Exercises.currentIndex));
            args.putString("chap_no", "Temp");
            args.putString("korean_word", (String)EPSR_Exercises.koreanWords.get(EPSR_Exercises.currentIndex));
            newFragment.setArguments(args);
            ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_1", "id", this.getApplicationContext().getPackageName()), newFragment);
            ft.commit();
        }
        else if (TextUtils.equals(refNo, "Template_4"))
        {
            this.setTitle("Reading " + (String)EPSR_Exercises.questionRanges.get(EPSR_Exercises.currentIndex));
            final FragmentTransaction ft = this.getFragmentManager().beginTransaction();
            Fragment newFragment = new ReadingBlockFragment2();
            final Bundle args = new Bundle();
            args.putString("block_code", (String)EPSR_Exercises.blockCodes.get(EPSR_Exercises.currentIndex));
            args.putString("question_range", (String)EPSR_Exercises.questionRanges.get(EPSR_Exercises.currentIndex));
            args.putString("chap_no", "Temp");
            args.putString("korean_word", (String)EPSR_Exercises.koreanWords.get(EPSR_Exercises.currentIndex));
            newFragment.setArguments(args);
            ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_1", "id", this.getApplicationContext().getPackageName()), newFragment);
            ft.commit();
        }
        else if (TextUtils.equals(refNo, "Template_5"))
        {
            this.setTitle("Reading " + (String)EPSR_Exercises.questionRanges.get(EPSR_Exercises.currentIndex));
            final FragmentTransaction ft = this.getFragmentManager().beginTransaction();
            Fragment newFragment = new ReadingExerciseFragment();
            final Bundle args = new Bundle();
            args.putString("block_code", (String)EPSR_Exercises.blockCodes.get(EPSR_Exercises.currentIndex));
            args.putString("question_range", (String)EPSR_Exercises.questionRanges.get(EPSR_Exercises.currentIndex));
            args.putString("chap_no", "Temp");
            args.putString("korean_word", (String)EPSR_Exercises.koreanWords.get(EPSR_Exercises.currentIndex));
            newFragment.setArguments(args);
            ft.replace(this.getApplicationContext().getResources().getIdentifier("my_layout_id_1", "id", this.getApplicationContext().getPackageName()), newFragment);
            ft.commit();
        }
        // Post-increment after the branches: opening entry 0 leaves currentIndex at 1, so a
        // following call reads entry 1.
        final int currentIndex = EPSR_Exercises.currentIndex;
        EPSR_Exercises.currentIndex = currentIndex + 1;
    }

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Order matters: lists are reset, filled with drawn codes, replaced by query results, and only
     * then is currentIndex reset and the first template opened.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.activity_exercises);
        this.getIntent().getStringExtra("question_range");
        this.getIntent().getStringExtra("REF_NO");
        this.getIntent().getStringExtra("template_name");
        this.getIntent().getStringExtra("total_mark");
        this.getIntent().getStringExtra("block_code");
        // A missing Level extra leaves level null and the equals calls below throw
        // NullPointerException.
        this.level = this.getIntent().getStringExtra("Level");
        EPSR_Exercises.scrollView = (ScrollView)this.findViewById(R.id.scrollView0);
        // Inflated with a null parent; the MATCH_PARENT params below are given to setCustomView
        // instead.
        EPSR_Exercises.levelView = ((LayoutInflater)this.getSystemService("layout_inflater")).inflate(R.layout.actionbar_title_menu, null);
        final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        ((TextView)EPSR_Exercises.levelView.findViewById(R.id.txtTitle)).setText("Level " + this.level);
        ((TextView)EPSR_Exercises.levelView.findViewById(R.id.txtTitle)).setTextColor(Color.BLACK);
        this.getSupportActionBar().setCustomView(EPSR_Exercises.levelView, layoutParams);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayShowCustomEnabled(true);
        ((ImageButton)EPSR_Exercises.levelView.findViewById(R.id.imgBtnClose)).setVisibility(View.INVISIBLE);
        // Fresh lists on every onCreate, so a recreated activity does not append to the previous
        // level's blocks.
        EPSR_Exercises.blockCodes = new ArrayList();
        EPSR_Exercises.refNos = new ArrayList();
        EPSR_Exercises.koreanWords = new ArrayList();
        EPSR_Exercises.questionRanges = new ArrayList();
        EPSR_Exercises.answered = new ArrayList();
        // Each level draws a fixed number of distinct block codes from each block range
        if (this.level.equals("1")) {
            // Level 1 asks for 10 codes: six distinct ones from randomInRange(200, 1) and one from
            // each of the other four sources.
            MyAudio.counterJ = 1;
            // Block count and pass mark come from string resources and must parse as integers, or
            // parseInt throws NumberFormatException.
            MyAudio.counterI = Integer.parseInt(this.getResources().getString(R.string.level_1_block_count));
            MyAudio.counterK = Integer.parseInt(this.getResources().getString(R.string.level_1_pass_mark));
            // Tracks the codes drawn from this source as strings, so contains rejects a repeat
            // before it reaches blockCodes.
            final ArrayList<String> numberList = new ArrayList<String>();
            // The do-while ends only when the target count of distinct codes is reached, so each
            // target must not exceed the number of distinct values randomInRange can give for its
            // arguments.
            do {
                final int randomNumber = QuizUtils.randomInRange(200, 1);
                if (!numberList.contains(String.valueOf(randomNumber))) {
                    numberList.add(String.valueOf(randomNumber));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber));
                }
            } while (numberList.size() != 6);
            int randomNumber = QuizUtils.randomInRange(280, 201);
            EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber));
            // nextInt(320) + 481 yields 481 to 800, the next draw 801 to 920 and the last 921 to
            // 960, so these three can never repeat one another.
            randomNumber = new Random().nextInt(320) + 481;
            EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber));
            randomNumber = new Random().nextInt(120) + 801;
            EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber));
            randomNumber = new Random().nextInt(40) + 921;
            EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber));
        }
        else if (this.level.equals("2")) {
            // Level 2 asks for 5 + 8 + 6 + 6 + 5 = 30 codes, each count distinct within its own
            // source.
            MyAudio.counterJ = 2;
            MyAudio.counterI = Integer.parseInt(this.getResources().getString(R.string.level_2_block_count));
            MyAudio.counterK = Integer.parseInt(this.getResources().getString(R.string.level_2_pass_mark));
            // Repeats are checked only within one source's list, not across sources.
            final ArrayList<String> numberList = new ArrayList<String>();
            do {
                final int randomNumber = QuizUtils.randomInRange(200, 1);
                // A repeat is skipped without counting, so the loop may take more draws than its
                // target.
                if (!numberList.contains(String.valueOf(randomNumber))) {
                    numberList.add(String.valueOf(randomNumber));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber));
                }
            } while (numberList.size() != 5);
            // Levels 2 to 5 pass the same argument pairs to randomInRange; only the target counts
            // differ.
            final ArrayList<String> numberList2 = new ArrayList<String>();
            do {
                final int randomNumber2 = QuizUtils.randomInRange(280, 201);
                if (!numberList2.contains(String.valueOf(randomNumber2))) {
                    numberList2.add(String.valueOf(randomNumber2));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber2));
                }
            } while (numberList2.size() != 8);
            final ArrayList<String> numberList3 = new ArrayList<String>();
            do {
                final int randomNumber3 = QuizUtils.randomInRange(320, 481);
                if (!numberList3.contains(String.valueOf(randomNumber3))) {
                    numberList3.add(String.valueOf(randomNumber3));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber3));
                }
            } while (numberList3.size() != 6);
            final ArrayList<String> numberList4 = new ArrayList<String>();
            do {
                final int randomNumber4 = QuizUtils.randomInRange(120, 801);
                if (!numberList4.contains(String.valueOf(randomNumber4))) {
                    numberList4.add(String.valueOf(randomNumber4));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber4));
                }
            } while (numberList4.size() != 6);
            final ArrayList<String> numberList5 = new ArrayList<String>();
            do {
                final int randomNumber5 = QuizUtils.randomInRange(40, 921);
                if (!numberList5.contains(String.valueOf(randomNumber5))) {
                    numberList5.add(String.valueOf(randomNumber5));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber5));
                }
            } while (numberList5.size() != 5);
        }
        else if (this.level.equals("3")) {
            // Level 3 asks for 7 + 12 + 13 + 12 + 6 = 50 codes.
            MyAudio.counterJ = 3;
            MyAudio.counterI = Integer.parseInt(this.getResources().getString(R.string.level_3_block_count));
            MyAudio.counterK = Integer.parseInt(this.getResources().getString(R.string.level_3_pass_mark));
            final ArrayList<String> numberList = new ArrayList<String>();
            do {
                final int randomNumber = QuizUtils.randomInRange(200, 1);
                if (!numberList.contains(String.valueOf(randomNumber))) {
                    numberList.add(String.valueOf(randomNumber));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber));
                }
            } while (numberList.size() != 7);
            final ArrayList<String> numberList2 = new ArrayList<String>();
            do {
                final int randomNumber2 = QuizUtils.randomInRange(280, 201);
                if (!numberList2.contains(String.valueOf(randomNumber2))) {
                    numberList2.add(String.valueOf(randomNumber2));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber2));
                }
            } while (numberList2.size() != 12);
            final ArrayList<String> numberList3 = new ArrayList<String>();
            do {
                final int randomNumber3 = QuizUtils.randomInRange(320, 481);
                if (!numberList3.contains(String.valueOf(randomNumber3))) {
                    numberList3.add(String.valueOf(randomNumber3));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber3));
                }
            } while (numberList3.size() != 13);
            final ArrayList<String> numberList4 = new ArrayList<String>();
            do {
                final int randomNumber4 = QuizUtils.randomInRange(120, 801);
                if (!numberList4.contains(String.valueOf(randomNumber4))) {
                    numberList4.add(String.valueOf(randomNumber4));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber4));
                }
            } while (numberList4.size() != 12);
            final ArrayList<String> numberList5 = new ArrayList<String>();
            do {
                final int randomNumber5 = QuizUtils.randomInRange(40, 921);
                if (!numberList5.contains(String.valueOf(randomNumber5))) {
                    numberList5.add(String.valueOf(randomNumber5));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber5));
                }
            } while (numberList5.size() != 6);
        }
        else if (this.level.equals("4")) {
            // Level 4 asks for 15 from each of the first four sources plus 10 from the last, 70
            // codes.
            MyAudio.counterJ = 4;
            MyAudio.counterI = Integer.parseInt(this.getResources().getString(R.string.level_4_block_count));
            MyAudio.counterK = Integer.parseInt(this.getResources().getString(R.string.level_4_pass_mark));
            final ArrayList<String> numberList = new ArrayList<String>();
            do {
                final int randomNumber = QuizUtils.randomInRange(200, 1);
                if (!numberList.contains(String.valueOf(randomNumber))) {
                    numberList.add(String.valueOf(randomNumber));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber));
                }
            } while (numberList.size() != 15);
            final ArrayList<String> numberList2 = new ArrayList<String>();
            do {
                final int randomNumber2 = QuizUtils.randomInRange(280, 201);
                if (!numberList2.contains(String.valueOf(randomNumber2))) {
                    numberList2.add(String.valueOf(randomNumber2));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber2));
                }
            } while (numberList2.size() != 15);
            final ArrayList<String> numberList3 = new ArrayList<String>();
            do {
                final int randomNumber3 = QuizUtils.randomInRange(320, 481);
                if (!numberList3.contains(String.valueOf(randomNumber3))) {
                    numberList3.add(String.valueOf(randomNumber3));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber3));
                }
            } while (numberList3.size() != 15);
            final ArrayList<String> numberList4 = new ArrayList<String>();
            do {
                final int randomNumber4 = QuizUtils.randomInRange(120, 801);
                if (!numberList4.contains(String.valueOf(randomNumber4))) {
                    numberList4.add(String.valueOf(randomNumber4));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber4));
                }
            } while (numberList4.size() != 15);
            final ArrayList<String> numberList5 = new ArrayList<String>();
            do {
                final int randomNumber5 = QuizUtils.randomInRange(40, 921);
                if (!numberList5.contains(String.valueOf(randomNumber5))) {
                    numberList5.add(String.valueOf(randomNumber5));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber5));
                }
            } while (numberList5.size() != 10);
        }
        else if (this.level.equals("5")) {
            // Level 5 asks for 20 from each of the five sources, 100 codes. Any level outside 1 to
            // 5 skips all branches, drawing no codes and leaving the MyAudio counters unchanged.
            MyAudio.counterJ = 5;
            MyAudio.counterI = Integer.parseInt(this.getResources().getString(R.string.level_5_block_count));
            MyAudio.counterK = Integer.parseInt(this.getResources().getString(R.string.level_5_pass_mark));
            final ArrayList<String> numberList = new ArrayList<String>();
            do {
                final int randomNumber = QuizUtils.randomInRange(200, 1);
                if (!numberList.contains(String.valueOf(randomNumber))) {
                    numberList.add(String.valueOf(randomNumber));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber));
                }
            } while (numberList.size() != 20);
            final ArrayList<String> numberList2 = new ArrayList<String>();
            do {
                final int randomNumber2 = QuizUtils.randomInRange(280, 201);
                if (!numberList2.contains(String.valueOf(randomNumber2))) {
                    numberList2.add(String.valueOf(randomNumber2));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber2));
                }
            } while (numberList2.size() != 20);
            final ArrayList<String> numberList3 = new ArrayList<String>();
            do {
                final int randomNumber3 = QuizUtils.randomInRange(320, 481);
                if (!numberList3.contains(String.valueOf(randomNumber3))) {
                    numberList3.add(String.valueOf(randomNumber3));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber3));
                }
            } while (numberList3.size() != 20);
            final ArrayList<String> numberList4 = new ArrayList<String>();
            do {
                final int randomNumber4 = QuizUtils.randomInRange(120, 801);
                if (!numberList4.contains(String.valueOf(randomNumber4))) {
                    numberList4.add(String.valueOf(randomNumber4));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber4));
                }
            } while (numberList4.size() != 20);
            final ArrayList<String> numberList5 = new ArrayList<String>();
            do {
                final int randomNumber5 = QuizUtils.randomInRange(40, 921);
                if (!numberList5.contains(String.valueOf(randomNumber5))) {
                    numberList5.add(String.valueOf(randomNumber5));
                    EPSR_Exercises.blockCodes.add(String.valueOf(randomNumber5));
                }
            } while (numberList5.size() != 20);
        }
        // Every branch has finished adding to blockCodes before the database is opened; the list
        // now holds the drawn codes as decimal strings.
        final DatabaseHelper Generic = new DatabaseHelper(this.getApplicationContext());
        final SQLiteDatabase myDatabase = Generic.openDatabase();
        // Example: drawn codes 12, 7 and 250 join into 12,7,250, which becomes IN (12,7,250); the
        // pieces are digit strings from String.valueOf, so the query text holds only numbers and
        // commas.
        final String inClause = String.join(",", EPSR_Exercises.blockCodes);
        // Emptied so it can be refilled from the cursor, keeping it index-aligned with the other
        // lists rather than in draw order.
        EPSR_Exercises.blockCodes = new ArrayList();
        // Group By BlockCode yields one row per code even when several tbl_Main rows share it,
        // with SQLite choosing which row supplies RefNo and the menu columns; codes lacking a row
        // with Column20 '1' or a tbl_Menu match drop out, so fewer entries than drawn can load.
        final Cursor cursor = myDatabase.rawQuery("select tbl_Main.BlockCode, tbl_Main.RefNo, tbl_Menu.Korean, tbl_Menu.QuestionRange from tbl_Main Join tbl_Menu ON tbl_Menu.SerialNo = tbl_Main.RefNo Where tbl_Main.Column20 = '1' And tbl_Main.BlockCode IN (" + inClause + ") Group By tbl_Main.BlockCode", null);
        while (cursor.moveToNext()) {
            // Columns are read by position: 0 BlockCode, 1 RefNo, 2 Korean, 3 QuestionRange,
            // matching the select list order.
            EPSR_Exercises.blockCodes.add(cursor.getString(0));
            EPSR_Exercises.refNos.add(cursor.getString(1));
            EPSR_Exercises.koreanWords.add(cursor.getString(2));
            EPSR_Exercises.questionRanges.add(cursor.getString(3));
            // Every loaded block starts unanswered.
            EPSR_Exercises.answered.add(Boolean.FALSE);
        }
        // Cursor, database and helper are closed in that order, the cursor first since it reads
        // through the database.
        cursor.close();
        myDatabase.close();
        Generic.close();
        // Reset before the first openTemplate so it reads entry 0 and leaves the index at 1.
        EPSR_Exercises.currentIndex = 0;
        // Example: if the first row's RefNo is 3 this opens Template_3, a ReadingBlockFragment.
        // With no matching rows refNos is empty and get(0) throws IndexOutOfBoundsException.
        this.openTemplate("Template_" + (String) EPSR_Exercises.refNos.get(0));
    }
}
