/*
 * Builds a single question page synchronously in onCreateView from two databases. The encrypted
 * main database gives the block codes from 681 to 920 not listed in the Q6 preference and every
 * row of the lowest such block; the user database gives a state for those rows' serial numbers.
 * Rows land in public static lists, so all instances share them and each new page overwrites the
 * last. With no block left, a dialog that can't be cancelled offers a reset; otherwise the layout
 * is filled from row 0 and the listeners receive this fragment.
 */
package app.quiz;

import android.app.AlertDialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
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

import app.favorites.FavoriteClickListener;

import prefs.PrefsHelper;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

/**
 * The class needs its implicit no-argument constructor, since PageLoadTask recreates it with
 * newInstance; everything a page needs comes from the arguments bundle, the preferences or the
 * databases.
 */
public final class QuestionsLayoutFragment extends Fragment {
    /**
     * Set to the MenuMainActivity preferences file in every onCreateView and read there for
     * LANG_MYAN_ENG; static, so the last page's handle is shared.
     */
    public static SharedPreferences prefs;
    /**
     * Cleared at the start of every onCreateView and set to "TRUE" only once a block has been
     * found and the page is being filled.
     */
    public static String status;
    public static BackgroundTask _mTask;
    /**
     * Holds the BackgroundTask started in mode 1 for the current page; because it is static, a new
     * page replaces the reference without cancelling the older task.
     */
    public static BackgroundTask _mTaskNext;
    /**
     * Each static list holds one entry per tbl_Main row of the shown block, in cursor order, so
     * index i of every list describes the same row; all are replaced with fresh lists each time a
     * page is built.
     */
    public static ArrayList<String> AQuestion_Ids = new ArrayList<String>();
    public static ArrayList<String> AAudioPath = new ArrayList<String>();
    public static ArrayList<String> AQuestionText = new ArrayList<String>();
    public static ArrayList<String> AChoice_One = new ArrayList<String>();
    public static ArrayList<String> AChoice_Two = new ArrayList<String>();
    public static ArrayList<String> AChoice_Three = new ArrayList<String>();
    public static ArrayList<String> AChoice_Four = new ArrayList<String>();
    public static ArrayList<String> Aopt_four_eng = new ArrayList<String>();
    public static ArrayList<String> Aopt_one_myan = new ArrayList<String>();
    public static ArrayList<String> Aopt_two_myan = new ArrayList<String>();
    public static ArrayList<String> Aopt_three_myan = new ArrayList<String>();
    public static ArrayList<String> Aopt_four_myan = new ArrayList<String>();
    public static ArrayList<String> Aopt_five_myan = new ArrayList<String>();
    /**
     * Set back to 0 whenever a page is built.
     */
    public static Integer Selected_Index = 0;
    /**
     * False when row 0's column 2 text is empty, which switches the page to picture mode: the
     * buttons load pic_ drawables and the choice lines show only the numbers 1 to 4.
     */
    public static boolean _mHasTranslation = true;
    public TextView textView;
    public TextView subtitleTextView;
    public TextView questionTextView;
    public ImageView _recordingImage;
    /**
     * Opened and closed inside onCreateView, so it is no longer open once the view has been
     * returned.
     */
    public SQLiteDatabase myDataBase;
    public Typeface typeface = null;
    /**
     * Codes still to do, in ascending order; row 0 is the block shown now and PageLoadTask mode 7
     * passes row 1 on as the next block_code, e.g. [681, 684] moves to 684.
     */
    public ArrayList<String> ABlockCode = new ArrayList<String>();
    /**
     * Column 2 of each tbl_User row matching the block's serial numbers; only row 0 is read, to
     * pick the favourite star image.
     */
    public ArrayList<Integer> AUser_State = new ArrayList<Integer>();
    /**
     * Column 20 of each tbl_Main row, used to select the matching tbl_User rows.
     */
    public ArrayList<String> ASerial_No = new ArrayList<String>();
    public final PrefsHelper prefsHelper = new PrefsHelper();
    /**
     * Sizes in sp from the TextSize preference: the two titles use it plus 3 and the other texts
     * use it as it is, e.g. 14 gives 17 and 14.
     */
    public int questionTextSize = 14;
    public int textSize = 14;

