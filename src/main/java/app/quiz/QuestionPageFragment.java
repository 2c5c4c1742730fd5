/*
 * Builds one quiz page inside a Fragment. onCreateView reads text-size settings and arguments,
 * picks a question block from a SQLCipher database, and loads that block's rows into parallel
 * lists. It then reads favourite flags for those rows from a separate user database and fills the
 * inflated layout, header and audio/favourite controls from the first entry of those lists. Each
 * clickable view gets a listener tagged with a numeric code. checkAnswer reacts to a chosen answer
 * in one of three modes picked by MyAudio flags, and highlightButton swaps answer-button
 * backgrounds. Public static fields hold page state reachable without an instance, and
 * onCreateView resets loadState and currentIndex on every call.
 */
package app.quiz;

import android.view.Gravity;
import android.graphics.Color;
import com.welvodor.epstopikreading.R;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.app.Fragment;
import android.content.Context;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.SQLException;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import app.favorites.FavoriteClickListener;

import com.welvodor.epstopikreading.EPSR_Exercises;
import com.welvodor.epstopikreading.MyAudio;

import java.util.ArrayList;

import prefs.PrefsHelper;

import net.sqlcipher.database.SQLiteDatabase;

public final class QuestionPageFragment extends Fragment {
   /**
    * Static, so one running task is shared by every instance; onCreateView replaces it each time a
    * page with at least one block is built.
    */
   public static AnswerSaveTask answerSaveTask;
   public static String loadState;
   public static SharedPreferences menuPrefs;
   public static Integer currentIndex = 0;
   public TextView infoText;
   public TextView resultText;
   public TextView statusText;
   public ImageView speakerIcon;
   public SQLiteDatabase database;
   public DatabaseHelper dbHelper;
   public UserDatabaseHelper userDbHelper;
   public Typeface typeface = null;
   /**
    * Untyped list of block codes as strings, filled in ascending BlockCode order by the block
    * query; only the first entry is used in this class.
    */
   public ArrayList blockCodes = new ArrayList();
   public ArrayList<String> questionNos = new ArrayList();
   /**
    * questionNos, detailLines1-3, options1-4, questions and serialNos are parallel lists: index i
    * in each holds a column of the i-th tbl_Main row of the loaded block, so they must stay the
    * same length and order.
    */
   public ArrayList<String> detailLines1 = new ArrayList();
   public ArrayList<String> detailLines2 = new ArrayList();
   public ArrayList<String> detailLines3 = new ArrayList();
   public ArrayList<String> options1 = new ArrayList();
   public ArrayList<String> options2 = new ArrayList();
   public ArrayList<String> options3 = new ArrayList();
   public ArrayList<String> options4 = new ArrayList();
   public ArrayList<String> questions = new ArrayList();
   /**
    * Holds Integer values from column 2 of tbl_User, in the order that query returns rows; entry 0
    * decides the star icon.
    */
   public ArrayList favoriteFlags;
   public ArrayList serialNos;
   /**
    * Final and created in the constructor, so it is usable before onCreateView reads the TextSize
    * setting through it.
    */
   public final PrefsHelper prefsHelper;
   /**
    * Both sizes start at 14 and are overwritten from the TextSize setting in onCreateView;
    * textSize is used for header text, contentTextSize for question, option and result text.
    */
   public int textSize;
   public int contentTextSize;

   /**
    * Public no-argument constructor, which the Fragment framework needs to recreate the fragment;
    * everything else is set up in onCreateView.
    */
   public QuestionPageFragment() {
      new ArrayList();
      this.favoriteFlags = new ArrayList();
      this.serialNos = new ArrayList();
      this.prefsHelper = new PrefsHelper();
      this.textSize = 14;
      this.contentTextSize = 14;
   }

   /**
    * Splits text at each ')': the part before the first ')' replaces REPLACE in que_prefix_format,
    * then "<br />" and the part after follow. For "3)abc" with spelling on this gives the
    * formatted "3" + "<br />abc"; with spelling off it gives "abc<br />". Text must contain ')'
    * with something after it, or index 1 does not exist; text after a second ')' is dropped, since
    * "a)b)c" yields "b".
    */
   public final String formatHint(String text) {
      return MyAudio.spellingEnabled
            ? this.getResources().getString(R.string.que_prefix_format).replace("REPLACE", text.split("\\)")[0]) + "<br />" + text.split("\\)")[1]
            : text.split("\\)")[1] + "<br />";
   }

   /**
    * Builds its result exactly as formatHint does: prefix part from before the first ')', body
    * from between the first and second ')', with the same need for a ')' followed by text.
    */
   public final String formatExplanation(String text) {
      return MyAudio.spellingEnabled
            ? this.getResources().getString(R.string.que_prefix_format).replace("REPLACE", text.split("\\)")[0]) + "<br />" + text.split("\\)")[1]
            : text.split("\\)")[1] + "<br />";
   }

