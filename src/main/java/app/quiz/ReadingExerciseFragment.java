package app.quiz;

import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.Html;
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
import com.welvodor.epstopikreading.R;

import java.io.IOException;
import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

public final class ReadingExerciseFragment extends Fragment {
  /**
   * SQLCipher handle for the content database; onCreateView opens it and closes it again once the
   * rows are copied into the lists below.
   */
  public SQLiteDatabase database;
  /**
   * Static, so it is shared by every instance; each onCreateView reassigns it to the
   * "MenuMainActivity" preferences before reading LANG_MYAN_ENG.
   */
  public static SharedPreferences menuPrefs;
  /**
   * Created by code in onCreateView with full-width, centred layout parameters and the secondary
   * text size.
   */
  public TextView titleView;
  public TextView subtitleView;
  /**
   * Empty TextView that onCreateView adds to the mm_word container directly below the Korean word.
   */
  public TextView MN_text;
  /**
   * Built in onCreateView with no image (resource 0), view id 31 and a QuestionClickListener with
   * code 16.
   */
  public ImageView imageTopView;
  /**
   * Bound to ex_f_picture; it shows the drawable named "pic_" plus the first row's question id.
   */
  public ImageView pictureView;
  /**
   * Correctness flags of the first and second question. In the flagF mode only check1 is written;
   * in the default mode a PageLoadTask starts once both are true.
   */
  public boolean check1=false;
  public boolean check2=false;
  // Set when the first / second question of the pair is still waiting for an answer
  public boolean firstActive=false;
  public boolean secondActive=false;
  /**
   * Used only in the flagD mode: set when that question is answered correctly, and when both are
   * set the current exercise is marked answered.
   */
  public boolean answered1=false;
  public boolean answered2=false;
  /**
   * Stays at its initial null until onCreateView finds at least one block and copies
   * MyAudio.fontTypeface; the empty-block dialog applies whatever value it holds at that point.
   */
  public Typeface fontTypeface=null;
  /**
   * True when the first row's header (column 2) is non-empty; it selects between text options and
   * numbered picture options for the first group.
   */
  public boolean hasTranslation=true;


  public static AudioLoadTask readTask;

  /**
   * Parallel lists: index i of each list comes from row i of the first block's tbl_Main result, so
   * the same index always refers to the same row across all of them. onCreateView refills them on
   * every call.
   */
  public ArrayList<String> blockCodes = new ArrayList();
  public ArrayList<String> questionIds = new ArrayList();
  public ArrayList<String> answerKeys = new ArrayList();
  public ArrayList<String> headers = new ArrayList();
  public ArrayList<String> subTexts = new ArrayList();
  public ArrayList<String> optionTwos = new ArrayList();
  public ArrayList<String> optionThrees = new ArrayList();
  public ArrayList<String> sentences = new ArrayList();
  public ArrayList<String> translations = new ArrayList();
  public ArrayList<String> extraTexts = new ArrayList();
  public ArrayList<String> tagsA = new ArrayList();
  public ArrayList<String> tagsB = new ArrayList();
  public ArrayList<String> notesA = new ArrayList();
  public ArrayList<String> notesB = new ArrayList();
  public ArrayList<String> answerMarks = new ArrayList();
  public ArrayList<String> indexes = new ArrayList();
  public ArrayList<String> extras = new ArrayList();
  public ArrayList<String> extraCodes = new ArrayList();
  public ArrayList<String> typeCodes = new ArrayList();
  /**
   * Raw list holding the Integer from column 2 of each matching tbl_User row; element 0 decides
   * the favourite icon. Its size is the number of matching rows, which can differ from the number
   * of serials.
   */
  public ArrayList userStatuses = new ArrayList();
  /**
   * Column 20 of each tbl_Main row; joined into the IN list that selects this block's rows in
   * tbl_User.
   */
  public ArrayList<String> serialNos = new ArrayList();
  /**
   * Bound to the fill_blank layout in onCreateView.
   */
  public LinearLayout fillBlankLayout;

  /**
   * Static AudioLoadTask started with mode 1 and the single argument "0" once rows are loaded;
   * being static, the last one started by any instance is the one held here.
   */
  public static AudioLoadTask pageTask;

  /**
   * Static page state that outlives the fragment; onCreateView resets selectedCount to 0 and both
   * states to "", then sets both states to "TRUE" when a block is loaded.
   */
  public static Integer selectedCount = 0;
  public static String stateA;
  public static String stateB;

  /**
   * Splits the input on ")" and uses only the first two parts. For "3)Choose the word" with
   * spelling on, REPLACE in que_word becomes "3" and the result is that header, "<br />", then
   * "Choose the word"; with spelling off it is "Choose the word<br />". Input without ")" has no
   * second part, so index 1 throws ArrayIndexOutOfBoundsException, and text after a second ")" is
   * dropped.
   */
  public final String formatQuestion(String intext)
  {
    return (MyAudio.spellingEnabled)?	// Add spelling header, such as ‘1) This is the question text’.

        getResources().getString(R.string.que_word).replace("REPLACE",intext.split("\\)")[0]) + "<br />"
            + intext.split("\\)")[1]
        :intext.split("\\)")[1] + "<br />"; // Turn off spelling header.
  }
  /**
   * Compares the chosen value with the expected one by TextUtils.equals, so two nulls count as a
   * match. flagF is tested first, so it wins over flagD; with neither set, the default
   * two-question flow runs. layoutM is the option area whose background shows right or wrong.
   */
  public final void checkAnswer(Context vCheckAnswer, LinearLayout layoutM,
                           String value1, String value2){

    // In the flagF mode one question is scored: check1 records the result, the answer sound gets 1
    // or 0, and the area turns correct or incorrect; nothing moves to the next page here.
    if(MyAudio.flagF){
      if (TextUtils.equals(value1,value2)){
        check1 = true;

        MyAudio.playAnswerSound(vCheckAnswer,1);

        layoutM.setBackgroundResource(R.drawable.circle_shape_correct);
      }else{
        check1 = false;

        MyAudio.playAnswerSound(vCheckAnswer,0);

        layoutM.setBackgroundResource(R.drawable.circle_shape_incorrect);
      }
    }else if(MyAudio.flagD){
      // A correct answer to the first question disables buttons 1 to 4 so it cannot be answered
      // again; the blank_space clip plays whether or not the answer was right.
      if(firstActive){
        if (TextUtils.equals(value1,value2)){
          answered1 = true;
          ImageButton vButton1 = (ImageButton) getActivity().findViewById(R.id.r_button1);
          ImageButton vButton2 = (ImageButton) getActivity().findViewById(R.id.r_button2);
          ImageButton vButton3 = (ImageButton) getActivity().findViewById(R.id.r_button3);
          ImageButton vButton4 = (ImageButton) getActivity().findViewById(R.id.r_button4);
          vButton1.setEnabled(false);
          vButton2.setEnabled(false);
          vButton3.setEnabled(false);
          vButton4.setEnabled(false);
        }
        MyAudio.playRawAudio(getActivity(), R.raw.blank_space);
      }
      // Both blocks can run in one call when both questions are active, in which case the clip is
      // played twice and a correct match marks both groups answered.
      if(secondActive){
        if (TextUtils.equals(value1,value2)){
          answered2 = true;
          ImageButton vButton5 = (ImageButton) getActivity().findViewById(R.id.r_button5);
          ImageButton vButton6 = (ImageButton) getActivity().findViewById(R.id.r_button6);
          ImageButton vButton7 = (ImageButton) getActivity().findViewById(R.id.r_button7);
          ImageButton vButton8 = (ImageButton) getActivity().findViewById(R.id.r_button8);
          vButton5.setEnabled(false);
          vButton6.setEnabled(false);
          vButton7.setEnabled(false);
          vButton8.setEnabled(false);
        }
        MyAudio.playRawAudio(getActivity(), R.raw.blank_space);
      }
      // Only when both questions are still active is a k_2 runnable with argument 21 posted after
      // 2000 ms. Both branches post the same runnable; the only difference is that when both are
      // answered, the entry at currentIndex - 1 of EPSR_Exercises.answered is set true, which
      // needs currentIndex to be at least 1.
      if(firstActive && secondActive){
        if(answered1 && answered2){
          EPSR_Exercises.answered.set(EPSR_Exercises.currentIndex-1,true);
          new Handler().postDelayed(new androidx.activity.k_2(this,21), 2000);
        }else{
          new Handler().postDelayed(new androidx.activity.k_2(this,21), 2000);
        }
      }
    }else{
      // Default mode, correct answer: if the first question is still active it is scored;
      // otherwise check2 is set. Trace: first answer right gives firstActive false and check1
      // true; a second right answer then sets check2, and both being true starts PageLoadTask with
      // mode 5.
      if (TextUtils.equals(value1,value2)){
        if(firstActive){
          firstActive = false;
          check1 = true;
        }else{
          check2 = true;
          secondActive = false;
        }
        MyAudio.playAnswerSound(vCheckAnswer,1);
        layoutM.setBackgroundResource(R.drawable.circle_shape_correct);
        if(check1 && check2){
          new PageLoadTask(this,vCheckAnswer, 5).execute();
        }
      }else{
        // A wrong answer clears the flag of the second question when it is active, otherwise that
        // of the first; the sound gets 0 and the area turns incorrect.
        if(secondActive){
          check2 = false;
        }else{
          check1 = false;
        }
        MyAudio.playAnswerSound(vCheckAnswer, 0);
        layoutM.setBackgroundResource(R.drawable.circle_shape_incorrect);
      }
    }
  }

