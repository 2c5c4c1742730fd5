/*
 * Builds a single quiz question screen. onCreateView reads the block codes it may show from a
 * SQLCipher database opened through DatabaseHelper, loads every row of the first block, and reads
 * favourite flags for those rows from the user database. It then fills the inflated layout and
 * adds star, share and arrow controls built in code. Row data sits in parallel lists whose index
 * 0, the block's first row, is what the screen shows. bindViews must run after rootView is
 * inflated, and bindOptions needs the option lists filled. The static fields are shared by every
 * instance, and onCreateView resets loadedFlag and questionIndex.
 */
package app.quiz;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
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

import com.welvodor.epstopikreading.EPSR_Exercises;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import java.util.ArrayList;

import net.sqlcipher.database.SQLiteDatabase;

import app.favorites.FavoriteClickListener;
import prefs.PrefsHelper;

public final class QuestionFragment extends Fragment {
    /**
     * On the normal path both the helper and the database are closed again before the user
     * database is opened, so neither holds an open connection once the view is built.
     */
    public DatabaseHelper dbHelper;
    public SQLiteDatabase database;
    /**
     * Stays null unless at least one block code is found; the info dialog branch applies it while
     * it is still null.
     */
    public Typeface typeface = null;
    /**
     * Static, so every instance shares it: onCreateView clears it at the start and sets it to
     * "TRUE" only when a block was loaded.
     */
    public static String  loadedFlag;
    public final PrefsHelper prefs = new PrefsHelper();

    public android.widget.LinearLayout container_1;

    public android.widget.LinearLayout left_column_1;
    public android.widget.LinearLayout right_column_1;
    public android.widget.LinearLayout row_1;

    public android.widget.ImageButton option_1;
    public android.widget.ImageButton option_2;
    public android.widget.ImageButton option_3;
    public android.widget.ImageButton option_4;

    public android.widget.TextView    option_1_text;
    public android.widget.TextView    option_2_text;
    public android.widget.TextView    option_3_text;
    public android.widget.TextView    option_4_text;
    public android.widget.TextView    option_5_text;

    public android.widget.TextView    option_1_text_hidden;
    public android.widget.TextView    option_2_text_hidden;
    public android.widget.TextView    option_3_text_hidden;
    public android.widget.TextView    option_4_text_hidden;
    public android.widget.TextView    option_5_text_hidden;

    public android.widget.TextView    hidden_field_1;
    public android.widget.TextView    hidden_field_2;

    public android.widget.TextView    translation_text;

    /**
     * word_1 to word_4 come from the inflated layout, while word_5 is created in code inside
     * onCreateView.
     */
    public android.widget.TextView   word_1, word_2, word_3, word_4,word_5;
    public android.widget.TextView    block_code;
    public android.widget.TextView    block_code_label;
    public android.widget.TextView    sentence_text;
    public android.widget.TextView    word_tra_1, word_tra_2, word_tra_3, word_tra_4;

    public android.widget.TextView    phli_tag_title;

    public android.widget.ImageView picture;

    public android.widget.ImageButton audioPlay;
    public android.widget.ImageButton hint;

    public android.widget.ImageView hidden_tag;
    /**
     * Static and reassigned by each onCreateView, so it refers to the preferences obtained by the
     * most recently created view.
     */
    public static SharedPreferences menuPrefs;

    public android.widget.LinearLayout content_1_layout;
    /**
     * Static question position, set back to 0 every time a view is created.
     */
    public static Integer questionIndex = 0;
    public static AudioPlayTask cachedTask;

    /**
     * Static reference to the AudioPlayTask started when a question is shown, so it outlives a
     * single fragment instance.
     */
    public static AudioPlayTask loadTask;
    public View rootView ;

    /**
     * Parallel lists: entry i of block_no, words_1 to words_4, option_1_txt to option_5_txt,
     * sentences and smsl_rb all come from the same tbl_Main row of the current block.
     */
    public   ArrayList block_codes = new ArrayList();
    public   ArrayList<String> block_no = new ArrayList();
    public   ArrayList sentences = new ArrayList();
    public   ArrayList<String> words_1 = new ArrayList();
    public   ArrayList<String> words_2 = new ArrayList();
    public   ArrayList<String> words_3 = new ArrayList();
    public   ArrayList<String> words_4 = new ArrayList();
    public   ArrayList<String> option_1_txt = new ArrayList();
    public   ArrayList<String> option_2_txt = new ArrayList();
    public   ArrayList<String> option_3_txt = new ArrayList();
    public   ArrayList<String> option_4_txt = new ArrayList();
    public   ArrayList<String> option_5_txt = new ArrayList();
    /**
     * Filled by a separate user-table query, so its order follows that query's result and need not
     * line up with smsl_rb.
     */
    public   ArrayList user_chk = new ArrayList();

    /**
     * Column 20 of each row; these values form the IN list for the user-table lookup.
     */
    public   ArrayList smsl_rb = new ArrayList();

    /**
     * Both sizes start at 14 and are overwritten from the TextSize preference in onCreateView.
     */
    public   int smallTextSize = 14;
    public   int textSize = 14;

    @SuppressLint({"SetTextI18n", "ResourceType"})
    @SuppressWarnings("SameReturnValue")
    @Override
    public final View   onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        Log.i("MY Frag: ","Frag_1");

