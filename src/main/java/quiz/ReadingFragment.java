/*
 * Builds a quiz screen from one block of rows in a local SQLite database and connects its buttons
 * to listener objects that receive this fragment. onCreateView reads text-size preferences and
 * fragment arguments, prepares the database through ReadingDatabaseHelper, and picks the lowest
 * BlockCode from 801 to 920 that a stored list does not exclude. All rows of that block are loaded
 * into static lists, which other classes such as DataLoadTask and the click listeners share with
 * this fragment, along with index, readyFlag and the task fields. If no block is found, a
 * non-cancelable dialog is shown; otherwise a DataLoadTask is started and the views are filled
 * from the first rows. highlightWord recolors the four answer views found through the activity.
 */
package quiz;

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

import app.quiz.DataLoadTask;
import app.quiz.ExitDialogListener;
import app.quiz.PracticeViewClickListener;
import app.quiz.QuizUtils;
import app.quiz.ReadingDatabaseHelper;
import app.quiz.SectionClickListener;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

public final class ReadingFragment extends Fragment {

    public static DataLoadTask backgroundTask;
    /**
     * Holds the DataLoadTask started at the end of a successful onCreateView, in mode 1 with the
     * single parameter "0". It is static, so each new view creation replaces the instance that
     * other code sees.
     */
    public static DataLoadTask asyncTask;
    /**
     * Reassigned to the "MenuMainActivity" preferences in every onCreateView, before LANG_MYAN_ENG
     * is read from it further down.
     */
    public static SharedPreferences loginPreferences;
    /**
     * Reset to "" at the start of onCreateView and set to "TRUE" only on the path where a block
     * was found, just before the loading task starts.
     */
    public static String readyFlag;
    /**
     * Column 0 of every row in the chosen block, in cursor order. Element 0 supplies the question
     * text and the prefix of the answer image names. Like the other static lists, it is replaced
     * by a new instance on each onCreateView, so a reference taken from an earlier view no longer
     * sees new rows.
     */
    public static ArrayList<String> allQuestions = new ArrayList<String>();
    /**
     * Receives column 7, the same values that go into naruList, as a separate list.
     */
    public static ArrayList<String> allTemp1 = new ArrayList<String>();
    /**
     * Column 2 of each row; elements 0 and 2 fill the Myanmar translation views when translations
     * are shown.
     */
    public static ArrayList<String> myanmarQuestion = new ArrayList<String>();
    /**
     * Column 3 of each row; elements 0 and 2 fill the Korean translation views in the same way as
     * myanmarQuestion.
     */
    public static ArrayList<String> korianQuestion = new ArrayList<String>();
    /**
     * Column 4 of each row in the chosen block.
     */
    public static ArrayList<String> column4Texts = new ArrayList<String>();
    /**
     * Column 5 of each row; onCreateView declares a local String with the same name that hides
     * this field inside the translation branch.
     */
    public static ArrayList<String> temp5 = new ArrayList<String>();
    /**
     * Column 6 of each row; a local String array with the same name hides it inside the
     * translation branch.
     */
    public static ArrayList<String> temp6 = new ArrayList<String>();
    /**
     * Column 7 of each row, duplicated in allTemp1.
     */
    public static ArrayList<String> naruList = new ArrayList<String>();
    /**
     * Holds column 8 of each row, whatever its name suggests.
     */
    public static ArrayList<String> column10List = new ArrayList<String>();
    /**
     * Static position shared with other classes; onCreateView sets it back to 0 on every creation.
     */
    public static Integer index = 0;
    public TextView tvID;
    /**
     * Given id 234235 in onCreateView. Its typeface is set to myTypeface only when LANG_MYAN_ENG
     * is empty or "0".
     */
    public TextView tvMeaning;
    public TextView tvQuestionDescription;
    /**
     * Created in onCreateView with id 31, no image, and a PracticeViewClickListener in mode 3.
     */
    public ImageView imageView;
    /**
     * Opened as a readable database in onCreateView and closed once both cursors have been read.
     */
    public SQLiteDatabase db;
    /**
     * Stays null until the asset font loads on the success path. On the no-block path it is still
     * null when it is applied to the dialog message.
     */
    public Typeface myTypeface = null;
    /**
     * BlockCodes from the first query, in ascending order. Whether it is empty decides between the
     * dialog and the quiz screen.
     */
    public ArrayList<String> hsmkGroupCodes = new ArrayList<String>();
    public final PrefsHelper preferenceUtil = new PrefsHelper();
    /**
     * TextSize preference plus 3. For example, a stored "15" gives 18, which is used for the two
     * description views added to Abs_BO_30.
     */
    public int EnlargeTextViewSizeLess = 14;
    /**
     * TextSize preference parsed as is and used for most of the text views in onCreateView.
     */
    public int MyanmarSize = 14;