  /**
   * val 1 to 4 gives the active drawable to one button of the first group (left, centre 1, centre
   * 2, right); -1 restores all four; any other value changes nothing. Picking a new value does not
   * restore the others, so a single highlight needs a -1 call first. val is unboxed for ==, so
   * null throws NullPointerException.
   */
  public final void setButtonImagesA(Integer val){

    ImageButton vButton1 = (ImageButton) this.getActivity().findViewById(R.id.r_button1);
    ImageButton vButton2 = (ImageButton) this.getActivity().findViewById(R.id.r_button2);
    ImageButton vButton3 = (ImageButton) this.getActivity().findViewById(R.id.r_button3);
    ImageButton vButton4 = (ImageButton) this.getActivity().findViewById(R.id.r_button4);

    if(val == 1){
      vButton1.setBackgroundResource(R.drawable.red_button_active_left);
    }else if(val == 2){
      vButton2.setBackgroundResource(R.drawable.red_button_active_center1);
    }else if(val == 3){
      vButton3.setBackgroundResource(R.drawable.red_button_active_center2);
    }else if(val == 4){
      vButton4.setBackgroundResource(R.drawable.red_button_active_right);
    }else if(val == -1){
      vButton1.setBackgroundResource(R.drawable.red_button_left);
      vButton2.setBackgroundResource(R.drawable.red_button_center1);
      vButton3.setBackgroundResource(R.drawable.red_button_center2);
      vButton4.setBackgroundResource(R.drawable.red_button_right);
    }
  }

  /**
   * Same mapping as setButtonImagesA applied to buttons 5 to 8 of the second group: 1 to 4
   * activate one button, -1 restores all four.
   */
  public final void setButtonImagesB(Integer val){

    ImageButton vButton5 = (ImageButton) this.getActivity().findViewById(R.id.r_button5);
    ImageButton vButton6 = (ImageButton) this.getActivity().findViewById(R.id.r_button6);
    ImageButton vButton7 = (ImageButton) this.getActivity().findViewById(R.id.r_button7);
    ImageButton vButton8 = (ImageButton) this.getActivity().findViewById(R.id.r_button8);

    if(val == 1){
      vButton5.setBackgroundResource(R.drawable.red_button_active_left);
    }else if(val == 2){
      vButton6.setBackgroundResource(R.drawable.red_button_active_center1);
    }else if(val == 3){
      vButton7.setBackgroundResource(R.drawable.red_button_active_center2);
    }else if(val == 4){
      vButton8.setBackgroundResource(R.drawable.red_button_active_right);
    }else if(val == -1){
      vButton5.setBackgroundResource(R.drawable.red_button_left);
      vButton6.setBackgroundResource(R.drawable.red_button_center1);
      vButton7.setBackgroundResource(R.drawable.red_button_center2);
      vButton8.setBackgroundResource(R.drawable.red_button_right);
    }
  }

  /**
   * Highlights option text 1 to 4 of the first group in red at 21 sp; -1 sets all four back to
   * black at 18 sp; other values do nothing. Earlier highlights stay until a -1 call.
   */
  public final void setOptionTextA(Integer val){

    TextView vButton1 = (TextView) this.getActivity().findViewById(R.id.r_option1);
    TextView vButton2 = (TextView) this.getActivity().findViewById(R.id.r_option2);
    TextView vButton3 = (TextView) this.getActivity().findViewById(R.id.r_option3);
    TextView vButton4 = (TextView) this.getActivity().findViewById(R.id.r_option4);

    if(val == 1){
      vButton1.setTextColor(Color.RED);
      vButton1.setTextSize(21);
    }else if(val == 2){
      vButton2.setTextColor(Color.RED);
      vButton2.setTextSize(21);
    }else if(val == 3){
      vButton3.setTextColor(Color.RED);
      vButton3.setTextSize(21);
    }else if(val == 4){
      vButton4.setTextColor(Color.RED);
      vButton4.setTextSize(21);
    }else if(val == -1){
      vButton1.setTextColor(Color.BLACK);
      vButton1.setTextSize(18);
      vButton2.setTextColor(Color.BLACK);
      vButton2.setTextSize(18);
      vButton3.setTextColor(Color.BLACK);
      vButton3.setTextSize(18);
      vButton4.setTextColor(Color.BLACK);
      vButton4.setTextSize(18);
    }
  }

  /**
   * Same as setOptionTextA for option texts 5 to 8 of the second group.
   */
  public final void setOptionTextB(Integer val){

    TextView vButton5 = (TextView) this.getActivity().findViewById(R.id.r_option5);
    TextView vButton6 = (TextView) this.getActivity().findViewById(R.id.r_option6);
    TextView vButton7 = (TextView) this.getActivity().findViewById(R.id.r_option7);
    TextView vButton8 = (TextView) this.getActivity().findViewById(R.id.r_option8);

    if(val == 1){
      vButton5.setTextColor(Color.RED);
      vButton5.setTextSize(21);
    }else if(val == 2){
      vButton6.setTextColor(Color.RED);
      vButton6.setTextSize(21);
    }else if(val == 3){
      vButton7.setTextColor(Color.RED);
      vButton7.setTextSize(21);
    }else if(val == 4){
      vButton8.setTextColor(Color.RED);
      vButton8.setTextSize(21);
    }else if(val == -1){
      vButton5.setTextColor(Color.BLACK);
      vButton5.setTextSize(18);
      vButton6.setTextColor(Color.BLACK);
      vButton6.setTextSize(18);
      vButton7.setTextColor(Color.BLACK);
      vButton7.setTextSize(18);
      vButton8.setTextColor(Color.BLACK);
      vButton8.setTextSize(18);
    }
  }