    /**
     * Gives choice button i (1 to 4) its pressed drawable and leaves the others alone; -1 puts all
     * four back to their normal drawables and any other value does nothing. The buttons are looked
     * up in the activity on each call, so this works only while the layout is attached.
     */
    public final void highlightButton(Integer i) {
        ImageButton _mbtn1 = (ImageButton)getActivity().findViewById(R.id.imgBtn_1);
        ImageButton _mbtn2 = (ImageButton)getActivity().findViewById(R.id.imgBtn_2);
        ImageButton _mbtn3 = (ImageButton)getActivity().findViewById(R.id.imgBtn_3);
        ImageButton _mbtn4 = (ImageButton)getActivity().findViewById(R.id.imgBtn_4);

        if (i == 1){
            _mbtn1.setBackgroundResource(R.drawable.red_btn_pressed_1);
        }else if (i == 2){
            _mbtn2.setBackgroundResource(R.drawable.red_btn_pressed_2);
        }else if (i == 3){
            _mbtn3.setBackgroundResource(R.drawable.red_btn_pressed_3);
        }else if (i == 4){
            _mbtn4.setBackgroundResource(R.drawable.red_btn_pressed_4);
        }else if (i == -1){
            _mbtn1.setBackgroundResource(R.drawable.red_btn_1);
            _mbtn2.setBackgroundResource(R.drawable.red_btn_2);
            _mbtn3.setBackgroundResource(R.drawable.red_btn_3);
            _mbtn4.setBackgroundResource(R.drawable.red_btn_4);
        }
    }

    /**
     * Shows choice text i (1 to 4) in red at 21 sp; -1 resets all four to black at 18 sp. The
     * reset size is fixed rather than textSize, so with a TextSize of 14 the texts end at 18 after
     * a reset, not 14.
     */
    public final void highlightText(Integer i) {
        TextView _mTxt_1 = (TextView)getActivity().findViewById(R.id.txtChoice_1);
        TextView _mTxt_2 = (TextView)getActivity().findViewById(R.id.txtChoice_2);
        TextView _mTxt_3 = (TextView)getActivity().findViewById(R.id.txtChoice_3);
        TextView _mTxt_4 = (TextView)getActivity().findViewById(R.id.txtChoice_4);
        if (i == 1){
            _mTxt_1.setTextColor(Color.RED);
            _mTxt_1.setTextSize(21);
        }else if (i == 2){
            _mTxt_2.setTextColor(Color.RED);
            _mTxt_2.setTextSize(21);
        }else if (i == 3){
            _mTxt_3.setTextColor(Color.RED);
            _mTxt_3.setTextSize(21);
        }else if (i == 4){
            _mTxt_4.setTextColor(Color.RED);
            _mTxt_4.setTextSize(21);
        }else if (i == -1){
            _mTxt_1.setTextColor(Color.BLACK);
            _mTxt_1.setTextSize(18);

            _mTxt_2.setTextColor(Color.BLACK);
            _mTxt_2.setTextSize(18);

            _mTxt_3.setTextColor(Color.BLACK);
            _mTxt_3.setTextSize(18);

            _mTxt_4.setTextColor(Color.BLACK);
            _mTxt_4.setTextSize(18);
        }

    }

