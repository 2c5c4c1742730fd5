/*
 * Builds a reading-quiz screen for one block of questions and handles the taps on its answer
 * buttons. onCreateView reads the text-size preference and picks the lowest BlockCode between 801
 * and 920 from the SQLCipher content database, either starting at the passed block code or
 * skipping codes stored in preferences. It loads every row of that block into parallel lists, one
 * list per column, and reads bookmark states for those rows from a separate user database. If no
 * block is found it shows a non-cancelable dialog; otherwise it fills the inflated layout from row
 * 0 through updateTextViews and adds bookmark and navigation controls. checkAnswer and
 * setChoiceBackground run later from click listeners and work on the option_1 to option_4 buttons,
 * which they look up through the hosting activity. The static fields resultFlag, loadTask,
 * menuPrefs and pendingCount are reset or replaced on each onCreateView and are shared by every
 * instance of the class.
 */
package app.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.activity.k_2;

import app.favorites.FavoriteClickListener;

import com.welvodor.epstopikreading.EPSR_Exercises;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import prefs.PrefsHelper;

public final class ReadingBlockFragment2 extends Fragment {

    /**
     * Handle to the content database, assigned in onCreateView. It is closed again once the block
     * rows are copied into the lists, so it is not open after view creation.
     */
    public SQLiteDatabase database;
    /**
     * Set to "" at the start of every onCreateView and to "TRUE" only when a block was found.
     * Because it is static, it reflects the most recently created view of this class.
     */
    public static String resultFlag;
    /**
     * The AnswerSaveTask started with argument "0" once a block has loaded. It is static, so a
     * newer fragment overwrites the reference held for an older one.
     */
    public static AnswerSaveTask loadTask;
    /**
     * Stays null until a block is found, when it takes MyAudio.fontTypeface. The no-block dialog
     * therefore gets null here, and so do spacerText and answerLabel if it were not yet set.
     */
    public Typeface questionTypeface = null;
    /**
     * Both sizes start at 14 and are replaced by the parsed "TextSize" preference in onCreateView
     * before any view is styled. bodyTextSize is used for the added title and spacer views;
     * headerTextSize is used for nearly everything else.
     */
    public int bodyTextSize = 14;
    public int headerTextSize = 14;
    public TextView hintText;
    public TextView passageLabel;
    public TextView optionHintOne;
    public TextView optionHintTwo;
    public TextView spacerText;
    /**
     * Distinct BlockCode values in ascending order from the block query. Only element 0 is ever
     * used to select rows.
     */
    public ArrayList<String> blockCodes = new ArrayList();
    /**
     * Parallel lists in which index i of each list holds a column of the i-th tbl_Main row of the
     * chosen block: column 0 gives questionCodes, columns 2 to 5 give first to fourth texts,
     * column 6 gives translations, column 7 gives mainTexts, column 8 gives hintTexts, columns 9
     * to 17 give optionTexts1 to 9, column 19 gives questionTypes and column 20 gives
     * serialNumbers.
     */
    public ArrayList<String> questionCodes = new ArrayList();
    public ArrayList<String> mainTexts = new ArrayList();
    public ArrayList<String> firstTexts = new ArrayList();
    public ArrayList<String> secondTexts = new ArrayList();
    public ArrayList<String> thirdTexts = new ArrayList();
    public ArrayList<String> fourthTexts = new ArrayList();
    public ArrayList<String> translations = new ArrayList();
    public ArrayList<String> questionTypes = new ArrayList();
    public ArrayList<String> hintTexts = new ArrayList();
    public ArrayList<String> optionTexts1 = new ArrayList();
    public ArrayList<String> optionTexts2 = new ArrayList();
    public ArrayList<String> optionTexts3 = new ArrayList();
    public ArrayList<String> optionTexts4 = new ArrayList();
    public ArrayList<String> optionTexts5 = new ArrayList();
    public ArrayList<String> optionTexts6 = new ArrayList();
    public ArrayList<String> optionTexts7 = new ArrayList();
    public ArrayList<String> optionTexts8 = new ArrayList();
    public ArrayList<String> optionTexts9 = new ArrayList();
    /**
     * Integer values from column 2 of the matching tbl_User rows. Their order follows what the
     * user query returns, not the order of serialNumbers, and a serial with no user row adds no
     * entry.
     */
    public ArrayList answerStates = new ArrayList();
    public ArrayList<String> serialNumbers = new ArrayList();
    public final PrefsHelper prefsHelper = new PrefsHelper();
    public ImageView pictureView1;
    public ImageView pictureView2;
    public ImageView pictureView3;
    public ImageView pictureView4;
    public LinearLayout headerLayout;
    public LinearLayout contentFrame;
    public LinearLayout rowLayout;
    public LinearLayout bottomBar;
    /**
     * The "MenuMainActivity" preference file, reassigned on each onCreateView. Only LANG_MYAN_ENG
     * is read from it here.
     */
    public static SharedPreferences menuPrefs;
    public TextView mainLabel, answerLabel;
    /**
     * Reset to 0 at each onCreateView; nothing else in this class changes it.
     */
    public static Integer pendingCount = 0;
    public ImageView optionImage;
    /**
     * wordLabelA to wordLabelJ show hintTexts and then optionTexts1 to 9 of row 0, in that order;
     * updateTextViews hides each one whose column is empty.
     */
    public TextView wordLabelA, wordLabelB, wordLabelC, wordLabelD, wordLabelE, wordLabelF, wordLabelG, wordLabelH, wordLabelI, wordLabelJ;
    /**
     * rowLabel1 to rowLabel13 are the layout views reading_extra_8 to reading_extra_20. Together
     * with detailLabel1 to 7 (reading_extra_1 to 7), all 20 are hidden each time updateTextViews
     * runs.
     */
    public TextView rowLabel1, rowLabel2, rowLabel3, rowLabel4, rowLabel5, rowLabel6, rowLabel7, rowLabel8, rowLabel9, rowLabel10, rowLabel11, rowLabel12, rowLabel13;
    public TextView detailLabel1, detailLabel2, detailLabel3, detailLabel4, detailLabel5, detailLabel6, detailLabel7;

    /**
     * Splits the note at every ")" and keeps only the first two pieces. For "A)B)C" the pieces are
     * "A", "B" and "C", so "C" is dropped. With spellingEnabled, the result is reminder_1 with
     * "REPLACE" set to "A", then "<br />B"; without it the result is "B<br />". A note with no ")"
     * yields only one piece, and reading index 1 throws ArrayIndexOutOfBoundsException.
     */
    public final String formatNoteText(String noteText) {
        String replacedText;
        if (MyAudio.spellingEnabled) {
            replacedText = getResources().getString(R.string.reminder_1).replace("REPLACE", noteText.split("\\)")[0]);
            return replacedText + "<br />" + noteText.split("\\)")[1];
        }
        return noteText.split("\\)")[1] + "<br />";
    }

    /**
     * Places the HTML fragment into the myanmar_text_1 string at its "REPLACE" marker and parses
     * the whole result as HTML. onCreateView uses this only for the TB_1 passage, so markup in the
     * row text is rendered rather than shown literally.
     */
    public final Spanned toSpanned(String htmlText) {
        return Html.fromHtml(getResources().getString(R.string.myanmar_text_1).replace("REPLACE", htmlText));
    }