  /**
   * Defaults of 14 are overwritten in onCreateView from the "TextSize" setting; if that setting is
   * not a decimal integer, parseInt throws NumberFormatException and the view is not built.
   */
  public int primaryTextSize = 14;
  public int secondaryTextSize = 14;

  public final PrefsHelper settingsStore = new PrefsHelper();

  /**
   * Builds the whole page; it needs arguments holding block_code, question_range, chap_no,
   * myanmar_word and korean_word. The static state is reset first, all data is read before any
   * view is filled, and the same inflated view is returned whether or not a block was found.
   */
  @Override
  public final View onCreateView(final LayoutInflater vInflater, final ViewGroup vContainer, final Bundle vSavedInstanceState) {

    Log.i("FILE NAME: ","FragmentTemplate_5");

    // Clears the static state left by any earlier page before this one sets it.
    stateA = "";
    stateB = "";
    selectedCount = 0;



    primaryTextSize = Integer.parseInt(settingsStore.readSetting(getActivity(), "TextSize"));
    secondaryTextSize = Integer.parseInt(this.settingsStore.readSetting(this.getActivity(), "TextSize"));
    secondaryTextSize = Integer.parseInt(this.settingsStore.readSetting(this.getActivity(), "TextSize"));

    final DatabaseHelper myDbHelper = new DatabaseHelper(getActivity());
    // vRang is split on "~", so "3~4" yields {"3", "4"}; a missing question_range argument makes
    // split throw NullPointerException.
    final String vCode  = getArguments().getString("block_code");
    final String vRang  = getArguments().getString("question_range");
    String chapNo  = getArguments().getString("chap_no");
    String myaWord = getArguments().getString("myanmar_word");
    String korWord = getArguments().getString("korean_word");

    final String[] vRangs = vRang.split("~");

    // Inflated with no parent, so the root's own layout attributes are not applied until the
    // fragment's container attaches it.
    final View vView = vInflater.inflate(R.layout.page_5_file_5,null);

    // Screen width in pixels, used below to give each answer container half of it.
    WindowManager windowManager = (WindowManager) this.getActivity().
        getSystemService(Context.WINDOW_SERVICE);

    DisplayMetrics displaymetrics = new DisplayMetrics();

    windowManager.getDefaultDisplay().getMetrics(displaymetrics);

    int width = displaymetrics.widthPixels;

    // The top button and the other QuestionClickListener instances are told apart by the integer
    // code passed with this fragment.
    final ImageButton topButton = (ImageButton)vView.findViewById(R.id.ex_f_top_button);
    topButton.setOnClickListener(new QuestionClickListener(this, 10));

    LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(
        LinearLayout.LayoutParams.WRAP_CONTENT,
        LinearLayout.LayoutParams.WRAP_CONTENT);

    // One shared params object gives all four answer containers half the screen width, e.g. 540 px
    // each on a 1080 px wide display.
    parms.width = (width /2);


    LinearLayout linearLayout = (LinearLayout) vView.findViewById(R.id.b_answer_c1);
    LinearLayout linearLayout1 = (LinearLayout) vView.findViewById(R.id.b_answer_c2);
    LinearLayout linearLayout2 = (LinearLayout) vView.findViewById(R.id.b_answer_c3);
    LinearLayout linearLayout3 = (LinearLayout) vView.findViewById(R.id.b_answer_c4);

    linearLayout.setLayoutParams(parms);
    linearLayout1.setLayoutParams(parms);

    linearLayout2.setLayoutParams(parms);
    linearLayout3.setLayoutParams(parms);

    // Fresh lists on every call, so creating the view again does not append a second copy of the
    // rows.
    blockCodes  = new ArrayList();
    questionIds = new ArrayList();
    answerKeys  = new ArrayList();
    headers = new ArrayList();
    subTexts = new ArrayList();
    optionTwos = new ArrayList();
    optionThrees = new ArrayList();
    sentences = new ArrayList();
    translations = new ArrayList();
    extraTexts = new ArrayList();
    tagsA = new ArrayList();
    tagsB = new ArrayList();
    notesA = new ArrayList();
    notesB = new ArrayList();
    answerMarks = new ArrayList();
    indexes = new ArrayList();
    extras = new ArrayList();
    extraCodes = new ArrayList();
    typeCodes = new ArrayList();
    userStatuses = new ArrayList();
    serialNos = new ArrayList();


    fillBlankLayout = (LinearLayout) vView.findViewById(R.id.fill_blank);
    menuPrefs = getActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);
    // The asset copy must succeed before the database is opened; an IOException is turned into an
    // Error, which ends the app rather than showing an empty page.
    try {
      myDbHelper.copyAssetsIfMissing();
    } catch (IOException ioe) {
      throw new Error("Unable to create database");
    }