    /**
     * Finds the four answer views through the activity rather than the fragment's own view, so
     * they must be in the activity's current hierarchy. Values 1 to 4 turn that one view red at
     * size 21; -1 turns all four black at size 18; any other value changes nothing. Highlighting
     * does not reset the other views, so an earlier highlight stays red until a -1 call. A null
     * num throws NullPointerException when it is unboxed for the comparison.
     */
    public final void highlightWord(Integer num) {
        TextView b1 = (TextView) getActivity().findViewById(R.id.tv_B_1);
        TextView b2 = (TextView) getActivity().findViewById(R.id.tv_B_2);
        TextView b3 = (TextView) getActivity().findViewById(R.id.tv_B_3);
        TextView b4 = (TextView) getActivity().findViewById(R.id.tv_B_4);

        if (num == 1) {
            b1.setTextColor(Color.RED);
            b1.setTextSize(21);
        } else if (num == 2) {
            b2.setTextColor(Color.RED);
            b2.setTextSize(21);
        } else if (num == 3) {
            b3.setTextColor(Color.RED);
            b3.setTextSize(21);
        } else if (num == 4) {
            b4.setTextColor(Color.RED);
            b4.setTextSize(21);
        } else if (num == -1) {
            b1.setTextColor(Color.BLACK);
            b1.setTextSize(18);
            b2.setTextColor(Color.BLACK);
            b2.setTextSize(18);
            b3.setTextColor(Color.BLACK);
            b3.setTextSize(18);
            b4.setTextColor(Color.BLACK);
            b4.setTextSize(18);
        }
    }

    /**
     * Runs in a fixed order: reset shared state and read sizes, read the arguments, clear the
     * static lists, size the two layouts, prepare and query the database, then build either the
     * dialog or the quiz views. The view is inflated first and returned on both paths, even when
     * the dialog is shown.
     */
    @Override
    public final View onCreateView(final LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        ReadingDatabaseHelper mDbHelper;
        readyFlag = "";
        ArrayList<String> strings = new ArrayList<String>();
        ArrayList<String> arrayList2 = new ArrayList<String>();
        // Every new view starts at the first row of the block, since index is shared with other
        // classes.
        index = Integer.valueOf(0);
        // Parsing happens outside any try, so a TextSize value that is not an integer throws
        // NumberFormatException out of onCreateView.
        EnlargeTextViewSizeLess = 3 + Integer.parseInt(this.preferenceUtil.getPref(getActivity(), "TextSize"));
        Integer.parseInt(PrefsHelper.getPref(getActivity(), "TextSize"));
        MyanmarSize = Integer.parseInt(PrefsHelper.getPref(getActivity(), "TextSize"));
        mDbHelper = new ReadingDatabaseHelper(getActivity());
        String str1 = getArguments().getString("question_range");
        String[] content = str1.split("~");
        String str2 = getArguments().getString("chap_no");
        // myanmar_word becomes the text of tvQuestionDescription and korean_word the text of
        // tvMyan further down. getArguments() must not be null here.
        String Myanmar = getArguments().getString("myanmar_word");
        String Korean = getArguments().getString("korean_word");
        String ref_no = getArguments().getString("REF_NO");
        // Fresh lists keep rows from a previously shown block from piling up in the shared static
        // lists.
        hsmkGroupCodes = new ArrayList<String>();
        allQuestions = new ArrayList<String>();
        allTemp1 = new ArrayList<String>();
        myanmarQuestion = new ArrayList<String>();
        korianQuestion = new ArrayList<String>();
        column4Texts = new ArrayList<String>();
        temp5 = new ArrayList<String>();
        temp6 = new ArrayList<String>();
        naruList = new ArrayList<String>();
        column10List = new ArrayList<String>();
        // Inflated with a null parent, so the layout's root layout attributes are not resolved
        // against a container.
        final View view = inflater.inflate(R.layout.load_answer_text, null);

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        DisplayMetrics displaymetrics = new DisplayMetrics();
        wm.getDefaultDisplay().getMetrics(displaymetrics);
        // Half the screen width in pixels becomes the width of both the answer layout and the
        // image layout. For example, 1080 gives 540. A single params object is shared by both
        // layouts.
        int width = displaymetrics.widthPixels;
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = (width / 2);
        LinearLayout layoutAns = (LinearLayout) view.findViewById(R.id.ansLayout);
        LinearLayout layoutImg = (LinearLayout) view.findViewById(R.id.imgContent);
        layoutAns.setLayoutParams(layoutParams);
        layoutImg.setLayoutParams(layoutParams);

        // LOAD PREFERENCES
        ReadingFragment.loginPreferences = getActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);
        try {
            // copyDatabasesIfMissing must succeed before reopenDatabase. An IOException becomes an Error,
            // which is not an Exception, so the catches below do not apply and the app stops.
            mDbHelper.copyDatabasesIfMissing();
        } catch (IOException ioe) {
            throw new Error("Unable to create database");
        }
        // The database is reopened only after the copy step above has succeeded, and read access
        // is taken from the helper.
        try {
            mDbHelper.reopenDatabase();
            this.db = mDbHelper.getReadableDatabase();
            // The stored Q4 value is placed verbatim inside NOT IN ( ... ), so it has to be a
            // comma-separated list of numbers. For example, "801,803" skips those two blocks.
            String remainingGpId = getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).getString("Q4", "");