        // Cleared first, so a failed load leaves it empty and only the success branch sets it.
        loadedFlag = "";

        block_codes = new ArrayList();
        block_no = new ArrayList();
        questionIndex = 0;

        // The TextSize preference must parse as an integer. This runs before the try block, so a
        // null or non-numeric value throws NumberFormatException out of onCreateView.
        smallTextSize = Integer.parseInt(prefs.getSetting(getActivity(), "TextSize"));
        textSize = Integer.parseInt(prefs.getSetting(getActivity(), "TextSize"));
        textSize = Integer.parseInt(prefs.getSetting(getActivity(), "TextSize"));

        dbHelper = new DatabaseHelper(getActivity());

        Bundle args = getArguments();
        // The arguments bundle must be present and carry block_code and question_range; splitting
        // a missing question_range on '~' throws NullPointerException.
        String block_code_arg = args.getString("block_code");

        String question_range = args.getString("question_range");

        String[] question_range_ar = question_range.split("~");


        String chapter_no = args.getString("chap_no");
        String myanmar_word = args.getString("myanmar_word");

        String korean_word = args.getString("korean_word");
        // Every list is replaced with a new one, so a recreated view never appends to rows left
        // over from an earlier load.
        block_codes = new ArrayList();
        block_no = new ArrayList();
        sentences = new ArrayList();
        words_1 = new ArrayList();
        words_2 = new ArrayList();
        words_3 = new ArrayList();
        words_4 = new ArrayList();

        option_1_txt = new ArrayList();
        option_2_txt = new ArrayList();
        option_3_txt = new ArrayList();
        option_4_txt = new ArrayList();
        option_5_txt = new ArrayList();
        user_chk = new ArrayList();
        smsl_rb = new ArrayList();
        // Inflated without a parent; bindViews reads rootView, so it must come after this line.
        rootView = inflater.inflate(R.layout.suggestion_list1,null);

        bindViews();

        String query;
        Cursor cursor;
        Cursor cursor1;

        WindowManager wm = (WindowManager) getActivity().getSystemService(Context.WINDOW_SERVICE);
        Display  display = wm.getDefaultDisplay();
        DisplayMetrics metrics = new DisplayMetrics();
        display.getMetrics(metrics);

        // Each column gets half the screen width; on a 1080-pixel display both columns become 540
        // pixels wide. One params object is shared by both columns.
        int widthPixels = metrics.widthPixels;

        LinearLayout.LayoutParams ll_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        ll_param.width = widthPixels/2;
        left_column_1.setLayoutParams(ll_param);
		right_column_1.setLayoutParams(ll_param);

         menuPrefs = getActivity().getSharedPreferences("MenuMainActivity", Activity.MODE_PRIVATE);

        try {
            this.database = this.dbHelper.openDatabase();
            // m1 is a list of block codes to leave out, read from the InformationForm preferences.
            // After underscores are removed it is pasted into the NOT IN clause, so a stored
            // "3_,7_" becomes "NOT IN (3,7)".
            String m1 = this.getActivity().getSharedPreferences("InformationForm", Activity.MODE_PRIVATE).getString("Q1", "");
            if (TextUtils.equals(m1, "") || TextUtils.equals(m1, null)) {
                m1 = "";
            }

            if (TextUtils.equals("Q1", "TextSize") && (TextUtils.equals(m1, "") || TextUtils.equals(m1, null))) {
                m1 = "18";
            }
            m1 = m1.replace("_", "");

            // A non-empty block_code argument starts the range at that block, so "5" selects codes
            // 5 to 200. Otherwise codes 1 to 200 are used, minus any codes in m1.
            if (!TextUtils.equals(block_code_arg, "")) {
                query = "select BlockCode from tbl_Main Where BlockCode >=" + block_code_arg + " And BlockCode <=" + "200 Group By BlockCode Order by BlockCode";

            } else {
                if (TextUtils.equals(m1, "")) {
                    query = "select BlockCode from tbl_Main Where BlockCode >=1 And BlockCode <=200 Group By BlockCode Order by BlockCode";

                } else {
                    query = "select BlockCode from tbl_Main Where BlockCode NOT IN (" + m1 + ") And BlockCode >= 1 And BlockCode <=200 Group By BlockCode Order by BlockCode";
                }

            }


            cursor = this.database.rawQuery(query, null);

            // Group By and Order by make this a list of distinct block codes in ascending order.
            while (cursor.moveToNext()) {

                block_codes.add(cursor.getString(0));
            }

            // Only the first block code is loaded. If the first query returned no rows, get(0)
            // throws IndexOutOfBoundsException, the generic catch swallows it, and the empty
            // block_codes list leads to the info dialog.
            query = "select * from tbl_Main Where BlockCode = \'"
                    + block_codes.get(0) + "\'";

            cursor1 = this.database.rawQuery(query, null);

            // Column positions are fixed: 0 is the block number shown on screen, 2 to 5 the four
            // words, 6 to 10 the five options and 20 the serial number. Any change to tbl_Main
            // must keep these positions.
            while (cursor1.moveToNext()) {
                block_no.add(cursor1.getString(0));
                words_1.add(cursor1.getString(2));
                words_2.add(cursor1.getString(3));
                words_3.add(cursor1.getString(4));
                words_4.add(cursor1.getString(5));
                option_1_txt.add(cursor1.getString(6));
                option_2_txt.add(cursor1.getString(7));
                option_3_txt.add(cursor1.getString(8));
                option_4_txt.add(cursor1.getString(9));
                option_5_txt.add(cursor1.getString(10));
                sentences.add(cursor1.getString(7));
                smsl_rb.add(cursor1.getString(20));  //Serial No

            }
            // Both main-database cursors and the database are closed before the separate user
            // database is opened.
            cursor.close();
            cursor1.close();
            this.database.close();
            dbHelper.close();

            //USER_DATABASE
            UserDatabaseHelper userDb = new UserDatabaseHelper(this.getActivity());
            android.database.sqlite.SQLiteDatabase sqLiteDatabase = UserDatabaseHelper.openUserDatabase();

            // Fetches saved user rows for this block's serial numbers, using the joinValues result
            // as the IN list; column index 2 of each match is kept in user_chk.
            Cursor cursor3 = sqLiteDatabase.rawQuery("Select * from tbl_User Where SerialNo IN (" + prefs.joinValues(smsl_rb) + ")", null);

            while (cursor3.moveToNext()) {
                user_chk.add(cursor3.getInt(2));
            }

            cursor3.close();
            sqLiteDatabase.close();
            userDb.close();

        } catch (SQLException sqle) {
            // database errors are ignored here

        } catch (Exception e) {
            // Other failures are only printed. Rows already added to the lists before the failure
            // stay there.
            e.printStackTrace();
        }

