/*
 * Shows the about screen: a custom action bar titled About us with a back image handed to
 * ClickHandler and a hidden close button, plus the installed version name read from the package
 * manager. The activity is the contact button's click listener, so each tap builds and shows a new
 * dialog whose rows come from InfoListAdapter and whose selections go to MenuClickListener2.
 */
package com.welvodor.epstopikreading;

import android.graphics.Color;
import app.quiz.InfoListAdapter;
import app.quiz.MenuClickListener2;

import android.app.AlertDialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import androidx.appcompat.app.ActionBar;
import ui.messages.ClickHandler;

public class AboutUs extends AppCompatActivity implements View.OnClickListener
{
    @Override
    public void onClick(final View view) {
        // Labels for MenuClickListener2, while the adapter gets the two keys on the next line;
        // both arrays hold two entries.
        final CharSequence[] items = {"Email", "Website"};
        final String[] aboutUsActionsMenuArray = { "3", "4" };
        final InfoListAdapter adapter = new InfoListAdapter(this, view.getContext(), aboutUsActionsMenuArray, 0);
        final AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
        new TextView(view.getContext());
        Typeface.createFromAsset(this.getAssets(), "ZAWGYI-ONE-20051130.TTF");
        builder.setAdapter(adapter, new MenuClickListener2(this, 0, items));
        builder.create().show();
    }
    
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(R.layout.about_screen);
        final LayoutInflater inflater = (LayoutInflater)this.getSystemService("layout_inflater");
        // Inflating with a null parent drops the root's XML layout attributes; the
        // ActionBar.LayoutParams are passed along with the view below.
        final View customActionBar = inflater.inflate(R.layout.actionbar_title_back, null);
        final ActionBar.LayoutParams layoutParams = new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
        final TextView btn_social = (TextView)customActionBar.findViewById(R.id.question_text);
        btn_social.setText("About us");
        btn_social.setTextColor(Color.BLACK);
        // Passing the MATCH_PARENT params with the view makes the custom bar fill the action bar
        // both ways.
        this.getSupportActionBar().setCustomView(customActionBar, layoutParams);
        // Both display flags are needed: the default title is hidden and the custom view is shown
        // in its place.
        this.getSupportActionBar().setDisplayShowTitleEnabled(false);
        this.getSupportActionBar().setDisplayShowCustomEnabled(true);
        final ImageView backTxt = (ImageView)customActionBar.findViewById(R.id.image_main);
        backTxt.setOnClickListener(new ClickHandler(this, 2));
        final ImageButton CloseButton = (ImageButton)customActionBar.findViewById(R.id.actionbar_menu_btn);
        // INVISIBLE: the close button is hidden but still takes its space in the bar.
        CloseButton.setVisibility(View.INVISIBLE);
        ((Button)this.findViewById(R.id.about_contact_btn)).setOnClickListener(this);
        final Context context = this.getApplicationContext();
        final PackageManager packageManager = context.getPackageManager();
        final String packageName = context.getPackageName();
        String versionName;
        try {
            // Flag 0 requests only the basic package info, which already carries versionName.
            versionName = packageManager.getPackageInfo(packageName, 0).versionName;
        }
        catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // A failed lookup still fills the version line, which then reads v not available.
            versionName = "not available";
        }
        ((TextView)this.findViewById(R.id.about_version)).setText("v " + versionName);
    }
}
