/*
 * Loads every question of one chapter from the bundled SQLite database into public static lists,
 * then shows SubjectListFragment. The chapter number and title come from the chap_no and
 * chap_title extras. The lists are recreated empty on each onCreate and filled row by row in step,
 * so the same index in each list describes the same question. All rows are read before the
 * fragment transaction is committed.
 */
package com.welvodor.epstopikreading;

import app.quiz.ReadingDatabaseHelper;
import app.quiz.SubjectListFragment;

import android.app.Fragment;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AppCompatActivity;

import java.io.IOException;
import java.sql.SQLException;
import java.util.ArrayList;

public class MainActivity extends AppCompatActivity {

    /**
     * These static lists are shared across the app and replaced with new, empty lists on every
     * onCreate.
     */
    public static String chapNo = null;
    public static String chapTitle = null;
    public static ArrayList questions=null;
    public static ArrayList<String> answers=null;
    public static ArrayList displayTexts=null;
    public static ArrayList<String> templates=null;
    public static ArrayList<String> ids=null;
    public static ArrayList<String> explanations=null;
    public static ArrayList<String> questionTypes=null;

    public static SharedPreferences prefs=null;

    @Override
    public final void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_main);

        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        // The MenuMainActivity preferences are read below for LANG_MYAN_ENG, which chooses the
        // display language.
        prefs = getSharedPreferences("MenuMainActivity", MODE_PRIVATE);

        try {
            Typeface.createFromAsset(getAssets(), "ZAWGYI-ONE-20051130.TTF");
        } catch (Exception e) {
            e.printStackTrace();
        }

        questions = new ArrayList();
        displayTexts = new ArrayList();
        questionTypes = new ArrayList();
        ids = new ArrayList();
        answers = new ArrayList();
        templates = new ArrayList();
        explanations = new ArrayList();

        Intent extra = getIntent();
        chapNo = extra.getStringExtra("chap_no");
        chapTitle = extra.getStringExtra("chap_title");
        this.setTitle(chapNo + " " + chapTitle);

        final ReadingDatabaseHelper databaseHelper = new ReadingDatabaseHelper(this);
        try {
            // An IOException while copying is rethrown as an Error, so the activity stops before
            // any query runs.
            databaseHelper.copyDatabasesIfMissing();

        } catch (IOException mIOException) {
            throw new Error("Unable to create database");
        }

        try {
            databaseHelper.reopenDatabase();
            SQLiteDatabase db = databaseHelper.database;
            // With select * over this join, tbl_Main's columns come first, so the numeric indices
            // read below depend on the column order of both tables. Only rows of this unit whose
            // template is not empty and is neither excluded template name are returned.
            Cursor cursor = db.rawQuery("select * from tbl_Main, tbl_CategoryType on tbl_Main.QuesType = tbl_CategoryType.SerialNo where tbl_Main.Unit_No = ?"
                    + " and tbl_Main.Con_Template != '' and tbl_Main.Con_Template != 'Reading_Temp_2' and tbl_Main.Con_Template != 'Listen_Temp_2'", new String[]{String.valueOf(chapNo)});

            while (cursor.moveToNext()){
                questions.add(cursor.getString(13));
                // An unset or 0 LANG_MYAN_ENG picks column 15 for the display text, and any other
                // value picks column 14.
                String langCode = prefs.getString("LANG_MYAN_ENG","");
                if(TextUtils.equals(langCode,"") || TextUtils.equals(langCode,"0"))
                    displayTexts.add(cursor.getString(15));
                else
                    displayTexts.add(cursor.getString(14));
                questionTypes.add(cursor.getString(4));
                ids.add(cursor.getString(3));
                answers.add(cursor.getString(10));
                templates.add(cursor.getString(16));
                explanations.add(cursor.getString(11));
            }

        } catch (android.database.SQLException e) {
            throw e;
        } catch (SQLException e) {
            e.printStackTrace();
        }

        // The fragment replaces whatever is in fragment1 and reads the static lists filled above.
        Fragment subjectListFragment = new SubjectListFragment();
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.replace(R.id.fragment1, subjectListFragment);
        ft.commit();
    }

}