        // An empty block list, from no matching rows or a failed query, shows a non-cancelable
        // dialog instead of building the question. rootView is still returned, with its views left
        // unfilled.
        if (block_codes.size() <= 0) {

            // Both dialog buttons share this one listener instance, created with code 1.
            final DialogClickListener2 dialogClickListener_info = new DialogClickListener2(this, 1);

             AlertDialog  info_dialog =
                    new AlertDialog.Builder(this.getActivity())
                            .setTitle("Info!!")
                            .setCancelable(false)
                            .setIcon(R.drawable.info)
                            .setMessage("Hello world")
                            .setPositiveButton("No", dialogClickListener_info)
                            .setNegativeButton("Reset!", dialogClickListener_info)
                            .show();

             // The placeholder message is replaced by a string resource looked up by name,
             // MyAudio.fontPrefix followed by que_text_8. If no such resource exists,
             // getIdentifier returns 0 and getString throws Resources.NotFoundException.
             TextView messageText_info = (TextView)info_dialog.findViewById(android.R.id.message);

            messageText_info.setText(this.getActivity().getResources().
                    getString(this.getResources().
                            getIdentifier(MyAudio.fontPrefix.concat("que_text_8"),
                                    "string", this.getActivity().getPackageName())));

            messageText_info.setTextSize(15);
            messageText_info.setTypeface(typeface);

            info_dialog.show();

        } else {
            // typeface is assigned only on this path, before any view below uses it.
            typeface = MyAudio.fontTypeface;
            loadedFlag  = "TRUE";
            // loadedFlag is set before the AudioPlayTask starts with argument "0", and the static
            // loadTask keeps a reference to that task.
            loadTask = new AudioPlayTask(QuestionFragment.this,1);
            loadTask.execute(new String[]{"0"});

            // bindOptions reads index 0 of every option list, so the block must have at least one
            // row.
            bindOptions();

            block_code.setTextSize(textSize);
            block_code.setTextColor(Color.RED);
            // Index 0 is the block's first row; every list read below uses that same row, except
            // the translations.
            block_code.setText((CharSequence) block_no.get(0));
            sentence_text.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
            sentence_text.setTextSize(textSize);
            sentence_text.setTextColor(Color.BLACK);

            // The sentence view is filled from column 6 of the first row.
            sentence_text.setText((CharSequence) option_1_txt.get(0));
            sentence_text.setPadding(0,0,5,10);
            hidden_field_2.setVisibility(View.GONE);
            hidden_field_1.setVisibility(View.GONE);
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            // The picture drawable is found by name, so block number 12 looks up drawable pic_12.
            // An unknown name yields id 0, and setBackgroundResource(0) clears the background.
            int resId1 = getActivity().getApplicationContext().getResources().getIdentifier("pic_" + (String) block_no.get(0), "drawable",
                    getActivity().getApplicationContext().getPackageName());

            picture.setBackgroundResource(resId1);

            word_1.setTypeface(MyAudio.notoSerifTypeface);
            word_1.setTextSize(textSize);
            word_1.setTextColor(Color.BLACK);
            word_1.setText((CharSequence) words_1.get(0));
            word_1.setPadding(0,10,5,10);
            word_1.setGravity(Gravity.CENTER);

            // Every code from 0 to 19 is passed to exactly one UnitClickListener in this class, so
            // the number tells the listener's instances apart.
            final Integer index_11 = 11;
            word_1.setOnClickListener(new UnitClickListener(QuestionFragment.this, index_11));

            word_2.setTypeface(MyAudio.notoSerifTypeface);
            word_2.setTextSize(textSize);
            word_2.setTextColor(Color.BLACK);
            word_2.setText((CharSequence) words_2.get(0));
            word_2.setPadding(0,10,5,10);
            word_2.setGravity(Gravity.CENTER);

            final Integer index_13 = 13;

            word_2.setOnClickListener(new UnitClickListener(QuestionFragment.this, index_13));

            word_3.setTypeface(MyAudio.notoSerifTypeface);
            word_3.setTextSize(textSize);
            word_3.setTextColor(Color.BLACK);
            word_3.setText((CharSequence) words_3.get(0));
            word_3.setPadding(0,20,5,10);
            word_3.setGravity(Gravity.CENTER);

            final Integer index_14 = 14;
            word_3.setOnClickListener(new UnitClickListener(QuestionFragment.this, index_14));

            word_4.setTypeface(MyAudio.notoSerifTypeface);
            word_4.setTextSize(textSize);
            word_4.setTextColor(Color.BLACK);
            word_4.setText((CharSequence) words_4.get(0));
            word_4.setPadding(0,20,5,10);
            word_4.setGravity(Gravity.CENTER);

            final Integer index_15 = 15;
            word_4.setOnClickListener(new UnitClickListener(QuestionFragment.this, index_15));


            // Translations show unless ShowTran is "Hide", empty or unset. Each reads index 2 of
            // its word list, the block's third row, so this branch needs at least three rows. A
            // line break follows each ")", so "a)b" shows as "a)" above "b".
            if (!TextUtils.equals(prefs.getSetting(getActivity(), "ShowTran"), "Hide") && !TextUtils.equals(prefs.getSetting(getActivity(), "ShowTran"), "") && !TextUtils.equals(prefs.getSetting(getActivity(), "ShowTran"), null)) {
                word_tra_1.setTextSize(textSize);
                word_tra_1.setTextColor(Color.BLUE);
                word_tra_1.setText(words_1.get(2).toString().replace(")",")\n"));
                word_tra_1.setGravity(Gravity.CENTER);
                word_tra_1.setPadding(0, 5, 0, 0);

                word_tra_2.setTextSize(textSize);
                word_tra_2.setTextColor(Color.BLUE);
                word_tra_2.setText(words_2.get(2).toString().replace(")", ")\n"));
                word_tra_2.setGravity(Gravity.CENTER);
                word_tra_2.setPadding(0, 5, 0, 0);

                word_tra_3.setTextSize(textSize);
                word_tra_3.setTextColor(Color.BLUE);
                word_tra_3.setText(words_3.get(2).toString().replace(")", ")\n"));
                word_tra_3.setGravity(Gravity.CENTER);
                word_tra_3.setPadding(0, 5, 0, 0);

                word_tra_4.setTextSize(textSize);
                word_tra_4.setTextColor(Color.BLUE);
                word_tra_4.setText(words_4.get(2).toString().replace(")", ")\n"));
                word_tra_4.setGravity(Gravity.CENTER);
                word_tra_4.setPadding(0, 5, 0, 0);
            }



            audioPlay.setOnClickListener(new UnitClickListener(QuestionFragment.this, 16));


            // In flagD mode the level title is refreshed and the hint and audio buttons are
            // hidden; their click listeners are still set.
            if(MyAudio.flagD){
                EPSR_Exercises.updateLevelTitle();
                hint.setVisibility(View.INVISIBLE);
                audioPlay.setVisibility(View.INVISIBLE);
            }


            hint.setOnClickListener(new UnitClickListener(QuestionFragment.this, 17));

            // The four option buttons use codes 18, 19, 0 and 1.
            option_1.setOnClickListener(new UnitClickListener(QuestionFragment.this, 18));
            option_2.setOnClickListener(new UnitClickListener(QuestionFragment.this, 19));
            option_3.setOnClickListener(new UnitClickListener(QuestionFragment.this, 0));
            option_4.setOnClickListener(new UnitClickListener(QuestionFragment.this, 1));

            LinearLayout.LayoutParams layoutParams_left = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);