   /**
    * Exactly one feedback mode runs. flagF wins over flagD, which wins over the
    * default mode. TextUtils.equals treats two nulls as a match.
    */
   public final void checkAnswer(Context context, View clicked, LinearLayout layout, String chosen, String correct) {
      // Feedback-only mode: sound code 1 and a correct background on a match, code 0 and a wrong
      // background otherwise; no task is started and no button is disabled.
      if (MyAudio.flagF) {
         if (TextUtils.equals(chosen, correct)) {
            MyAudio.playAnswerSound(context, 1);
            layout.setBackgroundResource(R.drawable.answer_correct_bg);
         } else {
            MyAudio.playAnswerSound(context, 0);
            layout.setBackgroundResource(R.drawable.answer_wrong_bg);
         }
         return;
      }
      if (MyAudio.flagD) {
         if (TextUtils.equals(chosen, correct)) {
            // Only a correct answer is recorded, at EPSR_Exercises.currentIndex - 1, so that
            // counter is read as 1-based and must be at least 1 here; a wrong answer leaves the
            // stored value untouched.
            EPSR_Exercises.answered.set(EPSR_Exercises.currentIndex - 1, Boolean.TRUE);
         }

         // The click sound plays for right and wrong answers alike in this mode.
         MyAudio.playRawAudio(this.getActivity(), R.raw.exam_answer_click);
         ImageButton button1 = (ImageButton)this.getActivity().findViewById(R.id.answer_btn_1);
         ImageButton button2 = (ImageButton)this.getActivity().findViewById(R.id.answer_btn_2);
         ImageButton button3 = (ImageButton)this.getActivity().findViewById(R.id.answer_btn_3);
         ImageButton button4 = (ImageButton)this.getActivity().findViewById(R.id.answer_btn_4);
         // All four answer buttons are disabled so no second answer can be given during the
         // two-second wait below.
         button1.setEnabled(false);
         button2.setEnabled(false);
         button3.setEnabled(false);
         button4.setEnabled(false);
         // The delayed task runs on a Handler tied to the calling thread's looper, 2000 ms after
         // the click, with this fragment and the code 18 passed to it.
         new Handler().postDelayed(new androidx.activity.k_2(this, 18), 2000L);
         return;
      }
      if (TextUtils.equals(chosen, correct)) {
         // Disabling the clicked view stops a repeat click on a correct answer while PageLoadTask,
         // started with mode 1 below, runs.
         clicked.setEnabled(false);
         MyAudio.playAnswerSound(context, 1);
         layout.setBackgroundResource(R.drawable.answer_correct_bg);
         (new PageLoadTask(this, context, 1)).execute(new String[0]);
      } else {
         // A wrong answer keeps the views enabled, so in this mode the user can keep trying until
         // the match.
         MyAudio.playAnswerSound(context, 0);
         layout.setBackgroundResource(R.drawable.answer_wrong_bg);
      }
   }

   // Marks the chosen answer button; -1 resets all four to their normal background
   public final void highlightButton(Integer choice) {
      // The buttons are looked up in the activity's view tree, not this fragment's view, so the
      // activity must contain all four ids or the calls below fail.
      ImageButton button1 = (ImageButton)this.getActivity().findViewById(R.id.answer_btn_1);
      ImageButton button2 = (ImageButton)this.getActivity().findViewById(R.id.answer_btn_2);
      ImageButton button3 = (ImageButton)this.getActivity().findViewById(R.id.answer_btn_3);
      ImageButton button4 = (ImageButton)this.getActivity().findViewById(R.id.answer_btn_4);
      // Choosing 1 to 4 only changes that one button; a button marked earlier keeps its selected
      // background until -1 is passed. Any other value changes nothing, and a null choice fails on
      // intValue().
      if (choice.intValue() == 1) {
         button1.setBackgroundResource(R.drawable.answer_btn_1_selected);
      } else if (choice.intValue() == 2) {
         button2.setBackgroundResource(R.drawable.answer_btn_2_selected);
      } else if (choice.intValue() == 3) {
         button3.setBackgroundResource(R.drawable.answer_btn_3_selected);
      } else if (choice.intValue() == 4) {
         button4.setBackgroundResource(R.drawable.answer_btn_4_selected);
      } else if (choice.intValue() == -1) {
         button1.setBackgroundResource(R.drawable.answer_btn_1_normal);
         button2.setBackgroundResource(R.drawable.answer_btn_2_normal);
         button3.setBackgroundResource(R.drawable.answer_btn_3_normal);
         button4.setBackgroundResource(R.drawable.answer_btn_4_normal);
      }
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
      // onCreateView parses the TextSize setting outside any try block, so a missing or
      // non-numeric value stops view creation with a NumberFormatException.
      Log.i("FILE NAME :", "FragmentTemplate_2");
      // Static page state is reset before loading, so a value from an earlier page does not carry
      // over.
      loadState = "";
      new ArrayList();
      new ArrayList();
      currentIndex = 0;
      Activity activity = this.getActivity();
      this.textSize = Integer.parseInt(this.prefsHelper.getSetting(activity, "TextSize"));
      Activity activity1 = this.getActivity();
      Integer.parseInt(this.prefsHelper.getSetting(activity1, "TextSize"));
      Activity activity2 = this.getActivity();
      // Text size and content text size come from the same TextSize setting, so both change
      // together.
      this.contentTextSize = Integer.parseInt(this.prefsHelper.getSetting(activity2, "TextSize"));
      this.dbHelper = new DatabaseHelper(this.getActivity());
      // block_code picks the first block to load; an empty string switches to the completed-blocks
      // query below.
      String blockCode = this.getArguments().getString("block_code");
      this.getArguments().getString("question_range").split("~");
      this.getArguments().getString("chap_no");
      this.getArguments().getString("myanmar_word");
      // Shown as the first header line and passed to the FavoriteClickListener attached to it.
      String koreanWord = this.getArguments().getString("korean_word");
      // Lists are replaced rather than cleared, so a second onCreateView on the same instance
      // starts from empty lists instead of appending.
      this.blockCodes = new ArrayList();
      this.questionNos = new ArrayList();
      this.detailLines1 = new ArrayList();
      this.options1 = new ArrayList();
      this.options2 = new ArrayList();
      this.options3 = new ArrayList();
      this.options4 = new ArrayList();
      this.questions = new ArrayList();
      new ArrayList();
      this.detailLines2 = new ArrayList();
      this.detailLines3 = new ArrayList();
      this.favoriteFlags = new ArrayList();
      this.serialNos = new ArrayList();
      // Inflated without a parent, so the layout's root layout parameters are not applied here;
      // the fragment container sets them when it attaches the returned view.
      View view = inflater.inflate(R.layout.page_template_2, (ViewGroup)null);
      WindowManager windowManager = (WindowManager)this.getActivity().getSystemService("window");
      DisplayMetrics metrics = new DisplayMetrics();
      windowManager.getDefaultDisplay().getMetrics(metrics);
      int widthPixels = metrics.widthPixels;
      LinearLayout.LayoutParams halfWidthParams = new LinearLayout.LayoutParams(-2, -2);
      // Each pane gets half the screen width by integer division: 1080 px gives 540 each, and 1081
      // px also gives 540. Both panes share this one params object.
      halfWidthParams.width = widthPixels / 2;
      LinearLayout leftPane = (LinearLayout)view.findViewById(R.id.half_pane_left);
      LinearLayout rightPane = (LinearLayout)view.findViewById(R.id.half_pane_right);
      leftPane.setLayoutParams(halfWidthParams);
      rightPane.setLayoutParams(halfWidthParams);
      // Stored statically so other code can reach these preferences.
      menuPrefs = this.getActivity().getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);