    try
    {
      database = myDbHelper.openDatabase();

      String sql = "";

      // "Q5" holds text spliced into a NOT IN (...) clause, so it must already be a
      // comma-separated SQL list such as "921,925"; an empty or null value is normalised to "".
      SharedPreferences sharedPreferences = this.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
      String valSetting = sharedPreferences.getString("Q5", "");

      if (TextUtils.equals(valSetting, "")||TextUtils.equals(valSetting,null))
      {
        valSetting = "";
      }

      if ((TextUtils.equals("Q5", "TextSize"))
          && (
          (TextUtils.equals(valSetting, ""))||(TextUtils.equals(valSetting,null)))) {
        valSetting = "18";
      }



      // With an empty block code, every distinct code from 921 to 960 is selected, less the codes
      // listed in Q5 when that list is non-empty; otherwise the codes run from the given one up to
      // 960. GROUP BY returns each code once and ORDER BY sorts them, e.g. "930" gives 930 upward.
      if (TextUtils.equals(vCode,""))
      {
        if (TextUtils.equals(valSetting,"")) {

          sql = "select BlockCode from tbl_Main Where BlockCode >=921 And BlockCode <=960 Group By BlockCode Order by BlockCode";
        }else {
          sql = "select BlockCode from tbl_Main Where BlockCode NOT IN ("+valSetting+") And BlockCode >= 921 And BlockCode <=960 Group By BlockCode Order by BlockCode";
        }
      }else{
        sql = "select BlockCode from tbl_Main Where BlockCode >="+ vCode + " And BlockCode <=960 Group By BlockCode Order by BlockCode";
      }
      Cursor codeCursor = database.rawQuery(sql,null);

      while(codeCursor.moveToNext()) {
        blockCodes.add(codeCursor.getString(0));

      }

      // Only the first selected block is loaded. With no codes, get(0) throws
      // IndexOutOfBoundsException, which the catch below absorbs, leaving the lists empty so the
      // dialog branch runs.
      Cursor dataCursor = database.rawQuery("select * from tbl_Main Where BlockCode = '"+blockCodes.get(0)+"'", null);


      // Fixed column positions: 0 is the question id, 2 to 16 fill the text lists, 19 the type
      // code and 20 the serial; column 13 is stored in both answerMarks and answerKeys, and
      // columns 1, 17 and 18 are not read.
      while(dataCursor.moveToNext()) {

        questionIds.add(dataCursor.getString(0));
        headers.add(dataCursor.getString(2));
        subTexts.add(dataCursor.getString(3));
        optionTwos.add(dataCursor.getString(4));
        optionThrees.add(dataCursor.getString(5));
        sentences.add(dataCursor.getString(6));
        translations.add(dataCursor.getString(7));
        extraTexts.add(dataCursor.getString(8));
        tagsA.add(dataCursor.getString(9));
        tagsB.add(dataCursor.getString(10));
        notesA.add(dataCursor.getString(11));
        notesB.add(dataCursor.getString(12));
        answerMarks.add(dataCursor.getString(13));
        indexes.add(dataCursor.getString(14));
        extras.add(dataCursor.getString(15));
        extraCodes.add(dataCursor.getString(16));
        typeCodes.add(dataCursor.getString(19));
        answerKeys.add(dataCursor.getString(13));
        serialNos.add(dataCursor.getString(20));

      }

      // Cursors are closed before their database; everything later in this method uses the copied
      // lists, not the database.
      codeCursor.close();
      dataCursor.close();

      database.close();

      // Close the database
      myDbHelper.close();

      // A separate plain SQLite user database holds per-serial status; its cursor and handles are
      // closed before the views are built.
      UserDatabaseHelper userdb = new UserDatabaseHelper(getActivity());
      android.database.sqlite.SQLiteDatabase udb = UserDatabaseHelper.openUserDatabase();

      String serialsSql= "Select * from tbl_User Where SerialNo IN ("+PrefsHelper.joinList(serialNos)+")";


      Cursor userCursor= udb.rawQuery(serialsSql, null);

      while(userCursor.moveToNext()) {

        userStatuses.add(userCursor.getInt(2));

      }

      userCursor.close();
      udb.close();
      userdb.close();
    }
    catch (SQLException sqle) { throw sqle; }
    catch (Exception e) {

      e.printStackTrace(); }
    // No block found: a non-cancelable dialog offers two buttons, both sent to one
    // ExitDialogClickListener (code 0), which tells them apart through the standard which argument
    // of onClick.
    if (blockCodes.size() <= 0) {
      DialogInterface.OnClickListener dialogClickListener = new ExitDialogClickListener(this, 0);

      AlertDialog.Builder builder = new AlertDialog.Builder(getActivity())
          .setTitle("Info!!")
          .setCancelable(false)
          .setIcon(R.drawable.info_icon)
          .setMessage("Hello world")
          .setPositiveButton("No", dialogClickListener)
          .setNegativeButton("Reset!", dialogClickListener);

      // The message view only exists once the dialog has been shown, so it is looked up after
      // show().
      Dialog alert=builder.show();

      TextView messageText = (TextView)alert.findViewById(android.R.id.message);

      // The builder's message is replaced by a string resource found by name, MyAudio.fontPrefix
      // followed by "que_text_8"; if no such string exists, getIdentifier returns 0 and getString
      // throws Resources.NotFoundException.
      messageText.setText(this.getActivity().getResources().getString(this.getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_8"), "string", this.getActivity().getPackageName())));
      messageText.setTextSize(15);
      messageText.setTypeface(fontTypeface);

      alert.show();

    }
    else
    {
      // From here the page is built from the loaded rows; the static states are set to "TRUE" and
      // the audio task is started with "0".
      fontTypeface = MyAudio.fontTypeface;
      stateA = "TRUE";
      stateB = "TRUE";
      pageTask = new AudioLoadTask(this, 1);
      pageTask.execute(new String[] { "0" });
      TextView questionText = (TextView)vView.findViewById(R.id.ex_f_question);
      questionText.setTextSize(secondaryTextSize);
      questionText.setTextColor(Color.RED);
      questionText.setText((String) questionIds.get(0));

      // An empty first header means the first group uses numbered picture options instead of text.
      if (TextUtils.equals((String) headers.get(0),""))
      {
         hasTranslation=false;
      }
      else
      {
        hasTranslation=true;
      }

      this.pictureView = ((ImageView)vView.findViewById(R.id.ex_f_picture));
      // The picture resource is looked up by the name "pic_" plus the first question id in the
      // drawable type.
      int thisPicId = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "pic_" + questionIds.get(0), "drawable");


      this.pictureView.setImageResource(thisPicId);
      this.pictureView.setVisibility(View.VISIBLE);


      TextView sentence = (TextView)vView.findViewById(R.id.ex_f_sentence);
      sentence.setTextSize(secondaryTextSize);
      sentence.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
      sentence.setTextColor(Color.BLACK);
      sentence.setText((String) sentences.get(0));

      sentence.setPadding(0, 0, 5, 10);

      LinearLayout layoutMMM_Meaning = (LinearLayout)vView.findViewById(R.id.ex_f_meaning);
      // Only rows typed TB_1 or TB_2 get the meaning background and 10 px padding.
      if ((TextUtils.equals((String) typeCodes.get(0),"TB_1")) || (TextUtils.equals((String) typeCodes.get(0),"TB_2")))
      {
        layoutMMM_Meaning.setBackgroundResource(R.drawable.meaning_bg);
        layoutMMM_Meaning.setPadding(10,10,10,10);
      }

      sentence.setOnClickListener(new QuestionClickListener(this, 19));

      TextView blank_1 = (TextView)vView.findViewById(R.id.blank_1);
      TextView blank_2 = (TextView)vView.findViewById(R.id.blank_2);

      blank_1.setVisibility(View.GONE);
      blank_2.setVisibility(View.GONE);

      // A height of 0 collapses both option grids; the two layouts share one params object.
      LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      LinearLayout layout_1 = (LinearLayout)vView.findViewById(R.id.ex_f_grid_option_1);
      LinearLayout layout_2 = (LinearLayout)vView.findViewById(R.id.grid_options);
      layoutParams.height = 0;
      layout_2.setLayoutParams(layoutParams);
      layout_1.setLayoutParams(layoutParams);


      TextView translation = (TextView)vView.findViewById(R.id.ex_f_translation);
      translation.setTextSize(secondaryTextSize);
      translation.setTextColor(Color.BLACK);
      translation.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);

      // The translation is placed into que_translation at REPLACE and then parsed by
      // Html.fromHtml, so markup in the stored translation is rendered as formatting.
      String strTran = (String) translations.get(0);
      translation.setText(Html.fromHtml(this.getResources().getString(R.string.que_translation).replace("REPLACE",strTran)));


      translation.setPadding(0, 0, 5, 10);

      translation.setOnClickListener(new QuestionClickListener(this, 20));

      // The see-also panel is made visible and filled from the first row's extra text only for
      // type TB_3.
      if (TextUtils.equals((String) typeCodes.get(0), "TB_3")) {
        LinearLayout layoutMMM_See = (LinearLayout)vView.findViewById(R.id.ex_f_see_also);
        layoutMMM_See.setVisibility(View.VISIBLE);
        TextView swt = (TextView)vView.findViewById(R.id.ex_f_seealso_mymr_meaning);
        swt.setTextSize(secondaryTextSize);
        swt.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
        swt.setTextColor(Color.BLACK);
        swt.setText((String) this.extraTexts.get(0));

        swt.setPadding(0, 0, 5, 10);
        swt.setOnClickListener(new QuestionClickListener(this, 21));
      }
      TextView strResponse = (TextView)vView.findViewById(R.id.ex_f_response);
      strResponse.setTextSize(secondaryTextSize);
      strResponse.setTextColor(Color.BLACK);
      strResponse.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
      // Row 4 supplies the second question, so the block must have at least five rows; otherwise
      // get(4) throws IndexOutOfBoundsException here, outside the try.
      strResponse.setText((String) sentences.get(4));

      strResponse.setPadding(0, 0, 5, 10);

      strResponse.setOnClickListener(new QuestionClickListener(this, 22));

      TextView option1Translation;
      ((TextView)vView.findViewById(R.id.blank_3)).setVisibility(View.GONE);
      ((TextView)vView.findViewById(R.id.blank_4)).setVisibility(View.GONE);

      // With text options, options 1 to 4 show row 0's header, sub text, option two and option
      // three, and options 5 to 8 show the same columns of row 4, each with its own listener code.
      if (hasTranslation)
      {

        option1Translation = (TextView) vView.findViewById(R.id.r_option1);
        option1Translation.setTextSize(secondaryTextSize);
        option1Translation.setTypeface(MyAudio.notoSerifTypeface);
        option1Translation.setTextColor(Color.BLACK);
        option1Translation.setText((String) headers.get(0));
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation.setOnClickListener(new QuestionClickListener(this, 23));

        option1Translation = (TextView) vView.findViewById(R.id.r_option2);
        option1Translation.setTextSize(secondaryTextSize);
        option1Translation.setTypeface(MyAudio.notoSerifTypeface);

        option1Translation.setTextColor(Color.BLACK);
        option1Translation.setText((String) subTexts.get(0));
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation.setOnClickListener(new QuestionClickListener(this, 24));

        option1Translation = (TextView) vView.findViewById(R.id.r_option3);
        option1Translation.setTextSize(secondaryTextSize);
        option1Translation.setTypeface(MyAudio.notoSerifTypeface);

        option1Translation.setTextColor(Color.BLACK);
        option1Translation.setText((String) optionTwos.get(0));
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation.setOnClickListener(new QuestionClickListener(this, 25));

        option1Translation = (TextView) vView.findViewById(R.id.r_option4);
        option1Translation.setTextSize(secondaryTextSize);
        option1Translation.setTextColor(Color.BLACK);
        option1Translation.setTypeface(MyAudio.notoSerifTypeface);

        option1Translation.setText((String) optionThrees.get(0));
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation.setOnClickListener(new QuestionClickListener(this, 0));


        option1Translation = (TextView) vView.findViewById(R.id.r_option5);
        option1Translation.setTextSize(secondaryTextSize);
        option1Translation.setTextColor(Color.BLACK);
        option1Translation.setTypeface(MyAudio.notoSerifTypeface);

        option1Translation.setText((String) headers.get(4));
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation.setOnClickListener(new QuestionClickListener(this, 1));

        option1Translation = (TextView) vView.findViewById(R.id.r_option6);
        option1Translation.setTextSize(secondaryTextSize);
        option1Translation.setTextColor(Color.BLACK);
        option1Translation.setTypeface(MyAudio.notoSerifTypeface);

        option1Translation.setText((String) subTexts.get(4));
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation.setOnClickListener(new QuestionClickListener(this, 2));

        option1Translation = (TextView) vView.findViewById(R.id.r_option7);
        option1Translation.setTextSize(secondaryTextSize);
        option1Translation.setTextColor(Color.BLACK);
        option1Translation.setTypeface(MyAudio.notoSerifTypeface);

        option1Translation.setText((String) optionTwos.get(4));
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation.setOnClickListener(new QuestionClickListener(this, 3));

        option1Translation = (TextView) vView.findViewById(R.id.r_option8);
        option1Translation.setTextSize(secondaryTextSize);
        option1Translation.setTextColor(Color.BLACK);
        option1Translation.setTypeface(MyAudio.notoSerifTypeface);

        option1Translation.setText((String) optionThrees.get(4));
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation.setOnClickListener(new QuestionClickListener(this, 4));
      }
      else
      {
        // Without translation, options 1 to 4 are only labelled "1" to "4" through
        // QuizUtils.styleText, and no click listener is set on them here.
        option1Translation = (TextView) vView.findViewById(R.id.r_option1);
        QuizUtils.styleText(option1Translation,secondaryTextSize,Color.BLACK,"1");
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation = (TextView) vView.findViewById(R.id.r_option2);
        QuizUtils.styleText(option1Translation,secondaryTextSize,Color.BLACK,"2");
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation = (TextView) vView.findViewById(R.id.r_option3);
        QuizUtils.styleText(option1Translation,secondaryTextSize,Color.BLACK,"3");
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation = (TextView) vView.findViewById(R.id.r_option4);
        QuizUtils.styleText(option1Translation,secondaryTextSize,Color.BLACK,"4");
        option1Translation.setPadding(0, 0, 5, 10);
      }

      // Decided by row 4's header independently of hasTranslation. setOnClickListener replaces the
      // earlier listener, so with both headers non-empty option 5 ends with code 5, not 1; with
      // row 4's header empty, the labels become "1" to "4" but the codes 1 to 4 set above are
      // kept.
      if (TextUtils.equals((String) headers.get(4),""))
      {
        option1Translation = (TextView) vView.findViewById(R.id.r_option5);
        QuizUtils.styleText(option1Translation,secondaryTextSize,Color.BLACK,"1");
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation = (TextView) vView.findViewById(R.id.r_option6);
        QuizUtils.styleText(option1Translation,secondaryTextSize,Color.BLACK,"2");
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation = (TextView) vView.findViewById(R.id.r_option7);
        QuizUtils.styleText(option1Translation,secondaryTextSize,Color.BLACK,"3");
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation = (TextView) vView.findViewById(R.id.r_option8);
        QuizUtils.styleText(option1Translation,secondaryTextSize,Color.BLACK,"4");
        option1Translation.setPadding(0, 0, 5, 10);
      }
      else
      {
        option1Translation = (TextView) vView.findViewById(R.id.r_option5);
        option1Translation.setTextSize(secondaryTextSize);
        option1Translation.setTextColor(Color.BLACK);
        option1Translation.setText((String) headers.get(4));
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation.setOnClickListener(new QuestionClickListener(this, 5));

        option1Translation = (TextView) vView.findViewById(R.id.r_option6);
        option1Translation.setTextSize(secondaryTextSize);
        option1Translation.setTextColor(Color.BLACK);

        option1Translation.setText((String) subTexts.get(4));
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation.setOnClickListener(new QuestionClickListener(this, 6));

        option1Translation = (TextView) vView.findViewById(R.id.r_option7);
        option1Translation.setTextSize(secondaryTextSize);
        option1Translation.setTextColor(Color.BLACK);

        option1Translation.setText((String) optionTwos.get(4));
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation.setOnClickListener(new QuestionClickListener(this, 7));

        option1Translation = (TextView) vView.findViewById(R.id.r_option8);
        option1Translation.setTextSize(secondaryTextSize);
        option1Translation.setTextColor(Color.BLACK);

        option1Translation.setText((String) optionThrees.get(4));
        option1Translation.setPadding(0, 0, 5, 10);

        option1Translation.setOnClickListener(new QuestionClickListener(this, 8));
      }
      // The eight keyword fields start empty.
      final TextView ar1 = (TextView) vView.findViewById(R.id.ex_f_keyword_1);
      final TextView ar2 = (TextView) vView.findViewById(R.id.ex_f_keyword_2);
      final TextView ar3 = (TextView) vView.findViewById(R.id.ex_f_keyword_3);
      final TextView ar4= (TextView) vView.findViewById(R.id.ex_f_keyword_4);

      ar1.setText("");
      ar2.setText("");
      ar3.setText("");
      ar4.setText("");

      final TextView ar5 = (TextView) vView.findViewById(R.id.ex_f_keyword_5);
      final TextView ar6 = (TextView) vView.findViewById(R.id.ex_f_keyword_6);
      final TextView ar7 = (TextView) vView.findViewById(R.id.ex_f_keyword_7);
      final TextView ar8 = (TextView) vView.findViewById(R.id.ex_f_keyword_8);

      ar5.setText("");
      ar6.setText("");
      ar7.setText("");
      ar8.setText("");


      // A zero height collapses the eight fill-in containers and their row; they all share one
      // params object.
      LinearLayout.LayoutParams para = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      para.height = 0;

      ((LinearLayout) vView.findViewById(R.id.fill_blank_c1)).setLayoutParams(para);
      ((LinearLayout) vView.findViewById(R.id.fill_blank_c2)).setLayoutParams(para);
      ((LinearLayout) vView.findViewById(R.id.fill_blank_c3)).setLayoutParams(para);
      ((LinearLayout) vView.findViewById(R.id.fill_blank_c4)).setLayoutParams(para);
      ((LinearLayout) vView.findViewById(R.id.fill_blank_c5)).setLayoutParams(para);
      ((LinearLayout) vView.findViewById(R.id.fill_blank_c6)).setLayoutParams(para);
      ((LinearLayout) vView.findViewById(R.id.fill_blank_c7)).setLayoutParams(para);
      ((LinearLayout) vView.findViewById(R.id.fill_blank_c8)).setLayoutParams(para);
      ((LinearLayout) vView.findViewById(R.id.fill_blank_row)).setLayoutParams(para);

      if (!TextUtils.equals(this.settingsStore.readSetting(vView.getContext(),"ShowTran"),"Hide")
          && !QuizUtils.isPreferenceEqual(vView, "ShowTran", ""))
      {
        TextUtils.equals(this.settingsStore.readSetting(vView.getContext(),"ShowTran"),null);
      }

      // prev, next and the check button use codes 9, 11 and 12.
      final ImageButton prev = (ImageButton) vView.findViewById(R.id.ex_f_prev_button);


      prev.setOnClickListener(new QuestionClickListener(this, 9));




      final ImageButton next = (ImageButton) vView.findViewById(R.id.ex_f_next_button);


      next.setOnClickListener(new QuestionClickListener(this, 11));

      final ImageButton btn = (ImageButton) vView.findViewById(R.id.ex_f_check_button);

      // In the flagD mode the level title is refreshed, and navigation and checking are hidden;
      // INVISIBLE still keeps their space in the layout.
      if (MyAudio.flagD) {
        EPSR_Exercises.updateLevelTitle();

        next.setVisibility(View.INVISIBLE);
        prev.setVisibility(View.INVISIBLE);
        btn.setVisibility(View.INVISIBLE);
      }


      btn.setOnClickListener(new QuestionClickListener(this, 12));

      // This area is handed to each first-group option listener so that checkAnswer can recolour
      // it as correct or incorrect.
      final LinearLayout layoutM = (LinearLayout) vView
          .findViewById(R.id.exercise_f_layout_g);

      layoutM.setBackgroundResource(R.drawable.options_bg);


      //answer1

      LinearLayout.LayoutParams buttonLayoutParamsA = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      // The four first-group buttons share these margins; picture mode also fixes their size to
      // 250 by 250.
      buttonLayoutParamsA.leftMargin = 25;
      buttonLayoutParamsA.rightMargin = 25;
      buttonLayoutParamsA.bottomMargin = 75;

      final ImageButton optionA = (ImageButton) vView.findViewById(R.id.r_button1);

      // An empty first header gives picture buttons showing "pic_<id>_1" in an imageselect
      // wrapper; otherwise the wrapper is red_img_wrapper and the button shows the
      // red_btn_pressed_1 drawable.
      if (TextUtils.equals((String) headers.get(0), "")) {


        LinearLayout.LayoutParams linearParamA = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout wrapperA = (LinearLayout)vView.findViewById(R.id.left_wrapper);
        wrapperA.setBackgroundResource(R.drawable.imageselect);
        wrapperA.setLayoutParams(linearParamA);

        int id = QuizUtils.findIdFromAnswer(this,getActivity().getApplicationContext().getResources(), "pic_"+questionIds.get(0)+"_1", "drawable");

        buttonLayoutParamsA.height = 250;
        buttonLayoutParamsA.width = 250;

        QuizUtils.setButtonBackgroundAndImage(optionA,buttonLayoutParamsA,0, id);
      }else{

          LinearLayout.LayoutParams linearParamA = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);

          LinearLayout wrapperA = (LinearLayout)vView.findViewById(R.id.left_wrapper);
          wrapperA.setBackgroundResource(R.drawable.red_img_wrapper);
          wrapperA.setLayoutParams(linearParamA);

         int v1resId = QuizUtils.findIdFromAnswer(this,getActivity().getApplicationContext().getResources(), "red_btn_pressed_1","drawable");

        QuizUtils.setButtonStyle(optionA,buttonLayoutParamsA,0,v1resId);
      }

