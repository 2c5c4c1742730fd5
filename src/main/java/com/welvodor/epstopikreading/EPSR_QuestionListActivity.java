/*
 * Lists the questions of one menu entry (Ref_No) for a question range, optionally limited by
 * favorite state kept in a separate user database. loadQuestions first reads the matching tbl_User
 * rows, turns them into an IN (...) filter with one bound placeholder each, and then reads
 * tbl_Main joined with tbl_Menu from the SQLCipher database. The results fill parallel lists with
 * one index per list item, and the list adapter and click listener receive this activity.
 * onRestart reloads when the shared MyAudio.favoritesChanged flag is set. As an AppLovin MAX
 * listener, the activity retries failed ad loads with growing delays, and hiding an ad opens
 * Unit_1 for the first item.
 */
package com.welvodor.epstopikreading;

import app.quiz.ActivityListAdapter;
import app.quiz.DatabaseHelper;
import app.quiz.ItemClickListener;
import app.quiz.UserDatabaseHelper;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import androidx.activity.k_2;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;

import androidx.appcompat.app.ActionBar;
import ui.messages.ClickHandler;

import app.favorites.ScrollPositionListener;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

public class EPSR_QuestionListActivity extends AppCompatActivity implements MaxAdListener {

    public static final int NO_CODE = 0;

    /**
     * One entry per displayed item, all kept at the same index as questionTexts.
     */
    public ArrayList<String> questionTexts, column2Values, blockCodes, column3Values, column4Values, column5Values, koreanValues, myanmarValues, questionRangeValues;
    /**
     * Raw query rows, filled only for RefNo "5", where pairs of rows are merged into single items.
     */
    public ArrayList<String> column1Values, column2Rows, blockCodeList, column3Rows, column4Rows, column5Rows, koreanRows, myanmarRows, questionRangeRows;
    public ArrayList<Integer> userValues;
    public ArrayList<String> column19Values;

    public String refNo, filterType, questionRange;

    /**
     * Restored by onRestart after a reload, so the list keeps its place.
     */
    public int scrollPosition;
    public ListView listView;
    public View actionBarView;