    /**
     * Everything, both database queries included, runs on the main thread before the view is
     * returned. The order matters: the block query fills ABlockCode before the row query, the row
     * query fills ASerial_No before the user query, and the view setup reads row 0 of the lists
     * both of them fill.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {

        status = "";
        new ArrayList<String>();
        new ArrayList<String>();
        Selected_Index = 0;

        // TextSize must hold an integer; parseInt throws on an empty or non-numeric value before
        // any view exists. E.g. "16" gives 19 for the titles and 16 elsewhere.
        questionTextSize = Integer.parseInt(PrefsHelper.getPref(getActivity(), "TextSize")) + 3;
        Integer.parseInt(PrefsHelper.getPref(getActivity(), "TextSize"));
        textSize = Integer.parseInt(PrefsHelper.getPref(getActivity(), "TextSize"));

        DatabaseHelper myDbHelper = new DatabaseHelper(getActivity());
        getArguments().getString("block_code");
        getArguments().getString("question_range").split("~");
        getArguments().getString("chap_no");

        // Both come from the arguments and may be null, which the title TextViews show as empty
        // text.
        String _sMyanmarWord = getArguments().getString("myanmar_word");
        String _sKoreanWord = getArguments().getString("korean_word");

        // Inflated without a parent, so the root element's layout params are dropped and the
        // container supplies its own when the view is attached.
        View _mLayoutView = inflater.inflate(R.layout.questions_layout, null);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics metrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        LinearLayout.LayoutParams dimensions = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // Both halves get half the screen width in pixels, e.g. 1080 gives 540 each; on an odd
        // width the integer division drops one pixel.
        dimensions.width = width / 2;
        LinearLayout _mLLlt = _mLayoutView.findViewById(R.id.questLTVQ);
        LinearLayout _mLLRt = _mLayoutView.findViewById(R.id.queRightVQ);
        _mLLlt.setLayoutParams(dimensions);
        _mLLRt.setLayoutParams(dimensions);

        // The lists are replaced rather than cleared, so any object still holding an old list
        // keeps the previous page's rows.
        ABlockCode = new ArrayList<String>();
        AQuestion_Ids = new ArrayList<String>();
        AAudioPath = new ArrayList<String>();
        AQuestionText = new ArrayList<String>();
        AChoice_One = new ArrayList<String>();
        AChoice_Two = new ArrayList<String>();
        AChoice_Three = new ArrayList<String>();
        AChoice_Four = new ArrayList<String>();
        Aopt_four_eng = new ArrayList<String>();
        Aopt_one_myan = new ArrayList<String>();
        Aopt_two_myan = new ArrayList<String>();
        Aopt_three_myan = new ArrayList<String>();
        Aopt_four_myan = new ArrayList<String>();
        Aopt_five_myan = new ArrayList<String>();
        ASerial_No = new ArrayList<String>();
        AUser_State = new ArrayList<Integer>();

        prefs = getActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);

        try {
            myDataBase = myDbHelper.openDatabase();
            //*** check controlled chapter
            SharedPreferences sharedpreferences = getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
            // Q6 holds block codes joined by commas, placed directly inside NOT IN, so it must be
            // a comma-separated list of numbers or the query fails.
            String blockCodes = sharedpreferences.getString("Q6", "");
            if (TextUtils.equals(blockCodes, "") || TextUtils.equals(blockCodes, null))
                blockCodes = "";
            if (TextUtils.equals("Q6", "TextSize") && (TextUtils.equals(blockCodes, "") || TextUtils.equals(blockCodes, null)))
                blockCodes = "18";
            String sqlQuery;
            // Codes from 681 to 920 inclusive, one row per code through GROUP BY, in ascending
            // order; an empty Q6 leaves nothing out.
            if (TextUtils.equals(blockCodes, ""))
                sqlQuery = "select BlockCode from tbl_Main Where BlockCode >=681 And BlockCode <=920 Group By BlockCode Order by BlockCode";
            else
                sqlQuery = "select BlockCode from tbl_Main Where BlockCode NOT IN (" + blockCodes + ") And BlockCode >= 681 And BlockCode <=920 Group By BlockCode Order by BlockCode";

            Cursor cursor = myDataBase.rawQuery(sqlQuery, null);

            while (cursor.moveToNext()) {
                ABlockCode.add(cursor.getString(0));
            }
            // With no code left, get(0) throws IndexOutOfBoundsException; the general catch below
            // only logs it, every list stays empty and the empty-range dialog is shown.
            String sql = "select * from tbl_Main Where BlockCode = '" + ABlockCode.get(0) + "'";
            Cursor cursor1 = myDataBase.rawQuery(sql, null);

            while (cursor1.moveToNext()) {
                // Columns are read by position: 0 id, 2 question text, 3 to 6 the four choices, 7
                // to 12 the extra options, 13 audio path and 20 serial number, so the tbl_Main
                // column order must stay as it is.
                AQuestion_Ids.add(cursor1.getString(0));
                AQuestionText.add(cursor1.getString(2));
                AChoice_One.add(cursor1.getString(3));
                AChoice_Two.add(cursor1.getString(4));
                AChoice_Three.add(cursor1.getString(5));
                AChoice_Four.add(cursor1.getString(6));
                Aopt_four_eng.add(cursor1.getString(7));
                Aopt_one_myan.add(cursor1.getString(8));
                Aopt_two_myan.add(cursor1.getString(9));
                Aopt_three_myan.add(cursor1.getString(10));
                Aopt_four_myan.add(cursor1.getString(11));
                Aopt_five_myan.add(cursor1.getString(12));
                AAudioPath.add(cursor1.getString(13));
                ASerial_No.add(cursor1.getString(20));
            }
            // The main database is closed before the user database is opened, so only one is open
            // at a time.
            cursor.close();
            cursor1.close();
            myDataBase.close();
            myDbHelper.close();

            UserDatabaseHelper userDbHelper = new UserDatabaseHelper(getActivity());
            android.database.sqlite.SQLiteDatabase userDb = UserDatabaseHelper.openUserDatabase();
            // The block's serial numbers, joined by PrefsHelper.joinIds, select the matching
            // tbl_User rows; their column 2 values are added in the cursor's order.
            String sqlUser = "Select * from tbl_User Where SerialNo IN (" + PrefsHelper.joinIds(ASerial_No) + ")";
            Cursor cursor2 = userDb.rawQuery(sqlUser, null);
            while (cursor2.moveToNext()) {
                AUser_State.add(cursor2.getInt(2));
            }
            cursor2.close();
            userDb.close();
            userDbHelper.close();


        } catch (SQLException sqle) {
            // Only android.database.SQLException is rethrown, which ends view creation; any other
            // failure is logged and the page goes on with whatever lists were filled before it.
            throw sqle;
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Empty when every code in the range is listed in Q6, or when loading failed before the
        // first code was added.
        if (ABlockCode.size() <= 0) {

            // One ExitClickListener in mode 1 serves both the "No" and "Reset!" buttons, and since
            // the dialog can't be cancelled, one of them must be chosen.
            ExitClickListener _mExitClickListener = new ExitClickListener(this, 1);
            AlertDialog alertDialog = new AlertDialog.Builder(getActivity())
                    .setTitle("Info!!")
                    .setCancelable(false)
                    .setIcon(R.drawable.angry_icon)
                    .setMessage("Hello world")
                    .setPositiveButton("No", _mExitClickListener
                    )
                    .setNegativeButton("Reset!", _mExitClickListener)
                    .show();
            TextView textView = alertDialog.findViewById(android.R.id.message);
            String sId="que_text_8";
            // The message view only exists once show has run; its text becomes the string resource
            // named fontPrefix plus que_text_8, found by name at run time and replacing the
            // builder's text.
            textView.setText(getActivity().getResources().getString(getResources().getIdentifier(MyAudio.fontPrefix.concat(sId), "string", getActivity().getPackageName())));
            textView.setTextSize(15);
            // On this path typeface is still null, because it is set only when a block is found,
            // so the default font is used.
            textView.setTypeface(typeface);
            alertDialog.show();
        } else {
            // Read before any view below is styled, since several of them use it.
            typeface = MyAudio.fontTypeface;
            status = "TRUE";

            // Started in mode 1 with "0" before the views are filled; its results come back on the
            // main thread only after onCreateView has returned.
            _mTaskNext = new BackgroundTask(this, 1);
            _mTaskNext.execute(new String[]{"0"});

            //****** Set Question
            TextView _mTxtQue = _mLayoutView.findViewById(R.id.txtQuestion);
            _mTxtQue.setTextSize(textSize);
            _mTxtQue.setTextColor(Color.RED);
            // The question line shows the row's id from column 0, in red.
            _mTxtQue.setText(AQuestion_Ids.get(0));

            if (TextUtils.equals(AQuestionText.get(0), ""))
                _mHasTranslation = false;
            else
                _mHasTranslation = true;

            //****** Set Answer
            TextView questionAnswerView = _mLayoutView.findViewById(R.id.txtAnswer);
            questionAnswerView.setTextSize(textSize);
            questionAnswerView.setTextColor(Color.BLACK);
            // The answer line shows column 6 (AChoice_Four) of row 0; the colour state list set
            // two lines below replaces the black.
            questionAnswerView.setText(AChoice_Four.get(0));
            questionAnswerView.setPadding(0, 0, 5, 10);
            questionAnswerView.setTextColor(getResources().getColorStateList(R.color.phrase_color));

            //****** Set translation
            TextView _mTxtTranslation = _mLayoutView.findViewById(R.id.txtTranslation);
            _mTxtTranslation.setText("");

            TextView _mTxtPlayTime = _mLayoutView.findViewById(R.id.txtTimeNow);
            _mTxtPlayTime.setText("");

            //****** Hide Layout Answer Views
            LinearLayout.LayoutParams _mparam2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout _mLLAnswer = _mLayoutView.findViewById(R.id.layoutChoice_3);
            // Height 0 collapses layoutChoice_3 while it stays in the layout.
            _mparam2.height = 0;
            _mLLAnswer.setLayoutParams(_mparam2);

            //****** Set Choices text
            if (_mHasTranslation) {
                TextView txtChoice_1 = _mLayoutView.findViewById(R.id.txtChoice_1);
                txtChoice_1.setTextSize(textSize);
                txtChoice_1.setTextColor(Color.BLACK);
                txtChoice_1.setText(AQuestionText.get(0));
                txtChoice_1.setPadding(0, 0, 5, 10);

                TextView txtChoice_2 = _mLayoutView.findViewById(R.id.txtChoice_2);
                txtChoice_2.setTextSize(textSize);
                txtChoice_2.setTextColor(Color.BLACK);
                txtChoice_2.setText(AChoice_One.get(0));
                txtChoice_2.setPadding(0, 0, 5, 10);

                TextView txtChoice_3 = _mLayoutView.findViewById(R.id.txtChoice_3);
                txtChoice_3.setTextSize(textSize);
                txtChoice_3.setTextColor(Color.BLACK);
                txtChoice_3.setText(AChoice_Two.get(0));
                txtChoice_3.setPadding(0, 0, 5, 10);

                TextView txtChoice_4 = _mLayoutView.findViewById(R.id.txtChoice_4);
                txtChoice_4.setTextSize(textSize);
                txtChoice_4.setTextColor(Color.BLACK);
                txtChoice_4.setText(AChoice_Three.get(0));
                txtChoice_4.setPadding(0, 0, 5, 10);


            } else {
                TextView txtChoice_1 = _mLayoutView.findViewById(R.id.txtChoice_1);
                // Without text, the choices show only the numbers 1 to 4, matching the picture
                // buttons.
                QuizUtils.styleText(txtChoice_1, textSize, Color.BLACK, "1");
                txtChoice_1.setPadding(0, 0, 5, 10);

                TextView txtChoice_2 = _mLayoutView.findViewById(R.id.txtChoice_2);
                QuizUtils.styleText(txtChoice_2, textSize, Color.BLACK, "2");
                txtChoice_2.setPadding(0, 0, 5, 10);

                TextView txtChoice_3 = _mLayoutView.findViewById(R.id.txtChoice_3);
                QuizUtils.styleText(txtChoice_3, textSize, Color.BLACK, "3");
                txtChoice_3.setPadding(0, 0, 5, 10);

                TextView txtChoice_4 = _mLayoutView.findViewById(R.id.txtChoice_4);
                QuizUtils.styleText(txtChoice_4, textSize, Color.BLACK, "4");
                txtChoice_4.setPadding(0, 0, 5, 10);
            }

            // Translations stay visible only when ShowTran holds something other than "Hide" or an
            // empty value; a missing value also hides them.
            if (QuizUtils.isPreferenceEqual(_mLayoutView, "ShowTran", "Hide") ||
                    QuizUtils.isPreferenceEqual(_mLayoutView, "ShowTran", "") ||
                    TextUtils.equals(PrefsHelper.getPref(_mLayoutView.getContext(), "ShowTran"), null)) {
                //check showtranslation from settings
                _mparam2 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                // All six translation rows share this one params object with height 0, so changing
                // it later changes all of them.
                _mparam2.height = 0;
                LinearLayout _mLLAnswer_1 = _mLayoutView.findViewById(R.id.viewTran_1);
                LinearLayout _mLLAnswer_2 = _mLayoutView.findViewById(R.id.viewTran_2);
                LinearLayout _mLLAnswer_3 = _mLayoutView.findViewById(R.id.viewTran_3);
                LinearLayout _mLLAnswer_4 = _mLayoutView.findViewById(R.id.viewTran_4);
                LinearLayout _mLLAnswer_5 = _mLayoutView.findViewById(R.id.viewTran_5);
                LinearLayout _mLLAnswer_6 = _mLayoutView.findViewById(R.id.viewTran_6);
                _mLLAnswer_1.setLayoutParams(_mparam2);
                _mLLAnswer_2.setLayoutParams(_mparam2);
                _mLLAnswer_3.setLayoutParams(_mparam2);
                _mLLAnswer_4.setLayoutParams(_mparam2);
                _mLLAnswer_5.setLayoutParams(_mparam2);
                _mLLAnswer_6.setLayoutParams(_mparam2);
            }

            //*** Button Previous
            ImageButton btnPrevious = _mLayoutView.findViewById(R.id.imgBtnPreviousQue);
            // ReadingClickListener actions bound on this page: 4 and 5 for the question arrows, 1
            // and 2 for the title arrows, 6 read aloud, 0 replay and 3 the play image.
            btnPrevious.setOnClickListener(new ReadingClickListener(this, 4));

            ImageButton btnNext = _mLayoutView.findViewById(R.id.imgBtnNextQue);
            btnNext.setOnClickListener(new ReadingClickListener(this, 5));

            //*** Set Myanmar Layout
            LinearLayout _mLnLayout_MMTran = _mLayoutView.findViewById(R.id.layoutTranslation);
            ImageButton _mbtn1 = _mLayoutView.findViewById(R.id.imgBtn_1);

            LinearLayout.LayoutParams _mparam5 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // _mparam5 is one object shared by all four choice buttons and changed for each. Every
            // branch tests the same condition, so all four end the same size: 250 by 250 in
            // picture mode and wrap_content otherwise, with side margins of 25 and a bottom margin
            // of 75.
            _mparam5.leftMargin = 25;
            _mparam5.rightMargin = 25;
            _mparam5.bottomMargin = 75;


            // Picture mode loads a drawable named from row 0's id and the button number, e.g. id
            // 705 on button 1 gives pic_705_1.
            if (TextUtils.equals(AQuestionText.get(0), "")) {
                //load picture
                int iResId_Answer = QuizUtils.findIdFromReview(this, getActivity().getApplicationContext().getResources(), "pic_" + AQuestion_Ids.get(0) + "_1", "drawable");
                _mparam5.height = 250;
                _mparam5.width = 250;

                _mbtn1.setLayoutParams(_mparam5);
                // The background is cleared so only the picture shows; text mode does the reverse,
                // clearing the image and using the pressed drawable as background.
                _mbtn1.setBackgroundResource(0);
                _mbtn1.setImageResource(iResId_Answer);

                //change color//
                LinearLayout.LayoutParams param3 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout _mLL1 = _mLayoutView.findViewById(R.id.allChoice_1);
                // The first choice area gets transparent_box in picture mode and white_box in text
                // mode.
                _mLL1.setBackgroundResource(R.drawable.transparent_box);
                _mLL1.setLayoutParams(param3);
                //end change color//

            } else {

                int iResId_Answer = QuizUtils.findIdFromReview(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable");
                _mbtn1.setLayoutParams(_mparam5);
                _mbtn1.setImageResource(0);
                _mbtn1.setBackgroundResource(iResId_Answer);

                //change color//
                LinearLayout.LayoutParams param2 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout _mLL11 = _mLayoutView.findViewById(R.id.allChoice_1);
                _mLL11.setBackgroundResource(R.drawable.white_box);
                _mLL11.setLayoutParams(param2);
                //end change color/
            }
            //*** Set Listener for Ans button
            _mbtn1.setOnClickListener(new AnswerClickListener2(this, _mLnLayout_MMTran, 4));


            //*** Set ImageButton
            ImageButton _mbtn2 = _mLayoutView.findViewById(R.id.imgBtn_2);


            if (TextUtils.equals(AQuestionText.get(0), "")) {
                // Same naming as the first button with number 2, e.g. pic_705_2.
                int iResId_Answer1 = QuizUtils.findIdFromReview(this, getActivity().getApplicationContext().getResources(), "pic_" + AQuestion_Ids.get(0) + "_2", "drawable");
                _mparam5.height = 250;
                _mparam5.width = 250;
                QuizUtils.setButtonStyle(_mbtn2, _mparam5, 0, iResId_Answer1);
            } else {
                QuizUtils.setButtonBackgroundAndImage(_mbtn2, _mparam5, 0,
                        QuizUtils.findIdFromReview(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable"));
            }
            //Set Listener for Ans button
            _mbtn2.setOnClickListener(new AnswerClickListener2(this, _mLnLayout_MMTran, 5));

            //*** Set ImageButton 3
            ImageButton _mbtn3 = _mLayoutView.findViewById(R.id.imgBtn_3);

            if (TextUtils.equals(AQuestionText.get(0), "")) {
                int iResId_Answer1 = QuizUtils.findIdFromReview(this, getActivity().getApplicationContext().getResources(), "pic_" + AQuestion_Ids.get(0) + "_3", "drawable");
                _mparam5.height = 250;
                _mparam5.width = 250;
                QuizUtils.setButtonStyle(_mbtn3, _mparam5, 0, iResId_Answer1);
            } else {
                QuizUtils.setButtonBackgroundAndImage(_mbtn3, _mparam5, 0,
                        QuizUtils.findIdFromReview(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_3", "drawable"));
            }

            //*** Set Listener for Ans button
            _mbtn3.setOnClickListener(new AnswerClickListener2(this, _mLnLayout_MMTran, 6));

            //*** Set ImageButton 4
            ImageButton _mbtn4 = _mLayoutView.findViewById(R.id.imgBtn_4);
            if (TextUtils.equals(AQuestionText.get(0), "")) {
                int iResId_Answer1 = QuizUtils.findIdFromReview(this, getActivity().getApplicationContext().getResources(), "pic_" + AQuestion_Ids.get(0) + "_4", "drawable");
                _mparam5.height = 250;
                _mparam5.width = 250;
                QuizUtils.setButtonStyle(_mbtn4, _mparam5, 0, iResId_Answer1);
            } else {
                QuizUtils.setButtonBackgroundAndImage(_mbtn4, _mparam5, 0,
                        QuizUtils.findIdFromReview(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_4", "drawable"));
            }

            //Set Listener for Ans button
            _mbtn4.setOnClickListener(new AnswerClickListener2(this, _mLnLayout_MMTran, 7));

            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            LinearLayout _mlAll_QuestionView = _mLayoutView.findViewById(R.id.layoutMultiTitle);
            _mlAll_QuestionView.setGravity(Gravity.CENTER);
            //Title top
            questionTextView = new TextView(getActivity());
            questionTextView.setText(_sMyanmarWord);
            questionTextView.setLayoutParams(params);
            questionTextView.setTextSize(questionTextSize);
            questionTextView.setPadding(35, 5, 0, 20);
            questionTextView.setTypeface(typeface);
            questionTextView.setGravity(Gravity.CENTER);

            //Title SubTop
            TextView _mTxtSubTitle = new TextView(getActivity());
            _mTxtSubTitle.setText(_sKoreanWord);
            _mTxtSubTitle.setLayoutParams(params);
            _mTxtSubTitle.setTextSize(questionTextSize);
            _mTxtSubTitle.setPadding(35, 20, 5, 5);
            _mTxtSubTitle.setTextColor(getResources().getColorStateList(R.color.phrase_color));
            _mTxtSubTitle.setGravity(Gravity.CENTER);

            String _sMyanEngFont2 = prefs.getString("LANG_MYAN_ENG", "");
            if (!TextUtils.equals(_sMyanEngFont2, "")) {
                TextUtils.equals(_sMyanEngFont2, "0");
            }


            /*Add the layout*/
            _mlAll_QuestionView.addView(_mTxtSubTitle);
            // The addView order is the on-screen order: Korean subtitle, Myanmar title, then the
            // star and the arrow row.
            _mlAll_QuestionView.addView(questionTextView);