    /**
     * Compares the chosen value with the correct tag using TextUtils.equals, so two nulls also
     * count as a match. Three modes are tried in order, and the first one that applies returns.
     * With flagF set, it only plays the right or wrong sound and colours the layout; nothing is
     * disabled and no new page loads. With flagD set, it records the answer and locks the buttons.
     * Otherwise, a right answer locks this view and loads the next page, while a wrong one leaves
     * the view enabled so the user can try again.
     */
    public final void checkAnswer(Context context, View view, LinearLayout layout, String selection, String tag) {
        boolean soundPlayed;
        int soundResId;
        if (MyAudio.flagF) {
            // soundResId doubles as the argument to playAnswerSound: 1 for right and 0 for wrong.
            // soundPlayed then chooses between the right and wrong backgrounds.
            if (TextUtils.equals(selection, tag)) {
                soundResId = 1;
                soundPlayed = true;
            } else {
                soundResId = 0;
                soundPlayed = false;
            }
            MyAudio.playAnswerSound(context, soundResId);
            layout.setBackgroundResource(soundPlayed ? R.drawable.bg_right_1 : R.drawable.bg_wrong_1);
            return;
        }

        if (MyAudio.flagD) {
            if (TextUtils.equals(selection, tag)) {
                // Only a right answer writes here, and it writes TRUE at currentIndex - 1; a wrong
                // answer leaves the existing entry unchanged. currentIndex must be at least 1 and
                // no larger than the list size, or set throws.
                EPSR_Exercises.answered.set(EPSR_Exercises.currentIndex - 1, Boolean.TRUE);
            }
            // The same raw clip plays whether the answer was right or wrong, so in this mode the
            // sound gives no feedback on correctness.
            MyAudio.playRawAudio(getActivity(), R.raw.kor_audio_1);
            // The buttons are found through the activity rather than through a stored view, so the
            // fragment's layout must already be attached to the activity's hierarchy; otherwise
            // findViewById returns null and setEnabled throws.
            View optionButton1 = (ImageButton) getActivity().findViewById(R.id.option_1);
            View optionButton2 = (ImageButton) getActivity().findViewById(R.id.option_2);
            View optionButton3 = (ImageButton) getActivity().findViewById(R.id.option_3);
            View optionButton4 = (ImageButton) getActivity().findViewById(R.id.option_4);
            // All four options are disabled so no second answer can be given during the 2000 ms
            // before the posted runnable runs.
            optionButton1.setEnabled(false);
            optionButton2.setEnabled(false);
            optionButton3.setEnabled(false);
            optionButton4.setEnabled(false);
            // The no-argument Handler binds to the calling thread's Looper, so this must run on a
            // thread that has one, such as the main thread that delivers clicks.
            new Handler().postDelayed(new k_2(this, 20), 2000L);
            return;
        }

        if (TextUtils.equals(selection, tag)) {
            // Disabling only the tapped view stops a double tap from starting a second
            // PageLoadTask; the other options stay enabled.
            view.setEnabled(false);
            MyAudio.playAnswerSound(context, 1);
            layout.setBackgroundResource(R.drawable.bg_right_1);
            // This local variable shadows the static loadTask field and does not replace the
            // AnswerSaveTask stored there.
            PageLoadTask loadTask = new PageLoadTask(this, context, 3);
            loadTask.execute(new String[0]);
        } else {
            MyAudio.playAnswerSound(context, 0);
            layout.setBackgroundResource(R.drawable.bg_wrong_1);
        }
    }

    /**
     * Values 1 to 4 give that one button its selected shape and leave the other three as they
     * were. -1 restores the four default backgrounds, and any other value changes nothing. A null
     * argument throws NullPointerException when it is unboxed for the first comparison. Example:
     * calling 2 and then 3 leaves both option_2 and option_3 in the selected style until -1 is
     * passed.
     */
    public final void setChoiceBackground(Integer choiceNumber) {
        View optionButton1 = (ImageButton) getActivity().findViewById(R.id.option_1);
        View optionButton2 = (ImageButton) getActivity().findViewById(R.id.option_2);
        View optionButton3 = (ImageButton) getActivity().findViewById(R.id.option_3);
        View optionButton4 = (ImageButton) getActivity().findViewById(R.id.option_4);

        if (choiceNumber == 1) {
            optionButton1.setBackgroundResource(R.drawable.key_style_shape);
        } else if (choiceNumber == 2) {
            optionButton2.setBackgroundResource(R.drawable.key_style_shape_2);
        } else if (choiceNumber == 3) {
            optionButton3.setBackgroundResource(R.drawable.key_style_shape_3);
        } else if (choiceNumber == 4) {
            optionButton4.setBackgroundResource(R.drawable.key_style_shape_4);
        } else if (choiceNumber == -1) {
            optionButton1.setBackgroundResource(R.drawable.home_btn);
            optionButton2.setBackgroundResource(R.drawable.cross_home_btn);
            optionButton3.setBackgroundResource(R.drawable.left_home_btn);
            optionButton4.setBackgroundResource(R.drawable.right_home_btn);
        }
    }