            content_1_layout.setGravity(Gravity.CENTER);

            // word_5 is not in the inflated layout; it is created here as an empty text line below
            // the Korean word.
            word_5 = new TextView(getActivity());
            word_5.setText("");
            word_5.setLayoutParams(layoutParams_left);
            word_5.setTextSize(smallTextSize);
            word_5.setPadding(35,5,0,20);
            word_5.setTypeface(typeface);
            word_5.setGravity(Gravity.CENTER);

            // Shows the korean_word argument; a tap passes that text to FavoriteClickListener with
            // code 2.
            TextView word_md = new TextView(getActivity());
            word_md.setText(korean_word);
            word_md.setLayoutParams(layoutParams_left);
            word_md.setTextSize(smallTextSize);
            word_md.setPadding(35,20,5,5);
            word_md.setTypeface(MyAudio.notoSerifTypeface);
            word_md.setTextColor(getResources().getColorStateList(R.color.usertran_translation_text_color));
            word_md.setGravity(Gravity.CENTER);

            word_md.setOnClickListener(new FavoriteClickListener(QuestionFragment.this,2,korean_word));

            // LANG_MYAN_ENG is read again further down to choose the typeface of translation_text.
            String chk_lang_str = menuPrefs.getString("LANG_MYAN_ENG", "");

            if(!TextUtils.equals(chk_lang_str,"")){
                if(TextUtils.equals(chk_lang_str,"0")){

                }
            }