      // Database work sits in one try block: any failure leaves the lists holding whatever was
      // read so far, and execution continues to the block-count check.
      try {
         this.database = this.dbHelper.openDatabase();
         // Comma list of block codes stored under Q2; it is inserted into the NOT IN clause as
         // written, so it must be a comma-separated list of numbers or empty.
         String completedBlocks = this.getActivity().getSharedPreferences("InformationForm", Context.MODE_PRIVATE).getString("Q2", "");
         // Null and empty are both normalized to "", which selects the query with no exclusion
         // list.
         if (TextUtils.equals(completedBlocks, "") || TextUtils.equals(completedBlocks, (CharSequence)null)) {
            completedBlocks = "";
         }

         if (TextUtils.equals("Q2", "TextSize") && (TextUtils.equals(completedBlocks, "") || TextUtils.equals(completedBlocks, (CharSequence)null))) {
            completedBlocks = "18";
         }

         // Starts from the given block, otherwise lists the blocks not yet completed
         String blockQuery = !TextUtils.equals(blockCode, "")
               ? "select BlockCode from tbl_Main Where BlockCode >=" + blockCode + " And BlockCode <=480 Group By BlockCode Order by BlockCode"
               : TextUtils.equals(completedBlocks, "")
               ? "select BlockCode from tbl_Main Where BlockCode >=201 And BlockCode <=480 Group By BlockCode Order by BlockCode"
               : "select BlockCode from tbl_Main Where BlockCode NOT IN (" + completedBlocks + ") And BlockCode >= 201 And BlockCode <=480 Group By BlockCode Order by BlockCode";
         // Example: blockCode "" and completedBlocks "201,202" select every BlockCode from 203 to
         // 480; blockCode "250" selects 250 to 480 and ignores completedBlocks.
         Cursor blockCursor = this.database.rawQuery(blockQuery, (String[])null);

         // Group By gives one row per block and Order by makes blockCodes ascending, so entry 0 is
         // the lowest block that qualifies.
         while(blockCursor.moveToNext()) {
            this.blockCodes.add(blockCursor.getString(0));
         }

         // If no block qualified, get(0) throws IndexOutOfBoundsException, the generic catch
         // handles it, and the empty lists lead to the dialog branch below.
         Cursor rowCursor = this.database.rawQuery("select * from tbl_Main Where BlockCode = ?", new String[]{(String)this.blockCodes.get(0)});

         // Column mapping of tbl_Main: 0 question number, 2-5 the four options, 6 the question,
         // 7-9 the three detail lines, 20 the serial number; column 1 is not read.
         while(rowCursor.moveToNext()) {
            this.questionNos.add(rowCursor.getString(0));
            this.options1.add(rowCursor.getString(2));
            this.options2.add(rowCursor.getString(3));
            this.options3.add(rowCursor.getString(4));
            this.options4.add(rowCursor.getString(5));
            this.questions.add(rowCursor.getString(6));
            this.detailLines1.add(rowCursor.getString(7));
            this.detailLines2.add(rowCursor.getString(8));
            this.detailLines3.add(rowCursor.getString(9));
            this.serialNos.add(rowCursor.getString(20));
         }

         // The main database and helper are closed before the user database is opened, so only one
         // of the two is open at a time.
         blockCursor.close();
         rowCursor.close();
         this.database.close();
         this.dbHelper.close();
         this.userDbHelper = new UserDatabaseHelper(this.getActivity());
         android.database.sqlite.SQLiteDatabase userDatabase = UserDatabaseHelper.openUserDatabase();
         // The serial numbers gathered above become the IN list through PrefsHelper.toCommaList,
         // so only tbl_User rows of this block are read.
         Cursor userCursor = userDatabase.rawQuery("Select * from tbl_User Where SerialNo IN (" + PrefsHelper.toCommaList(this.serialNos) + ")", (String[])null);

         // Flags are added in the order tbl_User returns rows, not looked up by SerialNo.
         while(userCursor.moveToNext()) {
            this.favoriteFlags.add(Integer.valueOf(userCursor.getInt(2)));
         }

         userCursor.close();
         userDatabase.close();
         this.userDbHelper.close();
      } catch (SQLException e) {
      } catch (Exception e) {
         // Other exceptions are printed but not rethrown; the view is still built and returned.
         e.printStackTrace();
      }