    @SuppressLint("InflateParams")
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_item);


        String extra = "";
        String[] getWords;
        int start ;
        int end ;
        questionRange = getIntent().getStringExtra("question_range");
        filterType = getIntent().getStringExtra("FavUnfav");

        // question_range is expected as "start~end"; for example "1~20" gives 1 and 20. Text
        // without "~" fails at getWords[1].
        getWords = questionRange.split("~");

        start = Integer.parseInt(getWords[0]);
        end = Integer.parseInt(getWords[1]);

        // The view is inflated with a null root because it becomes the action bar's custom view;
        // this is what the InflateParams suppression is for.
        actionBarView = ((LayoutInflater)getSystemService(LAYOUT_INFLATER_SERVICE)).inflate(R.layout.actionbar_subtitle, null);
        ActionBar.LayoutParams params = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        ((TextView)actionBarView.findViewById(R.id.actionBarTitle)).setTextColor(Color.BLACK);
        getSupportActionBar().setCustomView(actionBarView, params);
        getSupportActionBar().setDisplayShowTitleEnabled(false);
        getSupportActionBar().setDisplayShowCustomEnabled(true);

        refNo = getIntent().getStringExtra("Ref_No");
        extra = getIntent().getStringExtra("sqlStringIn");

        ImageView menuButton3 = (ImageView) actionBarView.findViewById(R.id.actionBarMenuBtn) ;
        menuButton3.setOnClickListener(new ClickHandler(this,3));
        ImageButton buttonax = (ImageButton)actionBarView.findViewById(R.id.actionBarPrevBtn) ;
        buttonax.setVisibility(View.INVISIBLE);

        loadQuestions();

    }

    /**
     * Counts consecutive failed ad loads and sets the retry delay; a successful load resets it.
     */
    public int adRetryCount = 0;

    public final void loadQuestions() {
        // Every list is recreated, so a reload from onRestart replaces the earlier items instead
        // of appending duplicates.
        questionTexts = new ArrayList<>();
        column2Values = new ArrayList<>();
        blockCodes = new ArrayList<>();
        column3Values = new ArrayList<>();
        column4Values = new ArrayList<>();
        column5Values = new ArrayList<>();
        koreanValues = new ArrayList<>();
        myanmarValues = new ArrayList<>();
        questionRangeValues = new ArrayList<>();

        column1Values = new ArrayList<>();
        column2Rows = new ArrayList<>();
        blockCodeList = new ArrayList<>();
        column3Rows = new ArrayList<>();
        column4Rows = new ArrayList<>();
        column5Rows = new ArrayList<>();
        koreanRows = new ArrayList<>();
        myanmarRows = new ArrayList<>();
        questionRangeRows = new ArrayList<>();

        userValues = new ArrayList<>();
        column19Values = new ArrayList<>();

        DatabaseHelper DbHelper = new DatabaseHelper(getApplicationContext());
        ArrayList<String> userQuestionArrayList = new ArrayList<>();

        UserDatabaseHelper UDbHelper = new UserDatabaseHelper(EPSR_QuestionListActivity.this);
        SQLiteDatabase userSQL = UserDatabaseHelper.openUserDatabase();

        // By default, one tbl_User row per BlockCode with DefaultNo = 1 is taken; "Fav" and
        // "Unfav" select on FavoriteNo instead.
        String fullSql = "Select * from tbl_User Where RefNo = ? And DefaultNo = 1 Group By BlockCode";
        if (TextUtils.equals(filterType, "Fav")) {
            fullSql = "Select * from tbl_User Where RefNo = ? And FavoriteNo = 1";
        }else if (TextUtils.equals(filterType, "Unfav")) {
            fullSql = "Select * from tbl_User Where RefNo = ? And FavoriteNo = 0";
        }

        Cursor cursor = userSQL.rawQuery(fullSql, new String[]{String.valueOf(refNo)});
        while (cursor.moveToNext())
        {
            // Column 0 of each user row is the value later matched against tbl_Main.Column19.
            userQuestionArrayList.add(cursor.getString(0));
            userValues.add(cursor.getInt(2));
        }
        cursor.close();
        userSQL.close();
        UDbHelper.close();

        String userString = " And Column19 IN (";
        StringBuilder stringBuilder = new StringBuilder();
        ArrayList<String> selectionArgs = new ArrayList<>();
        selectionArgs.add(String.valueOf(refNo));
        // Builds one placeholder per user row; for example, 3 rows give " And Column19 IN (?, ?,
        // ?)".
        for(int index = 0; index < userQuestionArrayList.size(); index++) {
            stringBuilder.append("?");
            if(index < userQuestionArrayList.size() - 1) {
                stringBuilder.append(", ");
            }
        }

        userString = userString + stringBuilder.toString() + ")";
        // For "All" the IN clause is dropped and only refNo is bound. The user values are added
        // only when the clause is kept, so the number of arguments matches the number of
        // placeholders.
        if (TextUtils.equals(filterType, "All")) {
            userString = "";
        } else {
            for (String userQuestion : userQuestionArrayList) {
                selectionArgs.add(String.valueOf(userQuestion));
            }
        }
        String[] queryArgs = selectionArgs.toArray(new String[0]);

        net.sqlcipher.database.SQLiteDatabase sql = DbHelper.openDatabase();
        String lastBlockCode = "";
        // For RefNo "5", consecutive rows that share a BlockCode are shown together as one item.
        if (TextUtils.equals(refNo, "5")) {

            Cursor cursor2 = sql.rawQuery("SELECT tbl_Main.Column1,tbl_Main.Column2,tbl_Main.Column3,tbl_Main.Column4,tbl_Main.Column5,tbl_Menu.Korean,tbl_Menu.Myanmar,tbl_Main.BlockCode,tbl_Menu.QuestionRange,tbl_Main.Column19 " +
                    "FROM tbl_Main Join tbl_Menu On tbl_Main.RefNo = tbl_Menu.SerialNo Where tbl_Main.RefNo = ? And tbl_Main.Column20 = '1' " + userString, queryArgs);

            while (cursor2.moveToNext()) {
                column1Values.add(cursor2.getString(0));
                column2Rows.add(cursor2.getString(1));
                column3Rows.add(cursor2.getString(2));
                column4Rows.add(cursor2.getString(3));
                column5Rows.add(cursor2.getString(4));
                koreanRows.add(cursor2.getString(5));
                myanmarRows.add(cursor2.getString(6));
                blockCodeList.add(cursor2.getString(7));
                questionRangeRows.add(cursor2.getString(8));

                column19Values.add(cursor2.getString(9));
            }
            cursor2.close();

            // Rows of the same block are joined with the row before them
            for (int i = 0; i < column1Values.size(); i++) {
                // Example with block codes A, A, B, B: i=1 merges rows 0 and 1, i=2 does not match
                // A, and i=3 merges rows 2 and 3, giving two items. The side lists take values
                // from the second row of each pair.
                if (TextUtils.equals(blockCodeList.get(i),lastBlockCode)) {
                    questionTexts.add(column5Rows.get(i-1) + "\n\n" + "①"+ ' ' + column1Values.get(i-1)+ ' ' + "②" + ' ' + column2Rows.get(i-1)+ ' ' + "③" + ' ' + column3Rows.get(i-1)+ ' ' + "④" + ' ' + column4Rows.get(i-1) + "\n\n"+ column5Rows.get(i) + "\n\n" + "①"+ ' ' + column1Values.get(i)+ ' ' + "②" + ' ' + column2Rows.get(i)+ ' ' + "③" + ' ' + column3Rows.get(i)+ ' ' + "④" + ' ' + column4Rows.get(i));

                    column2Values.add(column2Rows.get(i));
                    column3Values.add(column3Rows.get(i));
                    column4Values.add(column4Rows.get(i));
                    column5Values.add(column5Rows.get(i));
                    koreanValues.add(koreanRows.get(i));
                    myanmarValues.add(myanmarRows.get(i));
                    blockCodes.add(blockCodeList.get(i));
                    questionRangeValues.add(questionRangeRows.get(i));
                }
                lastBlockCode = blockCodeList.get(i);
            }

        }else {
            Cursor cursor2 = sql.rawQuery("SELECT tbl_Main.Column1,tbl_Main.Column2,tbl_Main.Column3,tbl_Main.Column4,tbl_Main.Column5,tbl_Main.Column6,tbl_Menu.Korean,tbl_Menu.Myanmar,tbl_Main.BlockCode,tbl_Menu.QuestionRange,tbl_Main.Column19 " +
                    "FROM tbl_Main Join tbl_Menu On tbl_Main.RefNo = tbl_Menu.SerialNo Where tbl_Main.RefNo = ? And tbl_Main.Column20 = '1' " + userString, queryArgs);
            while (cursor2.moveToNext()) {
                // Column5 and Column6 are optional leading texts. An empty Column5 shows only the
                // four options, an empty Column6 adds Column5 above them, and otherwise both come
                // first.
                if (cursor2.getString(4).equals("")) {
                    questionTexts.add("①"+ ' ' + cursor2.getString(0)+ ' ' + "②" + ' ' + cursor2.getString(1)+ ' ' + "③" + ' ' + cursor2.getString(2)+ ' ' + "④" + ' ' + cursor2.getString(3));
                }else if (cursor2.getString(5).equals("")) {
                    questionTexts.add(cursor2.getString(4) + "\n\n" + "①"+ ' ' + cursor2.getString(0)+ ' ' + "②" + ' ' + cursor2.getString(1)+ ' ' + "③" + ' ' + cursor2.getString(2)+ ' ' + "④" + ' ' + cursor2.getString(3));
                }else {
                    questionTexts.add(cursor2.getString(4) + "\n\n" + cursor2.getString(5) + "\n\n" + "①"+ ' ' + cursor2.getString(0)+ ' ' + "②" + ' ' + cursor2.getString(1)+ ' ' + "③" + ' ' + cursor2.getString(2)+ ' ' + "④" + ' ' + cursor2.getString(3));
                }
                column2Values.add(cursor2.getString(1));
                column3Values.add(cursor2.getString(2));
                column4Values.add(cursor2.getString(3));
                column5Values.add(cursor2.getString(4));
                koreanValues.add(cursor2.getString(6));
                myanmarValues.add(cursor2.getString(7));
                blockCodes.add(cursor2.getString(8));
                questionRangeValues.add(cursor2.getString(9));

                column19Values.add(cursor2.getString(10));
            }
            cursor2.close();
        }

        sql.close();
        DbHelper.close();

        TextView actionBarTitleText = actionBarView.findViewById(R.id.actionBarTitle);
        // The title shows the range and the item count; for example "1~20" with 18 items gives
        // "1~20 (18) 문항".
        actionBarTitleText.setText(questionRange + " (" + questionTexts.size() + ") 문항");

        listView = findViewById(R.id.listView);

        listView.setVerticalFadingEdgeEnabled(true);
        listView.setBackgroundColor(Color.parseColor("#ccffff"));

        final ActivityListAdapter itemlist = new ActivityListAdapter(this,this);
        listView.setAdapter(itemlist);

        listView.setOnScrollListener(new ScrollPositionListener(EPSR_QuestionListActivity.this, 1));
        listView.setOnItemClickListener(new ItemClickListener(EPSR_QuestionListActivity.this, 0));
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // The shared flag triggers a full reload, the saved scroll position is restored, and the
        // flag is cleared so the next restart does not reload again.
        if (MyAudio.favoritesChanged) {
            loadQuestions();
            listView.setSelection(scrollPosition);
            MyAudio.favoritesChanged = false;
        }
    }

    @Override
    public final void onAdLoaded(final MaxAd ad) {
        adRetryCount = 0;
    }

    @Override
    public final void onAdDisplayed(final MaxAd ad) {
    }
    @Override
    public final void onAdHidden(final MaxAd ad) {
        Intent unit1 = new Intent();
        // Unit_1 receives the first item's values. The range loses its brackets, so "[1~20]"
        // becomes "1~20", and REF_NO carries that item's block code.
        unit1.putExtra("korean_word", column2Values.get(0));
        unit1.putExtra("myanmar_word", column4Values.get(0));
        unit1.putExtra("question_range", questionRangeValues.get(0).replace("[", "").replace("]", ""));
        unit1.putExtra("REF_NO", blockCodes.get(0));
        unit1.putExtra("template_name", "Template_1");
        unit1.setClass(EPSR_QuestionListActivity.this,Unit_1.class);
        startActivity(unit1);
    }
    @Override
    public final void onAdLoadFailed(final String adUnitId, final MaxError error) {
        adRetryCount++;
        // The delay is 2^min(6, n) seconds: 2 s after the first failure, 4 s after the second, and
        // 64 s from the sixth failure on.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2, Math.min(6, adRetryCount)));

        // Handler() binds to the current thread's looper, so the retry runs on the thread that
        // received the failure callback.
        new Handler().postDelayed(new k_2(this, 15), delayMillis);
    }

    @Override
    public final void onAdDisplayFailed(final MaxAd ad, final MaxError error) {
    }
    @Override
    public final void onAdClicked(final MaxAd ad) { }
}
