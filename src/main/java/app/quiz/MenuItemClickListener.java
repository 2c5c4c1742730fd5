/*
 * Routes a tap on a main-menu list row by the activity's refNos entry at that position. A row with
 * reference "1" opens its menu dialog. For any other row, an information dialog appears if the
 * prefs force flag is set. If the flag is clear and NetworkChecker reports activation, the row
 * opens its template or a level picker; otherwise a message built from the "buyer_message"
 * resource is shown.
 */
package app.quiz;

import android.app.AlertDialog;
import android.content.res.Resources;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.welvodor.epstopikreading.MenuMainActivity;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

public final class MenuItemClickListener implements AdapterView.OnItemClickListener {

    public final MenuMainActivity activity;

    public MenuItemClickListener(MenuMainActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Reference "1" is tested before the force flag and the network check, so that row opens
        // even when the other rows are blocked.
        if (TextUtils.equals(activity.refNos.get(position), "1")) {
            activity.showMenuDialog(position, "Template_1");
        } else if (activity.prefs.getForceInterFlag()) {
            // Kind 0 serves this Login/OK pair; the last branch uses kind 1 for its Info/OK pair.
            MenuDialogClickListener listener = new MenuDialogClickListener(activity, view, 0);
            AlertDialog dialog = new AlertDialog.Builder(parent.getContext())
                    .setTitle("Info!")
                    .setIcon(R.drawable.ic_info_slate_24dp)
                    .setMessage("Hello world")
                    .setPositiveButton("Login", listener)
                    .setNegativeButton("OK", listener)
                    .show();
            // The message view exists only after show(), so the placeholder message is replaced
            // here with text looked up from fontPrefix plus "force_inter".
            TextView messageView = dialog.findViewById(android.R.id.message);
            Resources resources = activity.getResources();
            messageView.setText(QuizUtils.getMenuResourceString(
                    activity,
                    activity.getResources(),
                    MyAudio.fontPrefix.concat("force_inter"), "string",
                    resources));
            messageView.setTextSize(15.0f);
            messageView.setTypeface(MyAudio.fontTypeface);
            dialog.show();
        } else if (NetworkChecker.isActivated(activity)) {
            // References "2" to "5" map to Template_2 to Template_5. A reference outside "1" to
            // "6" does nothing on this path.
            if (TextUtils.equals(activity.refNos.get(position), "2")) {
                activity.showMenuDialog(position, "Template_2");
            } else if (TextUtils.equals(activity.refNos.get(position), "3")) {
                activity.showMenuDialog(position, "Template_3");
            } else if (TextUtils.equals(activity.refNos.get(position), "4")) {
                activity.showMenuDialog(position, "Template_4");
            } else if (TextUtils.equals(activity.refNos.get(position), "5")) {
                activity.showMenuDialog(position, "Template_5");
            } else if (TextUtils.equals(activity.refNos.get(position), "6")) {
                // Five level labels and five template numbers, in matching order.
                // LevelSelectClickListener receives the labels and the tapped row view.
                CharSequence[] options = {"Level_1", "Level_2", "Level_3", "Level_4", "Level_5"};
                String[] templates = {"1", "2", "3", "4", "5"};
                ListItemAdapter itemAdapter = new ListItemAdapter(activity, parent.getContext(), templates, 1);
                AlertDialog.Builder builder = new AlertDialog.Builder(parent.getContext());
                builder.setTitle("Text Your Knowledge!");
                builder.setAdapter(itemAdapter, new LevelSelectClickListener(activity, options, view));
                AlertDialog dialog = builder.create();
                dialog.show();
            }
        } else {
            MenuDialogClickListener listener = new MenuDialogClickListener(activity, view, 1);
            AlertDialog dialog = new AlertDialog.Builder(parent.getContext())
                    .setTitle("Info!")
                    .setIcon(R.drawable.ic_info_slate_24dp)
                    .setMessage("Hello world")
                    .setPositiveButton("Info", listener)
                    .setNegativeButton("OK", listener)
                    .show();
            // As in the force-flag branch, the message is set after show(), here from fontPrefix
            // plus "buyer_message".
            TextView messageView = dialog.findViewById(android.R.id.message);
            Resources resources = activity.getResources();
            messageView.setText(QuizUtils.getMenuResourceString(
                    activity,
                    activity.getResources(),
                    MyAudio.fontPrefix.concat("buyer_message"),
                    "string",
                    resources));
            messageView.setTextSize(15.0f);
            messageView.setTypeface(MyAudio.fontTypeface);
            dialog.show();
        }
    }
}