            // A missing or null value is normalized to "", which selects the query without an
            // exclusion list.
            if ((TextUtils.equals(remainingGpId, "")) || (TextUtils.equals(remainingGpId, null))) {
                remainingGpId = "";
            }
            if (TextUtils.equals("Q4", "TextSize")) {
                if ((TextUtils.equals(remainingGpId, "")) || (TextUtils.equals(remainingGpId, null))) {
                    remainingGpId = "18";
                }
            }
            String mySql = "";
            if (TextUtils.equals(remainingGpId, "")) {
                // Without exclusions this returns every distinct BlockCode from 801 to 920, lowest
                // first.
                mySql = "select BlockCode from tbl_Main Where BlockCode >=801 And BlockCode <=920 Group By BlockCode Order by BlockCode";
            } else {
                mySql = "select BlockCode from tbl_Main Where BlockCode NOT IN (" + remainingGpId + ") And BlockCode >= 801 And BlockCode <=920 Group By BlockCode Order by BlockCode";
            }
            Cursor cursor1 = this.db.rawQuery(mySql, null);
            while (cursor1.moveToNext()) {
                hsmkGroupCodes.add(cursor1.getString(0));
            }
            // Takes the lowest remaining block. If the query returned nothing, get(0) throws
            // IndexOutOfBoundsException, which the final catch absorbs; hsmkGroupCodes stays empty
            // and the dialog branch runs.
            String hsmkGroupCode = hsmkGroupCodes.get(0);

            // Bound as a parameter. Rows come back in whatever order SQLite returns them, since
            // there is no ORDER BY.
            mySql = "select * from tbl_Main Where BlockCode = ?";
            Cursor cursor = this.db.rawQuery(mySql, new String[]{hsmkGroupCode});
            while (cursor.moveToNext()) {
                // Each row fills eight lists from columns 0 and 2 to 8; column 1 is not read.
                allQuestions.add(cursor.getString(0));
                myanmarQuestion.add(cursor.getString(2));
                korianQuestion.add(cursor.getString(3));
                column4Texts.add(cursor.getString(4));
                temp5.add(cursor.getString(5));
                temp6.add(cursor.getString(6));
                naruList.add(cursor.getString(7));
                column10List.add(cursor.getString(8));
                // Column 7 is added a second time, so allTemp1 and naruList stay the same length
                // as the other lists.
                allTemp1.add(cursor.getString(7));
            }

