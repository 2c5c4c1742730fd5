/*
 * Shows the main list of reading units read from the tbl_Menu table and sends each chosen unit
 * into one of four study modes. onCreate sets up the action bar, two progress dialogs and the
 * floating button, then calls loadMenu, which fills parallel lists indexed by menu row. For a row,
 * showMenuDialog counts favorite and unfavorite questions in the user database and offers Normal,
 * Question, Fav and Unfav. openMode then starts the matching screen. On a device that is not
 * activated an interstitial ad is loaded, and onAdHidden later replays openMode from the stored
 * pendingTemplateName, selectedPosition and pendingType fields.
 */
package com.welvodor.epstopikreading;

import android.view.Gravity;
import android.graphics.Color;
import android.content.Context;
import app.quiz.ActivityListAdapter;
import prefs.PrefsHelper;
import app.quiz.DatabaseHelper;
import app.quiz.LevelDialogClickListener;
import app.quiz.MenuAdapter;
import app.quiz.MenuClickListener;
import app.quiz.MenuItemClickListener;
import app.quiz.NetworkChecker;
import app.quiz.SecurePrefs;
import app.quiz.UserDatabaseHelper;

import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.k_2;
import androidx.appcompat.app.AppCompatActivity;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxAdListener;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.google.android.material.floatingactionbutton.FloatingActionButton;

import androidx.appcompat.app.ActionBar;

import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

public class MenuMainActivity extends AppCompatActivity implements MaxAdListener {
    /**
     * Menu row that onAdHidden passes to openMode once the ad closes; starts at 0.
     */
    public int selectedPosition = 0;
    public ProgressDialog checkingDialog;
    public MaxInterstitialAd interstitialAd;
    /**
     * Number of ad load failures in a row; cleared in onAdLoaded and used as the exponent of the
     * retry delay.
     */
    public int retryCount;
    /**
     * Together with pendingType, the arguments that onAdHidden hands back to openMode.
     */
    public String pendingTemplateName;
    public String pendingType;
    /**
     * Set only by showMenuDialog as [favorite, unfavorite] count strings; openMode reads index 0
     * for Fav and index 1 for Unfav, so it holds the counts of the row whose dialog was opened
     * last.
     */
    public ArrayList favoriteCounts;
    /**
     * Parallel to koreanWords, refNos, column4Values and myanmarWords: loadMenu appends one value
     * to each per tbl_Menu row, so a single index refers to the same row in all five lists.
     */
    public ArrayList questionRanges;
    public ArrayList koreanWords;
    public ArrayList<String> refNos;
    public ArrayList column4Values;
    public ArrayList myanmarWords;
    public ArrayList sizeValues;
    public ArrayList extraList;
    /**
     * Five entries in Q1 to Q5 order, each the number of comma-separated items stored under that
     * preference.
     */
    public ArrayList questionCounts;
    public ListView listView;
    public ProgressDialog convertingDialog;
    public FloatingActionButton fab;
    public SecurePrefs prefs;
    public static final int DEFAULT_CODE = 0;

    public MenuMainActivity() {
    }

