/*
 * Builds one of two menu dialogs depending on kind. Kind 0 shows a search choice under a custom
 * styled title, and any other kind shows a general menu. In both dialogs the rows come from an
 * adapter given a template array. Taps go to MenuClickListener2 with kind 7 or 6 and the matching
 * option labels.
 */
package app.quiz;

import com.welvodor.epstopikreading.R;
import android.app.AlertDialog;
import android.content.res.Resources;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.welvodor.epstopikreading.MenuMainActivity;
import com.welvodor.epstopikreading.MyAudio;

public final class MenuClickListener implements View.OnClickListener {

    public final int kind;
    public final MenuMainActivity activity;

    public MenuClickListener(MenuMainActivity activity, int kind) {
        this.kind     = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0:
                // Search dialog: by word or by number.
                MenuMainActivity activity = this.activity;
                // Both arrays hold two entries. The labels go to the click listener and the
                // templates go to the adapter.
                CharSequence[] options = {"ByWord", "ByNum"};
                String[] templates = {"3", "4"};
                MenuAdapter adapter = new MenuAdapter(activity, activity, templates, null);
                AlertDialog.Builder builder = new AlertDialog.Builder(activity);
                TextView titleView = new TextView(activity);
                Resources resources = activity.getResources();
                // The title is looked up by a resource name built from MyAudio.fontPrefix plus
                // "find_2", so the text changes with that prefix.
                titleView.setText(QuizUtils.getMenuResourceString(
                        activity, activity.getResources(), MyAudio.fontPrefix.concat("find_2"),
                        "string", resources));
                titleView.setBackgroundResource(R.drawable.dialog_title_bg);
                titleView.setPadding(10, 10, 10, 10);
                titleView.setGravity(Gravity.CENTER);
                titleView.setTextColor(Color.DKGRAY);
                // setTextSize(float) reads the value in scaled pixels, so the title follows the
                // user's font scale.
                titleView.setTextSize(20.0f);
                titleView.setTypeface(MyAudio.fontTypeface);
                builder.setCustomTitle(titleView);
                builder.setAdapter(adapter, new MenuClickListener2(activity, 7, options));
                builder.create().show();
                return;
            default:
                MenuMainActivity mainActivity = this.activity;
                // Four labels and four templates are given, in matching order.
                CharSequence[] menuOptions = {"Info", "Setting", "ShareThisApp", "Privacy"};
                String[] menuTemplates = {"5", "8", "4", "10"};
                ListItemAdapter itemAdapter = new ListItemAdapter(
                        mainActivity, mainActivity, menuTemplates, 0);
                AlertDialog.Builder builder2 = new AlertDialog.Builder(mainActivity);
                builder2.setTitle("Select to do");
                builder2.setIcon(R.drawable.ic_menu_dialog);
                // Unlike kind 0, this passes the listener itself rather than the activity to
                // MenuClickListener2.
                builder2.setAdapter(itemAdapter, new MenuClickListener2(this, 6, menuOptions));
                builder2.create().show();
        }
    }
}