    /**
     * Resets the 20 extra labels and then shows or hides the header and word lines from row 0 of
     * the lists, so it must run only after a block has loaded; an empty list makes get(0) throw. A
     * column holding null does not equal "", so its label is shown with no text instead of being
     * hidden.
     */
    public final void updateTextViews() {
        detailLabel1.setVisibility(View.GONE);
        detailLabel2.setVisibility(View.GONE);
        detailLabel3.setVisibility(View.GONE);
        detailLabel4.setVisibility(View.GONE);
        detailLabel5.setVisibility(View.GONE);
        detailLabel6.setVisibility(View.GONE);
        detailLabel7.setVisibility(View.GONE);
        rowLabel1.setVisibility(View.GONE);
        rowLabel2.setVisibility(View.GONE);
        rowLabel3.setVisibility(View.GONE);
        rowLabel4.setVisibility(View.GONE);
        rowLabel5.setVisibility(View.GONE);
        rowLabel6.setVisibility(View.GONE);
        rowLabel7.setVisibility(View.GONE);
        rowLabel8.setVisibility(View.GONE);
        rowLabel9.setVisibility(View.GONE);
        rowLabel10.setVisibility(View.GONE);
        rowLabel11.setVisibility(View.GONE);
        rowLabel12.setVisibility(View.GONE);
        rowLabel13.setVisibility(View.GONE);
        // Each extra label gets 10 px of bottom padding even while it is hidden, so showing one
        // later keeps the same spacing.
        detailLabel1.setPadding(0, 0, 0, 10);
        detailLabel2.setPadding(0, 0, 0, 10);
        detailLabel3.setPadding(0, 0, 0, 10);
        detailLabel4.setPadding(0, 0, 0, 10);
        detailLabel5.setPadding(0, 0, 0, 10);
        detailLabel6.setPadding(0, 0, 0, 10);
        detailLabel7.setPadding(0, 0, 0, 10);
        rowLabel1.setPadding(0, 0, 0, 10);
        rowLabel2.setPadding(0, 0, 0, 10);
        rowLabel3.setPadding(0, 0, 0, 10);
        rowLabel4.setPadding(0, 0, 0, 10);
        rowLabel5.setPadding(0, 0, 0, 10);
        rowLabel6.setPadding(0, 0, 0, 10);
        rowLabel7.setPadding(0, 0, 0, 10);
        rowLabel8.setPadding(0, 0, 0, 10);
        rowLabel9.setPadding(0, 0, 0, 10);
        rowLabel10.setPadding(0, 0, 0, 10);
        rowLabel11.setPadding(0, 0, 0, 10);
        rowLabel12.setPadding(0, 0, 0, 10);
        rowLabel13.setPadding(0, 0, 0, 10);
        // bottomBar is made visible first so that a hide from an earlier call does not persist.
        // The TB_1 and TB_2 handling in onCreateView may hide it again afterwards.
        bottomBar.setVisibility(View.VISIBLE);
        // For TB_4 only hintText is hidden, and bottomBar stays visible. The empty-mainText test
        // is not reached for this type.
        if(TextUtils.equals((CharSequence) questionTypes.get(0), "TB_4")){
            hintText.setVisibility(View.GONE);
        }else if(TextUtils.equals((CharSequence) mainTexts.get(0), "")){
            bottomBar.setVisibility(View.GONE);
        }else{
            // hintText shows mainTexts, not hintTexts. The hintTexts column goes to wordLabelA
            // below.
            bottomBar.setVisibility(View.VISIBLE);
            hintText.setVisibility(View.VISIBLE);
            hintText.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
            hintText.setTextColor(Color.BLACK);
            hintText.setTextSize(headerTextSize);
            hintText.setText((CharSequence) mainTexts.get(0));
            // Each shown label gets a FragmentClickListener with its own code: 6 here, and 7 to 16
            // for wordLabelA to wordLabelJ.
            hintText.setOnClickListener(new FragmentClickListener(this,6));
        }
        // From here the pattern is the same for all ten word labels: an empty column hides the
        // label, and any other value shows it bold and black at headerTextSize with its listener
        // attached.
        if(TextUtils.equals((CharSequence) hintTexts.get(0), "")){
            wordLabelA.setVisibility(View.GONE);
        }else{
            wordLabelA.setVisibility(View.VISIBLE);
            wordLabelA.setTextSize(headerTextSize);
            wordLabelA.setText((CharSequence) hintTexts.get(0));
            wordLabelA.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
            wordLabelA.setTextColor(Color.BLACK);
            wordLabelA.setOnClickListener(new FragmentClickListener(this,7));
        }
        // Codes continue in sequence: optionTexts1 goes to wordLabelB with code 8, through
        // optionTexts9 to wordLabelJ with code 16.
        if(TextUtils.equals((CharSequence) optionTexts1.get(0), "")){
            wordLabelB.setVisibility(View.GONE);
        }else{
            wordLabelB.setVisibility(View.VISIBLE);
            wordLabelB.setTextSize(headerTextSize);
            wordLabelB.setText((CharSequence) optionTexts1.get(0));
            wordLabelB.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
            wordLabelB.setTextColor(Color.BLACK);
            wordLabelB.setOnClickListener(new FragmentClickListener(this,8));
        }
        if(TextUtils.equals((CharSequence) optionTexts2.get(0), "")){
            wordLabelC.setVisibility(View.GONE);
        }else{
            wordLabelC.setVisibility(View.VISIBLE);
            wordLabelC.setTextSize(headerTextSize);
            wordLabelC.setText((CharSequence) optionTexts2.get(0));
            wordLabelC.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
            wordLabelC.setTextColor(Color.BLACK);
            wordLabelC.setOnClickListener(new FragmentClickListener(this,9));
        }
        if(TextUtils.equals((CharSequence) optionTexts3.get(0), "")){
            wordLabelD.setVisibility(View.GONE);
        }else{
            wordLabelD.setVisibility(View.VISIBLE);
            wordLabelD.setTextSize(headerTextSize);
            wordLabelD.setText((CharSequence) optionTexts3.get(0));
            wordLabelD.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
            wordLabelD.setTextColor(Color.BLACK);
            wordLabelD.setOnClickListener(new FragmentClickListener(this,10));
        }
        if(TextUtils.equals((CharSequence) optionTexts4.get(0), "")){
            wordLabelE.setVisibility(View.GONE);
        }else{
            wordLabelE.setVisibility(View.VISIBLE);
            wordLabelE.setTextSize(headerTextSize);
            wordLabelE.setText((CharSequence) optionTexts4.get(0));
            wordLabelE.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
            wordLabelE.setTextColor(Color.BLACK);
            wordLabelE.setOnClickListener(new FragmentClickListener(this,11));
        }
        if(TextUtils.equals((CharSequence) optionTexts5.get(0), "")){
            wordLabelF.setVisibility(View.GONE);
        }else{
            wordLabelF.setVisibility(View.VISIBLE);
            wordLabelF.setTextSize(headerTextSize);
            wordLabelF.setText((CharSequence) optionTexts5.get(0));
            wordLabelF.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
            wordLabelF.setTextColor(Color.BLACK);
            wordLabelF.setOnClickListener(new FragmentClickListener(this,12));
        }
        if(TextUtils.equals((CharSequence) optionTexts6.get(0), "")){
            wordLabelG.setVisibility(View.GONE);
        }else{
            wordLabelG.setVisibility(View.VISIBLE);
            wordLabelG.setTextSize(headerTextSize);
            wordLabelG.setText((CharSequence) optionTexts6.get(0));
            wordLabelG.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
            wordLabelG.setTextColor(Color.BLACK);
            wordLabelG.setOnClickListener(new FragmentClickListener(this,13));
        }
        if(TextUtils.equals((CharSequence) optionTexts7.get(0), "")){
            wordLabelH.setVisibility(View.GONE);
        }else{
            wordLabelH.setVisibility(View.VISIBLE);
            wordLabelH.setTextSize(headerTextSize);
            wordLabelH.setText((CharSequence) optionTexts7.get(0));
            wordLabelH.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
            wordLabelH.setTextColor(Color.BLACK);
            wordLabelH.setOnClickListener(new FragmentClickListener(this,14));
        }
        if(TextUtils.equals((CharSequence) optionTexts8.get(0), "")){
            wordLabelI.setVisibility(View.GONE);
        }else{
            wordLabelI.setVisibility(View.VISIBLE);
            wordLabelI.setTextSize(headerTextSize);
            wordLabelI.setText((CharSequence) optionTexts8.get(0));
            wordLabelI.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
            wordLabelI.setTextColor(Color.BLACK);
            wordLabelI.setOnClickListener(new FragmentClickListener(this,15));
        }
        if(TextUtils.equals((CharSequence) optionTexts9.get(0), "")){
            wordLabelJ.setVisibility(View.GONE);
        }else{
            wordLabelJ.setVisibility(View.VISIBLE);
            wordLabelJ.setTextSize(headerTextSize);
            wordLabelJ.setText((CharSequence) optionTexts9.get(0));
            wordLabelJ.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
            wordLabelJ.setTextColor(Color.BLACK);
            wordLabelJ.setOnClickListener(new FragmentClickListener(this,16));
        }
    }