    /**
     * Builds the mode chooser for one menu row: it counts that row's questions by FavoriteNo,
     * keeps the counts in favoriteCounts, and shows a dialog that LevelDialogClickListener handles
     * with the four titles.
     */
    public final void showMenuDialog(int position, String templateName) {
        String query;
        // Row 4 runs the same count query but leaves a fixed set of SerialNo values out of both
        // counts.
        if (position == 4) {
            // COUNT(CASE ...) counts rows with FavoriteNo 0 and SUM(CASE ...) counts rows with
            // FavoriteNo 1, restricted to this row's RefNo and DefaultNo '1'. When no rows match,
            // SQLite's SUM gives NULL, so the favorite entry is null, not "0".
            query = "SELECT COUNT(CASE WHEN FavoriteNo = 0 THEN 1 END) AS Unfavorite, SUM(CASE WHEN FavoriteNo = 1 THEN 1 ELSE 0 END) Favorite FROM tbl_User Where RefNo = " + this.refNos.get(position) + " And DefaultNo = '1' And SerialNo NOT IN (3685,3693,3701,3709,3717,3725,3733,3741,3749,3757,3765,3773,3781,3789,3797,3805,3813,3821,3829,3837,3845,3853,3861,3869,3877,3885,3893,3901,3909,3917,3925,3933,3941,3949,3957,3965,3973,3981,3989,3997)";
        } else {
            query = "SELECT COUNT(CASE WHEN FavoriteNo = 0 THEN 1 END) AS Unfavorite, SUM(CASE WHEN FavoriteNo = 1 THEN 1 ELSE 0 END) Favorite FROM tbl_User Where RefNo = " + this.refNos.get(position) + " And DefaultNo = '1'";
        }

        ArrayList counts = new ArrayList();
        UserDatabaseHelper dbHelper = new UserDatabaseHelper(this);
        SQLiteDatabase db = UserDatabaseHelper.openUserDatabase();

        try {
            Cursor cursor = db.rawQuery(query, null);

            // An aggregate query returns a single row, so counts ends up with two entries.
            // Favorite comes first, which is the reverse of the SELECT column order: 3 favorites
            // and 10 unfavorites give ["3", "10"].
            while (cursor.moveToNext()) {
                counts.add(cursor.getString(1));  // Favorite count
                counts.add(cursor.getString(0));  // Unfavorite count
            }

            cursor.close();
            dbHelper.close();
            db.close();
        } catch (SQLException e) {
            throw e;
        } catch (Exception e) {
            e.printStackTrace();
        }

        this.favoriteCounts = counts;
        CharSequence[] titles = new CharSequence[]{"Normal", "Question", "Fav", "Unfav"};
        // Icon ids line up by index with titles: "1" for Normal, "2" for Question, "5" for Fav,
        // "6" for Unfav.
        String[] iconIds = new String[]{"1", "2", "5", "6"};
        MenuAdapter adapter = new MenuAdapter(this, this, iconIds, this.favoriteCounts);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        TextView titleView = new TextView(this);
        // Square brackets are removed from the stored range, so "[1-20]" is shown as "1-20".
        titleView.setText(((String) this.questionRanges.get(position)).replace("[", "").replace("]", ""));
        titleView.setBackgroundResource(R.drawable.dialog_title_bg);
        titleView.setPadding(10, 10, 10, 10);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextColor(-12303292);
        titleView.setTextSize(20.0F);
        titleView.setTypeface(MyAudio.fontTypeface);
        builder.setCustomTitle(titleView);
        builder.setAdapter(adapter, new LevelDialogClickListener(this, templateName, titles, position));
        builder.create().show();
    }

    /**
     * Saves the Zawgyi font choice, switches the shared prefix and typeface in MyAudio, and
     * rebuilds the menu so the rows use the new font. Other screens choose string resources by
     * name with MyAudio.fontPrefix, so "zaw_" selects the resources whose names start with that
     * prefix.
     */
    public final void applyZawgyi() {
        PrefsHelper.setPref(this, "FontStyle", "ZawgyiManual");
        MyAudio.fontPrefix = "zaw_";
        MyAudio.fontTypeface = android.graphics.Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
        loadMenu();
    }