            LinearLayout lLayout2nd = new LinearLayout(getActivity()); // This will be the parent view
            lLayout2nd.setId(61);
            lLayout2nd.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams params3 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
            );
            params3.setMargins(0, 0, 0, 0);
            lLayout2nd.setBackgroundResource(R.drawable.title_layout_bg);
            lLayout2nd.setLayoutParams(params3);
            lLayout2nd.setGravity(Gravity.CENTER);

            //*** Favourite star
            ImageView ivRefresh = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams ivRefreshpPrams = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ivRefresh.setId(7000000);

            // Needs at least one tbl_User row for the block's serials, since row 0 is read outside
            // the try; 1 shows star_on and any other value star_off.
            if(AUser_State.get(0)==1)
                ivRefresh.setImageResource(R.drawable.star_on);
            else
                ivRefresh.setImageResource(R.drawable.star_off);

            ivRefresh.setPadding(35, 10, 35, 30);
            // FavoriteClickListener receives mode 12 and the star view itself.
            ivRefresh.setOnClickListener(new FavoriteClickListener(this, 12, ivRefresh));

            //*** Set Layout ReadAloud
            ImageView _mImgReadAloud = new ImageView(getActivity().getApplicationContext());

            QuizUtils.setImageWithLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, _mImgReadAloud,
                    R.drawable.white_box);
            _mImgReadAloud.setPadding(35, 10, 35, 10);
            _mImgReadAloud.setOnClickListener(new ReadingClickListener(this, 6));

            //*** Set Layout Replay
            ImageView ivAudioReplay = new ImageView(getActivity().getApplicationContext());

            QuizUtils.setImageWithLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT, ivAudioReplay,
                    R.drawable.next_del_7);

            ivAudioReplay.setPadding(35, 10, 35, 10);
            ivAudioReplay.setOnClickListener(new ReadingClickListener(this, 0));

            //*** Set Layout Previous
            ImageView ivPrevious = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ivPrevious.setImageResource(R.drawable.navigate_next_2);
            ivPrevious.setBackgroundResource(R.drawable.button_bg_1);
            ivPrevious.setLayoutParams(params1);

            // 1000000 is also the id PageLoadTask reads as a score TextView in mode 8, so that
            // lookup must not meet this image in the same activity.
            ivPrevious.setId(1000000);
            ivPrevious.setOnClickListener(new ReadingClickListener(this, 1));

            //*** Set Layout Next
            ImageView ivNext = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            ivNext.setImageResource(R.drawable.navigate_next_2);
            ivNext.setBackgroundResource(R.drawable.button_bg_next);

            ivNext.setId(2000000);
            ivNext.setLayoutParams(params2);
            ivNext.setOnClickListener(new ReadingClickListener(this, 2));

            //**** Add Layouts
            lLayout2nd.addView(ivPrevious);
            // Previous comes before next in the horizontal arrow row.
            lLayout2nd.addView(ivNext);

            //*** Add Layout
            _mlAll_QuestionView.addView(ivRefresh);
            _mlAll_QuestionView.addView(lLayout2nd);

            // Column layouts are prepared here but not attached to the view
            LinearLayout _mLLColumn1 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams paramsColumn1 = QuizUtils.configureLinearLayout(_mLLColumn1, 1,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsColumn1.width = 250;
            paramsColumn1.setMargins(10, 30, 10, 30);
            paramsColumn1.gravity = Gravity.CENTER;
            _mLLColumn1.setLayoutParams(paramsColumn1);
            _mLLColumn1.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout _mLLColumn2 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams paramsColumn2 = QuizUtils.configureLinearLayout(_mLLColumn2, 1,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsColumn2.gravity = Gravity.CENTER_HORIZONTAL;
            _mLLColumn2.setLayoutParams(paramsColumn2);
            _mLLColumn2.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout _mLLColumn3 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams paramsColumn3 = QuizUtils.configureLinearLayout(_mLLColumn3, 1,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsColumn3.gravity = Gravity.CENTER;
            _mLLColumn3.setLayoutParams(paramsColumn3);

            LinearLayout _mLLColumn4 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams paramsColumn4 = QuizUtils.configureLinearLayout(_mLLColumn4, 1,
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            paramsColumn4.gravity = Gravity.CENTER;
            _mLLColumn4.setLayoutParams(paramsColumn4);

            textView = new TextView(getActivity());
            LinearLayout.LayoutParams paramTxtAudio = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            paramTxtAudio.gravity = Gravity.CENTER;
            textView.setLayoutParams(paramTxtAudio);
            textView.setTextSize(textSize);
            textView.setGravity(Gravity.CENTER_HORIZONTAL);

            subtitleTextView = new TextView(getActivity());
            subtitleTextView.setId(234235);
            LinearLayout.LayoutParams paramTxtSubTitle = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            paramTxtSubTitle.gravity = Gravity.CENTER;
            subtitleTextView.setLayoutParams(paramTxtSubTitle);
            subtitleTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            // LANG_MYAN_ENG picks the subtitle font: empty or "0" applies the shared typeface, any
            // other value keeps the default; the size is textSize in every case.
            if (!TextUtils.equals(_sMyanEngFont2, "")) {
                if (!TextUtils.equals(_sMyanEngFont2, "0")) {
                    subtitleTextView.setTextSize(textSize);
                } else {

                    subtitleTextView.setTextSize(textSize);
                    subtitleTextView.setTypeface(typeface);

                }
            } else {

                subtitleTextView.setTextSize(textSize);
                subtitleTextView.setTypeface(typeface);

            }

            //****** Set Question
            TextView _mTxtQue_New = _mLayoutView.findViewById(R.id.txtQuestion);
            // This is the same txtQuestion view as above, found again; here it also gets full
            // width and horizontally centred text.
            _mTxtQue_New.setText(AQuestion_Ids.get(0));

            //*** Set Layout Options
            LinearLayout.LayoutParams _mparam_que = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            _mparam_que.gravity = Gravity.CENTER;

            _mTxtQue_New.setLayoutParams(_mparam_que);
            _mTxtQue_New.setGravity(Gravity.CENTER_HORIZONTAL);

            //Option 1
            int iResIDAnswer1 = QuizUtils.findIdFromReview(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable");
            ImageView _imgOption_1 = new ImageView(getActivity().
                    getApplicationContext());
            LinearLayout.LayoutParams params1_Img = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params1_Img.topMargin = 10;
            params1_Img.bottomMargin = 15;
            params1_Img.gravity = Gravity.CENTER;
            _imgOption_1.setLayoutParams(params1_Img);
            _imgOption_1.setImageResource(iResIDAnswer1);

            //Option 2
            int iResIDAnswer2 = QuizUtils.findIdFromReview(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");
            ImageView _imgOption_2 = new ImageView(getActivity().
                    getApplicationContext());
            LinearLayout.LayoutParams params2_Img = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params2_Img.topMargin = 10;
            params2_Img.bottomMargin = 15;
            params2_Img.gravity = Gravity.CENTER;
            _imgOption_2.setLayoutParams(params2_Img);
            _imgOption_2.setImageResource(iResIDAnswer2);

            //Option 3
            int iResIDAnswer3 = QuizUtils.findIdFromReview(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");
            ImageView _imgOption_3 = new ImageView(getActivity().
                    getApplicationContext());
            LinearLayout.LayoutParams params3_Img = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params3_Img.topMargin = 10;
            params3_Img.bottomMargin = 15;
            params3_Img.gravity = Gravity.CENTER;
            _imgOption_3.setLayoutParams(params3_Img);
            _imgOption_3.setImageResource(iResIDAnswer3);

            //Option 4
            int iResIDAnswer4 = QuizUtils.findIdFromReview(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");
            ImageView _imgOption_4 = new ImageView(getActivity().
                    getApplicationContext());
            LinearLayout.LayoutParams params4_Img = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params4_Img.topMargin = 10;
            params4_Img.bottomMargin = 15;
            params4_Img.gravity = Gravity.CENTER;
            _imgOption_4.setLayoutParams(params4_Img);
            _imgOption_4.setImageResource(iResIDAnswer4);

            //*** Set Play Button
            _recordingImage = new ImageView(getActivity().getApplicationContext());
            params1 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            params1.topMargin = 10;
            params1.gravity = Gravity.CENTER;

            _recordingImage.setLayoutParams(params1);
            // Starts with no image and is kept in a field so it stays reachable after this method
            // returns.
            _recordingImage.setId(31);

            _recordingImage.setImageResource(0);
            _recordingImage.setOnClickListener(new ReadingClickListener(this, 3));


            LinearLayout _mLL_QLayout_Test = _mLayoutView.findViewById(R.id.allChoice_1);

        }

        // Returned in both branches; when the range is empty, the dialog sits over the unfilled
        // layout.
        return _mLayoutView;
    }

}