            // Cursors and the database are closed only when the whole block loads without an
            // exception.
            cursor1.close();
            cursor.close();
            this.db.close();
        } catch (android.database.SQLException sqle) {
        } catch (SQLException e1) {
            e1.printStackTrace();
        } catch (Exception e2) {
            e2.printStackTrace();
        }

        // The empty-list case covers both "no block left in range" and any failure before the
        // first code was read.
        if (hsmkGroupCodes.size() <= 0) {
            // One listener instance handles both dialog buttons.
            ExitDialogListener exitListener = new ExitDialogListener(this, 1);

            AlertDialog.Builder builderstart_reset = new AlertDialog.Builder(this.getActivity())
                    .setTitle("Info!!")
                    .setCancelable(false)
                    .setIcon(R.drawable.ic_dialog_info)
                    .setMessage("Hello world")
                    .setPositiveButton("No", exitListener)
                    .setNegativeButton("Reset!", exitListener);
            // The message view is fetched after show(), once the dialog's content exists, so the
            // placeholder message can be replaced.
            final AlertDialog resetDialog = builderstart_reset.show();
            TextView messageText = (TextView) resetDialog.findViewById(android.R.id.message);
            String str3;
            // The string name is MyAudio.fontPrefix followed by "que_text_8". If no such string
            // resource exists, getIdentifier returns 0 and getString throws
            // Resources.NotFoundException.
            str3 = this.getActivity().getResources().getString(this.getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_8"), "string", this.getActivity().getPackageName()));
            messageText.setText(str3);
            messageText.setTextSize(15.0f);
            messageText.setTypeface(myTypeface);
            resetDialog.show();
        } else {
            LinearLayout.LayoutParams LayoutParameters;
            try {
                // If the font asset fails to load, myTypeface stays null and the views below use
                // the default typeface.
                myTypeface = Typeface.createFromAsset(this.getActivity().getAssets(), "ZAWGYI-ONE-20051130.TTF");
            } catch (Exception e) {
                e.printStackTrace();
            }
            // The flag is set and the task is started before any view below is filled. The task
            // receives this fragment, whose static lists are already loaded.
            readyFlag = "TRUE";
            asyncTask = new DataLoadTask(this, 1);
            asyncTask.execute(new String[]{"0"});
            LayoutParameters = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

            LinearLayout BO_32_1 = (LinearLayout) view.findViewById(R.id.Scroll_1);
            LinearLayout BO_32_2 = (LinearLayout) view.findViewById(R.id.Scroll_2);
            LinearLayout BO_32_3 = (LinearLayout) view.findViewById(R.id.Scroll_3);
            // collapse the three scroll areas
            LayoutParameters.height = 0;
            BO_32_1.setLayoutParams(LayoutParameters);
            BO_32_2.setLayoutParams(LayoutParameters);
            BO_32_3.setLayoutParams(LayoutParameters);
            //SET TEXT SIZES

            TextView BO_90 = (TextView) view.findViewById(R.id.tv_B_Question);
            BO_90.setTextSize(MyanmarSize);
            BO_90.setTextColor(Color.RED);
            // Row 0, column 0 is the question text. The same view gets this text again further
            // down, together with new layout params.
            BO_90.setText(allQuestions.get(0));

            TextView txtanswer1 = (TextView) view.findViewById(R.id.tv_B_1);
            // Each answer view is styled through QuizUtils.styleText with MyanmarSize, black and
            // its own string from "1" to "4", then given the same padding.
            QuizUtils.styleText(txtanswer1,  MyanmarSize,  Color.BLACK,  "1");
            txtanswer1.setPadding(0,0,5,10);
            TextView txtanswer2 = (TextView) view.findViewById(R.id.tv_B_2);
            QuizUtils.styleText(txtanswer2,  MyanmarSize,  Color.BLACK,  "2");
            txtanswer2.setPadding(0,0,5,10);
            TextView txtanswer3 = (TextView) view.findViewById(R.id.tv_B_3);
            QuizUtils.styleText(txtanswer3,  MyanmarSize,  Color.BLACK,  "3");
            txtanswer3.setPadding(0,0,5,10);
            TextView txtanswer4 = (TextView) view.findViewById(R.id.tv_B_4);
            QuizUtils.styleText(txtanswer4,  MyanmarSize,  Color.BLACK,  "4");
            txtanswer4.setPadding(0,0,5,10);

            // Translation rows are filled only when ShowTran is non-null and matches neither
            // "Hide" nor "" through QuizUtils.isPreferenceEqual. Otherwise those views keep
            // their layout contents.
            if(QuizUtils.isPreferenceEqual(view, "ShowTran", "Hide") || QuizUtils.isPreferenceEqual(view, "ShowTran", "") || TextUtils.equals(PrefsHelper.getPref(view.getContext(), "ShowTran"), null)) {
                // do nothing
            } else {
                // Reads myanmarQuestion and korianQuestion at index 2, so this branch needs at
                // least three rows in the block.
                TextView BO_30 = (TextView) view.findViewById(R.id.tv_B_Question_Myanmar);

                BO_30.setTextSize(MyanmarSize);
                BO_30.setTextColor(Color.BLACK);
                BO_30.setText(myanmarQuestion.get(0));
                BO_30.setPadding(0,0,5,10);
                // The color state list replaces the black color set a few steps earlier.
                BO_30.setTextColor(getResources().getColorStateList(R.color.myan_color));

                BO_30 = (TextView) view.findViewById(R.id.tv_B_1_Myanmar);
                BO_30.setTextSize(MyanmarSize);
                BO_30.setTextColor(Color.BLACK);
                String temp5 = myanmarQuestion.get(2);
                // The local temp5 and temp6 hide the static fields. Element 2 is split at ")" and
                // "(" is removed from the first part. For example, "(abc)def" gives "abc" here and
                // "def" for the next view. A value without text after ")" leaves no temp6[1], and
                // reading it throws ArrayIndexOutOfBoundsException.
                String[] temp6 = temp5.split("\\)");
                temp5 = temp6[0].replace("(", "");
                BO_30.setText(temp5);
                BO_30.setPadding(0,0,5,10);
                BO_30.setTypeface(this.myTypeface);

                BO_30 = (TextView) view.findViewById(R.id.tv_B_2_Myanmar);
                BO_30.setTextSize(MyanmarSize);
                BO_30.setTextColor(Color.BLACK);
                // The second part of the split, the text after the first ")".
                BO_30.setText(temp6[1]);
                BO_30.setPadding(0,0,5,10);
                BO_30.setTypeface(this.myTypeface);

                BO_30 = (TextView) view.findViewById(R.id.tv_B_Question_Korean);
                BO_30.setTextSize(MyanmarSize);
                BO_30.setTextColor(Color.BLACK);
                BO_30.setText(korianQuestion.get(0));
                BO_30.setPadding(0,0,5,10);
                // As with the Myanmar question, the color state list overrides the earlier black
                // color.
                BO_30.setTextColor(getResources().getColorStateList(R.color.myan_color));

                BO_30 = (TextView) view.findViewById(R.id.tv_B_1_Korean);
                BO_30.setTextSize(MyanmarSize);
                BO_30.setTextColor(Color.BLACK);
                temp5 = korianQuestion.get(2);
                // Korean element 2 is split in the same way as the Myanmar one: the part before
                // ")" goes to the first view and the part after it to the second.
                temp6 = temp5.split("\\)");
                temp5 = temp6[0].replace("(", "");
                BO_30.setText(temp5);
                BO_30.setPadding(0,0,5,10);
                BO_30.setTypeface(this.myTypeface);

                BO_30 = (TextView) view.findViewById(R.id.tv_B_2_Korean);
                BO_30.setTextSize(MyanmarSize);
                BO_30.setTextColor(Color.BLACK);
                BO_30.setText(temp6[1]);
                BO_30.setPadding(0,0,5,10);
                BO_30.setTypeface(this.myTypeface);
            }

            ImageButton BO_33_N_btn_lager = (ImageButton) view.findViewById(R.id.N_btn_lager);
            // The enlarge and shrink buttons use PracticeViewClickListener modes 4 and 5.
            BO_33_N_btn_lager.setOnClickListener(new PracticeViewClickListener(this, 4));
            ImageButton BO_33_N_btn_smaller = (ImageButton) view.findViewById(R.id.N_btn_smaller);
            BO_33_N_btn_smaller.setOnClickListener(new PracticeViewClickListener(this, 5));

            LinearLayout final_BO_32 = (LinearLayout) view.findViewById(R.id.answer_options_box);

            // Each answer image is looked up as "pic_" plus the question id plus "_1" to "_4". For
            // example, id "12" gives pic_12_1. A missing drawable gives id 0, and
            // setBackgroundResource(0) leaves the button without a background.
            ImageButton BO_35 = (ImageButton) view.findViewById(R.id.im_B_1);
            BO_35.setBackgroundResource(getActivity().getApplicationContext().getResources().
                    getIdentifier("pic_" + allQuestions.get(0) + "_1", "drawable", getActivity().getApplicationContext().getPackageName()));
            // The four image buttons share the options box and use SectionClickListener modes 4 to
            // 7, in order.
            BO_35.setOnClickListener(new SectionClickListener(this, final_BO_32, 4));
            BO_35 = (ImageButton) view.findViewById(R.id.im_B_2);
            BO_35.setBackgroundResource(getActivity().getApplicationContext().getResources().
                    getIdentifier("pic_" + allQuestions.get(0) + "_2", "drawable", getActivity().getApplicationContext().getPackageName()));
            BO_35.setOnClickListener(new SectionClickListener(this, final_BO_32, 5));
            BO_35 = (ImageButton) view.findViewById(R.id.im_B_3);
            BO_35.setBackgroundResource(getActivity().getApplicationContext().getResources().
                    getIdentifier("pic_" + allQuestions.get(0) + "_3", "drawable", getActivity().getApplicationContext().getPackageName()));
            BO_35.setOnClickListener(new SectionClickListener(this, final_BO_32, 6));
            BO_35 = (ImageButton) view.findViewById(R.id.im_B_4);
            BO_35.setBackgroundResource(getActivity().getApplicationContext().getResources().
                    getIdentifier("pic_" + allQuestions.get(0) + "_4", "drawable", getActivity().getApplicationContext().getPackageName()));
            BO_35.setOnClickListener(new SectionClickListener(this, final_BO_32, 7));

            LinearLayout.LayoutParams layoutP = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // Children are added in this order: the korean_word view, then the myanmar_word view,
            // then the control row.
            final LinearLayout Abs_BO_30 = (LinearLayout)view.findViewById(R.id.Abs_BO_30);
            Abs_BO_30.setGravity(Gravity.CENTER);
            tvQuestionDescription = new TextView(getActivity());
            tvQuestionDescription.setText(Myanmar);
            tvQuestionDescription.setLayoutParams(layoutP);
            tvQuestionDescription.setTextSize(EnlargeTextViewSizeLess);
            tvQuestionDescription.setPadding(35, 5, 0, 20);
            tvQuestionDescription.setTypeface(myTypeface);
            tvQuestionDescription.setGravity(Gravity.CENTER);

            TextView tvMyan = new TextView(getActivity());
            tvMyan.setText(Korean);
            tvMyan.setLayoutParams(layoutP);
            tvMyan.setTextSize(EnlargeTextViewSizeLess);
            tvMyan.setPadding(35, 20, 5,5);
            tvMyan.setTextColor(getResources().getColorStateList(R.color.myan_color));
            tvMyan.setGravity(Gravity.CENTER);
            // LANG_MYAN_ENG is read here and later decides whether tvMeaning gets the asset
            // typeface.
            String Type1_text3 = loginPreferences.getString("LANG_MYAN_ENG", "");

            if (TextUtils.equals(Type1_text3, "")) {
            } else {
                if (TextUtils.equals(Type1_text3, "0")) {
                }
            }
            Abs_BO_30.addView(tvMyan);
            Abs_BO_30.addView(tvQuestionDescription);

            LinearLayout linQuestionControlButtons = new LinearLayout(getActivity());
            // A fixed id lets the control row be found later by findViewById.
            linQuestionControlButtons.setId(61);
            linQuestionControlButtons.setOrientation(LinearLayout.HORIZONTAL);
            ViewGroup.MarginLayoutParams paramQuestionControl = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            paramQuestionControl.setMargins(0, 0, 0, 0);
            linQuestionControlButtons.setBackgroundResource(R.drawable.border_style_bottom_more);
            linQuestionControlButtons.setLayoutParams(paramQuestionControl);
            linQuestionControlButtons.setGravity(Gravity.CENTER);
            // Although named for a speaker, this view shows the previous icon and uses mode 6. The
            // speaker_off view also shows the previous icon and uses mode 7, and meaning_on shows
            // the next icon and uses mode 0.
            ImageView image_speaker_on = new ImageView(getActivity().getApplicationContext());
            QuizUtils.setImageWithLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, image_speaker_on, R.drawable.ic_nav_previous);
            image_speaker_on.setPadding(35, 10, 35, 10);
            image_speaker_on.setOnClickListener(new PracticeViewClickListener(this, 6));
            ImageView image_speaker_off = new ImageView(getActivity().getApplicationContext());
            QuizUtils.setImageWithLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, image_speaker_off, R.drawable.ic_nav_previous);
            image_speaker_off.setPadding(35, 10, 35, 10);
            image_speaker_off.setOnClickListener(new PracticeViewClickListener(this, 7));
            ImageView image_meaning_on = new ImageView(getActivity().getApplicationContext());
            QuizUtils.setImageWithLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, image_meaning_on, R.drawable.ic_nav_next);
            image_meaning_on.setPadding(35, 10, 35, 10);
            image_meaning_on.setOnClickListener(new PracticeViewClickListener(this, 0));
            ImageView image_like = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutImageLike = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            image_like.setImageResource(R.drawable.ic_audio_play);
            image_like.setBackgroundResource(R.drawable.audio_btn_left_bg);
            image_like.setLayoutParams(layoutImageLike);
            // Fixed ids 1000000 and 2000000 identify the two audio buttons; they use modes 1 and
            // 2.
            image_like.setId(1000000);
            image_like.setOnClickListener(new PracticeViewClickListener(this, 1));

            ImageView image_dislike = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutImageDislike = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            image_dislike.setImageResource(R.drawable.ic_audio_play);
            image_dislike.setBackgroundResource(R.drawable.audio_btn_right_bg);
            image_dislike.setId(2000000);
            image_dislike.setLayoutParams(layoutImageDislike);
            image_dislike.setOnClickListener(new PracticeViewClickListener(this, 2));
            // Left-to-right order in the row is: audio (mode 1), previous (mode 6), next (mode 0),
            // audio (mode 2).
            linQuestionControlButtons.addView(image_like);
            linQuestionControlButtons.addView(image_speaker_on);
            linQuestionControlButtons.addView(image_meaning_on);
            linQuestionControlButtons.addView(image_dislike);
            Abs_BO_30.addView(linQuestionControlButtons);

            LinearLayout ll3 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParamsHalf = QuizUtils.configureLinearLayout(ll3, LinearLayout.VERTICAL, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsHalf.width=250;
            layoutParamsHalf.setMargins(10, 30, 10, 30);
            layoutParamsHalf.gravity = Gravity.CENTER;
            ll3.setLayoutParams(layoutParamsHalf);
            ll3.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout llTemp1 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParamsFull = QuizUtils.configureLinearLayout(llTemp1, LinearLayout.VERTICAL, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsFull.gravity = Gravity.CENTER_HORIZONTAL;
            llTemp1.setLayoutParams(layoutParamsFull);
            llTemp1.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout llTemp1_Lang = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParamsFull_Lang = QuizUtils.configureLinearLayout(llTemp1_Lang, LinearLayout.VERTICAL, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsFull_Lang.gravity = Gravity.CENTER;
            llTemp1_Lang.setLayoutParams(layoutParamsFull_Lang);
            LinearLayout llTemp2_Lang = new LinearLayout(getActivity());
            layoutParamsFull_Lang = QuizUtils.configureLinearLayout(llTemp2_Lang, LinearLayout.VERTICAL, LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsFull_Lang.gravity = Gravity.CENTER;
            llTemp2_Lang.setLayoutParams(layoutParamsFull_Lang);

            tvID = new TextView(this.getActivity());
            LinearLayout.LayoutParams layoutParams_tvIDs = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_tvIDs.gravity = Gravity.CENTER;

            tvID.setLayoutParams(layoutParams_tvIDs);
            // Sized with MyanmarSize and centered horizontally.
            tvID.setTextSize(MyanmarSize);
            tvID.setGravity(Gravity.CENTER_HORIZONTAL);

            this.tvMeaning = new TextView(this.getActivity());
            this.tvMeaning.setId(234235);
            layoutParams_tvIDs = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams_tvIDs.gravity = Gravity.CENTER;

            this.tvMeaning.setLayoutParams(layoutParams_tvIDs);
            this.tvMeaning.setGravity(Gravity.CENTER_HORIZONTAL);

            // Both branches set the same size. Only the empty or "0" case also applies the asset
            // typeface.
            if ((!TextUtils.equals(Type1_text3, "")) && (!TextUtils.equals(Type1_text3, "0"))) {
                this.tvMeaning.setTextSize(MyanmarSize);
            } else {
                this.tvMeaning.setTextSize(MyanmarSize);
                this.tvMeaning.setTypeface(myTypeface);
            }
            // This is the same question view filled earlier. It now gets full width and centered
            // gravity, and its text is set again.
            TextView myTextView = (TextView) view.findViewById(R.id.tv_B_Question);
            myTextView.setText(allQuestions.get(0));
            LinearLayout.LayoutParams layoutParamsText = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsText.gravity = Gravity.CENTER;
            myTextView.setLayoutParams(layoutParamsText);
            myTextView.setGravity(Gravity.CENTER_HORIZONTAL);
            int like_drawable = getActivity().getApplicationContext().getResources().
                    getIdentifier("red_btn_pressed_1", "drawable", getActivity().getApplicationContext().getPackageName());
            ImageView leftButton = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParamsLeftButton = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsLeftButton.topMargin = 10;
            layoutParamsLeftButton.bottomMargin = 15;
            layoutParamsLeftButton.gravity = Gravity.CENTER;
            leftButton.setLayoutParams(layoutParamsLeftButton);
            leftButton.setImageResource(like_drawable);

            int hide_drawable = getActivity().getApplicationContext().getResources().
                    getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());
            ImageView rightButton = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParamsRightButton = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsRightButton.topMargin = 10;
            layoutParamsRightButton.bottomMargin = 15;
            layoutParamsRightButton.gravity = Gravity.CENTER;
            rightButton.setLayoutParams(layoutParamsRightButton);
            rightButton.setImageResource(hide_drawable);

            int next_drawable = getActivity().getApplicationContext().getResources().
                    getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());
            ImageView nextButton = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParamsNextButton = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsNextButton.topMargin = 10;
            layoutParamsNextButton.bottomMargin = 15;
            layoutParamsNextButton.gravity = Gravity.CENTER;
            nextButton.setLayoutParams(layoutParamsNextButton);
            nextButton.setImageResource(next_drawable);

            int previous_drawable = getActivity().getApplicationContext().getResources().
                    getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());
            ImageView previousButton = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParamsPreviousButton = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsPreviousButton.topMargin = 10;
            layoutParamsPreviousButton.bottomMargin = 15;
            layoutParamsPreviousButton.gravity = Gravity.CENTER;
            previousButton.setLayoutParams(layoutParamsPreviousButton);
            previousButton.setImageResource(previous_drawable);
            imageView = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParamsImageView = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.FILL_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParamsImageView.topMargin = 10;
            layoutParamsImageView.gravity = Gravity.CENTER;
            imageView.setLayoutParams(layoutParamsImageView);
            // Fixed id 31 lets the image be found later by id.
            imageView.setId(31);

            // Resource id 0 leaves the view without an image.
            imageView.setImageResource(0);// clear any previous image
            imageView.setOnClickListener(new PracticeViewClickListener(this, 3));

            final LinearLayout myllp1 = (LinearLayout) view.findViewById(R.id.range_layout);
            final LinearLayout myllp = (LinearLayout) view.findViewById(R.id.header_main_scontent);
        }

        // Returns the inflated view on both paths. In the dialog case only the half-width params
        // have been applied to it.
        return view;
    }
}