      // An empty blockCodes list means no block qualified or loading failed before any code was
      // added; the content views are then left unfilled.
      if (this.blockCodes.size() <= 0) {
         // One listener serves both buttons; the listener receives which button was pressed, so it
         // can tell "No" from "Reset!".
         FormResetClickListener resetListener = new FormResetClickListener(this, 0);
         // Setting any message makes the dialog create its android.R.id.message view, whose text
         // is replaced just below.
         Dialog dialog = (new AlertDialog.Builder(this.getActivity())).setTitle("Info!!").setCancelable(false).setIcon(R.drawable.ic_dialog_info).setMessage("Hello world").setPositiveButton("No", resetListener).setNegativeButton("Reset!", resetListener).show();
         TextView messageView = (TextView)dialog.findViewById(android.R.id.message);
         // The string resource name is built at run time from MyAudio.fontPrefix plus
         // "que_text_8"; if no such resource exists getIdentifier returns 0 and getString throws.
         messageView.setText(this.getActivity().getResources().getString(this.getResources().getIdentifier(MyAudio.fontPrefix.concat("que_text_8"), "string", this.getActivity().getPackageName())));
         messageView.setTextSize(15.0F);
         // typeface is still null on this branch because it is only assigned in the else branch,
         // so the message uses the default typeface.
         messageView.setTypeface(this.typeface);
         dialog.show();
      } else {
         // Assigned before any view below uses this.typeface, since the header, translations and
         // result text all read it.
         this.typeface = MyAudio.fontTypeface;
         // Marks that page data loaded, as opposed to the empty string set at the start of
         // onCreateView.
         loadState = "TRUE";
         answerSaveTask = new AnswerSaveTask(this, 0);
         // The task is started with mode 0 and argument "0" and kept in the static field so it can
         // be reached later.
         answerSaveTask.execute(new String[]{"0"});
         LinearLayout.LayoutParams frameParams = new LinearLayout.LayoutParams(-1, -2);
         LinearLayout frame = (LinearLayout)view.findViewById(R.id.passage_frame);
         frameParams.setMargins(5, 5, 5, 5);
         frame.setLayoutParams(frameParams);
         frame.setBackgroundResource(R.drawable.content_frame_bg_alt);
         frame.setBackgroundResource(R.drawable.content_frame_bg);
         frame.setPadding(10, 10, 10, 10);
         // All content views show entry 0 of the parallel lists, i.e. the first row of the loaded
         // block.
         TextView questionNoView = (TextView)view.findViewById(R.id.question_number);
         questionNoView.setTextSize((float)this.contentTextSize);
         questionNoView.setTextColor(Color.RED);
         questionNoView.setText((CharSequence)this.questionNos.get(0));
         TextView option1View = (TextView)view.findViewById(R.id.option_text_1);
         option1View.setTypeface(MyAudio.notoSerifTypeface);
         option1View.setTextSize((float)this.contentTextSize);
         option1View.setTextColor(Color.BLACK);
         option1View.setText((CharSequence)this.options1.get(0));
         option1View.setPadding(0, 0, 5, 5);
         option1View.setGravity(Gravity.CENTER);
         // Each clickable view gets a QuestionViewClickListener with its own code: 7-10 the option
         // texts, 11 the question, 12-14 the detail lines, 0 and 1 the two image buttons, 2 and 3
         // the icons with ic_nav_previous and ic_nav_next, 4 the right audio view and 5 the
         // speaker icon.
         option1View.setOnClickListener(new QuestionViewClickListener(this, 7));
         TextView option2View = (TextView)view.findViewById(R.id.option_text_2);
         option2View.setTypeface(MyAudio.notoSerifTypeface);
         option2View.setTextSize((float)this.contentTextSize);
         option2View.setTextColor(Color.BLACK);
         option2View.setText((CharSequence)this.options2.get(0));
         option2View.setPadding(0, 0, 5, 5);
         option2View.setGravity(Gravity.CENTER);
         option2View.setOnClickListener(new QuestionViewClickListener(this, 8));
         TextView option3View = (TextView)view.findViewById(R.id.option_text_3);
         option3View.setTypeface(MyAudio.notoSerifTypeface);
         option3View.setTextSize((float)this.contentTextSize);
         option3View.setTextColor(Color.BLACK);
         option3View.setText((CharSequence)this.options3.get(0));
         option3View.setPadding(0, 0, 5, 5);
         option3View.setGravity(Gravity.CENTER);
         option3View.setOnClickListener(new QuestionViewClickListener(this, 9));
         TextView option4View = (TextView)view.findViewById(R.id.option_text_4);
         option4View.setTypeface(MyAudio.notoSerifTypeface);
         option4View.setTextSize((float)this.contentTextSize);
         option4View.setTextColor(Color.BLACK);
         option4View.setText((CharSequence)this.options4.get(0));
         option4View.setPadding(0, 0, 5, 5);
         option4View.setGravity(Gravity.CENTER);
         option4View.setOnClickListener(new QuestionViewClickListener(this, 10));
         TextView questionView = (TextView)view.findViewById(R.id.page_question);
         questionView.setTextSize((float)this.contentTextSize);
         questionView.setTextColor(Color.BLUE);
         questionView.setText((CharSequence)this.questions.get(0));
         questionView.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
         questionView.setPadding(0, 0, 0, 20);
         questionView.setTextColor(Color.BLACK);
         questionView.setOnClickListener(new QuestionViewClickListener(this, 11));
         TextView detail1View = (TextView)view.findViewById(R.id.detail_text_1);
         detail1View.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
         detail1View.setTextSize((float)this.contentTextSize);
         detail1View.setTextColor(Color.BLACK);
         detail1View.setText((CharSequence)this.detailLines1.get(0));
         detail1View.setPadding(0, 0, 0, 20);
         // Empty detail lines are hidden with GONE so they take no space; a null entry is not
         // equal to "" and stays visible.
         if (TextUtils.equals((CharSequence)this.detailLines1.get(0), "")) {
            detail1View.setVisibility(View.GONE);
         } else {
            detail1View.setVisibility(View.VISIBLE);
         }

         // Listeners are attached even to hidden detail views; a GONE view cannot be clicked, so
         // they only take effect when the view is visible.
         detail1View.setOnClickListener(new QuestionViewClickListener(this, 12));
         TextView detail2View = (TextView)view.findViewById(R.id.detail_text_2);
         detail2View.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
         detail2View.setTextSize((float)this.contentTextSize);
         detail2View.setTextColor(Color.BLACK);
         detail2View.setText((CharSequence)this.detailLines2.get(0));
         detail2View.setPadding(0, 0, 0, 20);
         if (TextUtils.equals((CharSequence)this.detailLines2.get(0), "")) {
            detail2View.setVisibility(View.GONE);
         } else {
            detail2View.setVisibility(View.VISIBLE);
         }

         detail2View.setOnClickListener(new QuestionViewClickListener(this, 13));
         TextView detail3View = (TextView)view.findViewById(R.id.detail_text_3);
         detail3View.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
         detail3View.setTextSize((float)this.contentTextSize);
         detail3View.setTextColor(Color.BLACK);
         detail3View.setText((CharSequence)this.detailLines3.get(0));
         detail3View.setPadding(0, 0, 0, 30);
         if (TextUtils.equals((CharSequence)this.detailLines3.get(0), "")) {
            detail3View.setVisibility(View.GONE);
         } else {
            detail3View.setVisibility(View.VISIBLE);
         }

         detail3View.setOnClickListener(new QuestionViewClickListener(this, 14));
         // Translations are only filled in when the "ShowTran" setting is set and not "Hide"
         if (!TextUtils.equals(PrefsHelper.getSetting(view.getContext(), "ShowTran"), "Hide") && !QuizUtils.isPreferenceEqual(view, "ShowTran", "") && !TextUtils.equals(PrefsHelper.getSetting(view.getContext(), "ShowTran"), (CharSequence)null)) {
            // Translation views take their text from index 2 of each option list, with the strings
            // ")" and ")\n" and gravity 17 (Gravity.CENTER) passed to
            // QuizUtils.replaceTextAndGravity; the block needs at least three rows for get(2) to
            // succeed.
            TextView translation1View = (TextView)view.findViewById(R.id.translation_text_1);
            translation1View.setTextSize((float)this.contentTextSize);
            translation1View.setTextColor(Color.BLUE);
            QuizUtils.replaceTextAndGravity((String)this.options1.get(2), ")", ")\n", translation1View, 17);
            translation1View.setPadding(0, 5, 0, 0);
            translation1View.setTypeface(this.typeface);
            TextView translation2View = (TextView)view.findViewById(R.id.translation_text_2);
            translation2View.setTextSize((float)this.contentTextSize);
            translation2View.setTextColor(Color.BLUE);
            QuizUtils.replaceTextAndGravity((String)this.options2.get(2), ")", ")\n", translation2View, 17);
            translation2View.setPadding(0, 5, 0, 0);
            translation2View.setTypeface(this.typeface);
            TextView translation3View = (TextView)view.findViewById(R.id.translation_text_3);
            translation3View.setTextSize((float)this.contentTextSize);
            translation3View.setTextColor(Color.BLUE);
            QuizUtils.replaceTextAndGravity((String)this.options3.get(2), ")", ")\n", translation3View, 17);
            translation3View.setPadding(0, 5, 0, 0);
            translation3View.setTypeface(this.typeface);
            TextView translation4View = (TextView)view.findViewById(R.id.translation_text_4);
            translation4View.setTextSize((float)this.contentTextSize);
            translation4View.setTextColor(Color.BLUE);
            QuizUtils.replaceTextAndGravity((String)this.options4.get(2), ")", ")\n", translation4View, 17);
            translation4View.setPadding(0, 5, 0, 0);
            translation4View.setTypeface(this.typeface);
         }

         // Local names aside, this button is the btn_show_explanation view and listens with code
         // 0; the btn_show_answer view below uses code 1.
         ImageButton nextButton = (ImageButton)view.findViewById(R.id.btn_show_explanation);
         nextButton.setOnClickListener(new QuestionViewClickListener(this, 0));
         ImageButton previousButton = (ImageButton)view.findViewById(R.id.btn_show_answer);
         // In flagD mode both buttons are made INVISIBLE, which keeps their layout space, and
         // EPSR_Exercises.updateLevelTitle refreshes the title.
         if (MyAudio.flagD) {
            EPSR_Exercises.updateLevelTitle();
            previousButton.setVisibility(View.INVISIBLE);
            nextButton.setVisibility(View.INVISIBLE);
         }

         // The listener is set whether or not the button was hidden above; an INVISIBLE view
         // receives no clicks.
         previousButton.setOnClickListener(new QuestionViewClickListener(this, 1));
         // The answer box is shared by all four answer-button listeners and the left audio view,
         // which differ only by their index 0 to 4.
         LinearLayout answerLayout = (LinearLayout)view.findViewById(R.id.answer_options_box);
         ((ImageButton)view.findViewById(R.id.answer_btn_1)).setOnClickListener(new ExerciseImageClickListener(this, answerLayout, 0));
         ((ImageButton)view.findViewById(R.id.answer_btn_2)).setOnClickListener(new ExerciseImageClickListener(this, answerLayout, 1));
         ((ImageButton)view.findViewById(R.id.answer_btn_3)).setOnClickListener(new ExerciseImageClickListener(this, answerLayout, 2));
         ((ImageButton)view.findViewById(R.id.answer_btn_4)).setOnClickListener(new ExerciseImageClickListener(this, answerLayout, 3));
         // One MATCH_PARENT width, WRAP_CONTENT height params object is shared by the status text
         // and the Korean word view.
         LinearLayout.LayoutParams fullWidthParams = new LinearLayout.LayoutParams(-1, -2);
         LinearLayout headerLayout = (LinearLayout)view.findViewById(R.id.page_header);
         headerLayout.setGravity(Gravity.CENTER);
         // Starts empty; being a field, it can be given text after the header is built.
         this.statusText = new TextView(this.getActivity());
         this.statusText.setText("");
         this.statusText.setLayoutParams(fullWidthParams);
         this.statusText.setTextSize((float)this.textSize);
         this.statusText.setPadding(35, 5, 0, 20);
         this.statusText.setTypeface(this.typeface);
         this.statusText.setGravity(Gravity.CENTER);
         // The Korean word text uses a colour state list, so its colour can change with the view's
         // pressed or other states.
         TextView koreanWordView = new TextView(this.getActivity());
         koreanWordView.setText(koreanWord);
         koreanWordView.setLayoutParams(fullWidthParams);
         koreanWordView.setTextSize((float)this.textSize);
         koreanWordView.setPadding(35, 20, 5, 5);
         koreanWordView.setTypeface(MyAudio.notoSerifTypeface);
         koreanWordView.setTextColor(this.getResources().getColorStateList(R.color.korean_word_link));
         // FavoriteClickListener is given mode 4 and the word here, and mode 5 with the star view
         // below.
         koreanWordView.setOnClickListener(new FavoriteClickListener(this, 4, koreanWord));
         koreanWordView.setGravity(Gravity.CENTER);
         // Language choice stored by the main menu; empty or "0" later decides whether resultText
         // gets this.typeface.
         String language = menuPrefs.getString("LANG_MYAN_ENG", "");
         if (!TextUtils.equals(language, "")) {
            TextUtils.equals(language, "0");
         }

         // Header order is the Korean word, then the status text, then the star, then the audio
         // row when it is added.
         headerLayout.addView(koreanWordView);
         headerLayout.addView(this.statusText);
         // Orientation 0 is LinearLayout.HORIZONTAL, so the two audio views sit side by side.
         LinearLayout buttonRow = new LinearLayout(this.getActivity());
         buttonRow.setId(61);
         buttonRow.setOrientation(0);
         LinearLayout.LayoutParams buttonRowParams = new LinearLayout.LayoutParams(-2, -2);
         buttonRowParams.setMargins(0, 0, 0, 0);
         buttonRow.setBackgroundResource(R.drawable.audio_control_row_bg);
         buttonRow.setLayoutParams(buttonRowParams);
         buttonRow.setGravity(Gravity.CENTER);
         // Views in this section are built with the application context rather than the activity.
         ImageView favoriteView = new ImageView(this.getActivity().getApplicationContext());
         new LinearLayout.LayoutParams(-2, -2);
         favoriteView.setId(7000000);
         // Entry 0 must exist as an Integer; if tbl_User returned no rows, get(0) throws
         // IndexOutOfBoundsException, which is not caught here. A value of 1 shows star_on,
         // anything else star_off.
         if (((Integer)this.favoriteFlags.get(0)).intValue() == 1) {
            favoriteView.setImageResource(R.drawable.star_on);
         } else {
            favoriteView.setImageResource(R.drawable.star_off);
         }

         favoriteView.setPadding(35, 10, 35, 30);
         favoriteView.setOnClickListener(new FavoriteClickListener(this, 5, favoriteView));
         ImageView firstIconView = new ImageView(this.getActivity().getApplicationContext());
         QuizUtils.setImageWithLayout(-2, -2, firstIconView, R.drawable.ic_nav_previous);
         firstIconView.setPadding(35, 10, 35, 10);
         // The two navigation icons are set up with QuizUtils.setImageWithLayout and listeners,
         // but neither is added to a parent in this method.
         firstIconView.setOnClickListener(new QuestionViewClickListener(this, 2));
         ImageView secondIconView = new ImageView(this.getActivity().getApplicationContext());
         QuizUtils.setImageWithLayout(-2, -2, secondIconView, R.drawable.ic_nav_next);
         secondIconView.setPadding(35, 10, 35, 10);
         secondIconView.setOnClickListener(new QuestionViewClickListener(this, 3));
         ImageView leftButtonView = new ImageView(this.getActivity().getApplicationContext());
         LinearLayout.LayoutParams leftButtonParams = new LinearLayout.LayoutParams(-2, -2);
         // A 300 px right margin separates the left audio view from the right one in the row.
         leftButtonParams.rightMargin = 300;
         leftButtonView.setImageResource(R.drawable.ic_audio_play);
         leftButtonView.setBackgroundResource(R.drawable.audio_btn_left_bg);
         leftButtonView.setLayoutParams(leftButtonParams);
         leftButtonView.setId(1000000);
         // The left audio view is handled by ExerciseImageClickListener with index 4, while the
         // right one uses QuestionViewClickListener code 4.
         leftButtonView.setOnClickListener(new ExerciseImageClickListener(this, answerLayout, 4));
         ImageView rightButtonView = new ImageView(this.getActivity().getApplicationContext());
         LinearLayout.LayoutParams rightButtonParams = new LinearLayout.LayoutParams(-2, -2);
         rightButtonView.setImageResource(R.drawable.ic_audio_play);
         rightButtonView.setBackgroundResource(R.drawable.audio_btn_right_bg);
         rightButtonView.setId(2000000);
         rightButtonView.setLayoutParams(rightButtonParams);
         rightButtonView.setOnClickListener(new QuestionViewClickListener(this, 4));
         // flagD mode shows only the star; the audio row with its two views is left out of the
         // header.
         if (MyAudio.flagD) {
            headerLayout.addView(favoriteView);
         } else {
            buttonRow.addView(leftButtonView);
            buttonRow.addView(rightButtonView);
            headerLayout.addView(favoriteView);
            headerLayout.addView(buttonRow);
         }

         // Layout params come from QuizUtils.configureLinearLayout; gravity 17 is Gravity.CENTER
         // and 1 is Gravity.CENTER_HORIZONTAL.
         LinearLayout column1 = new LinearLayout(this.getActivity());
         LinearLayout.LayoutParams column1Params = QuizUtils.configureLinearLayout(column1, 1, -1, -2);
         // A fixed 250 px width replaces the width the helper set, so this column does not follow
         // the screen width.
         column1Params.width = 250;
         column1Params.setMargins(10, 30, 10, 30);
         column1Params.gravity = 17;
         column1.setLayoutParams(column1Params);
         column1.setGravity(1);
         LinearLayout column2 = new LinearLayout(this.getActivity());
         LinearLayout.LayoutParams column2Params = QuizUtils.configureLinearLayout(column2, 1, -1, -2);
         column2Params.gravity = 1;
         column2.setLayoutParams(column2Params);
         column2.setGravity(1);
         LinearLayout column3 = new LinearLayout(this.getActivity());
         LinearLayout.LayoutParams column3Params = QuizUtils.configureLinearLayout(column3, 1, -1, -2);
         column3Params.gravity = 17;
         column3.setLayoutParams(column3Params);
         LinearLayout column4 = new LinearLayout(this.getActivity());
         LinearLayout.LayoutParams column4Params = QuizUtils.configureLinearLayout(column4, 1, -1, -2);
         column4Params.gravity = 17;
         column4.setLayoutParams(column4Params);
         // Created as fields with centered params so their text can be set after onCreateView
         // returns.
         this.infoText = new TextView(this.getActivity());
         LinearLayout.LayoutParams infoParams = new LinearLayout.LayoutParams(-1, -2);
         infoParams.gravity = 17;
         this.infoText.setLayoutParams(infoParams);
         this.infoText.setTextSize((float)this.contentTextSize);
         this.infoText.setGravity(1);
         // resultText gets its id so it can also be found by id in the view tree.
         this.resultText = new TextView(this.getActivity());
         this.resultText.setId(234235);
         LinearLayout.LayoutParams resultParams = new LinearLayout.LayoutParams(-1, -2);
         resultParams.gravity = 17;
         this.resultText.setLayoutParams(resultParams);
         this.resultText.setGravity(1);
         // Both branches set the same size; this.typeface is applied only when LANG_MYAN_ENG is
         // empty or "0".
         if (!TextUtils.equals(language, "") && !TextUtils.equals(language, "0")) {
            this.resultText.setTextSize((float)this.contentTextSize);
         } else {
            this.resultText.setTextSize((float)this.contentTextSize);
            this.resultText.setTypeface(this.typeface);
         }

         // The question number view is fetched again and given MATCH_PARENT width with centered
         // gravity; its text is the same entry 0 set earlier.
         TextView questionNoView2 = (TextView)view.findViewById(R.id.question_number);
         questionNoView2.setText((CharSequence)this.questionNos.get(0));
         LinearLayout.LayoutParams questionNoParams = new LinearLayout.LayoutParams(-1, -2);
         questionNoParams.gravity = 17;
         questionNoView2.setLayoutParams(questionNoParams);
         questionNoView2.setGravity(1);
         // Drawables are found by name at run time; a missing name gives id 0, and
         // setImageResource(0) leaves the view without an image.
         int pressedId1 = this.getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_1", "drawable", this.getActivity().getApplicationContext().getPackageName());
         ImageView pressedView1 = new ImageView(this.getActivity().getApplicationContext());
         LinearLayout.LayoutParams pressedParams1 = new LinearLayout.LayoutParams(-1, -2);
         pressedParams1.topMargin = 10;
         pressedParams1.bottomMargin = 15;
         pressedParams1.gravity = 17;
         pressedView1.setLayoutParams(pressedParams1);
         // Each of the four pressed-image views gets its own params object with the same 10 px top
         // margin, 15 px bottom margin and centered gravity.
         pressedView1.setImageResource(pressedId1);
         int pressedId2 = this.getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", this.getActivity().getApplicationContext().getPackageName());
         ImageView pressedView2 = new ImageView(this.getActivity().getApplicationContext());
         LinearLayout.LayoutParams pressedParams2 = new LinearLayout.LayoutParams(-1, -2);
         pressedParams2.topMargin = 10;
         pressedParams2.bottomMargin = 15;
         pressedParams2.gravity = 17;
         pressedView2.setLayoutParams(pressedParams2);
         pressedView2.setImageResource(pressedId2);
         int pressedId3 = this.getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", this.getActivity().getApplicationContext().getPackageName());
         ImageView pressedView3 = new ImageView(this.getActivity().getApplicationContext());
         LinearLayout.LayoutParams pressedParams3 = new LinearLayout.LayoutParams(-1, -2);
         pressedParams3.topMargin = 10;
         pressedParams3.bottomMargin = 15;
         pressedParams3.gravity = 17;
         pressedView3.setLayoutParams(pressedParams3);
         pressedView3.setImageResource(pressedId3);
         int pressedId4 = this.getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", this.getActivity().getApplicationContext().getPackageName());
         ImageView pressedView4 = new ImageView(this.getActivity().getApplicationContext());
         LinearLayout.LayoutParams pressedParams4 = new LinearLayout.LayoutParams(-1, -2);
         pressedParams4.topMargin = 10;
         pressedParams4.bottomMargin = 15;
         pressedParams4.gravity = 17;
         pressedView4.setLayoutParams(pressedParams4);
         pressedView4.setImageResource(pressedId4);
         // Kept in a field so its image can be set later; it starts empty through
         // setImageResource(0) and listens with code 5.
         this.speakerIcon = new ImageView(this.getActivity().getApplicationContext());
         LinearLayout.LayoutParams speakerParams = new LinearLayout.LayoutParams(-1, -2);
         speakerParams.topMargin = 10;
         speakerParams.gravity = 17;
         this.speakerIcon.setLayoutParams(speakerParams);
         this.speakerIcon.setId(31);
         this.speakerIcon.setImageResource(0);
         this.speakerIcon.setOnClickListener(new QuestionViewClickListener(this, 5));
         // The two bottom layouts are looked up in the inflated view; nothing is added to them in
         // this method.
         LinearLayout topLayout = (LinearLayout)view.findViewById(R.id.page_bottom_1);
         LinearLayout bottomLayout = (LinearLayout)view.findViewById(R.id.page_bottom_2);
      }

      // The inflated view is returned on both branches; when no block was found it goes back with
      // the layout's own default content, since no data was bound to it.
      return view;
   }
}
