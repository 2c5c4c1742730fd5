/*
 * Shows one block of reading questions. onCreateView first reads the TextSize setting and the
 * fragment arguments. It then loads every tbl_Main row of the lowest matching BlockCode into
 * parallel per-column lists and reads star flags from tbl_User. Last, it inflates page_template_3
 * and fills text, images and header controls according to the first row's QA_QT code; if no block
 * code is found, an info dialog is shown and the page is left unfilled. bindQuestionTexts and
 * updateOptionBackgrounds use the view fields and lists that onCreateView sets up, so they only
 * work after it has run. checkResult gives answer feedback in one of three modes chosen by
 * MyAudio.flagF and MyAudio.flagD, and the static fields are shared by all instances of this
 * fragment.
 */
package app.quiz;

import com.welvodor.epstopikreading.R;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.favorites.FavoriteClickListener;
import prefs.PrefsHelper;

import com.welvodor.epstopikreading.EPSR_Exercises;
import com.welvodor.epstopikreading.MyAudio;

import java.io.IOException;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public final class ReadingBlockFragment extends Fragment {
    /**
     * Assigned in onCreateView to the "MenuMainActivity" preferences. Because it is static, every
     * instance sees the value set by the most recently created fragment. It is read later for
     * LANG_MYAN_ENG.
     */
    public static SharedPreferences prefs;

    /**
     * Holds the AnswerSaveTask that is started with code 1 and argument "0" once a block has
     * loaded. It is static, so a newer fragment replaces the reference held by an older one.
     */
    public static AnswerSaveTask blockLoadTask;

    /**
     * Set to "" at the start of every onCreateView and to "TRUE" only when a block code was found.
     * It therefore tells whether the current page was filled with data.
     */
    public static String QA_Loaded;

    /**
     * Reset to 0 by every onCreateView, before any data is loaded.
     */
    public static Integer currentQuestionIndex = 0;

    /**
     * Like the other reading_extra_N views, this one is bound in onCreateView. bindQuestionTexts
     * hides all twenty of them and gives each a bottom padding of 10 px.
     */
    public TextView extraView6;

    public TextView extraView7;

    public TextView extraView8;

    public TextView extraView9;

    public TextView extraView10;

    public TextView extraView11;

    public TextView extraView12;

    public TextView extraView13;

    public TextView extraView14;

    public TextView extraView15;

    public TextView extraView16;

    public TextView extraView17;

    public TextView extraView18;

    public TextView extraView19;

    public TextView extraView20;

    /**
     * Bound only when the row's QA_QT is "Q_1A", so it stays null for every other question type.
     */
    public TextView specialSubTextView;

    /**
     * Empty header TextView created in onCreateView with Text_size_smallest; it stays null when
     * the no-block dialog path is taken.
     */
    public TextView hello;

    /**
     * QA_R_K, QA_R_F and QA_R_H are detail_text_1 to detail_text_3. Their visibility depends on
     * QA_QT and on whether QA_A's first entry is empty.
     */
    public TextView QA_R_K;

    public TextView QA_R_F;

    public TextView QA_R_H;

    /**
     * The four image fields are image_main and option_image_2 to option_image_4. They receive the
     * drawables pic_<range>_1 to pic_<range>_4 for the question types that show pictures.
     */
    public ImageView QA_OptA_Image_1;

    public ImageView QA_OptA_Image_2;

    public ImageView QA_OptA_Image_3;

    public ImageView QA_OptA_Image_4;

    /**
     * Created with id 31 and no drawable; clicks go to ActionClickListener code 5.
     */
    public ImageView speakerView;

    /**
     * Opened by DatabaseHelper.openDatabase. On the normal path it is closed again before the user
     * database is read, so it cannot be queried after onCreateView returns.
     */
    public SQLiteDatabase db;

    /**
     * The image_area layout; for SP_2, TB_4, TB_1 and TB_2 rows it gets the content_frame_bg
     * background and 10 px padding on every side.
     */
    public LinearLayout main_Img_Layout;

    public LinearLayout LO_A_O;

    public LinearLayout LO_Q_A_R;

    /**
     * The special_panel layout, bound and made visible only for "Q_1A" rows.
     */
    public LinearLayout Q1;

    /**
     * The translation_box layout. bindQuestionTexts sets its visibility first, then onCreateView
     * may hide it or give it a frame, so the later setting wins.
     */
    public LinearLayout translation;

    /**
     * Centered TextView built in the success branch of onCreateView with Text_size.
     */
    public TextView resultLabel;

    /**
     * The reading_question view. It is hidden for TB_4, hidden along with the translation box when
     * QA_questiononly's first entry is "", and otherwise shows that entry in bold.
     */
    public TextView questionView;

    /**
     * lineView1 to lineView10 show QA_Q and then QA_OptA to QA_OptI from the first row. Each one
     * is hidden when its value is exactly "".
     */
    public TextView lineView1;

    public TextView lineView2;

    public TextView lineView3;

    public TextView lineView4;

    public TextView lineView5;

    public TextView lineView6;

    public TextView lineView7;

    public TextView lineView8;

    public TextView lineView9;

    public TextView lineView10;

    /**
     * Filled only for "Q_1A" rows, with QA_OptJ's first entry.
     */
    public TextView specialTextView;

    /**
     * Created in onCreateView with id 234235. It receives the typeface only when LANG_MYAN_ENG is
     * "" or "0".
     */
    public TextView answerText;

    public TextView extraView1;

    public TextView extraView2;

    public TextView extraView3;

    public TextView extraView4;

    public TextView extraView5;

    /**
     * Null until the success branch sets it to MyAudio.fontTypeface. It is then used for the
     * translations, hello and answerText. In the dialog branch of a new instance it is still null,
     * and TextView.setTypeface(null) falls back to the default typeface.
     */
    public Typeface typeface = null;

    /**
     * Every BlockCode returned by the block query, in ascending order. Only element 0 is loaded,
     * and an empty list is what triggers the no-block dialog.
     */
    public ArrayList QA_block_code = new ArrayList<>();

    /**
     * The lists from here to QA_Ser are parallel: each tbl_Main row appends exactly one value to
     * each of them, so index i means row i in every list. Column 0 goes to QA_question_range, 2 to
     * 6 to QA_A through QA_E, 7 to QA_questiononly, 8 to QA_Q, 9 to 17 to QA_OptA through QA_OptI,
     * 18 to QA_OptJ, 19 to QA_QT and 20 to QA_Ser. Column 1 is not read.
     */
    public ArrayList<String> QA_question_range = new ArrayList<>();

    public ArrayList<String> QA_questiononly = new ArrayList<>();

    public ArrayList<String> QA_A = new ArrayList<>();

    public ArrayList<String> QA_B = new ArrayList<>();

    public ArrayList<String> QA_C = new ArrayList<>();

    public ArrayList<String> QA_D = new ArrayList<>();

    public ArrayList<String> QA_E = new ArrayList<>();

    /**
     * Filled from column 6, the same column as QA_E, so both lists hold equal values.
     */
    public ArrayList QA_answer_lock = new ArrayList<>();

    public ArrayList<String> QA_OptJ = new ArrayList<>();

    public ArrayList<String> QA_QT = new ArrayList<>();

    public ArrayList<String> QA_Q = new ArrayList<>();

    public ArrayList<String> QA_OptA = new ArrayList<>();

    public ArrayList<String> QA_OptB = new ArrayList<>();

    public ArrayList<String> QA_OptC = new ArrayList<>();

    public ArrayList<String> QA_OptD = new ArrayList<>();

    public ArrayList<String> QA_OptE = new ArrayList<>();

    public ArrayList<String> QA_OptF = new ArrayList<>();

    public ArrayList<String> QA_OptG = new ArrayList<>();

    public ArrayList<String> QA_OptH = new ArrayList<>();

    public ArrayList<String> QA_OptI = new ArrayList<>();

    /**
     * Integers from column 2 of the matching tbl_User rows. Element 0 chooses star_on when it
     * equals 1.
     */
    public ArrayList QA_flag = new ArrayList<>();

    /**
     * Column 20 of each row. PrefsHelper.buildIdList turns this list into the IN list of the
     * tbl_User query.
     */
    public ArrayList QA_Ser = new ArrayList<>();

    /**
     * Instance reader for the TextSize setting. ShowTran is read through the static
     * PrefsHelper.readSetting instead.
     */
    public final PrefsHelper mPrefStore = new PrefsHelper();

    /**
     * Default 14, overwritten by the TextSize setting; used for the header texts hello and xx.
     */
    public int Text_size_smallest = 14;

    /**
     * Also read from TextSize, so after loading it equals Text_size_smallest. It sizes the
     * question, option, line and translation texts.
     */
    public int Text_size = 14;

    // Splits "prefix)rest" and renders it as an HTML line, optionally keeping the prefix
    public final String formatAnswer(String text) {
        // Everything before the first ")" is the prefix and the text between the first and second
        // ")" is the body; any later segments are dropped. With "3)Read" and spelling on, REPLACE
        // in que_prefix_format becomes "3", followed by "<br />Read"; with spelling off the result
        // is "Read<br />". Text without ")", or ending in its only ")", splits into one element,
        // so index 1 throws ArrayIndexOutOfBoundsException.
        return MyAudio.spellingEnabled
                ? getResources().getString(R.string.que_prefix_format).replace("REPLACE", text.split("\\)")[0]) + "<br />" + text.split("\\)")[1]
                : text.split("\\)")[1] + "<br />";
    }

    /**
     * Compares optionLabel with resolvedAnswer using TextUtils.equals, which also treats two nulls
     * as equal. In flagF mode it only plays a sound and colors the container. Otherwise, in flagD
     * mode it records a correct answer and locks the four answer buttons before a delayed step. In
     * the remaining mode a correct answer locks the chosen view and loads the next page, while a
     * wrong one only colors the container.
     */
    public final void checkResult(Context context, View selectedOption,

                                  LinearLayout optionContainer, String optionLabel,

                                  String resolvedAnswer) {

        // flagF is checked first, so when flagF and flagD are both true only this branch runs.
        if (MyAudio.flagF) {

            if (TextUtils.equals(optionLabel, resolvedAnswer)) {

                // Here and below, playAnswerSound receives 1 for a correct choice and 0 for a
                // wrong one.
                MyAudio.playAnswerSound(context, 1);

                optionContainer

                        .setBackgroundResource(R.drawable.answer_correct_bg);

            } else {

                MyAudio.playAnswerSound(context, 0);

                optionContainer

                        .setBackgroundResource(R.drawable.answer_wrong_bg);

            }

        } else {


            if (MyAudio.flagD) {

                if (TextUtils.equals(optionLabel, resolvedAnswer)) {

                    // The list is indexed by currentIndex - 1. currentIndex must therefore be
                    // between 1 and answered.size(), or set throws IndexOutOfBoundsException. For
                    // example, currentIndex 3 marks entry 2, and a wrong answer leaves the entry
                    // unchanged.
                    EPSR_Exercises.answered

                            .set(EPSR_Exercises.currentIndex - 1, Boolean.TRUE);

                }

                // This mode shows no correct or wrong background; the user only hears the click
                // sound.
                MyAudio.playRawAudio(getActivity(), R.raw.exam_answer_click);

                // The buttons are found through the activity rather than this fragment's view, so
                // they must be in the activity's hierarchy or the setEnabled calls throw
                // NullPointerException. All four are disabled, so no second answer can be given
                // during the delay.
                ImageButton imageOne = (ImageButton) getActivity()

                        .findViewById(R.id.answer_btn_1);

                ImageButton imgeTwo = (ImageButton) getActivity()

                        .findViewById(R.id.answer_btn_2);

                ImageButton imageThree = (ImageButton) getActivity()

                        .findViewById(R.id.answer_btn_3);

                ImageButton imageFour = (ImageButton) getActivity()

                        .findViewById(R.id.answer_btn_4);

                imageOne.setEnabled(false);

                imgeTwo.setEnabled(false);

                imageThree.setEnabled(false);

                imageFour.setEnabled(false);

                Handler mHandler;

                mHandler = new Handler();

                // new Handler() binds to the looper of the thread that called checkResult. The k_2
                // runnable, built with this fragment and 19, runs on that looper after 2000 ms.
                mHandler.postDelayed(new androidx.activity.k_2(this, 19), 2000L);

            } else {

                if (TextUtils.equals(optionLabel, resolvedAnswer)) {

                    // Only the chosen view is disabled, which stops a second tap from starting
                    // another PageLoadTask.
                    selectedOption.setEnabled(false);

                    MyAudio.playAnswerSound(context, 1);

                    optionContainer
                            .setBackgroundResource(R.drawable.answer_correct_bg);

                    // Only a correct answer moves on to the next page.
                    new PageLoadTask(ReadingBlockFragment.this, context, 2).execute(new String[0]);

                } else {

                    // A wrong choice is not disabled, so every option stays clickable for another
                    // try.
                    MyAudio.playAnswerSound(context, 0);

                    optionContainer

                            .setBackgroundResource(R.drawable.answer_wrong_bg);

                }

            }

        }

    }

    // Hides the extra rows and fills the question and text lines of the current block
    public final void bindQuestionTexts() {

        // Reads index 0 of QA_QT, QA_questiononly, QA_Q and QA_OptA to QA_OptI. At least one row
        // must have been loaded, or get(0) throws IndexOutOfBoundsException.
        extraView1.setVisibility(View.GONE);

        extraView2.setVisibility(View.GONE);

        extraView3.setVisibility(View.GONE);

        extraView4.setVisibility(View.GONE);

        extraView5.setVisibility(View.GONE);

        extraView6.setVisibility(View.GONE);

        extraView7.setVisibility(View.GONE);

        extraView8.setVisibility(View.GONE);

        extraView9.setVisibility(View.GONE);

        extraView10.setVisibility(View.GONE);

        extraView11.setVisibility(View.GONE);

        extraView12.setVisibility(View.GONE);

        extraView13.setVisibility(View.GONE);

        extraView14.setVisibility(View.GONE);

        extraView15.setVisibility(View.GONE);

        extraView16.setVisibility(View.GONE);

        extraView17.setVisibility(View.GONE);

        extraView18.setVisibility(View.GONE);

        extraView19.setVisibility(View.GONE);

        extraView20.setVisibility(View.GONE);

        // Padding values here are in pixels and are set even though the views are hidden.
        extraView1.setPadding(0, 0, 0, 10);

        extraView2.setPadding(0, 0, 0, 10);

        extraView3.setPadding(0, 0, 0, 10);

        extraView4.setPadding(0, 0, 0, 10);

        extraView5.setPadding(0, 0, 0, 10);

        extraView6.setPadding(0, 0, 0, 10);

        extraView7.setPadding(0, 0, 0, 10);

        extraView8.setPadding(0, 0, 0, 10);

        extraView9.setPadding(0, 0, 0, 10);

        extraView10.setPadding(0, 0, 0, 10);

        extraView11.setPadding(0, 0, 0, 10);

        extraView12.setPadding(0, 0, 0, 10);

        extraView13.setPadding(0, 0, 0, 10);

        extraView14.setPadding(0, 0, 0, 10);

        extraView15.setPadding(0, 0, 0, 10);

        extraView16.setPadding(0, 0, 0, 10);

        extraView17.setPadding(0, 0, 0, 10);

        extraView18.setPadding(0, 0, 0, 10);

        extraView19.setPadding(0, 0, 0, 10);

        extraView20.setPadding(0, 0, 0, 10);

        // Visible by default. Only the branch where QA_questiononly's first entry is "" hides it,
        // and for TB_4 it stays visible while questionView is hidden.
        translation.setVisibility(View.VISIBLE);

        if (TextUtils.equals((CharSequence) QA_QT.get(0), "TB_4")) {

            questionView.setVisibility(View.GONE);

        } else {

            // TextUtils.equals returns false for null against "", so a null column value reaches
            // the else branch and is bound like text.
            if (TextUtils.equals((CharSequence) QA_questiononly.get(0), "")) {
                translation.setVisibility(View.GONE);

            } else {

                translation.setVisibility(View.VISIBLE);

                questionView.setVisibility(View.VISIBLE);

                questionView.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

                questionView.setTextColor(Color.BLACK);

                questionView.setTextSize(Text_size);

                questionView.setText((CharSequence) QA_questiononly.get(0));

                // Within this method, ActionClickListener code 6 is the question view and codes 7
                // to 16 are lineView1 to lineView10, in order.
                questionView.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 6));

            }


        }

        // The same rule holds for each line below: exactly "" hides the view, and any other value
        // shows it bold, black, at Text_size.
        if (TextUtils.equals((CharSequence) QA_Q.get(0), "")) {

            lineView1.setVisibility(View.GONE);

        } else {

            lineView1.setVisibility(View.VISIBLE);

            lineView1.setTextSize(Text_size);

            lineView1.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

            lineView1.setTextColor(Color.BLACK);

            lineView1.setText((CharSequence) QA_Q.get(0));

            lineView1.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 7));

        }

        if (TextUtils.equals((CharSequence) QA_OptA.get(0), "")) {

            lineView2.setVisibility(View.GONE);

        } else {

            lineView2.setVisibility(View.VISIBLE);

            lineView2.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

            lineView2.setTextColor(Color.BLACK);

            lineView2.setTextSize(Text_size);

            lineView2.setText((CharSequence) QA_OptA.get(0));

            lineView2.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 8));

        }

        if (TextUtils.equals((CharSequence) QA_OptB.get(0), "")) {

            lineView3.setVisibility(View.GONE);

        } else {

            lineView3.setVisibility(View.VISIBLE);

            lineView3.setTextSize(Text_size);

            lineView3.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

            lineView3.setTextColor(Color.BLACK);

            lineView3.setText((CharSequence) QA_OptB.get(0));

            lineView3.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 9));

        }

        if (TextUtils.equals((CharSequence) QA_OptC.get(0), "")) {

            lineView4.setVisibility(View.GONE);

        } else {

            lineView4.setVisibility(View.VISIBLE);

            lineView4.setTextSize(Text_size);

            lineView4.setText((CharSequence) QA_OptC.get(0));

            lineView4.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

            lineView4.setTextColor(Color.BLACK);

            lineView4.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 10));

        }

        if (TextUtils.equals((CharSequence) QA_OptD.get(0), "")) {

            lineView5.setVisibility(View.GONE);

        } else {

            lineView5.setVisibility(View.VISIBLE);

            lineView5.setTextSize(Text_size);

            lineView5.setText((CharSequence) QA_OptD.get(0));

            lineView5.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

            lineView5.setTextColor(Color.BLACK);

            lineView5.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 11));

        }

        if (TextUtils.equals((CharSequence) QA_OptE.get(0), "")) {

            lineView6.setVisibility(View.GONE);

        } else {

            lineView6.setVisibility(View.VISIBLE);

            lineView6.setTextSize(Text_size);

            lineView6.setText((CharSequence) QA_OptE.get(0));

            lineView6.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

            lineView6.setTextColor(Color.BLACK);

            lineView6.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 12));

        }

        if (TextUtils.equals((CharSequence) QA_OptF.get(0), "")) {

            lineView7.setVisibility(View.GONE);

        } else {

            lineView7.setVisibility(View.VISIBLE);

            lineView7.setTextSize(Text_size);

            lineView7.setText((CharSequence) QA_OptF.get(0));

            lineView7.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

            lineView7.setTextColor(Color.BLACK);

            lineView7.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 13));

        }

        if (TextUtils.equals((CharSequence) QA_OptG.get(0), "")) {

            lineView8.setVisibility(View.GONE);

        } else {

            lineView8.setVisibility(View.VISIBLE);

            lineView8.setTextSize(Text_size);

            lineView8.setText((CharSequence) QA_OptG.get(0));

            lineView8.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

            lineView8.setTextColor(Color.BLACK);

            lineView8.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 14));

        }

        if (TextUtils.equals((CharSequence) QA_OptH.get(0), "")) {

            lineView9.setVisibility(View.GONE);

        } else {

            lineView9.setVisibility(View.VISIBLE);

            lineView9.setTextSize(Text_size);

            lineView9.setText((CharSequence) QA_OptH.get(0));

            lineView9.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

            lineView9.setTextColor(Color.BLACK);

            lineView9.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 15));

        }

        if (TextUtils.equals((CharSequence) QA_OptI.get(0), "")) {

            lineView10.setVisibility(View.GONE);

        } else {

            lineView10.setVisibility(View.VISIBLE);

            lineView10.setTextSize(Text_size);

            lineView10.setText((CharSequence) QA_OptI.get(0));

            lineView10.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

            lineView10.setTextColor(Color.BLACK);

            lineView10.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 16));

        }
    }

    /**
     * Gives answer button optionIndex, from 1 to 4, its selected drawable and leaves the other
     * three as they were. -1 restores all four normal drawables, and any other value changes
     * nothing. optionIndex is unboxed, so null throws NullPointerException, and the buttons are
     * looked up in the activity.
     */
    public final void updateOptionBackgrounds(Integer optionIndex) {

        ImageButton image_1_opt = (ImageButton) getActivity().findViewById(

                R.id.answer_btn_1);

        ImageButton image_2_opt = (ImageButton) getActivity().findViewById(

                R.id.answer_btn_2);

        ImageButton image_3_opt = (ImageButton) getActivity().findViewById(

                R.id.answer_btn_3);

        ImageButton image_4_opt = (ImageButton) getActivity().findViewById(

                R.id.answer_btn_4);

        if (optionIndex.intValue() == 1) {

            image_1_opt

                    .setBackgroundResource(R.drawable.answer_btn_1_selected);

        } else if (optionIndex.intValue() == 2) {

            image_2_opt

                    .setBackgroundResource(R.drawable.answer_btn_2_selected);

        } else if (optionIndex.intValue() == 3) {

            image_3_opt

                    .setBackgroundResource(R.drawable.answer_btn_3_selected);

        } else if (optionIndex.intValue() == 4) {

            image_4_opt

                    .setBackgroundResource(R.drawable.answer_btn_4_selected);

        } else if (optionIndex.intValue() == -1) {

            image_1_opt

                    .setBackgroundResource(R.drawable.answer_btn_1_normal);

            image_2_opt

                    .setBackgroundResource(R.drawable.answer_btn_2_normal);

            image_3_opt

                    .setBackgroundResource(R.drawable.answer_btn_3_normal);

            image_4_opt

                    .setBackgroundResource(R.drawable.answer_btn_4_normal);

        }
    }

    /**
     * Builds the page in a fixed order: settings and arguments, the tbl_Main rows of one block,
     * the tbl_User flags, then view binding. The success branch reads index 0 of the lists without
     * further checks. It returns the inflated view in both the success and the dialog branch.
     */
    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {


        Log.i("FILE NAME: ", "FragmentTemplate_3");

        // The static flags are reset before loading, so a failed load leaves QA_Loaded at "" and
        // the index at 0.
        QA_Loaded = "";

        new ArrayList<>();

        new ArrayList<>();

        currentQuestionIndex = 0;

        // TextSize must hold an integer string, or parseInt throws NumberFormatException out of
        // onCreateView. A value of "18" gives both text size fields 18.
        Text_size_smallest = Integer.parseInt(mPrefStore.readSetting(getActivity(), "TextSize"));

        Integer.parseInt(mPrefStore.readSetting(getActivity(), "TextSize"));

        Text_size = Integer.parseInt(mPrefStore.readSetting(getActivity(), "TextSize"));

        DatabaseHelper myDbHelper = new DatabaseHelper(getActivity());

        // getArguments() must be non-null. block_code chooses the starting block, korean_word
        // becomes the header text, and question_range must also be present because it is
        // dereferenced for split.
        String QA_block_num = getArguments().getString("block_code");

        getArguments().getString("question_range").split("~");

        getArguments().getString("chap_no");

        getArguments().getString("myanmar_word");

        String Answer = getArguments().getString("korean_word");

        // New lists on every call keep rows from an earlier view of this instance from being
        // appended to the new ones.
        QA_block_code = new ArrayList<>();

        QA_question_range = new ArrayList<>();

        QA_questiononly = new ArrayList<>();

        QA_A = new ArrayList<>();

        QA_B = new ArrayList<>();

        QA_C = new ArrayList<>();

        QA_D = new ArrayList<>();

        QA_E = new ArrayList<>();

        QA_answer_lock = new ArrayList<>();

        QA_QT = new ArrayList<>();

        QA_Q = new ArrayList<>();

        QA_OptA = new ArrayList<>();

        QA_OptB = new ArrayList<>();

        QA_OptC = new ArrayList<>();

        QA_OptD = new ArrayList<>();

        QA_OptE = new ArrayList<>();

        QA_OptF = new ArrayList<>();

        QA_OptG = new ArrayList<>();

        QA_OptH = new ArrayList<>();

        QA_OptI = new ArrayList<>();

        QA_flag = new ArrayList<>();

        QA_Ser = new ArrayList<>();

        QA_OptJ = new ArrayList<>();

        // Inflating with a null parent means the layout_ attributes on the XML root are not
        // applied here.
        final View view = inflater.inflate(R.layout.page_template_3, null);

        questionView = (TextView) view.findViewById(R.id.reading_question);

        lineView1 = (TextView) view.findViewById(R.id.reading_line_1);

        lineView2 = (TextView) view.findViewById(R.id.reading_line_2);

        lineView3 = (TextView) view.findViewById(R.id.reading_line_3);

        lineView4 = (TextView) view.findViewById(R.id.reading_line_4);

        lineView5 = (TextView) view.findViewById(R.id.reading_line_5);

        lineView6 = (TextView) view.findViewById(R.id.reading_line_6);

        lineView7 = (TextView) view.findViewById(R.id.reading_line_7);

        lineView8 = (TextView) view.findViewById(R.id.reading_line_8);

        lineView9 = (TextView) view.findViewById(R.id.reading_line_9);

        lineView10 = (TextView) view.findViewById(R.id.reading_line_10);

        TextView textSlot1 = (TextView) view.findViewById(R.id.reading_slot_1);

        TextView textSlot2 = (TextView) view.findViewById(R.id.reading_slot_2);

        TextView textSlot3 = (TextView) view.findViewById(R.id.reading_slot_3);

        TextView textSlot4 = (TextView) view.findViewById(R.id.reading_slot_4);

        TextView textSlot5 = (TextView) view.findViewById(R.id.reading_slot_5);

        TextView textSlot6 = (TextView) view.findViewById(R.id.reading_slot_6);

        TextView textSlot7 = (TextView) view.findViewById(R.id.reading_slot_7);

        TextView textSlot8 = (TextView) view.findViewById(R.id.reading_slot_8);

        TextView textSlot9 = (TextView) view.findViewById(R.id.reading_slot_9);

        extraView1 = (TextView) view.findViewById(R.id.reading_extra_1);

        extraView2 = (TextView) view.findViewById(R.id.reading_extra_2);

        extraView3 = (TextView) view.findViewById(R.id.reading_extra_3);

        extraView4 = (TextView) view.findViewById(R.id.reading_extra_4);

        extraView5 = (TextView) view.findViewById(R.id.reading_extra_5);

        extraView6 = (TextView) view.findViewById(R.id.reading_extra_6);

        extraView7 = (TextView) view.findViewById(R.id.reading_extra_7);

        extraView8 = (TextView) view.findViewById(R.id.reading_extra_8);

        extraView9 = (TextView) view.findViewById(R.id.reading_extra_9);

        extraView10 = (TextView) view.findViewById(R.id.reading_extra_10);

        extraView11 = (TextView) view.findViewById(R.id.reading_extra_11);

        extraView12 = (TextView) view.findViewById(R.id.reading_extra_12);

        extraView13 = (TextView) view.findViewById(R.id.reading_extra_13);

        extraView14 = (TextView) view.findViewById(R.id.reading_extra_14);

        extraView15 = (TextView) view.findViewById(R.id.reading_extra_15);

        extraView16 = (TextView) view.findViewById(R.id.reading_extra_16);

        extraView17 = (TextView) view.findViewById(R.id.reading_extra_17);

        extraView18 = (TextView) view.findViewById(R.id.reading_extra_18);

        extraView19 = (TextView) view.findViewById(R.id.reading_extra_19);

        extraView20 = (TextView) view.findViewById(R.id.reading_extra_20);

        translation = (LinearLayout) view.findViewById(R.id.translation_box);

        // The btn_extra_info button sends clicks to ActionClickListener code 3.
        ImageButton seekBarBTN = (ImageButton) view.findViewById(R.id.btn_extra_info);

        seekBarBTN.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 3));

        WindowManager windowManager = (WindowManager) getActivity()

                .getSystemService(Context.WINDOW_SERVICE);

        DisplayMetrics displayMetrics = new DisplayMetrics();

        windowManager.getDefaultDisplay().getMetrics(displayMetrics);

        // Width in pixels. Both half panes share params1 with half that width and wrap_content
        // height; for example, 1080 px gives each pane 540 px.
        int displayWidth = displayMetrics.widthPixels;

        QA_OptA_Image_1 = (ImageView) view.findViewById(R.id.image_main);

        QA_OptA_Image_2 = (ImageView) view.findViewById(R.id.option_image_2);

        QA_OptA_Image_3 = (ImageView) view.findViewById(R.id.option_image_3);

        QA_OptA_Image_4 = (ImageView) view.findViewById(R.id.option_image_4);

        LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(

                LinearLayout.LayoutParams.WRAP_CONTENT,

                LinearLayout.LayoutParams.WRAP_CONTENT

        );


        params1.width = displayWidth / 2;

        LinearLayout halfWidthLayout1 = (LinearLayout) view.findViewById(R.id.half_pane_left);

        LinearLayout halfWidthLayout2 = (LinearLayout) view.findViewById(R.id.half_pane_right);

        LO_Q_A_R = (LinearLayout) view.findViewById(R.id.question_area);

        main_Img_Layout = (LinearLayout) view.findViewById(R.id.image_area);

        LO_A_O = (LinearLayout) view.findViewById(R.id.options_area);

        halfWidthLayout1.setLayoutParams(params1);

        halfWidthLayout2.setLayoutParams(params1);

        // Stored in the static prefs field, so the value replaces whatever an earlier instance
        // set.
        prefs = getActivity().getSharedPreferences("MenuMainActivity",

                Context.MODE_PRIVATE);

        try {

            // An IOException is turned into an Error. It is thrown outside the following try, so
            // nothing in this method catches it.
            myDbHelper.copyAssetsIfMissing();

        } catch (IOException ioe) {

            throw new Error("Unable to create database");

        }

        try {

            db = myDbHelper.openDatabase();

            // "Q3" in InformationForm holds the codes to skip. An empty value makes the query
            // below fall back to the range from 481 to 800.
            SharedPreferences lastviewed = getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);

            String lastViewedQuestionID = lastviewed.getString("Q3", "");

            if (TextUtils.equals(lastViewedQuestionID, "") || TextUtils.equals(lastViewedQuestionID, null)) {

                lastViewedQuestionID = "";

            }


            if (TextUtils.equals("Q3", "TextSize") && (TextUtils.equals(lastViewedQuestionID, "") || TextUtils.equals(lastViewedQuestionID, null))) {

                lastViewedQuestionID = "18";

            }

            Cursor b;

            // Three queries are possible. A non-empty block_code reads codes from that code up to
            // 800; otherwise, with nothing to skip, it reads codes 481 to 800; otherwise it reads
            // 481 to 800 minus the listed codes. Group By gives one entry per code and Order By
            // makes element 0 the lowest, so block_code "500" starts at 500 if it exists, else at
            // the next higher code.
            if (!TextUtils.equals(QA_block_num, "")) {

                b = db.rawQuery("select BlockCode from tbl_Main Where BlockCode >= ? And BlockCode <=800 Group By BlockCode Order by BlockCode",
                        new String[]{QA_block_num});

            } else if (TextUtils.equals(lastViewedQuestionID, "")) {

                b = db.rawQuery("select BlockCode from tbl_Main Where BlockCode >=481 And BlockCode <=800 Group By BlockCode Order by BlockCode", null);

            } else {

                // The stored value is put into the SQL text as the NOT IN list, so it must be a
                // comma-separated list of codes; "481,482" skips those two.
                b = db.rawQuery("select BlockCode from tbl_Main Where BlockCode NOT IN (" + lastViewedQuestionID + ") And BlockCode >= 481 And BlockCode <=800 Group By BlockCode Order by BlockCode", null);

            }

            while (b.moveToNext()) {

                QA_block_code.add(b.getString(0));
            }

            // If no code matched, get(0) throws IndexOutOfBoundsException. The catch (Exception)
            // below prints it, QA_block_code stays empty, and the no-block dialog is shown.
            Cursor c = db.rawQuery("select * from tbl_Main Where BlockCode = ?", new String[]{(String) QA_block_code.get(0)});

            while (c.moveToNext()) {

                QA_question_range.add(c.getString(0));

                QA_A.add(c.getString(2));

                QA_B.add(c.getString(3));

                QA_C.add(c.getString(4));

                QA_D.add(c.getString(5));

                QA_E.add(c.getString(6));

                QA_questiononly.add(c.getString(7));

                QA_answer_lock.add(c.getString(6));

                QA_Q.add(c.getString(8));

                QA_OptA.add(c.getString(9));

                QA_OptB.add(c.getString(10));

                QA_OptC.add(c.getString(11));

                QA_OptD.add(c.getString(12));

                QA_OptE.add(c.getString(13));

                QA_OptF.add(c.getString(14));

                QA_OptG.add(c.getString(15));

                QA_OptH.add(c.getString(16));

                QA_OptI.add(c.getString(17));

                QA_OptJ.add(c.getString(18));

                QA_QT.add(c.getString(19));

                QA_Ser.add(c.getString(20));

            }

            // Cursors, the database and the helper are closed before the user database is opened;
            // an exception thrown earlier skips these closes.
            b.close();

            c.close();

            db.close();

            myDbHelper.close();


            final UserDatabaseHelper mymyDbHelper1 = new UserDatabaseHelper(getActivity());

            // The user database comes from the static openUserDatabase, while the helper instance
            // created above is only used for close.
            android.database.sqlite.SQLiteDatabase myDb = UserDatabaseHelper.openUserDatabase();

            // The query has no ORDER BY, so QA_flag element 0 belongs to whichever matching row
            // SQLite returns first.
            Cursor mycursor = myDb.rawQuery("Select * from tbl_User Where SerialNo IN (" + PrefsHelper.buildIdList(QA_Ser) + ")", null);

            while (mycursor.moveToNext()) {

                QA_flag.add(Integer.valueOf(mycursor.getInt(2)));

            }

            mycursor.close();

            myDb.close();

            mymyDbHelper1.close();

        } catch (SQLException sqle) {

            // database errors leave the lists empty; the dialog below handles that case

        } catch (Exception e) {

            e.printStackTrace();

        }

        // Only the block code count decides between the two branches. The success branch also
        // needs QA_flag to be non-empty, because QA_flag.get(0) below throws
        // IndexOutOfBoundsException when no tbl_User row matched.
        if (QA_block_code.size() <= 0) {

            // One DialogButtonListener with code 2 handles both the positive "No" button and the
            // negative "Reset!" button. The dialog cannot be cancelled, so one of the two must be
            // chosen.
            DialogButtonListener dialogClickListener = new DialogButtonListener(ReadingBlockFragment.this, 2);

            Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle("Info!!").setCancelable(false)

                    .setIcon(R.drawable.ic_dialog_info)

                    .setMessage("Hello world")

                    .setPositiveButton("No", dialogClickListener).setNegativeButton("Reset!", dialogClickListener).show();

            TextView messageText = (TextView) dialog.findViewById(android.R.id.message);

            // The builder's message is replaced by a string resource looked up by name. If
            // fontPrefix plus "que_text_8" does not exist, getIdentifier returns 0 and
            // getString throws Resources.NotFoundException.
            messageText.setText(this.getActivity().getResources().getString(this.getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_8"), "string", this.getActivity().getPackageName())));

            messageText.setTextSize(15.0F);

            messageText.setTypeface(typeface);

            dialog.show();

        } else {

            // The typeface must be set before the translations, hello and answerText below read
            // it.
            typeface = MyAudio.fontTypeface;

            QA_Loaded = "TRUE";

            // The task is started and stored in the static field before bindQuestionTexts fills
            // the text lines.
            blockLoadTask = new AnswerSaveTask(ReadingBlockFragment.this, 1);

            blockLoadTask.execute(new String[]{"0"});

            bindQuestionTexts();

            LinearLayout.LayoutParams wrapWrapParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout passages = (LinearLayout) view.findViewById(R.id.passage_frame);

            passages.setLayoutParams(wrapWrapParams);

            // The picture name is "pic_" followed by the first row's range value, so a range of
            // "12" looks up the drawable "pic_12".
            int sdf = QuizUtils.findIdFromFragment(this, getActivity()

                    .getApplicationContext().getResources(), "pic_"
                    + (String) QA_question_range.get(0), "drawable");

            ImageView img = (ImageView) view.findViewById(R.id.block_picture);

            img.setBackgroundResource(sdf);

            TextView xfbvcxv_v = (TextView) view.findViewById(R.id.question_number);

            // The question number is shown in red at Text_size; its text and layout params are set
            // again near the end of this method.
            xfbvcxv_v.setTextSize(Text_size);

            xfbvcxv_v.setTextColor(Color.RED);

            xfbvcxv_v.setText((CharSequence) QA_question_range.get(0));


            // option_text_1 to option_text_4 show the first-row values of QA_A to QA_D, centered,
            // with ActionClickListener codes 17 to 20.
            TextView QA_A_O = (TextView) view.findViewById(R.id.option_text_1);

            QA_A_O.setTypeface(MyAudio.notoSerifTypeface);

            QA_A_O.setTextSize(Text_size);

            QA_A_O.setTextColor(Color.BLACK);

            QA_A_O.setText((CharSequence) QA_A.get(0));

            QA_A_O.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 17));

            QA_A_O.setGravity(Gravity.CENTER);

            TextView QA_A_O_RR = (TextView) view.findViewById(R.id.option_text_2);

            QA_A_O_RR.setTypeface(MyAudio.notoSerifTypeface);

            QA_A_O_RR.setTextSize(Text_size);

            QA_A_O_RR.setTextColor(Color.BLACK);

            QA_A_O_RR.setText((CharSequence) QA_B.get(0));

            QA_A_O_RR.setGravity(Gravity.CENTER);

            QA_A_O_RR.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 18));

            TextView QA_A_O_QR = (TextView) view.findViewById(R.id.option_text_3);

            QA_A_O_QR.setTypeface(MyAudio.notoSerifTypeface);

            QA_A_O_QR.setTextSize(Text_size);

            QA_A_O_QR.setTextColor(Color.BLACK);

            QA_A_O_QR.setText((CharSequence) QA_C.get(0));

            QA_A_O_QR.setPadding(0, 0, 5, 10);

            QA_A_O_QR.setGravity(Gravity.CENTER);

            QA_A_O_QR.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 19));

            TextView QA_A_O_Tt_3 = (TextView) view.findViewById(R.id.option_text_4);

            QA_A_O_Tt_3.setTypeface(MyAudio.notoSerifTypeface);

            QA_A_O_Tt_3.setTextSize(Text_size);

            QA_A_O_Tt_3.setTextColor(Color.BLACK);

            QA_A_O_Tt_3.setText((CharSequence) QA_D.get(0));

            QA_A_O_Tt_3.setPadding(0, 0, 5, 10);

            QA_A_O_Tt_3.setGravity(Gravity.CENTER);

            // TB_1 and TB_2 rows give the first two option texts a top padding of 50 and the first
            // two images a bottom padding of 70. All other rows use a bottom padding of 10.
            if (!TextUtils.equals((CharSequence) QA_QT.get(0), "TB_1")

                    && !TextUtils.equals((CharSequence) QA_QT.get(0), "TB_2")

            ) {

                QA_A_O.setPadding(0, 0, 5, 10);

                QA_A_O_RR.setPadding(0, 0, 5, 10);

                QA_OptA_Image_1.setPadding(0, 0, 5, 10);

                QA_OptA_Image_2.setPadding(0, 0, 5, 10);

            } else {

                QA_A_O.setPadding(0, 50, 5, 10);

                QA_A_O_RR.setPadding(0, 50, 5, 10);

                QA_OptA_Image_1.setPadding(0, 0, 5, 70);

                QA_OptA_Image_2.setPadding(0, 0, 5, 70);

            }

            QA_A_O_Tt_3.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 20));

            TextView QA_R_Q = (TextView) view.findViewById(R.id.page_question);

            QA_R_Q.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

            QA_R_Q.setTextSize(Text_size);

            QA_R_Q.setTextColor(Color.BLACK);

            // page_question shows QA_E's first entry with a bottom padding of 20; clicks go to
            // ActionClickListener code 21.
            QA_R_Q.setText((CharSequence) QA_E.get(0));

            QA_R_Q.setPadding(0, 0, 0, 20);

            QA_R_Q.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 21));

            QA_R_K = (TextView) view.findViewById(R.id.detail_text_1);

            QA_R_F = (TextView) view.findViewById(R.id.detail_text_2);

            QA_R_H = (TextView) view.findViewById(R.id.detail_text_3);

            // TB_1, TB_2 and TB_4 rows show QA_questiononly in detail_text_1. Among the remaining
            // codes only "Q_1A" does anything here: it fills the special panel with QA_OptJ and
            // gives it code 22.
            if (!TextUtils.equals((CharSequence) QA_QT.get(0), "TB_1")

                    && !TextUtils.equals((CharSequence) QA_QT.get(0), "TB_4")

                    && !TextUtils.equals((CharSequence) QA_QT.get(0), "TB_2")

            ) {

                if (TextUtils.equals((CharSequence) QA_QT.get(0), "Q_1A")) {

                    Q1 = (LinearLayout) view.findViewById(R.id.special_panel);

                    specialTextView = (TextView) view.findViewById(R.id.special_text_1);

                    specialSubTextView = (TextView) view.findViewById(R.id.special_text_2);

                    TextView specialExtraText = (TextView) view.findViewById(R.id.special_text_3);

                    specialTextView.setTextSize(Text_size);

                    specialTextView.setTextColor(Color.BLACK);

                    specialTextView.setText((CharSequence) QA_OptJ.get(0));

                    Q1.setVisibility(View.VISIBLE);

                    Q1.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 22));

                }

            } else {

                QA_R_K.setTextSize(Text_size);

                QA_R_K.setTextColor(Color.BLACK);

                QA_R_K.setText((CharSequence) QA_questiononly.get(0));

                QA_R_K.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

                QA_R_K.setVisibility(View.VISIBLE);

            }

            // Translations are bound only when ShowTran is neither "Hide", "", nor null. They read
            // index 2 of QA_A to QA_D, so the block needs at least three rows, or get(2) throws an
            // IndexOutOfBoundsException that is not caught here.
            if (!QuizUtils.isPreferenceEqual(view, "ShowTran", "Hide")

                    && !QuizUtils.isPreferenceEqual(view, "ShowTran", "")
                    && !TextUtils.equals(PrefsHelper.readSetting(view.getContext(), "ShowTran"), null)
            ) {

                TextView QA_T_tran_2 = (TextView) view.findViewById(R.id.translation_text_1);

                QA_T_tran_2.setTextSize(Text_size);

                QA_T_tran_2.setTextColor(Color.BLUE);

                // Each of the four translation views is passed through replaceTextAndGravity with
                // ")" and ")\n" and centered. Each then gets blue text, a top padding of 5 and the
                // loaded typeface.
                QuizUtils.replaceTextAndGravity((String) QA_A.get(2), ")", ")\n", QA_T_tran_2, Gravity.CENTER);

                QA_T_tran_2.setPadding(0, 5, 0, 0);

                QA_T_tran_2.setTypeface(typeface);

                TextView QA_U_tran_3 = (TextView) view.findViewById(R.id.translation_text_2);

                QA_U_tran_3.setTextSize(Text_size);

                QA_U_tran_3.setTextColor(Color.BLUE);

                QuizUtils.replaceTextAndGravity((String) QA_B.get(2), ")", ")\n", QA_U_tran_3, Gravity.CENTER);

                QA_U_tran_3.setPadding(0, 5, 0, 0);

                QA_U_tran_3.setTypeface(typeface);

                TextView QA_I_tran_2 = (TextView) view.findViewById(R.id.translation_text_3);

                QA_I_tran_2.setTextSize(Text_size);

                QA_I_tran_2.setTextColor(Color.BLUE);

                QuizUtils.replaceTextAndGravity((String) QA_C.get(2), ")", ")\n", QA_I_tran_2, Gravity.CENTER);

                QA_I_tran_2.setPadding(0, 5, 0, 0);

                QA_I_tran_2.setTypeface(typeface);

                TextView QA_S_tran = (TextView) view.findViewById(R.id.translation_text_4);

                QA_S_tran.setTextSize(Text_size);

                QA_S_tran.setTextColor(Color.BLUE);

                QuizUtils.replaceTextAndGravity((String) QA_D.get(2), ")", ")\n", QA_S_tran, Gravity.CENTER);

                QA_S_tran.setPadding(0, 5, 0, 0);

                QA_S_tran.setTypeface(typeface);

            }


            ImageButton backButton = (ImageButton) view.findViewById(R.id.btn_show_explanation);

            backButton.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 23));

            ImageButton td = (ImageButton) view.findViewById(R.id.btn_show_answer);

            // In flagD mode the level title is updated and both buttons are made INVISIBLE, which
            // keeps their space in the layout. Their click listeners are still attached.
            if (MyAudio.flagD) {

                EPSR_Exercises.updateLevelTitle();

                td.setVisibility(View.INVISIBLE);

                backButton.setVisibility(View.INVISIBLE);

            }

            td.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 0));

            // Answer buttons 1 to 4 map to OptionClickListener indexes 0 to 3, all sharing the
            // answer_options_box container.
            LinearLayout answerOptions = (LinearLayout) view.findViewById(R.id.answer_options_box);

            ((ImageButton) view.findViewById(R.id.answer_btn_1)).setOnClickListener(new OptionClickListener(ReadingBlockFragment.this, answerOptions, 0));

            ((ImageButton) view.findViewById(R.id.answer_btn_2)).setOnClickListener(new OptionClickListener(ReadingBlockFragment.this, answerOptions, 1));

            ((ImageButton) view.findViewById(R.id.answer_btn_3)).setOnClickListener(new OptionClickListener(ReadingBlockFragment.this, answerOptions, 2));

            ((ImageButton) view.findViewById(R.id.answer_btn_4)).setOnClickListener(new OptionClickListener(ReadingBlockFragment.this, answerOptions, 3));


            // First chain, where only the first matching case runs: an empty QA_A first entry,
            // then "Q_1", "Q_1A", "PT_1" and "TB_2". Image names add a suffix from 1 to 4 to the
            // picture name, so range "12" gives "pic_12_3" for the third image.
            if (TextUtils.equals((CharSequence) QA_A.get(0), "")) {

                int imageId1 = QuizUtils.findIdFromFragment(this, getActivity().getApplicationContext().getResources(),
                        "pic_" + QA_question_range.get(0) + "_1", "drawable");

                QA_OptA_Image_1.setImageResource(imageId1);

                // setVisibilityAndGetResources is called with the previous image and VISIBLE. Its
                // result is the Resources used for this lookup, so each lookup depends on the step
                // before it.
                int imageId2 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_1, View.VISIBLE, this),
                        "pic_" + QA_question_range.get(0) + "_2", "drawable");

                QA_OptA_Image_2.setImageResource(imageId2);

                int imageId3 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_2, View.VISIBLE, this),
                        "pic_" + QA_question_range.get(0) + "_3", "drawable");

                QA_OptA_Image_3.setImageResource(imageId3);

                int imageId4 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_3, View.VISIBLE, this),
                        "pic_" + QA_question_range.get(0) + "_4", "drawable");

                QA_OptA_Image_4.setImageResource(imageId4);

                QA_OptA_Image_4.setVisibility(View.VISIBLE);

                // When QA_A's first entry is empty, all three detail texts are hidden, even the
                // one the TB branches filled above.
                QA_R_K.setVisibility(View.GONE);

                QA_R_F.setVisibility(View.GONE);

                QA_R_H.setVisibility(View.GONE);

            } else if (TextUtils.equals((CharSequence) QA_QT.get(0), "Q_1")) {

                QA_R_F.setVisibility(View.GONE);

                QA_R_H.setVisibility(View.GONE);

            } else if (TextUtils.equals((CharSequence) QA_QT.get(0), "Q_1A")) {

                QA_R_K.setVisibility(View.VISIBLE);

                QA_R_F.setVisibility(View.GONE);

                QA_R_H.setVisibility(View.GONE);

            } else if (TextUtils.equals((CharSequence) QA_QT.get(0), "PT_1")) {

                int imageId1 = QuizUtils.findIdFromFragment(this, getActivity().getApplicationContext().getResources(),
                        "pic_" + QA_question_range.get(0) + "_1", "drawable");

                QA_OptA_Image_1.setImageResource(imageId1);
                QA_OptA_Image_1.setVisibility(View.VISIBLE);
                // PT_1 gives the top two images a bottom padding of 50. The third image is made
                // visible through the helper call for the fourth.
                QA_OptA_Image_1.setPadding(0, 0, 0, 50);

                int imageId2 = QuizUtils.findIdFromFragment(this, getActivity().getApplicationContext().getResources(),
                        "pic_" + QA_question_range.get(0) + "_2", "drawable");

                QA_OptA_Image_2.setImageResource(imageId2);
                QA_OptA_Image_2.setVisibility(View.VISIBLE);
                QA_OptA_Image_2.setPadding(0, 0, 0, 50);

                int imageId3 = QuizUtils.findIdFromFragment(this, getActivity().getApplicationContext().getResources(),
                        "pic_" + QA_question_range.get(0) + "_3", "drawable");

                QA_OptA_Image_3.setImageResource(imageId3);

                int imageId4 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_3, View.VISIBLE, this),
                        "pic_" + QA_question_range.get(0) + "_4", "drawable");

                QA_OptA_Image_4.setImageResource(imageId4);
                QA_OptA_Image_4.setVisibility(View.VISIBLE);

            } else if (TextUtils.equals((CharSequence) QA_QT.get(0), "TB_2")) {

                // TB_2 rows also reach the else of the second chain below. It sets the same
                // drawables again, hides the translation box and shows QA_R_K, but leaves these
                // paddings as they are.
                int imageId1 = QuizUtils.findIdFromFragment(this, getActivity().getApplicationContext().getResources(),
                        "pic_" + QA_question_range.get(0) + "_1", "drawable");

                QA_OptA_Image_1.setImageResource(imageId1);
                QA_OptA_Image_1.setVisibility(View.VISIBLE);
                QA_OptA_Image_1.setPadding(0, 0, 0, 50);

                int imageId2 = QuizUtils.findIdFromFragment(this, getActivity().getApplicationContext().getResources(),
                        "pic_" + QA_question_range.get(0) + "_2", "drawable");

                QA_OptA_Image_2.setImageResource(imageId2);
                QA_OptA_Image_2.setVisibility(View.VISIBLE);
                QA_OptA_Image_2.setPadding(0, 0, 0, 50);

                int imageId3 = QuizUtils.findIdFromFragment(this, getActivity().getApplicationContext().getResources(),
                        "pic_" + QA_question_range.get(0) + "_3", "drawable");

                QA_OptA_Image_3.setImageResource(imageId3);
                QA_OptA_Image_3.setVisibility(View.VISIBLE);
                QA_OptA_Image_3.setPadding(0, 50, 0, 0);

                int imageId4 = QuizUtils.findIdFromFragment(this, getActivity().getApplicationContext().getResources(),
                        "pic_" + QA_question_range.get(0) + "_4", "drawable");

                QA_OptA_Image_4.setImageResource(imageId4);
                QA_OptA_Image_4.setVisibility(View.VISIBLE);
                QA_OptA_Image_4.setPadding(0, 50, 0, 0);

            }

            // The second chain is independent of the first, so both can apply to one row. An empty
            // QA_A first entry with QT "SP_2" sets the images in both chains, and the later
            // visibility settings win.
            if (!TextUtils.equals((CharSequence) QA_QT.get(0), "TB_1")

                    && !TextUtils.equals((CharSequence) QA_QT.get(0), "TB_2")

            ) {

                if (TextUtils.equals((CharSequence) QA_QT.get(0), "SP_2")) {

                    int imageId1 = QuizUtils.findIdFromFragment(this, getActivity().getApplicationContext().getResources(),
                            "pic_" + QA_question_range.get(0) + "_1", "drawable");

                    QA_OptA_Image_1.setImageResource(imageId1);

                    int imageId2 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_1, View.VISIBLE, this),
                            "pic_" + QA_question_range.get(0) + "_2", "drawable");

                    QA_OptA_Image_2.setImageResource(imageId2);

                    int imageId3 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_2, View.VISIBLE, this),
                            "pic_" + QA_question_range.get(0) + "_3", "drawable");

                    QA_OptA_Image_3.setImageResource(imageId3);

                    int imageId4 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_3, View.VISIBLE, this),
                            "pic_" + QA_question_range.get(0) + "_4", "drawable");

                    QA_OptA_Image_4.setImageResource(imageId4);

                    QA_OptA_Image_4.setVisibility(View.VISIBLE);

                    // SP_2 hides the translation box even when bindQuestionTexts made it visible.
                    translation.setVisibility(View.GONE);

                    QA_R_K.setVisibility(View.VISIBLE);

                    main_Img_Layout.setBackgroundResource(R.drawable.content_frame_bg);

                    main_Img_Layout.setPadding(10, 10, 10, 10);

                } else if (TextUtils.equals((CharSequence) QA_QT.get(0), "SP_3")) {

                    // SP_3 hides detail_text_2 and frames the translation box instead of the image
                    // area.
                    QA_R_F.setVisibility(View.GONE);

                    translation.setBackgroundResource(R.drawable.content_frame_bg);

                    translation.setPadding(10, 10, 10, 10);

                } else if (TextUtils.equals((CharSequence) QA_QT.get(0), "TB_4")) {

                    int imageId1 = QuizUtils.findIdFromFragment(this, getActivity().getApplicationContext().getResources(),
                            "pic_" + QA_question_range.get(0) + "_1", "drawable");

                    QA_OptA_Image_1.setImageResource(imageId1);

                    int imageId2 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_1, View.VISIBLE, this),
                            "pic_" + QA_question_range.get(0) + "_2", "drawable");

                    QA_OptA_Image_2.setImageResource(imageId2);

                    int imageId3 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_2, View.VISIBLE, this),
                            "pic_" + QA_question_range.get(0) + "_3", "drawable");

                    QA_OptA_Image_3.setImageResource(imageId3);

                    int imageId4 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_3, View.VISIBLE, this),
                            "pic_" + QA_question_range.get(0) + "_4", "drawable");

                    QA_OptA_Image_4.setImageResource(imageId4);

                    QA_OptA_Image_4.setVisibility(View.VISIBLE);

                    // TB_4 keeps the translation box visible, matching bindQuestionTexts, which
                    // never hides it for TB_4.
                    translation.setVisibility(View.VISIBLE);

                    QA_R_K.setVisibility(View.VISIBLE);

                    main_Img_Layout.setBackgroundResource(R.drawable.content_frame_bg);

                    main_Img_Layout.setPadding(10, 10, 10, 10);

                }

            } else {

                // This branch runs only for TB_1 and TB_2 rows.
                int imageId1 = QuizUtils.findIdFromFragment(this, getActivity().getApplicationContext().getResources(),
                        "pic_" + QA_question_range.get(0) + "_1", "drawable");

                QA_OptA_Image_1.setImageResource(imageId1);

                int imageId2 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_1, View.VISIBLE, this),
                        "pic_" + QA_question_range.get(0) + "_2", "drawable");

                QA_OptA_Image_2.setImageResource(imageId2);

                int imageId3 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_2, View.VISIBLE, this),
                        "pic_" + QA_question_range.get(0) + "_3", "drawable");

                QA_OptA_Image_3.setImageResource(imageId3);

                int imageId4 = QuizUtils.findIdFromFragment(this, QuizUtils.setVisibilityAndGetResources(QA_OptA_Image_3, View.VISIBLE, this),
                        "pic_" + QA_question_range.get(0) + "_4", "drawable");

                QA_OptA_Image_4.setImageResource(imageId4);

                QA_OptA_Image_4.setVisibility(View.VISIBLE);

                translation.setVisibility(View.GONE);

                QA_R_K.setVisibility(View.VISIBLE);

                main_Img_Layout.setBackgroundResource(R.drawable.content_frame_bg);

                main_Img_Layout.setPadding(10, 10, 10, 10);

            }


            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(

                    ViewGroup.LayoutParams.MATCH_PARENT,

                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The header receives, in order, xx, hello, the star and, outside flagD mode, the
            // audio row.
            LinearLayout LO_Q_A = (LinearLayout) view.findViewById(R.id.page_header);

            LO_Q_A.setGravity(Gravity.CENTER);

            hello = new TextView(getActivity());

            hello.setText("");

            hello.setLayoutParams(params2);

            hello.setTextSize(Text_size_smallest);

            hello.setPadding(35, 5, 0, 20);

            hello.setTypeface(typeface);

            hello.setGravity(Gravity.CENTER);

            // Shows the korean_word argument. Clicks go to FavoriteClickListener code 6 together
            // with that word.
            final TextView xx = new TextView(getActivity());

            xx.setText(Answer);

            xx.setLayoutParams(params2);

            xx.setTextSize(Text_size_smallest);

            xx.setPadding(35, 20, 5, 5);

            xx.setTypeface(MyAudio.notoSerifTypeface);

            xx.setTextColor(getResources().getColorStateList(R.color.korean_word_link));

            xx.setGravity(Gravity.CENTER);

            xx.setOnClickListener(new FavoriteClickListener(ReadingBlockFragment.this, 6, Answer));

            // Read here and used later to decide whether answerText gets the loaded typeface.
            String LANG_MYAN_ENG = prefs.getString("LANG_MYAN_ENG", "");

            if (!TextUtils.equals(LANG_MYAN_ENG, "")) {

                TextUtils.equals(LANG_MYAN_ENG, "0");

            }

            LO_Q_A.addView(xx);

            LO_Q_A.addView(hello);

            LinearLayout LO_Q_A_1 = new LinearLayout(getActivity());

            // Ids 61, 7000000, 1000000, 2000000, 234235 and 31 are set in code. findViewById
            // returns the first match, so these ids must not clash with other ids in the same
            // hierarchy.
            LO_Q_A_1.setId(61);

            LO_Q_A_1.setOrientation(LinearLayout.HORIZONTAL);

            ViewGroup.MarginLayoutParams params3 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            params3.setMargins(0, 0, 0, 0);

            LO_Q_A_1.setBackgroundResource(R.drawable.audio_control_row_bg);

            LO_Q_A_1.setLayoutParams(params3);

            LO_Q_A_1.setGravity(Gravity.CENTER);

            ImageView starIcon = new ImageView(getActivity().getApplicationContext());

            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            starIcon.setId(7000000);

            // Only a flag of exactly 1 shows star_on; any other value shows star_off.
            if (((Integer) QA_flag.get(0)).intValue() == 1) {

                starIcon.setImageResource(R.drawable.star_on);

            } else {

                starIcon.setImageResource(R.drawable.star_off);

            }

            starIcon.setPadding(35, 10, 35, 30);

            // FavoriteClickListener code 7 receives the star view itself, so it can change that
            // icon.
            starIcon.setOnClickListener(new FavoriteClickListener(ReadingBlockFragment.this, 7, starIcon));

            ImageView prevIcon = new ImageView(getActivity().getApplicationContext());

            QuizUtils.setImageWithLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, prevIcon, R.drawable.ic_nav_previous);

            prevIcon.setPadding(35, 10, 35, 10);

            // The previous and next icons use ActionClickListener codes 1 and 2.
            prevIcon.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 1));

            ImageView nextIcon = new ImageView(getActivity().getApplicationContext());

            QuizUtils.setImageWithLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, nextIcon, R.drawable.ic_nav_next);

            nextIcon.setPadding(35, 10, 35, 10);

            nextIcon.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 2));

            ImageView seekBarControlButton = new ImageView(getActivity().getApplicationContext());

            LinearLayout.LayoutParams roeparams = new LinearLayout.LayoutParams(

                    LinearLayout.LayoutParams.WRAP_CONTENT,

                    LinearLayout.LayoutParams.WRAP_CONTENT);

            // The right margin is a fixed 300 px, whatever the screen width.
            roeparams.rightMargin = 300;

            seekBarControlButton.setImageResource(R.drawable.ic_audio_play);

            seekBarControlButton.setBackgroundResource(R.drawable.audio_btn_left_bg);

            seekBarControlButton.setLayoutParams(roeparams);

            seekBarControlButton.setId(1000000);

            // Index 4 follows indexes 0 to 3 used by the answer buttons and shares their
            // container.
            seekBarControlButton.setOnClickListener(new OptionClickListener(ReadingBlockFragment.this, answerOptions, 4));

            ImageView playButton = new ImageView(getActivity().getApplicationContext());

            LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(

                    LinearLayout.LayoutParams.WRAP_CONTENT,

                    LinearLayout.LayoutParams.WRAP_CONTENT);

            playButton.setImageResource(R.drawable.ic_audio_play);

            playButton.setBackgroundResource(R.drawable.audio_btn_right_bg);

            playButton.setId(2000000);

            playButton.setLayoutParams(params4);

            // The second audio button uses ActionClickListener code 4.
            playButton.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 4));

            // flagD mode adds only the star. Otherwise the two audio buttons go into their row
            // first, and the star and then the row are added to the header.
            if (MyAudio.flagD) {

                LO_Q_A.addView(starIcon);

            } else {

                LO_Q_A_1.addView(seekBarControlButton);

                LO_Q_A_1.addView(playButton);

                LO_Q_A.addView(starIcon);

                LO_Q_A.addView(LO_Q_A_1);

            }

            LinearLayout layout3 = new LinearLayout(getActivity());

            LinearLayout.LayoutParams LayoutParames3 = QuizUtils.configureLinearLayout(

                    layout3,

                    LinearLayout.VERTICAL,

                    ViewGroup.LayoutParams.MATCH_PARENT,

                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // configureLinearLayout received MATCH_PARENT, but the width is then replaced by a
            // fixed 250 px.
            LayoutParames3.width = 250;

            LayoutParames3.setMargins(10, 30, 10, 30);

            LayoutParames3.gravity = Gravity.CENTER;

            layout3.setLayoutParams(LayoutParames3);

            layout3.setGravity(Gravity.CENTER_HORIZONTAL);


            LinearLayout layout4 = new LinearLayout(getActivity());

            LinearLayout.LayoutParams LayoutParames10 = QuizUtils.configureLinearLayout(

                    layout4,

                    LinearLayout.VERTICAL,

                    ViewGroup.LayoutParams.MATCH_PARENT,

                    ViewGroup.LayoutParams.WRAP_CONTENT);

            LayoutParames10.gravity = Gravity.CENTER_HORIZONTAL;

            layout4.setLayoutParams(LayoutParames10);

            layout4.setGravity(Gravity.CENTER_HORIZONTAL);


            LinearLayout layout5 = new LinearLayout(getActivity());

            LinearLayout.LayoutParams LayoutParames56 = QuizUtils.configureLinearLayout(

                    layout5,

                    LinearLayout.VERTICAL,

                    ViewGroup.LayoutParams.MATCH_PARENT,

                    ViewGroup.LayoutParams.WRAP_CONTENT);

            LayoutParames56.gravity = Gravity.CENTER;

            layout5.setLayoutParams(LayoutParames56);


            LinearLayout layout6 = new LinearLayout(getActivity());

            LinearLayout.LayoutParams LayoutParames565 = QuizUtils.configureLinearLayout(

                    layout6,

                    LinearLayout.VERTICAL,

                    ViewGroup.LayoutParams.MATCH_PARENT,

                    ViewGroup.LayoutParams.WRAP_CONTENT);

            LayoutParames565.gravity = Gravity.CENTER;

            layout6.setLayoutParams(LayoutParames565);

            resultLabel = new TextView(getActivity());

            LinearLayout.LayoutParams LayoutParames7 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            LayoutParames7.gravity = Gravity.CENTER;

            resultLabel.setLayoutParams(LayoutParames7);

            resultLabel.setTextSize(Text_size);

            resultLabel.setGravity(Gravity.CENTER_HORIZONTAL);


            answerText = new TextView(getActivity());

            answerText.setId(234235);

            LinearLayout.LayoutParams LayoutParams_sss = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            LayoutParams_sss.gravity = Gravity.CENTER;

            answerText.setLayoutParams(LayoutParams_sss);

            answerText.setGravity(Gravity.CENTER_HORIZONTAL);

            // Both branches use Text_size; only an empty or "0" LANG_MYAN_ENG also applies the
            // loaded typeface.
            if (!TextUtils.equals(LANG_MYAN_ENG, "") && !TextUtils.equals(LANG_MYAN_ENG, "0")) {

                answerText.setTextSize(Text_size);

            } else {

                answerText.setTextSize(Text_size);

                answerText.setTypeface(typeface);

            }


            // This is the same question_number view bound earlier. Setting it again keeps its red
            // color and size but replaces its layout params with a full-width, centered one.
            TextView ABCD = (TextView) view.findViewById(R.id.question_number);

            ABCD.setText((CharSequence) QA_question_range.get(0));

            LinearLayout.LayoutParams LayoutParames5 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            LayoutParames5.gravity = Gravity.CENTER;

            ABCD.setLayoutParams(LayoutParames5);

            ABCD.setGravity(Gravity.CENTER_HORIZONTAL);


            // The first image uses red_btn_pressed_1 and the next three all use red_btn_pressed_2,
            // each with a top margin of 10 and a bottom margin of 15.
            int audio_play = QuizUtils.findIdFromFragment(this, getActivity()

                    .getApplicationContext().getResources(),

                    "red_btn_pressed_1", "drawable");


            ImageView audioPlayButton = new ImageView(getActivity()

                    .getApplicationContext());

            LinearLayout.LayoutParams params5_20 = new LinearLayout.LayoutParams(

                    LinearLayout.LayoutParams.MATCH_PARENT,

                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params5_20.topMargin = 10;

            params5_20.bottomMargin = 15;

            params5_20.gravity = Gravity.CENTER;

            audioPlayButton.setLayoutParams(params5_20);

            audioPlayButton.setImageResource(audio_play);


            int audio_pause = QuizUtils.findIdFromFragment(this, getActivity()

                    .getApplicationContext().getResources(),

                    "red_btn_pressed_2", "drawable");


            ImageView audioPauseButton = new ImageView(getActivity()

                    .getApplicationContext());

            LinearLayout.LayoutParams params5_2 = new LinearLayout.LayoutParams(

                    LinearLayout.LayoutParams.MATCH_PARENT,

                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params5_2.topMargin = 10;

            params5_2.bottomMargin = 15;

            params5_2.gravity = Gravity.CENTER;

            audioPauseButton.setLayoutParams(params5_2);

            audioPauseButton.setImageResource(audio_pause);


            int audio_play_normal = QuizUtils.findIdFromFragment(this, getActivity()

                    .getApplicationContext().getResources(),

                    "red_btn_pressed_2", "drawable");


            ImageView audioStopButton = new ImageView(getActivity()

                    .getApplicationContext());

            LinearLayout.LayoutParams params5_3 = new LinearLayout.LayoutParams(

                    LinearLayout.LayoutParams.MATCH_PARENT,

                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params5_3.topMargin = 10;

            params5_3.bottomMargin = 15;

            params5_3.gravity = Gravity.CENTER;

            audioStopButton.setLayoutParams(params5_3);

            audioStopButton.setImageResource(audio_play_normal);


            int audio_play_normalnormal = QuizUtils.findIdFromFragment(this, getActivity()

                    .getApplicationContext().getResources(),

                    "red_btn_pressed_2", "drawable");


            ImageView audioRepeatButton = new ImageView(getActivity()

                    .getApplicationContext());

            LinearLayout.LayoutParams params5_4 = new LinearLayout.LayoutParams(

                    LinearLayout.LayoutParams.MATCH_PARENT,

                    LinearLayout.LayoutParams.WRAP_CONTENT);

            params5_4.topMargin = 10;

            params5_4.bottomMargin = 15;

            params5_4.gravity = Gravity.CENTER;

            audioRepeatButton.setLayoutParams(params5_4);

            audioRepeatButton.setImageResource(audio_play_normalnormal);


            speakerView = new ImageView(getActivity().getApplicationContext());

            LinearLayout.LayoutParams LayoutParames591 = new LinearLayout.LayoutParams(

                    LinearLayout.LayoutParams.MATCH_PARENT,

                    LinearLayout.LayoutParams.WRAP_CONTENT);

            LayoutParames591.topMargin = 10;

            LayoutParames591.gravity = Gravity.CENTER;

            speakerView.setLayoutParams(LayoutParames591);

            speakerView.setId(31);

            // A resource id of 0 leaves the ImageView without a drawable until one is set later.
            speakerView.setImageResource(0);

            speakerView.setOnClickListener(new ActionClickListener(ReadingBlockFragment.this, 5));

            LinearLayout footerLayout = (LinearLayout) view.findViewById(R.id.page_bottom_1);

        }

        return view;

    }
}