            content_1_layout.addView(word_md);
            content_1_layout.addView(word_5);

            // Horizontal row that holds the two arrow images, with a rounded background.
            LinearLayout user_option_layout = new LinearLayout(getActivity());
            user_option_layout.setId(61);
            user_option_layout.setOrientation(LinearLayout.HORIZONTAL);
            LinearLayout.LayoutParams bottomEndParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            bottomEndParams.setMargins(0, 0, 0, 0);
            user_option_layout.setBackgroundResource(R.drawable.rounded_corner_2);
            user_option_layout.setLayoutParams(bottomEndParams);
            user_option_layout.setGravity(Gravity.CENTER);

            ImageView fav_option = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams imageParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            fav_option.setId(7000000);
            // user_chk holds boxed ints, so toString gives "1" for a saved favourite, shown as a
            // yellow star; anything else shows a black star. An empty user_chk throws
            // IndexOutOfBoundsException here, outside the try block.
            if(user_chk.get(0).toString().equals("1")){
                fav_option.setImageResource(R.drawable.star_yellow);
            }else{
                fav_option.setImageResource(R.drawable.star_black);
            }

            fav_option.setPadding(35, 10, 35, 30);

            // The star view itself is handed to FavoriteClickListener with code 3.
            fav_option.setOnClickListener(new FavoriteClickListener(QuestionFragment.this,3,fav_option));