      // The index passed with the listener identifies the option: 0 to 3 for the first group, 4 to
      // 7 for the second.
      optionA.setOnClickListener(new QuestionClickListener2(this, layoutM, 0));

      //answer2


      final ImageButton optionB = (ImageButton) vView.findViewById(R.id.r_button2);

      if (TextUtils.equals((String) headers.get(0), "")) {
        int id = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "pic_"+questionIds.get(0)+"_2", "drawable");

        buttonLayoutParamsA.height = 250;
        buttonLayoutParamsA.width = 250;

        QuizUtils.setButtonBackgroundAndImage(optionB,buttonLayoutParamsA,0, id);

      }else{

          int v1resId = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "red_btn_pressed_2","drawable");

        QuizUtils.setButtonStyle(optionB,buttonLayoutParamsA,0,v1resId);
      }

      optionB.setOnClickListener(new QuestionClickListener2(this, layoutM, 1));

      //answer 3

      final ImageButton optionC = (ImageButton) vView.findViewById(R.id.r_button3);

      if (TextUtils.equals((String) headers.get(0), "")) {
        int id = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "pic_"+questionIds.get(0)+"_3", "drawable");

        buttonLayoutParamsA.height = 250;
        buttonLayoutParamsA.width = 250;

        QuizUtils.setButtonBackgroundAndImage(optionC,buttonLayoutParamsA,0, id);

      }else{

          int v1resId = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "red_btn_pressed_3","drawable");

        QuizUtils.setButtonStyle(optionC,buttonLayoutParamsA,0,v1resId);
      }

      optionC.setOnClickListener(new QuestionClickListener2(this, layoutM, 2));


      final ImageButton optionD = (ImageButton) vView.findViewById(R.id.r_button4);

      if (TextUtils.equals((String) headers.get(0), "")) {
        int id = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "pic_"+questionIds.get(0)+"_4", "drawable");

        buttonLayoutParamsA.height = 250;
        buttonLayoutParamsA.width = 250;

        QuizUtils.setButtonBackgroundAndImage(optionD,buttonLayoutParamsA,0, id);

      }else{

         int v1resId = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "red_btn_pressed_4","drawable");

        QuizUtils.setButtonStyle(optionD,buttonLayoutParamsA,0,v1resId);
      }

      optionD.setOnClickListener(new QuestionClickListener2(this, layoutM, 3));


      // Second answer area, passed to the listeners of options 5 to 8 in the same way as layoutM.
      final LinearLayout layoutMM = (LinearLayout) vView
          .findViewById(R.id.exercise_f_layout_h);

      LinearLayout.LayoutParams buttonLayoutParamsB = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);

      buttonLayoutParamsB.leftMargin = 25;
      buttonLayoutParamsB.rightMargin = 25;
      buttonLayoutParamsB.bottomMargin = 75;

      final ImageButton optionE = (ImageButton) vView.findViewById(R.id.r_button5);

      // The mode is chosen by row 4's header, but picture names are still built from
      // questionIds.get(0), so picture mode shows pic_<first id>_1 to _4 here as well.
      if (TextUtils.equals((String) headers.get(4), "")) {

        LinearLayout.LayoutParams linearParamA = new LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.WRAP_CONTENT,
            LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayout wrapperB = (LinearLayout)vView.findViewById(R.id.right_wrapper);
        wrapperB.setBackgroundResource(R.drawable.imageselect);
        wrapperB.setLayoutParams(linearParamA);
        int id = QuizUtils.findIdFromAnswer(this,getActivity().getApplicationContext().getResources(), "pic_"+questionIds.get(0)+"_1", "drawable");

        buttonLayoutParamsB.height = 250;
        buttonLayoutParamsB.width = 250;

        QuizUtils.setButtonBackgroundAndImage(optionE,buttonLayoutParamsB,0, id);

      }else{

          LinearLayout.LayoutParams linearParamA = new LinearLayout.LayoutParams(
              LinearLayout.LayoutParams.WRAP_CONTENT,
              LinearLayout.LayoutParams.WRAP_CONTENT);

          LinearLayout wrapperB = (LinearLayout)vView.findViewById(R.id.right_wrapper);
          wrapperB.setBackgroundResource(R.drawable.red_img_wrapper);
          wrapperB.setLayoutParams(linearParamA);

         int v1resId = QuizUtils.findIdFromAnswer(this,getActivity().getApplicationContext().getResources(), "red_btn_pressed_1","drawable");

        QuizUtils.setButtonStyle(optionE,buttonLayoutParamsB,0,v1resId);
      }

      optionE.setOnClickListener(new QuestionClickListener2(this, layoutMM, 4));

      final ImageButton optionF = (ImageButton) vView.findViewById(R.id.r_button6);

      if (TextUtils.equals((String) headers.get(4), "")) {
        int id = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "pic_"+questionIds.get(0)+"_2", "drawable");

        buttonLayoutParamsB.height = 250;
        buttonLayoutParamsB.width = 250;

        QuizUtils.setButtonBackgroundAndImage(optionF,buttonLayoutParamsB,0, id);

      }else{

          int v1resId = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "red_btn_pressed_2","drawable");

        QuizUtils.setButtonStyle(optionF,buttonLayoutParamsB,0,v1resId);
      }

      optionF.setOnClickListener(new QuestionClickListener2(this, layoutMM, 5));

      final ImageButton optionG = (ImageButton) vView.findViewById(R.id.r_button7);

      if (TextUtils.equals((String) headers.get(4), "")) {
        int id = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "pic_"+questionIds.get(0)+"_3", "drawable");

        buttonLayoutParamsB.height = 250;
        buttonLayoutParamsB.width = 250;

        QuizUtils.setButtonBackgroundAndImage(optionG,buttonLayoutParamsB,0, id);

      }else{

         int v1resId = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "red_btn_pressed_3","drawable");

        QuizUtils.setButtonStyle(optionG,buttonLayoutParamsB,0,v1resId);
      }

      optionG.setOnClickListener(new QuestionClickListener2(this, layoutMM, 6));


      final ImageButton optionH = (ImageButton) vView.findViewById(R.id.r_button8);

      if (TextUtils.equals((String) headers.get(4), "")) {
        int id = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "pic_"+questionIds.get(0)+"_4", "drawable");

        buttonLayoutParamsB.height = 250;
        buttonLayoutParamsB.width = 250;

        QuizUtils.setButtonBackgroundAndImage(optionH,buttonLayoutParamsB,0, id);

      }else{

          int v1resId = QuizUtils.findIdFromAnswer(this,QuizUtils.getResourcesFromAnswer(this), "red_btn_pressed_4","drawable");

        QuizUtils.setButtonStyle(optionH,buttonLayoutParamsB,0,v1resId);
      }

      optionH.setOnClickListener(new QuestionClickListener2(this, layoutMM, 7));


      LinearLayout.LayoutParams textParameters = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.FILL_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      // Holds the Korean word, MN_text and, depending on the mode, the favourite icon and the
      // answer-icon row, stacked in the order they are added.
      LinearLayout mmWord = (LinearLayout)vView.findViewById(R.id.mm_word);
      mmWord.setGravity(Gravity.CENTER);

      MN_text = new TextView(getActivity());
      MN_text.setText("");
      MN_text.setLayoutParams(textParameters);
      MN_text.setTextSize(primaryTextSize);
      MN_text.setPadding(35,5,0,20);
      MN_text.setTypeface(fontTypeface);
      MN_text.setGravity(Gravity.CENTER);

      TextView mm_word = new TextView(getActivity());
      mm_word.setText(korWord);
      mm_word.setLayoutParams(textParameters);
      mm_word.setTextSize(primaryTextSize);
      mm_word.setPadding(35,20,5,5);
      mm_word.setTypeface(MyAudio.notoSerifTypeface);
      mm_word.setTextColor(getResources().getColorStateList(R.color.tab_selector));
      mm_word.setGravity(Gravity.CENTER);

      // Code 10 with the word itself; the icon below uses code 11 with the ImageView.
      mm_word.setOnClickListener(new FavoriteClickListener(this, 10, korWord));

      // Read here and used at the subtitle step to choose whether the custom typeface is applied.
      String langSetting = menuPrefs.getString("LANG_MYAN_ENG","");
      if (!TextUtils.equals(langSetting,""))
      {
        TextUtils.equals(langSetting,"0");
      }

      mmWord.addView(mm_word);

      mmWord.addView(MN_text);


      // Horizontal row, view id 61, that holds the two question icons outside the flagD mode.
      final LinearLayout layoutComponents = new LinearLayout(getActivity());
      layoutComponents.setId(61);

      layoutComponents.setOrientation(LinearLayout.HORIZONTAL);

      LinearLayout.LayoutParams layoutParamsA = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);



      layoutParamsA.setMargins(0, 0, 0, 0);


      layoutComponents.setBackgroundResource(R.drawable.top_page_bg_load_all);

      layoutComponents.setLayoutParams(layoutParamsA);
      layoutComponents.setGravity(Gravity.CENTER);

      ImageView imgStatus = new ImageView(getActivity().getApplicationContext());
      LinearLayout.LayoutParams layoutParamsW = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      // Fixed view id 7000000; its icon is the hover drawable when the first user status equals 1.
      // An empty status list makes get(0) throw IndexOutOfBoundsException.
      imgStatus.setId((7000000));


      if ((Integer)userStatuses.get(0) == 1)
      {
        imgStatus.setImageResource(R.drawable.favorite_icon_hover);
      }
      else
      {
        imgStatus.setImageResource(R.drawable.favorite_icon_normal);
      }


      imgStatus.setPadding(35, 10, 35, 30);

      imgStatus.setOnClickListener(new FavoriteClickListener(this, 11, imgStatus));

      ImageView imgPrev = new ImageView(getActivity().getApplicationContext());

      QuizUtils.setImageWithLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT,imgPrev,R.drawable.btn_rev);

      imgPrev.setPadding(35, 10,35, 10);

      // Back and forward images get codes 13 and 14.
      imgPrev.setOnClickListener(new QuestionClickListener(this, 13));

      ImageView imgNext = new ImageView(getActivity().getApplicationContext());

      QuizUtils.setImageWithLayout(LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT,imgNext,R.drawable.btn_forward);

      imgNext.setPadding(35, 10,35, 10);

      imgNext.setOnClickListener(new QuestionClickListener(this, 14));

      // Shown with the active background, a 300 px right margin and id 1000000; it uses
      // QuestionClickListener2 with index 8 on the first answer area.
      ImageView showAnswer1 = new ImageView(getActivity().getApplicationContext());

      LinearLayout.LayoutParams answerRightLayoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);


      answerRightLayoutParams.rightMargin = 300;


      showAnswer1.setImageResource(R.drawable.qustion_icon);
      showAnswer1.setBackgroundResource(R.drawable.qustion_iconbg_active);

      showAnswer1.setLayoutParams(answerRightLayoutParams);

      showAnswer1.setId(1000000);

      showAnswer1.setOnClickListener(new QuestionClickListener2(this, layoutM, 8));

      // Starts with the inactive background and id 2000000; code 15.
      final ImageView showAnswer2 = new ImageView(getActivity().getApplicationContext());

      LinearLayout.LayoutParams answerLeftLayoutParams = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.WRAP_CONTENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      showAnswer2.setImageResource(R.drawable.qustion_icon);

      showAnswer2.setBackgroundResource(R.drawable.qustion_icon_inactive);

      showAnswer2.setId(2000000);

      showAnswer2.setLayoutParams(answerLeftLayoutParams);




      showAnswer2.setOnClickListener(new QuestionClickListener(this, 15));

      // In the flagD mode only the favourite icon is added; otherwise the two question icons go
      // into their row, followed by the icon and the row.
      if(MyAudio.flagD){
        mmWord.addView(imgStatus);
      }else{
        layoutComponents.addView(showAnswer1);
        layoutComponents.addView(showAnswer2);
        mmWord.addView(imgStatus);
        mmWord.addView(layoutComponents);
      }

      final LinearLayout answerLayouta = new LinearLayout(getActivity());
      // QuizUtils.configureLinearLayout returns the params it creates; the first one is then
      // narrowed to 250 px with 10/30 margins and centred.
      LinearLayout.LayoutParams answerLayoutParama = QuizUtils.configureLinearLayout(answerLayouta,1,LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);



      answerLayoutParama.width = 250;
      answerLayoutParama.setMargins(10, 30, 10, 30);


      answerLayoutParama.gravity = Gravity.CENTER;

      answerLayouta.setLayoutParams(answerLayoutParama);
      answerLayouta.setGravity(Gravity.CENTER_HORIZONTAL);

      final LinearLayout answerLayoutb = new LinearLayout(getActivity());
      LinearLayout.LayoutParams answerLayoutParam = QuizUtils.configureLinearLayout(answerLayoutb,1,LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      answerLayoutParam.gravity = Gravity.CENTER_HORIZONTAL;
      answerLayoutb.setLayoutParams(answerLayoutParam);
      answerLayoutb.setGravity(Gravity.CENTER_HORIZONTAL);

      final LinearLayout answerLayoutc = new LinearLayout(getActivity());

      LinearLayout.LayoutParams answerLayoutParamc = QuizUtils.configureLinearLayout(answerLayoutc,1,LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      answerLayoutParamc.gravity = Gravity.CENTER;

      answerLayoutc.setLayoutParams(answerLayoutParamc);

      final LinearLayout answerLayoutd = new LinearLayout(getActivity());

      LinearLayout.LayoutParams answerLayoutParamd = QuizUtils.configureLinearLayout(answerLayoutd,1,LinearLayout.LayoutParams.MATCH_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      answerLayoutParamd.gravity = Gravity.CENTER;

      answerLayoutd.setLayoutParams(answerLayoutParamd);

      titleView = new TextView(getActivity());
      LinearLayout.LayoutParams question = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.FILL_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      question.gravity = Gravity.CENTER;
      titleView.setLayoutParams(question);
      titleView.setTextSize(secondaryTextSize);
      titleView.setGravity(Gravity.CENTER_HORIZONTAL);

      subtitleView = new TextView(getActivity());
      subtitleView.setId(234235);

      LinearLayout.LayoutParams translationParms = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.FILL_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      translationParms.gravity = Gravity.CENTER;

      subtitleView.setLayoutParams(translationParms);
      subtitleView.setGravity(Gravity.CENTER_HORIZONTAL);
      // Both branches set the same size; the custom typeface is applied only when the language
      // setting is empty or "0".
      if (!TextUtils.equals(langSetting, "") && !TextUtils.equals(langSetting, "0"))
      {
        subtitleView.setTextSize(secondaryTextSize);
      }
      else {
        subtitleView.setTextSize(secondaryTextSize);
        subtitleView.setTypeface(fontTypeface);
      }

      // Same view as the red question text above; it is given its text again and centred across
      // the full width.
      TextView answer = (TextView)vView.findViewById(R.id.ex_f_question);
      answer.setText((String) questionIds.get(0));

      LinearLayout.LayoutParams answerParms = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.FILL_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      answerParms.gravity = Gravity.CENTER;
      answer.setLayoutParams(answerParms);
      answer.setGravity(Gravity.CENTER_HORIZONTAL);

      // The first row image uses red_btn_pressed_1, and the other three all use red_btn_pressed_2.
      int v2resId = QuizUtils.findIdFromAnswer(this,getActivity().getApplicationContext().getResources(), "red_btn_pressed_1","drawable");

      ImageView answerRowa = new ImageView(getActivity().getApplicationContext());
      LinearLayout.LayoutParams answerrowlLayoutParamsa = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.FILL_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      answerrowlLayoutParamsa.topMargin = 10;
      answerrowlLayoutParamsa.bottomMargin = 15;
      answerrowlLayoutParamsa.gravity = Gravity.CENTER;
      answerRowa.setLayoutParams(answerrowlLayoutParamsa);
      answerRowa.setImageResource(v2resId);

      int v3resId = QuizUtils.findIdFromAnswer(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");

      ImageView answerRowb = new ImageView(getActivity().getApplicationContext());
      LinearLayout.LayoutParams answerrowlLayoutParamsb = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.FILL_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      answerrowlLayoutParamsb.topMargin = 10;
      answerrowlLayoutParamsb.bottomMargin = 15;
      answerrowlLayoutParamsb.gravity = Gravity.CENTER;
      answerRowb.setLayoutParams(answerrowlLayoutParamsb);
      answerRowb.setImageResource(v3resId);

      int v4resId = QuizUtils.findIdFromAnswer(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");

      final ImageView answerRowc = new ImageView(getActivity().getApplicationContext());
      LinearLayout.LayoutParams answerrowlLayoutParamsc = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.FILL_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      answerrowlLayoutParamsc.topMargin = 10;
      answerrowlLayoutParamsc.bottomMargin = 15;
      answerrowlLayoutParamsc.gravity = Gravity.CENTER;
      answerRowc.setLayoutParams(answerrowlLayoutParamsc);
      answerRowc.setImageResource(v4resId);

      int v5resId = QuizUtils.findIdFromAnswer(this, getActivity().getApplicationContext().getResources(), "red_btn_pressed_2", "drawable");

      ImageView answerRowd = new ImageView(getActivity().getApplicationContext());
      LinearLayout.LayoutParams answerrowlLayoutParamsd = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.FILL_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);
      answerrowlLayoutParamsd.topMargin = 10;
      answerrowlLayoutParamsd.bottomMargin = 15;
      answerrowlLayoutParamsd.gravity = Gravity.CENTER;
      answerRowd.setLayoutParams(answerrowlLayoutParamsd);
      answerRowd.setImageResource(v5resId);


      // Created from the application context with full-width, centred parameters and a 10 px top
      // margin.
      imageTopView = new ImageView(getActivity().getApplicationContext());


      LinearLayout.LayoutParams imgPara = new LinearLayout.LayoutParams(
          LinearLayout.LayoutParams.FILL_PARENT,
          LinearLayout.LayoutParams.WRAP_CONTENT);

      imgPara.topMargin = 10;
      imgPara.gravity = Gravity.CENTER;

      imageTopView.setLayoutParams(imgPara);
      imageTopView.setId(31);
      imageTopView.setImageResource(0);
      imageTopView.setOnClickListener(new QuestionClickListener(this, 16));
    }
    // Returned in both branches; when no block was found, the view comes back without its content
    // filled in.
    return vView;
  }

}