    @Override
    public final View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle savedInstanceState) {
        // Inflates one reading-with-image layout, loads the block data, and then either shows the
        // no-more-blocks dialog or fills and extends the layout. The same inflated view is
        // returned in both cases; in the dialog case updateTextViews is not called and the views
        // keep their layout defaults.
        Log.i("FILE NAME: ", "FragmentTemplate_4");
        // The static state is reset at the start of every creation so values from a previous
        // fragment do not leak into this one.
        resultFlag = "";
        ArrayList rowLabelList = new ArrayList();
        ArrayList rowContentList = new ArrayList();
        pendingCount = 0;

        // The "TextSize" preference must parse as an integer. This runs outside the try block, so
        // a non-numeric value throws NumberFormatException and aborts view creation.
        bodyTextSize = Integer.parseInt(prefsHelper.getPref(getActivity(), "TextSize"));
        headerTextSize = Integer.parseInt(prefsHelper.getPref(getActivity(), "TextSize"));
        headerTextSize = Integer.parseInt(prefsHelper.getPref(getActivity(), "TextSize"));

        final DatabaseHelper dbhelper = new DatabaseHelper(getActivity());
        // getArguments() must be non-null. question_range must be present because it is split on
        // "~" straight away; for example "1~5" gives {"1","5"}.
        final String blockType = getArguments().getString("block_code");
        final String questionRange = getArguments().getString("question_range");
        final String[] questionArray = questionRange.split("~");
        final String chapterTitle = getArguments().getString("chap_no");
        final String myanmarWord = getArguments().getString("myanmar_word");
        final String koreanInTitle = getArguments().getString("korean_word");
        // New lists are created on each creation so rows from an earlier view are not appended to.
        blockCodes = new ArrayList();
        questionCodes = new ArrayList();
        mainTexts = new ArrayList();
        firstTexts = new ArrayList();
        secondTexts = new ArrayList();
        thirdTexts = new ArrayList();
        fourthTexts = new ArrayList();
        translations = new ArrayList();
        questionTypes = new ArrayList();
        hintTexts = new ArrayList();
        optionTexts1 = new ArrayList();
        optionTexts2 = new ArrayList();
        optionTexts3 = new ArrayList();
        optionTexts4 = new ArrayList();
        optionTexts5 = new ArrayList();
        optionTexts6 = new ArrayList();
        optionTexts7 = new ArrayList();
        optionTexts8 = new ArrayList();
        optionTexts9 = new ArrayList();
        answerStates = new ArrayList();
        serialNumbers = new ArrayList();
        View view = layoutInflater.inflate(R.layout.reading_with_image_single_0, null);
        // hintText is the reading_question view, which updateTextViews fills with row 0's main
        // text.
        hintText = (TextView) view.findViewById(R.id.reading_question);
        wordLabelA = (TextView) view.findViewById(R.id.reading_line_1);
        wordLabelB = (TextView) view.findViewById(R.id.reading_line_2);
        wordLabelC = (TextView) view.findViewById(R.id.reading_line_3);
        wordLabelD = (TextView) view.findViewById(R.id.reading_line_4);
        wordLabelE = (TextView) view.findViewById(R.id.reading_line_5);
        wordLabelF = (TextView) view.findViewById(R.id.reading_line_6);
        wordLabelG = (TextView) view.findViewById(R.id.reading_line_7);
        wordLabelH = (TextView) view.findViewById(R.id.reading_line_8);
        wordLabelI = (TextView) view.findViewById(R.id.reading_line_9);
        wordLabelJ = (TextView) view.findViewById(R.id.reading_line_10);

        // The nine slot views are looked up only into local variables and are not configured in
        // this method.
        TextView spareLabel1 = (TextView) view.findViewById(R.id.reading_slot_1);
        TextView spareLabel2 = (TextView) view.findViewById(R.id.reading_slot_2);
        TextView spareLabel3 = (TextView) view.findViewById(R.id.reading_slot_3);
        TextView spareLabel4 = (TextView) view.findViewById(R.id.reading_slot_4);
        TextView spareLabel5 = (TextView) view.findViewById(R.id.reading_slot_5);
        TextView spareLabel6 = (TextView) view.findViewById(R.id.reading_slot_6);
        TextView spareLabel7 = (TextView) view.findViewById(R.id.reading_slot_7);
        TextView spareLabel8 = (TextView) view.findViewById(R.id.reading_slot_8);
        TextView spareLabel9 = (TextView) view.findViewById(R.id.reading_slot_9);

        // detailLabel1 to 7 map to reading_extra_1 to 7; rowLabel1 to 13 below map to
        // reading_extra_8 to 20.
        detailLabel1 = (TextView) view.findViewById(R.id.reading_extra_1);
        detailLabel2 = (TextView) view.findViewById(R.id.reading_extra_2);
        detailLabel3 = (TextView) view.findViewById(R.id.reading_extra_3);
        detailLabel4 = (TextView) view.findViewById(R.id.reading_extra_4);
        detailLabel5 = (TextView) view.findViewById(R.id.reading_extra_5);
        detailLabel6 = (TextView) view.findViewById(R.id.reading_extra_6);
        detailLabel7 = (TextView) view.findViewById(R.id.reading_extra_7);

        rowLabel1 = (TextView) view.findViewById(R.id.reading_extra_8);
        rowLabel2 = (TextView) view.findViewById(R.id.reading_extra_9);
        rowLabel3 = (TextView) view.findViewById(R.id.reading_extra_10);
        rowLabel4 = (TextView) view.findViewById(R.id.reading_extra_11);
        rowLabel5 = (TextView) view.findViewById(R.id.reading_extra_12);
        rowLabel6 = (TextView) view.findViewById(R.id.reading_extra_13);
        rowLabel7 = (TextView) view.findViewById(R.id.reading_extra_14);
        rowLabel8 = (TextView) view.findViewById(R.id.reading_extra_15);
        rowLabel9 = (TextView) view.findViewById(R.id.reading_extra_16);
        rowLabel10 = (TextView) view.findViewById(R.id.reading_extra_17);
        rowLabel11 = (TextView) view.findViewById(R.id.reading_extra_18);
        rowLabel12 = (TextView) view.findViewById(R.id.reading_extra_19);
        rowLabel13 = (TextView) view.findViewById(R.id.reading_extra_20);

        // The element_center_top layout whose visibility updateTextViews and the TB_1/TB_2 branch
        // control.
        bottomBar = (LinearLayout) view.findViewById(R.id.element_center_top);

        ImageButton backButton = (ImageButton) view.findViewById(R.id.teacher);
        // The teacher button gets FragmentClickListener code 3.
        backButton.setOnClickListener(new FragmentClickListener(this,3));

        // The full display width in pixels is read so the left and right containers can each take
        // half. For example, on a 1080 px wide display both are set to 540 px; an odd width loses
        // one pixel to integer division.
        Display display = ((WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        DisplayMetrics dm = new DisplayMetrics();
        display.getMetrics(dm);
        int screenWidth = dm.widthPixels;

        pictureView1 = (ImageView)view.findViewById(R.id.picture_view_1);
        pictureView2 = (ImageView)view.findViewById(R.id.picture_view_2);
        pictureView3 = (ImageView)view.findViewById(R.id.picture_view_3);
        pictureView4 = (ImageView)view.findViewById(R.id.picture_view_4);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.width = screenWidth / 2;
        LinearLayout leftContent = (LinearLayout) view.findViewById(R.id.container_left);
        LinearLayout rightContent = (LinearLayout) view.findViewById(R.id.container_right);

        headerLayout = (LinearLayout) view.findViewById(R.id.passager_1);
        contentFrame = (LinearLayout) view.findViewById(R.id.element_center_container_1);
        rowLayout = (LinearLayout) view.findViewById(R.id.header_passager_2);

        // Both containers share one LayoutParams instance, so changing its width later would
        // resize both together.
        leftContent.setLayoutParams(layoutParams);
        rightContent.setLayoutParams(layoutParams);

        // Read later for LANG_MYAN_ENG, which decides whether answerLabel gets the question
        // typeface.
        menuPrefs = getActivity().getSharedPreferences("MenuMainActivity", Activity.MODE_PRIVATE);

        try {
            database = dbhelper.openDatabase();
            // "Q4" in the InformationForm preferences is placed directly inside NOT IN (...), so
            // it must be a comma-separated list of block codes, for example "801,802". An empty
            // value selects the plain range query instead.
            String SharedPrefValue = getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).getString("Q4", "");
            // Normalises a null value to "" so the query choice below only needs to test for "".
            if (TextUtils.equals(SharedPrefValue, "") || TextUtils.equals(SharedPrefValue, null)) {
                SharedPrefValue = "";
            }
            if (TextUtils.equals("Q4", "TextSize") && (TextUtils.equals(SharedPrefValue, "") || TextUtils.equals(SharedPrefValue, null))) {
                SharedPrefValue = "18";
            }
            String query;
            // Picks one of three queries. With a block_code argument, it takes codes from that
            // value up to 920 and ignores the Q4 exclusions; for example "850" gives 850 to 920.
            // With no exclusions, it takes the whole range 801 to 920. Otherwise it takes the
            // range minus the Q4 codes. GROUP BY returns one row per code, and ORDER BY makes
            // element 0 the lowest remaining code.
            if (!TextUtils.equals(blockType, "")) {
                query ="select BlockCode from tbl_Main Where BlockCode >=" + blockType + " And BlockCode <=920 Group By BlockCode Order by BlockCode";
            }else if (TextUtils.equals(SharedPrefValue, "")) {
                query="select BlockCode from tbl_Main Where BlockCode >=801 And BlockCode <=920 Group By BlockCode Order by BlockCode";
            }else {
                query ="select BlockCode from tbl_Main Where BlockCode NOT IN (" + SharedPrefValue +
                        ") And BlockCode >= 801 And BlockCode <=920 Group By BlockCode Order by BlockCode";
            }
            Cursor cursor1 = database.rawQuery(query, null);
            while (cursor1.moveToNext()) {
                blockCodes.add(cursor1.getString(0));
            }

            // Only the lowest block's rows are loaded. If the block query returned nothing, get(0)
            // throws IndexOutOfBoundsException; the catch below takes it, the lists stay empty,
            // and the no-block dialog is shown.
            Cursor cursor2 = database.rawQuery("select * from tbl_Main Where BlockCode = '" + (String) blockCodes.get(0) + "'", null);
            while (cursor2.moveToNext()) {
                // Columns 1 and 18 of tbl_Main are not copied. Every list gets exactly one entry
                // per row, so the lists stay aligned by index.
                questionCodes.add(cursor2.getString(0));
                firstTexts.add(cursor2.getString(2));
                secondTexts.add(cursor2.getString(3));
                thirdTexts.add(cursor2.getString(4));
                fourthTexts.add(cursor2.getString(5));
                translations.add(cursor2.getString(6));
                mainTexts.add(cursor2.getString(7));
                questionTypes.add(cursor2.getString(19));
                hintTexts.add(cursor2.getString(8));
                optionTexts1.add(cursor2.getString(9));
                optionTexts2.add(cursor2.getString(10));
                optionTexts3.add(cursor2.getString(11));
                optionTexts4.add(cursor2.getString(12));
                optionTexts5.add(cursor2.getString(13));
                optionTexts6.add(cursor2.getString(14));
                optionTexts7.add(cursor2.getString(15));
                optionTexts8.add(cursor2.getString(16));
                optionTexts9.add(cursor2.getString(17));
                serialNumbers.add(cursor2.getString(20));
            }
            cursor1.close();
            cursor2.close();

            // The content database is closed before the user database is opened. The row data is
            // already held in the lists as strings.
            database.close();
            dbhelper.close();

            UserDatabaseHelper userHelper = new UserDatabaseHelper(getActivity());
            android.database.sqlite.SQLiteDatabase userDb = UserDatabaseHelper.openUserDatabase();
            // The IN list is built from serialNumbers by PrefsHelper.toIdList. Each matching
            // tbl_User row adds its column 2 value as an Integer; the bookmark icon later reads
            // only the first of these.
            Cursor userCursor = userDb.rawQuery("Select * from tbl_User Where SerialNo IN (" + PrefsHelper.toIdList(serialNumbers) + ")", null);
            while (userCursor.moveToNext()) {
                answerStates.add(Integer.valueOf(userCursor.getInt(2)));
            }
            userCursor.close();
            userDb.close();
            userHelper.close();
        } catch (SQLException sqlException) {
        } catch (Exception e) {
            e.printStackTrace();
        }

        // No block left in range: a non-cancelable dialog is shown instead of a question. The same
        // listener, built with code 2, handles both the "No" and "Reset!" buttons.
        if (blockCodes.size() <= 0) {
            final FinishDialogClickListener dialogClickListener = new FinishDialogClickListener(this, 2);
            final Dialog dialog = new AlertDialog.Builder(getActivity()).setTitle("Info!!").setCancelable(false).
                    setIcon(R.drawable.no_more).setMessage(
                    "Hello world").setPositiveButton("No", dialogClickListener).
                    setNegativeButton("Reset!", dialogClickListener).show();
            // The message view is fetched only after show(), because the dialog's content views do
            // not exist before it is shown. The placeholder message is then replaced with the
            // string named fontPrefix + "que_text_8"; if no such string exists, getIdentifier
            // returns 0 and getString throws Resources.NotFoundException.
            TextView dialogMessage = (TextView) dialog.findViewById(android.R.id.message);
            dialogMessage.setText(getActivity().getResources().
                    getString(getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_8"),
                            "string", getActivity().getPackageName())));
            dialogMessage.setTextSize(15.0f);
            dialogMessage.setTypeface(questionTypeface);
            dialog.show();
        } else {
            // The question typeface is assigned only on this branch, before the views that use it
            // are built.
            questionTypeface = MyAudio.fontTypeface;
            resultFlag = "TRUE";
            // The AnswerSaveTask is stored in the static field and started with the single
            // argument "0".
            loadTask = new AnswerSaveTask(this, 2);
            loadTask.execute(new String[]{"0"});

            // Runs after the lists are filled and before the type-specific branches below, so
            // those branches can override its bottomBar choice.
            updateTextViews();

                LinearLayout.LayoutParams layoutParams49 = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                LinearLayout rowContainer = (LinearLayout) view.findViewById(R.id.row_scroll);
                rowContainer.setLayoutParams(layoutParams49);

                // The main picture is looked up by name from row 0's question code; for example,
                // code "801" gives "pic_801" in the drawable type.
                int identifier1 = QuizUtils.findIdFromQuestion(this, getActivity().getApplicationContext().getResources(),
                        "pic_" + (String) questionCodes.get(0), "drawable");
                ImageView imageView1 = (ImageView) view.findViewById(R.id.imageView1);
                imageView1.setBackgroundResource(identifier1);

                // The heading shows row 0's question code in red. It is set again further down
                // together with new layout params.
                TextView textView8 = (TextView) view.findViewById(R.id.reading_heading);
                textView8.setTextSize((float) headerTextSize);
                textView8.setTextColor(Color.RED);
                textView8.setText((CharSequence) questionCodes.get(0));

                // The four option texts come from columns 2 to 5 of row 0. Each is centred, has 5
                // px of right padding and 10 px of bottom padding, and gets FragmentClickListener
                // codes 17 to 20 in order.
                TextView textView11 = (TextView) view.findViewById(R.id.text_11);
                textView11.setTypeface(MyAudio.notoSerifTypeface);
                textView11.setTextSize((float) headerTextSize);
                textView11.setTextColor(Color.BLACK);
                textView11.setText((CharSequence) firstTexts.get(0));
                textView11.setPadding(0, 0, 5, 10);
                textView11.setGravity(Gravity.CENTER);
                textView11.setOnClickListener(new FragmentClickListener(this,17));

                TextView textView12 = (TextView) view.findViewById(R.id.text_12);
                textView12.setTypeface(MyAudio.notoSerifTypeface);
                textView12.setTextSize((float) headerTextSize);
                textView12.setTextColor(Color.BLACK);
                textView12.setText((CharSequence) secondTexts.get(0));
                textView12.setPadding(0, 0, 5, 10);
                textView12.setGravity(Gravity.CENTER);
                textView12.setOnClickListener(new FragmentClickListener(this,18));

                TextView textView13 = (TextView) view.findViewById(R.id.text_13);
                textView13.setTypeface(MyAudio.notoSerifTypeface);
                textView13.setTextSize((float) headerTextSize);
                textView13.setTextColor(Color.BLACK);
                textView13.setText((CharSequence) thirdTexts.get(0));
                textView13.setPadding(0, 0, 5, 10);
                textView13.setGravity(Gravity.CENTER);
                textView13.setOnClickListener(new FragmentClickListener(this,19));

                TextView textView14 = (TextView) view.findViewById(R.id.text_14);
                textView14.setTypeface(MyAudio.notoSerifTypeface);
                textView14.setTextSize((float) headerTextSize);
                textView14.setTextColor(Color.BLACK);
                textView14.setText((CharSequence) fourthTexts.get(0));
                textView14.setPadding(0, 0, 5, 10);
                textView14.setGravity(Gravity.CENTER);
                textView14.setOnClickListener(new FragmentClickListener(this,20));

                // The translation view shows column 6 of row 0 in bold and gets code 21.
                TextView textView24 = (TextView) view.findViewById(R.id.textEng);
                textView24.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
                textView24.setTextSize((float) headerTextSize);
                textView24.setTextColor(Color.BLACK);
                textView24.setText((CharSequence) translations.get(0));
                textView24.setPadding(0, 0, 0, 20);
                textView24.setOnClickListener(new FragmentClickListener(this,21));

                // The passage label shows row 0's main text and gets code 22. The type checks
                // below decide whether it stays visible and how it is rendered.
                passageLabel = (TextView) view.findViewById(R.id.textMya_1);
                textView24.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
                passageLabel.setTextSize((float) headerTextSize);
                passageLabel.setTextColor(Color.BLACK);
                passageLabel.setText((CharSequence) mainTexts.get(0));
                passageLabel.setOnClickListener(new FragmentClickListener(this,22));

                optionHintOne = (TextView) view.findViewById(R.id.textMya_hint_1);
                optionHintTwo = (TextView) view.findViewById(R.id.textMya_hint_2);

                // Q_1 hides the passage; every other type shows it as bold plain text.
                if(TextUtils.equals((CharSequence) questionTypes.get(0), "Q_1")){
                    passageLabel.setVisibility(View.GONE);
                }else{
                    passageLabel.setTextSize((float) headerTextSize);
                    passageLabel.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
                    passageLabel.setTextColor(Color.BLACK);
                    passageLabel.setText((CharSequence) mainTexts.get(0));
                    passageLabel.setVisibility(View.VISIBLE);
                }

                // TB_1 replaces the plain text with the HTML-rendered template from toSpanned and
                // forces the label visible.
                if(TextUtils.equals((CharSequence) questionTypes.get(0), "TB_1")){
                    passageLabel.setTextSize((float) headerTextSize);
                    passageLabel.setTextColor(Color.BLACK);
                    passageLabel.setText(toSpanned((String) mainTexts.get(0)));
                    passageLabel.setTypeface(MyAudio.notoSerifTypeface,Typeface.BOLD);
                    passageLabel.setVisibility(View.VISIBLE);
                }

                // The translation panel is filled only when ShowTran is set to something other
                // than "Hide" or "". It reads index 2 of the four text lists, so the block must
                // have at least three rows; otherwise get(2) throws outside the try block and view
                // creation fails.
                if (!QuizUtils.isPreferenceEqual(view, "ShowTran", "Hide")
                        && !QuizUtils.isPreferenceEqual(view, "ShowTran", "")
                        && !TextUtils.equals(PrefsHelper.getPref(view.getContext(),
                        "ShowTran"), null)) {
                    TextView textViewTranslation1 = (TextView)view.findViewById(R.id.tranlation_1);
                    textViewTranslation1.setTextSize((float)this.headerTextSize);
                    textViewTranslation1.setTextColor(Color.BLUE);
                    // Each ")" becomes ")\n", so every closing parenthesis ends a line; for
                    // example "A)B" is shown as "A)" and "B" on two lines. The 17 passed is the
                    // value of Gravity.CENTER.
                    QuizUtils.replaceTextAndGravity((String)firstTexts.get(2), ")", ")\n", textViewTranslation1, 17);
                    textViewTranslation1.setPadding(0, 5, 0, 0);
                    textViewTranslation1.setTypeface(questionTypeface);
                    TextView textViewTranslation2 = (TextView)view.findViewById(R.id.tranlation_2);
                    textViewTranslation2.setTextSize((float)this.headerTextSize);
                    textViewTranslation2.setTextColor(Color.BLUE);
                    QuizUtils.replaceTextAndGravity((String)secondTexts.get(2), ")", ")\n", textViewTranslation2, 17);
                    textViewTranslation2.setPadding(0, 5, 0, 0);
                    textViewTranslation2.setTypeface(questionTypeface);
                    TextView textViewTranslation3 = (TextView)view.findViewById(R.id.tranlation_3);
                    textViewTranslation3.setTextSize((float)this.headerTextSize);
                    textViewTranslation3.setTextColor(Color.BLUE);
                    QuizUtils.replaceTextAndGravity((String)thirdTexts.get(2), ")", ")\n", textViewTranslation3, 17);
                    textViewTranslation3.setPadding(0, 5, 0, 0);
                    textViewTranslation3.setTypeface(questionTypeface);
                    TextView textViewTranslation4 = (TextView)view.findViewById(R.id.tranlation_4);
                    textViewTranslation4.setTextSize((float)this.headerTextSize);
                    textViewTranslation4.setTextColor(Color.BLUE);
                    QuizUtils.replaceTextAndGravity((String)fourthTexts.get(2), ")", ")\n", textViewTranslation4, 17);
                    textViewTranslation4.setPadding(0, 5, 0, 0);
                    textViewTranslation4.setTypeface(questionTypeface);
                }

                // The quit button gets code 23 and prev_btn gets code 0. In flagD mode both are
                // made INVISIBLE, so they still take up their space in the layout, and the
                // exercise level title is refreshed.
                ImageButton leftNavBtn = (ImageButton) view.findViewById(R.id.quit);
                leftNavBtn.setOnClickListener(new FragmentClickListener(this,23));
                ImageButton question_audio_btn = (ImageButton) view.findViewById(R.id.prev_btn);
                if(MyAudio.flagD){
                    EPSR_Exercises.updateLevelTitle();
                    question_audio_btn.setVisibility(View.INVISIBLE);
                    leftNavBtn.setVisibility(View.INVISIBLE);
                }
                question_audio_btn.setOnClickListener(new FragmentClickListener(this, 0));
                // The element_center layout is passed to every option listener together with its
                // index, 0 to 3. previousButton below gets the same layout with index 4.
                LinearLayout linearLayout50 = (LinearLayout)view.findViewById(R.id.element_center);

                ImageButton imageButton51 = (ImageButton) view.findViewById(R.id.option_1);
                imageButton51.setOnClickListener(new ExerciseItemClickListener(this, linearLayout50,0));

                ImageButton imageButton52 = (ImageButton) view.findViewById(R.id.option_2);
                imageButton52.setOnClickListener(new ExerciseItemClickListener(this, linearLayout50,1));

                ImageButton imageButton53 = (ImageButton) view.findViewById(R.id.option_3);
                imageButton53.setOnClickListener(new ExerciseItemClickListener(this, linearLayout50,2));

                ImageButton imageButton54 = (ImageButton) view.findViewById(R.id.option_4);
                imageButton54.setOnClickListener(new ExerciseItemClickListener(this, linearLayout50,3));

                // Only the first matching case applies. An empty first text takes priority over
                // the question type and shows four pictures while hiding the passage and both
                // hints. Q_1 only hides the hints. PT_1 and TB_2 show the four pictures and leave
                // the text views as they are.
                String displayStatus = "drawable";
                Resources resources44;
                if(TextUtils.equals((CharSequence) firstTexts.get(0), "")){
                    // The picture names add a suffix to the question code; for example, code "805"
                    // gives "pic_805_1" to "pic_805_4". The Resources returned after each image is
                    // shown is used for the next lookup.
                    int identifier49 = QuizUtils.findIdFromQuestion(this,getActivity().getApplicationContext().getResources(), "pic_" + (String) questionCodes.get(0) + "_1", "drawable");
                    pictureView1.setImageResource(identifier49);

                    resources44 = QuizUtils.setVisibilityAndGetResourcesQuestion(pictureView1,View.VISIBLE,this);
                    int dialogIdentifier = QuizUtils.findIdFromQuestion(this, resources44, "pic_" + (String) questionCodes.get(0)+ "_2", displayStatus);
                    pictureView2.setImageResource(dialogIdentifier);

                    resources44 = QuizUtils.setVisibilityAndGetResourcesQuestion(pictureView2,View.VISIBLE,this);
                    int dialogIdentifier2 = QuizUtils.findIdFromQuestion(this, resources44, "pic_" + (String) questionCodes.get(0)+ "_3", displayStatus);
                    pictureView3.setImageResource(dialogIdentifier2);

                    resources44 = QuizUtils.setVisibilityAndGetResourcesQuestion(pictureView3,View.VISIBLE,this);
                    int dialogIdentifier3 = QuizUtils.findIdFromQuestion(this, resources44, "pic_" + (String) questionCodes.get(0)+ "_4", displayStatus);
                    pictureView4.setImageResource(dialogIdentifier3);

                    // pictureView4 is made visible directly, because no further lookup follows it.
                    pictureView4.setVisibility(View.VISIBLE);

                    passageLabel.setVisibility(View.GONE);
                    optionHintOne.setVisibility(View.GONE);
                    optionHintTwo.setVisibility(View.GONE);
                }else if(TextUtils.equals((CharSequence) questionTypes.get(0), "Q_1")){
                    optionHintOne.setVisibility(View.GONE);
                    optionHintTwo.setVisibility(View.GONE);
                }else if(TextUtils.equals((CharSequence) questionTypes.get(0), "PT_1")){
                    int dialogIdentifier4 = QuizUtils.findIdFromQuestion(this, getActivity().getApplicationContext().getResources(), "pic_" + (String) questionCodes.get(0)+ "_1", displayStatus);
                    pictureView1.setImageResource(dialogIdentifier4);

                    Resources resources43 = QuizUtils.setVisibilityAndGetResourcesQuestion(pictureView1,View.VISIBLE,this);
                    int dialogIdentifier5 = QuizUtils.findIdFromQuestion(this, resources43, "pic_" + (String) questionCodes.get(0)+ "_2", displayStatus);
                    pictureView2.setImageResource(dialogIdentifier5);

                    resources44 = QuizUtils.setVisibilityAndGetResourcesQuestion(pictureView2,View.VISIBLE,this);
                    int dialogIdentifier6 = QuizUtils.findIdFromQuestion(this, resources44, "pic_" + (String) questionCodes.get(0)+ "_3", displayStatus);
                    pictureView3.setImageResource(dialogIdentifier6);

                    resources44 = QuizUtils.setVisibilityAndGetResourcesQuestion(pictureView3,View.VISIBLE,this);
                    int dialogIdentifier7 = QuizUtils.findIdFromQuestion(this, resources44, "pic_" + (String) questionCodes.get(0)+ "_4", displayStatus);
                    pictureView4.setImageResource(dialogIdentifier7);

                    pictureView4.setVisibility(View.VISIBLE);
                }else if(TextUtils.equals((CharSequence) questionTypes.get(0), "TB_2")){
                    int dialogIdentifier4 = QuizUtils.findIdFromQuestion(this, getActivity().getApplicationContext().getResources(), "pic_" + (String) questionCodes.get(0)+ "_1", displayStatus);
                    pictureView1.setImageResource(dialogIdentifier4);

                    Resources resources43 = QuizUtils.setVisibilityAndGetResourcesQuestion(pictureView1,View.VISIBLE,this);
                    int dialogIdentifier5 = QuizUtils.findIdFromQuestion(this, resources43, "pic_" + (String) questionCodes.get(0)+ "_2", displayStatus);
                    pictureView2.setImageResource(dialogIdentifier5);

                    resources44 = QuizUtils.setVisibilityAndGetResourcesQuestion(pictureView2,View.VISIBLE,this);
                    int dialogIdentifier6 = QuizUtils.findIdFromQuestion(this, resources44, "pic_" + (String) questionCodes.get(0)+ "_3", displayStatus);
                    pictureView3.setImageResource(dialogIdentifier6);

                    resources44 = QuizUtils.setVisibilityAndGetResourcesQuestion(pictureView3,View.VISIBLE,this);
                    int dialogIdentifier7 = QuizUtils.findIdFromQuestion(this, resources44, "pic_" + (String) questionCodes.get(0)+ "_4", displayStatus);
                    pictureView4.setImageResource(dialogIdentifier7);

                    pictureView4.setVisibility(View.VISIBLE);
                }

                // TB_1 and TB_2 always end with the bottom bar hidden, the passage visible, and
                // the text box background with 10 px padding. This overrides updateTextViews, and
                // for a TB_2 row with an empty first text it also reverses the passage hide done
                // at 697.
                if(TextUtils.equals((CharSequence) questionTypes.get(0), "TB_1") ||
                        TextUtils.equals((CharSequence) questionTypes.get(0), "TB_2") ){
                    bottomBar.setVisibility(View.GONE);
                    passageLabel.setVisibility(View.VISIBLE);
                    contentFrame.setBackgroundResource(R.drawable.textbox);
                    contentFrame.setPadding(10,10,10,10);
                }

            LinearLayout.LayoutParams layoutParams38 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.MATCH_PARENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT);
            // The elements container receives, in order: the title, the spacer, then the bookmark
            // and the navigation row.
            LinearLayout linearLayout40 = (LinearLayout) view.findViewById(R.id.elements);
            linearLayout40.setGravity(Gravity.CENTER);

            spacerText = new TextView(getActivity());
            spacerText.setText("");
            spacerText.setLayoutParams(layoutParams38);
            spacerText.setTextSize(bodyTextSize);
            spacerText.setPadding(35,5,0,20);
            spacerText.setTypeface(questionTypeface);
            spacerText.setGravity(Gravity.CENTER);

            // The title shows the korean_word argument. Its FavoriteClickListener, built with code
            // 8, receives that text.
            TextView koreanTextView = new TextView(getActivity());
            koreanTextView.setText(koreanInTitle);
            koreanTextView.setLayoutParams(layoutParams38);
            koreanTextView.setTextSize(bodyTextSize);
            koreanTextView.setPadding(35,20,5,5);
            koreanTextView.setTypeface(MyAudio.notoSerifTypeface);
            koreanTextView.setTextColor(getResources().getColorStateList(R.color.text_color_selector));
            koreanTextView.setGravity(Gravity.CENTER);
            koreanTextView.setOnClickListener(new FavoriteClickListener(this,8,koreanInTitle));

            // LANG_MYAN_ENG decides the answerLabel typeface further down; an empty value and "0"
            // are treated the same way.
            String optionValue = menuPrefs.getString("LANG_MYAN_ENG", "");
            if (!TextUtils.equals(optionValue, "")) {
                TextUtils.equals(optionValue, "0");
            }

            linearLayout40.addView(koreanTextView);
            linearLayout40.addView(spacerText);

            // A horizontal row with the fixed id 61 that holds the previous and next buttons.
            LinearLayout linearLayout43 = new LinearLayout(getActivity());
            linearLayout43.setId(61);
            linearLayout43.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams layoutParams81 = new LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams81.setMargins(0, 0, 0, 0);
            linearLayout43.setBackgroundResource(R.drawable.key_style_space);
            linearLayout43.setLayoutParams(layoutParams81);
            linearLayout43.setGravity(Gravity.CENTER);

            // The bookmark shows flag_on only when the first user state equals 1; 0 or any other
            // value shows flag_off. answerStates must have at least one entry, or get(0) throws.
            // Its listener receives the icon itself, so it can switch the image later.
            ImageView bookmarkIconView = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParams97 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bookmarkIconView.setId(7000000);
            if (((Integer) answerStates.get(0)).intValue() == 1) {
                bookmarkIconView.setImageResource(R.drawable.flag_on);
            } else {
                bookmarkIconView.setImageResource(R.drawable.flag_off);
            }
            bookmarkIconView.setPadding(35, 10, 35, 30);
            bookmarkIconView.setOnClickListener(new FavoriteClickListener(this, 9, bookmarkIconView));

            // Speaker icons with FragmentClickListener codes 1 and 2; this method does not add
            // them to any parent.
            ImageView speakerIconLeft = new ImageView(getActivity().getApplicationContext());
            QuizUtils.setImageWithLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, speakerIconLeft, R.drawable.kor_none_left);
            speakerIconLeft.setPadding(35, 10, 35, 10);
            speakerIconLeft.setOnClickListener(new FragmentClickListener(this, 1));

            ImageView speakerIconRight = new ImageView(getActivity().getApplicationContext());
            QuizUtils.setImageWithLayout(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT, speakerIconRight, R.drawable.kor_none_right);
            speakerIconRight.setPadding(35, 10, 35, 10);
            speakerIconRight.setOnClickListener(new FragmentClickListener(this, 2));

            // The 300 px right margin sets the gap between the previous and next buttons in the
            // navigation row. The previous button uses option index 4, while the next button uses
            // FragmentClickListener code 4.
            ImageView previousButton = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParams101 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams101.rightMargin = 300;
            previousButton.setImageResource(R.drawable.skip_none);
            previousButton.setBackgroundResource(R.drawable.skip_style);
            previousButton.setLayoutParams(layoutParams101);
            previousButton.setId(1000000);
            previousButton.setOnClickListener(new ExerciseItemClickListener(this, linearLayout50, 4));

            ImageView nextButton = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParams102 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            nextButton.setImageResource(R.drawable.skip_none);
            nextButton.setBackgroundResource(R.drawable.skip_style_rotate);
            nextButton.setId(2000000);
            nextButton.setLayoutParams(layoutParams102);
            nextButton.setOnClickListener(new FragmentClickListener(this, 4));

            // In flagD mode only the bookmark is added and the navigation row is left out;
            // otherwise the row is filled with its two buttons and added after the bookmark.
            if (MyAudio.flagD) {
                linearLayout40.addView(bookmarkIconView);
            } else {
                linearLayout43.addView(previousButton);
                linearLayout43.addView(nextButton);
                linearLayout40.addView(bookmarkIconView);
                linearLayout40.addView(linearLayout43);
            }

            LinearLayout linearLayout67 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams46 = QuizUtils.configureLinearLayout(linearLayout67, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            // The first of the four new layouts is narrowed to 250 px with 30 px vertical margins.
            // The other three keep the match-parent width returned by configureLinearLayout.
            layoutParams46.width = 250;
            layoutParams46.setMargins(10, 30, 10, 30);
            layoutParams46.gravity = Gravity.CENTER;
            linearLayout67.setLayoutParams(layoutParams46);
            linearLayout67.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout linearLayout76 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams47 = QuizUtils.configureLinearLayout(linearLayout76, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams47.gravity = Gravity.CENTER_HORIZONTAL;
            linearLayout76.setLayoutParams(layoutParams47);
            linearLayout76.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout linearLayout77 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams48 = QuizUtils.configureLinearLayout(linearLayout77, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams48.gravity = Gravity.CENTER;
            linearLayout77.setLayoutParams(layoutParams48);

            LinearLayout linearLayout81 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams50 = QuizUtils.configureLinearLayout(linearLayout81, 1, LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams50.gravity = Gravity.CENTER;
            linearLayout81.setLayoutParams(layoutParams50);

            mainLabel = new TextView(getActivity());
            LinearLayout.LayoutParams layoutParams24 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams24.gravity = Gravity.CENTER;
            mainLabel.setLayoutParams(layoutParams24);
            mainLabel.setTextSize((float) headerTextSize);
            mainLabel.setGravity(Gravity.CENTER_HORIZONTAL);

            // answerLabel gets the fixed id 234235. It is created and styled here but is not added
            // to a parent in this method.
            answerLabel = new TextView(getActivity());
            answerLabel.setId(234235);
            LinearLayout.LayoutParams layoutParams25 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams25.gravity = Gravity.CENTER;
            answerLabel.setLayoutParams(layoutParams25);
            answerLabel.setGravity(Gravity.CENTER_HORIZONTAL);

            // The question typeface is applied only when LANG_MYAN_ENG is empty or "0". Both
            // branches use the same text size.
            if (TextUtils.equals(optionValue, "") || TextUtils.equals(optionValue, "0")) {
                answerLabel.setTextSize((float) headerTextSize);
                answerLabel.setTypeface(questionTypeface);
            } else {
                answerLabel.setTextSize((float) headerTextSize);
            }

            // The reading_heading view already set up above gets full-width, centred layout params
            // here, replacing those from the XML.
            TextView reading_heading2 = (TextView) view.findViewById(R.id.reading_heading);
            reading_heading2.setText((CharSequence) questionCodes.get(0));
            LinearLayout.LayoutParams layoutParams62 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams62.gravity = Gravity.CENTER;
            reading_heading2.setLayoutParams(layoutParams62);
            reading_heading2.setGravity(Gravity.CENTER_HORIZONTAL);

            // The first red button image uses red_btn_pressed_1 and the other three use
            // red_btn_pressed_2. All four get 10 px top and 15 px bottom margins.
            int identifier49 = QuizUtils.findIdFromQuestion(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_1", "drawable");
            ImageView redButton49 = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParams63 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams63.topMargin = 10;
            layoutParams63.bottomMargin = 15;
            layoutParams63.gravity = Gravity.CENTER;
            redButton49.setLayoutParams(layoutParams63);
            redButton49.setImageResource(identifier49);

            int identifier50 = QuizUtils.findIdFromQuestion(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");
            ImageView redButton50 = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParams64 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams64.topMargin = 10;
            layoutParams64.bottomMargin = 15;
            layoutParams64.gravity = Gravity.CENTER;
            redButton50.setLayoutParams(layoutParams64);
            redButton50.setImageResource(identifier50);

            int identifier51 = QuizUtils.findIdFromQuestion(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");
            ImageView redButton51 = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParams65 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams65.topMargin = 10;
            layoutParams65.bottomMargin = 15;
            layoutParams65.gravity = Gravity.CENTER;
            redButton51.setLayoutParams(layoutParams65);
            redButton51.setImageResource(identifier51);

            int identifier52 = QuizUtils.findIdFromQuestion(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");
            ImageView redButton52 = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParams66 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams66.topMargin = 10;
            layoutParams66.bottomMargin = 15;
            layoutParams66.gravity = Gravity.CENTER;
            redButton52.setLayoutParams(layoutParams66);
            redButton52.setImageResource(identifier52);

            // optionImage starts with resource 0, which shows no drawable, and has the fixed id
            // 31. Its FragmentClickListener uses code 5.
            optionImage = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams layoutParams84 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams84.topMargin = 10;
            layoutParams84.gravity = Gravity.CENTER;
            optionImage.setLayoutParams(layoutParams84);
            optionImage.setId(31);
            optionImage.setImageResource(0);
            optionImage.setOnClickListener(new FragmentClickListener(this, 5));

            LinearLayout linearLayout96 = (LinearLayout) view.findViewById(R.id.button_layout);
            LinearLayout linearLayout97 = (LinearLayout) view.findViewById(R.id.button_layout2);
        }



        // The inflated view is returned in both branches. When no block was found, it is returned
        // without the row content or the added controls.
        return view;
    }
}