            ImageView pri_share_option = new ImageView(getActivity().getApplicationContext());
            QuizUtils.setImageWithLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, pri_share_option, R.drawable.cross_mark);
            pri_share_option.setPadding(35, 10, 35, 10);

            // The cross-mark and email images use codes 2 and 3.
            pri_share_option.setOnClickListener(new UnitClickListener(QuestionFragment.this, 2));

            ImageView phono_share_option = new ImageView(getActivity().getApplicationContext());
            QuizUtils.setImageWithLayout(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, phono_share_option, R.drawable.email);
            phono_share_option.setPadding(35, 10, 35, 10);

            phono_share_option.setOnClickListener(new UnitClickListener(QuestionFragment.this, 3));


            ImageView upper_triangle = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams ll_trinagle1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // A 300-pixel right margin keeps the gold arrow apart from the green one beside it.
            ll_trinagle1.rightMargin = 300;
            upper_triangle.setImageResource(R.drawable.arrow);
            upper_triangle.setBackgroundResource(R.drawable.gold);
            upper_triangle.setLayoutParams(ll_trinagle1);
            upper_triangle.setId(1000000);


            upper_triangle.setOnClickListener(new UnitClickListener(QuestionFragment.this, 4));

            ImageView lower_triangle = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams ll_trinagle2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lower_triangle.setImageResource(R.drawable.arrow);
            lower_triangle.setBackgroundResource(R.drawable.green);
            lower_triangle.setId(2000000);
            lower_triangle.setLayoutParams(ll_trinagle2);
            // In flagD mode the whole arrow row is hidden, while both arrows still get listeners.
            if(MyAudio.flagD) user_option_layout.setVisibility(View.GONE);
            lower_triangle.setOnClickListener(new UnitClickListener(QuestionFragment.this, 5));


            user_option_layout.addView(upper_triangle);
            user_option_layout.addView(lower_triangle);

            // content_1_layout gets its children in this order: Korean word, empty word_5, star,
            // then the arrow row.
            content_1_layout.addView(fav_option);
            content_1_layout.addView(user_option_layout);


            LinearLayout smallLinearLayout_1 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams_block_code = QuizUtils.configureLinearLayout(smallLinearLayout_1, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            // The fixed 250-pixel width replaces the MATCH_PARENT width set just above.
            layoutParams_block_code.width = 250;
            layoutParams_block_code.setMargins(10,30,10,30);
            layoutParams_block_code.gravity = Gravity.CENTER;
            smallLinearLayout_1.setLayoutParams(layoutParams_block_code);
            smallLinearLayout_1.setGravity(Gravity.CENTER_HORIZONTAL);


            LinearLayout my_ll_layout_1 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams_left_text = QuizUtils.configureLinearLayout(my_ll_layout_1, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams_left_text.gravity = Gravity.CENTER_HORIZONTAL;

            my_ll_layout_1.setLayoutParams(layoutParams_left_text);
            my_ll_layout_1.setGravity(Gravity.CENTER_HORIZONTAL);

            LinearLayout my_ll_layout_2 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams_single_column = QuizUtils.configureLinearLayout(my_ll_layout_2, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams_single_column.gravity = Gravity.CENTER;
            my_ll_layout_2.setLayoutParams(layoutParams_single_column);

            LinearLayout my_ll_layout_3 = new LinearLayout(getActivity());
            LinearLayout.LayoutParams layoutParams_single_column2 = QuizUtils.configureLinearLayout(my_ll_layout_3, LinearLayout.VERTICAL, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams_single_column2.gravity = Gravity.CENTER;
            my_ll_layout_3.setLayoutParams(layoutParams_single_column2);


            phli_tag_title = new TextView(getActivity());
            LinearLayout.LayoutParams phli_tag_title_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            phli_tag_title_param.gravity = Gravity.CENTER;
            phli_tag_title.setLayoutParams(phli_tag_title_param);
            phli_tag_title.setTextSize(textSize);
            phli_tag_title.setGravity(Gravity.CENTER_HORIZONTAL);

       translation_text = new TextView(getActivity());
       translation_text.setId(234235);
            LinearLayout.LayoutParams tv_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            tv_param.gravity = Gravity.CENTER;
       translation_text.setLayoutParams(tv_param);
       translation_text.setGravity(Gravity.CENTER_HORIZONTAL);
            // translation_text gets the app typeface only when LANG_MYAN_ENG is empty or "0"; any
            // other value keeps the default typeface at the same size.
            if(TextUtils.equals(chk_lang_str,"") || TextUtils.equals(chk_lang_str,"0")){
                translation_text.setTextSize(textSize);
                translation_text.setTypeface(typeface);
            }else{
                translation_text.setTextSize(textSize);
            }
            // bindViews binds block_code_label and block_code to the same R.id.block_code view.
            // This sets that view's text again and then changes its layout params and gravity.
            block_code_label.setText((CharSequence) block_no.get(0));

            LinearLayout.LayoutParams chof_params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            chof_params.gravity = Gravity.CENTER;
            block_code_label.setLayoutParams(chof_params);
            block_code_label.setGravity(Gravity.CENTER_HORIZONTAL);

            // These drawables are looked up by name. An unknown name gives id 0, which leaves the
            // image view without an image.
            int resId21 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_1", "drawable", getActivity().getApplicationContext().getPackageName());
            ImageView btn_up_left= new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams up_arrow_left = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            up_arrow_left.topMargin = 10;
            up_arrow_left.bottomMargin = 15;
            up_arrow_left.gravity = Gravity.CENTER;

            btn_up_left.setLayoutParams(up_arrow_left);
            btn_up_left.setImageResource(resId21);

            int resId22 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());
            ImageView btn_down_left = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams down_arrow_left = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            down_arrow_left.topMargin = 10;
            down_arrow_left.bottomMargin = 15;
            down_arrow_left.gravity = Gravity.CENTER;

            btn_down_left.setLayoutParams(down_arrow_left);
            btn_down_left.setImageResource(resId22);

            int resId23 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());
            ImageView btn_up_right = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams up_arrow_right = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            up_arrow_right.topMargin = 10;
            up_arrow_right.bottomMargin = 15;
            up_arrow_right.gravity = Gravity.CENTER;

            btn_up_right.setLayoutParams(up_arrow_right);
            btn_up_right.setImageResource(resId23);

            int resId24 = getActivity().getApplicationContext().getResources().getIdentifier("red_btn_pressed_2", "drawable", getActivity().getApplicationContext().getPackageName());
            ImageView btn_down_right = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams down_arrow_right = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            down_arrow_right.topMargin = 10;
            down_arrow_right.bottomMargin = 15;
            down_arrow_right.gravity = Gravity.CENTER;

            btn_down_right.setLayoutParams(down_arrow_right);
            btn_down_right.setImageResource(resId24);

            hidden_tag = new ImageView(getActivity().getApplicationContext());
            LinearLayout.LayoutParams hidden_tag_param = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
            hidden_tag_param.topMargin = 10;

            hidden_tag_param.gravity = Gravity.CENTER;
            hidden_tag.setLayoutParams(hidden_tag_param);
            hidden_tag.setId(31);
            // Starts with no image (resource id 0) and uses click code 6.
            hidden_tag.setImageResource(0);

            final Integer index_9 = 6;
            hidden_tag.setOnClickListener(new UnitClickListener(QuestionFragment.this, index_9));
        }
        // Returned on both branches, including after the info dialog.
        return rootView;
    }

    /**
     * Sets the background of one option button based on the given value:
     * - 1 to 4: marks the matching option button with its red background
     * - -1: resets all four option buttons to their green backgrounds
     *
     * @param buttonState The state value used to determine button selection.
     */
    public final void setButtonState(Integer buttonState) {

        // The argument is unboxed for each comparison, so null throws NullPointerException. States
        // 1 to 4 change only their own button and do not reset the others, so -1 is needed to
        // clear an earlier red button. Any other value changes nothing.
        if(buttonState == 1 ){
            option_1.setBackgroundResource(R.drawable.red_btn_3);
        } else if (buttonState == 2){
            option_2.setBackgroundResource(R.drawable.red_btn_4);
        }else if (buttonState == 3){
            option_3.setBackgroundResource(R.drawable.red_btn_5);
        }else if (buttonState == 4){
            option_4.setBackgroundResource(R.drawable.red_btn_6);
        } else if (buttonState == -1 ){
            option_1.setBackgroundResource(R.drawable.green_btn_1);
            option_2.setBackgroundResource(R.drawable.green_btn_2);
            option_3.setBackgroundResource(R.drawable.green_btn_3);
            option_4.setBackgroundResource(R.drawable.green_btn_4);
        }
    }

    /**
     * Compares the two answers and updates the background of the given layout based on the result.
     * Also handles sound playback and exercise progression in different flag modes.
     *
     * @param context  The context used to play sounds.
     * @param layout   The layout whose background shows the result.
     * @param stored   The first answer to compare.
     * @param userChk  The second answer to compare.
     */
    public final void chk_ans(Context context, LinearLayout layout, String stored, String userChk) {
        // flagF is checked before flagD, so flagF behaviour applies when both are set. In flagF
        // mode and the default mode, a match plays sound 1 with correct_1 and a mismatch plays
        // sound 0 with wrong_1. TextUtils.equals treats two nulls as equal.
        if (MyAudio.flagF) {
            if (TextUtils.equals(stored, userChk)) {
                MyAudio.playAnswerSound(context, 1);
                layout.setBackgroundResource(R.drawable.correct_1);
            } else {
                MyAudio.playAnswerSound(context, 0);
                layout.setBackgroundResource(R.drawable.wrong_1);
            }
        } else if (MyAudio.flagD) {
            // flagD disables all four option buttons, so no further answer can be clicked for this
            // question. The layout background is left unchanged.
            option_1.setEnabled(false);
            option_2.setEnabled(false);
            option_3.setEnabled(false);
            option_4.setEnabled(false);
            if (TextUtils.equals(stored, userChk)) {
                // A match is recorded at currentIndex - 1, which must be a valid position in
                // answered; a currentIndex of 0 would ask for position -1.
                EPSR_Exercises.answered.set(EPSR_Exercises.currentIndex - 1, true);
            }
            // The sound plays whether or not the answer matched.
            MyAudio.playRawAudio(getActivity(), R.raw.shortsleep);

            // After 2000 ms, a runnable built from this fragment and 17 runs on the thread that
            // created the Handler.
            Handler h = new Handler();
            h.postDelayed(() -> {
                new androidx.activity.k_2(this, 17).run();
            }, 2000);

        } else {
            if (TextUtils.equals(stored, userChk)) {
                MyAudio.playAnswerSound(context, 1);
                layout.setBackgroundResource(R.drawable.correct_1);
                // Only a correct answer in the default mode starts PageLoadTask.
                new PageLoadTask(QuestionFragment.this, context, 0).execute();
            } else {
                MyAudio.playAnswerSound(context, 0);
                // A wrong answer in the default mode only changes the sound and background, and no
                // page load starts.
                layout.setBackgroundResource(R.drawable.wrong_1);
            }
        }
    }

    /**
     * Binds option values to their respective TextViews and configures visibility,
     * text color, typeface, and click listeners for each option.
     */
    public final void bindOptions() {
        // Hide the secondary option views
        option_1_text_hidden.setVisibility(View.GONE);
        option_2_text_hidden.setVisibility(View.GONE);
        option_3_text_hidden.setVisibility(View.GONE);
        option_4_text_hidden.setVisibility(View.GONE);
        option_5_text_hidden.setVisibility(View.GONE);

        // Set padding for the secondary option views
        int bottomPadding = 10;
        // The same 10-pixel bottom padding is applied to all five hidden views.
        option_1_text_hidden.setPadding(0, 0, 0, bottomPadding);
        option_2_text_hidden.setPadding(0, 0, 0, bottomPadding);
        option_3_text_hidden.setPadding(0, 0, 0, bottomPadding);
        option_4_text_hidden.setPadding(0, 0, 0, bottomPadding);
        option_5_text_hidden.setPadding(0, 0, 0, bottomPadding);

        // Option 1
        if (!TextUtils.equals((CharSequence) option_1_txt.get(0), "")) {
            // An empty first option hides the whole row_1 container, while options 2 to 5 hide
            // only their own text view. Each list's index 0 must exist, or get(0) throws.
            row_1.setVisibility(View.VISIBLE);
            option_1_text.setTextColor(Color.BLACK);
            option_1_text.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
            option_1_text.setTextSize(textSize);
            option_1_text.setText((CharSequence) option_1_txt.get(0));
            // The option texts use codes 7, 8, 9, 10 and 12; 11 is taken by word_1 in
            // onCreateView.
            option_1_text.setOnClickListener(new UnitClickListener(QuestionFragment.this, 7));
        } else {
            row_1.setVisibility(View.GONE);
        }

        // Option 2
        if (!TextUtils.equals((CharSequence) option_2_txt.get(0), "")) {
            option_2_text.setVisibility(View.VISIBLE);
            option_2_text.setTextSize(textSize);
            option_2_text.setText((CharSequence) option_2_txt.get(0));
            option_2_text.setTextColor(Color.BLACK);
            option_2_text.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
            option_2_text.setOnClickListener(new UnitClickListener(QuestionFragment.this, 8));
        } else {
            option_2_text.setVisibility(View.GONE);
        }

        // Option 3
        if (!TextUtils.equals((CharSequence) option_3_txt.get(0), "")) {
            option_3_text.setVisibility(View.VISIBLE);
            option_3_text.setTextSize(textSize);
            option_3_text.setText((CharSequence) option_3_txt.get(0));
            option_3_text.setTextColor(Color.BLACK);
            option_3_text.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
            option_3_text.setOnClickListener(new UnitClickListener(QuestionFragment.this, 9));
        } else {
            option_3_text.setVisibility(View.GONE);
        }

        // Option 4
        if (!TextUtils.equals((CharSequence) option_4_txt.get(0), "")) {
            option_4_text.setVisibility(View.VISIBLE);
            option_4_text.setTextSize(textSize);
            option_4_text.setText((CharSequence) option_4_txt.get(0));
            option_4_text.setTextColor(Color.BLACK);
            option_4_text.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
            option_4_text.setOnClickListener(new UnitClickListener(QuestionFragment.this, 10));
        } else {
            option_4_text.setVisibility(View.GONE);
        }

        // Option 5
        if (!TextUtils.equals((CharSequence) option_5_txt.get(0), "")) {
            option_5_text.setVisibility(View.VISIBLE);
            option_5_text.setTextSize(textSize);
            option_5_text.setText((CharSequence) option_5_txt.get(0));
            option_5_text.setTextColor(Color.BLACK);
            option_5_text.setTypeface(MyAudio.notoSerifTypeface, Typeface.BOLD);
            option_5_text.setOnClickListener(new UnitClickListener(QuestionFragment.this, 12));
        } else {
            option_5_text.setVisibility(View.GONE);
        }
    }


    /**
     * Binds all the views from the inflated layout (rootView) to their corresponding variables
     * using findViewById. This method assumes that rootView has already been initialized.
     */
    public final void bindViews() {
        // Option buttons
        option_1 = rootView.findViewById(R.id.option_1);
        // findViewById returns null for an id missing from suggestion_list1, and that shows up
        // only when the field is first used.
        option_2 = rootView.findViewById(R.id.option_2);
        option_3 = rootView.findViewById(R.id.option_3);
        option_4 = rootView.findViewById(R.id.option_4);

        // Layout containers
        container_1 = rootView.findViewById(R.id.container_1);
        // This field and block_code further down both resolve R.id.block_code, so they hold the
        // same view.
        block_code_label = rootView.findViewById(R.id.block_code);

        // Option text views
        option_1_text = rootView.findViewById(R.id.option_1_text);
        option_2_text = rootView.findViewById(R.id.option_2_text);
        option_3_text = rootView.findViewById(R.id.option_3_text);
        option_4_text = rootView.findViewById(R.id.option_4_text);
        option_5_text = rootView.findViewById(R.id.option_5_text);

        // Content layout
        content_1_layout = rootView.findViewById(R.id.content_1_layout);
        // row_1 wraps the first option; bindOptions hides this whole container when option 1 is
        // empty.
        row_1 = rootView.findViewById(R.id.row_1);

        // Columns
        left_column_1 = rootView.findViewById(R.id.left_column_1);
        right_column_1 = rootView.findViewById(R.id.right_column_1);

        // Hidden option texts
        option_1_text_hidden = rootView.findViewById(R.id.option_1_text_hidden);
        option_2_text_hidden = rootView.findViewById(R.id.option_2_text_hidden);
        option_3_text_hidden = rootView.findViewById(R.id.option_3_text_hidden);
        option_4_text_hidden = rootView.findViewById(R.id.option_4_text_hidden);
        option_5_text_hidden = rootView.findViewById(R.id.option_5_text_hidden);

        // Words
        word_2 = rootView.findViewById(R.id.word_2);
        word_3 = rootView.findViewById(R.id.word_3);
        word_4 = rootView.findViewById(R.id.word_4);

        // Picture and sentence
        picture = rootView.findViewById(R.id.picture);
        sentence_text = rootView.findViewById(R.id.sentences);
        // hidden_field_1 and hidden_field_2 map to the chap_no_tran and sentences_tran views;
        // onCreateView hides both.
        hidden_field_2 = rootView.findViewById(R.id.sentences_tran);
        hidden_field_1 = rootView.findViewById(R.id.chap_no_tran);

        // Word 1 and translations
        block_code = rootView.findViewById(R.id.block_code);
        word_1 = rootView.findViewById(R.id.word_1);
        word_tra_1 = rootView.findViewById(R.id.word_tra_1);
        word_tra_2 = rootView.findViewById(R.id.word_tra_2);
        word_tra_3 = rootView.findViewById(R.id.word_tra_3);
        word_tra_4 = rootView.findViewById(R.id.word_tra_4);

        // Audio and hint buttons
        audioPlay = rootView.findViewById(R.id.audioPlay);
        hint = rootView.findViewById(R.id.hint);
    }


    /**
     * Splits the text at ')' and returns the second part with an HTML line break.
     * When MyAudio.spellingEnabled is set, the first part is inserted into a template string
     * placed before the line break.
     *
     * @param textToSplit The string to be processed.
     * @return The formatted sentence with line breaks.
     */
    public final String formatSentence(String textToSplit) {
        // Without spelling, "Q1)Answer" becomes "Answer<br />". With spelling, read25 has REPLACE
        // swapped for "Q1", followed by "<br />" and "Answer". Only the text between the first and
        // second ")" is used as the second part, so "a)b)c" gives "b". Input with no ")", or with
        // nothing after the first one, splits to a single element, and index 1 throws
        // ArrayIndexOutOfBoundsException.
        final String lineBreak = "<br />";
        if (MyAudio.spellingEnabled) {
            String formattedText = getResources().getString(R.string.read25).replace("REPLACE", textToSplit.split("\\)")[0]);
            return formattedText + lineBreak + textToSplit.split("\\)")[1];
        } else {
            String secondPart = textToSplit.split("\\)")[1];
            return secondPart + lineBreak;
        }
    }

}