    /**
     * Rebuilds all menu state and the list adapter. It runs from onCreate, from applyZawgyi, and
     * from onRestart when REFRESH is "YES". Activated devices get the search button and a count of
     * days opened. Other devices get an interstitial ad and a hidden button.
     */
    public final void loadMenu() {
        if (NetworkChecker.isActivated(this.getApplicationContext())) {
            this.fab.setVisibility(View.VISIBLE);
            // Days are counted only while the encrypted "seven_day" value is "1".
            if (TextUtils.equals(this.prefs.getDecryptedString("seven_day"), "1")) {
                SharedPreferences prefs = this.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE);
                Calendar calendar = Calendar.getInstance();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.getDefault());
                String todayDate = sdf.format(calendar.getTime());
                String lastOpenedDay = prefs.getString("last_opened_day", "");
                // Dates are compared as yyyy-MM-dd strings, so the counter goes up at most once
                // per calendar day: opening the app three times on one day adds 1.
                if (!todayDate.equals(lastOpenedDay)) {
                    int dayCount = prefs.getInt("day_count", 0);
                    ++dayCount;
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putString("last_opened_day", todayDate);
                    editor.putInt("day_count", dayCount);
                    editor.apply();
                    // From the seventh counted day onward, every new day passes the value stored
                    // under "force_inter" to putEncryptedEmptyValue.
                    if (dayCount >= 7) {
                        SecurePrefs securePrefs = new SecurePrefs(this);
                        String forceInter = securePrefs.getDecryptedString("force_inter");
                        securePrefs.putEncryptedEmptyValue(forceInter, true);
                    }
                }
            }
        } else {
            // This activity is both the owner and the listener, so the MaxAdListener callbacks
            // below drive retries and the deferred openMode.
            this.interstitialAd = new MaxInterstitialAd(this.getResources().getString(R.string.max_interstitial_ad_unit), this);
            this.interstitialAd.setListener(this);
            this.interstitialAd.loadAd();
            this.fab.setVisibility(View.INVISIBLE);
        }

        // The lists are replaced rather than appended to, so a reload starts empty and never
        // repeats rows.
        this.questionRanges = new ArrayList();
        this.koreanWords = new ArrayList();
        this.refNos = new ArrayList();
        this.column4Values = new ArrayList();
        this.myanmarWords = new ArrayList();
        this.sizeValues = new ArrayList();
        this.questionCounts = new ArrayList();
        // Empty gives "0". Otherwise the count is the number of pieces after split(","): "4,9,12"
        // gives "3", and "4,9," gives "2" because split drops trailing empty strings.
        if (TextUtils.equals(PrefsHelper.getString(this, "Q1"), "")) {
            this.questionCounts.add("0");
        } else {
            this.questionCounts.add(String.valueOf(PrefsHelper.getString(this, "Q1").split(",").length));
        }

        if (TextUtils.equals(PrefsHelper.getString(this, "Q2"), "")) {
            this.questionCounts.add("0");
        } else {
            this.questionCounts.add(String.valueOf(PrefsHelper.getString(this, "Q2").split(",").length));
        }

        if (TextUtils.equals(PrefsHelper.getString(this, "Q3"), "")) {
            this.questionCounts.add("0");
        } else {
            this.questionCounts.add(String.valueOf(PrefsHelper.getString(this, "Q3").split(",").length));
        }

        if (TextUtils.equals(PrefsHelper.getString(this, "Q4"), "")) {
            this.questionCounts.add("0");
        } else {
            this.questionCounts.add(String.valueOf(PrefsHelper.getString(this, "Q4").split(",").length));
        }

        if (TextUtils.equals(PrefsHelper.getString(this, "Q5"), "")) {
            this.questionCounts.add("0");
        } else {
            PrefsHelper.getString(this, "Q5");
            this.questionCounts.add(String.valueOf(PrefsHelper.getString(this, "Q5").split(",").length));
        }

        // Six fixed values are appended in this order on every load.
        this.sizeValues.add("200");
        this.sizeValues.add("280");
        this.sizeValues.add("320");
        this.sizeValues.add("120");
        this.sizeValues.add("40");
        this.sizeValues.add("240");
        DatabaseHelper dbHelper = new DatabaseHelper(this.getApplicationContext());

        // The database is copied from assets if it is missing. A copy failure becomes an Error,
        // which stops the activity instead of continuing with no menu.
        try {
            dbHelper.copyAssetsIfMissing();
        } catch (IOException e) {
            throw new Error("Unable to create database");
        }

        // tbl_Menu is read through DatabaseHelper's SQLCipher database.
        net.sqlcipher.database.SQLiteDatabase db = dbHelper.openDatabase();
        Cursor c = db.rawQuery("SELECT * FROM tbl_Menu", (String[]) null);

        // Column 0 goes to refNos, 1 to questionRanges, 2 to koreanWords, 4 to column4Values and 5
        // to myanmarWords; column 3 is not read.
        while (c.moveToNext()) {
            this.column4Values.add(c.getString(4));
            this.myanmarWords.add(c.getString(5));
            this.refNos.add(c.getString(0));
            this.questionRanges.add(c.getString(1));
            this.koreanWords.add(c.getString(2));
        }

        c.close();
        db.close();
        dbHelper.close();
        this.listView = (ListView) this.findViewById(R.id.list_where1);
        this.listView.setVerticalFadingEdgeEnabled(true);
        // The adapter and the item listener both receive this activity, so they see the lists
        // filled above.
        ActivityListAdapter adapter = new ActivityListAdapter(this, this);
        this.listView.setAdapter(adapter);
        this.listView.setOnItemClickListener(new MenuItemClickListener(this));
    }

    /**
     * Opens the screen for selectedMode ("Normal", "Question", "Fav" or "Unfav") on menu row
     * index; any other value does nothing. mode is passed on only in Normal, as template_name.
     */
    public final void openMode(String mode, int index, String selectedMode) {
        if (TextUtils.equals("Normal", selectedMode)) {
            MyAudio.allQuestionsMode = true;
            Intent intent = new Intent();
            // Normal sends the row reference under the key "REF_NO", while the question list modes
            // use "Ref_No", so each receiving screen has to read its own spelling.
            intent.putExtra("block_code", "");
            intent.putExtra("korean_word", (String) this.koreanWords.get(index));
            intent.putExtra("myanmar_word", (String) this.myanmarWords.get(index));
            intent.putExtra("question_range", ((String) this.questionRanges.get(index)).replace("[", "").replace("]", ""));
            intent.putExtra("REF_NO", (String) this.refNos.get(index));
            intent.putExtra("template_name", mode);
            intent.setClass(this, Unit_1.class);
            this.startActivity(intent);
        } else if (TextUtils.equals("Question", selectedMode)) {
            // The static MyAudio.allQuestionsMode is true for Normal and Question and false for
            // Fav and Unfav.
            MyAudio.allQuestionsMode = true;
            Intent intent = new Intent();
            intent.putExtra("question_range", ((String) this.questionRanges.get(index)).replace("[", "").replace("]", ""));
            intent.putExtra("Ref_No", (String) this.refNos.get(index));
            intent.putExtra("FavUnfav", "All");
            intent.setClass(this, EPSR_QuestionListActivity.class);
            this.startActivity(intent);
        } else if (TextUtils.equals("Fav", selectedMode)) {
            // A favorite count of "0" shows a toast and starts nothing.
            if (TextUtils.equals((CharSequence) this.favoriteCounts.get(0), "0")) {
                Toast.makeText(this, "No Data!", Toast.LENGTH_LONG).show();
            } else {
                MyAudio.allQuestionsMode = false;
                Intent intent = new Intent();
                intent.putExtra("question_range", ((String) this.questionRanges.get(index)).replace("[", "").replace("]", ""));
                intent.putExtra("Ref_No", (String) this.refNos.get(index));
                intent.putExtra("FavUnfav", "Fav");
                intent.setClass(this, EPSR_QuestionListActivity.class);
                this.startActivity(intent);
            }
        } else if (TextUtils.equals("Unfav", selectedMode)) {
            // Unfav checks index 1 of favoriteCounts, which holds the unfavorite count.
            if (TextUtils.equals((CharSequence) this.favoriteCounts.get(1), "0")) {
                Toast.makeText(this, "No Data!", Toast.LENGTH_LONG).show();
            } else {
                MyAudio.allQuestionsMode = false;
                Intent intent = new Intent();
                intent.putExtra("question_range", ((String) this.questionRanges.get(index)).replace("[", "").replace("]", ""));
                intent.putExtra("Ref_No", (String) this.refNos.get(index));
                intent.putExtra("FavUnfav", "Unfav");
                intent.setClass(this, EPSR_QuestionListActivity.class);
                this.startActivity(intent);
            }
        }

    }

    @Override
    public final void onAdLoaded(MaxAd ad) {
        // Resetting the counter makes the next failure start the backoff at 2 seconds again.
        this.retryCount = 0;
    }

    @Override
    public final void onAdDisplayed(MaxAd ad) {
    }

    @Override
    public final void onAdHidden(MaxAd ad) {
        // Runs the mode choice that was held back while the ad was showing, then preloads the next
        // ad.
        this.openMode(this.pendingTemplateName, this.selectedPosition, this.pendingType);
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onAdLoadFailed(String adUnitId, MaxError error) {
        this.retryCount = this.retryCount + 1;
        // The delay is 2^min(6, retryCount) seconds: 2 s after the first failure, 4 s after the
        // second, and 64 s from the sixth failure on.
        long delayMillis = TimeUnit.SECONDS.toMillis((long) Math.pow(2.0, (double) Math.min(6, this.retryCount)));
        (new Handler()).postDelayed(new k_2(this, 22), delayMillis);
    }

    @Override
    public final void onAdDisplayFailed(MaxAd ad, MaxError error) {
        // Only a reload happens here; the held-back openMode is replayed from onAdHidden alone.
        this.interstitialAd.loadAd();
    }

    @Override
    public final void onAdClicked(MaxAd ad) {
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // The custom action bar view is inflated and installed before setContentView.
        super.onCreate(savedInstanceState);
        String checkTitle = this.getResources().getString(R.string.menu_check_title);
        SharedPreferences sharedPreferencesActivity = this.getSharedPreferences("MenuMainActivity", Context.MODE_PRIVATE);
        LayoutInflater inflator = (LayoutInflater) this.getSystemService("layout_inflater");
        View v = inflator.inflate(R.layout.actionbar_title_menu, (ViewGroup) null);
        ActionBar.LayoutParams layout = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        TextView title = (TextView) v.findViewById(R.id.question_text);
        title.setText(this.getResources().getString(R.string.main_title));
        title.setTextColor(Color.BLACK);
        this.getSupportActionBar().setCustomView(v, layout);
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayShowCustomEnabled(true);
        // Both dialogs are only configured here: checking can be cancelled by the user, converting
        // cannot.
        this.checkingDialog = new ProgressDialog(this);
        this.checkingDialog.setMessage("Please wait while checking ...");
        this.checkingDialog.setIndeterminate(true);
        this.checkingDialog.setCancelable(true);
        this.convertingDialog = new ProgressDialog(this);
        this.convertingDialog.setIndeterminate(true);
        this.convertingDialog.setMessage("Converting ...! Please, wait!");
        this.convertingDialog.setProgressStyle(0);
        this.convertingDialog.setCancelable(false);
        this.setContentView(R.layout.activity_menu_main);
        this.prefs = new SecurePrefs(this);
        // The search button is set to code 0 of MenuClickListener and the action bar menu button
        // to code 1.
        this.fab = (FloatingActionButton) this.findViewById(R.id.fab_search);
        this.fab.setBackgroundTintList(ColorStateList.valueOf(this.getResources().getColor(17170443)));
        this.fab.setOnClickListener(new MenuClickListener(this, 0));
        ((ImageButton) v.findViewById(R.id.actionbar_menu_btn)).setOnClickListener(new MenuClickListener(this, 1));
        // loadMenu must run last, because it uses fab and prefs, which are assigned just above.
        this.loadMenu();
    }

    @Override
    public final void onRestart() {
        super.onRestart();
        // Another screen sets REFRESH to "YES" to ask for a reload. Setting it back to "No" makes
        // later restarts skip the reload.
        if (TextUtils.equals(PrefsHelper.getString(this, "REFRESH"), "YES")) {
            this.loadMenu();
            PrefsHelper.putString(this, "REFRESH", "No");
        }


    }
}
