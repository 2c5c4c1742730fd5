/*
 * Routes clicks from the InformationForm's controls by caseId. The cases close the form, count
 * taps, ask for a document tree, open the terms page, and reveal a hidden panel. Any other id
 * shows a contacts dialog whose rows come from InfoListAdapter and whose picks go to
 * MenuClickListener2. Every branch reads or changes state on the shared activity, such as
 * tapCount, mtapCounter and hiddenPanel.
 */
package app.quiz;

import android.view.Gravity;
import android.graphics.Color;
import com.welvodor.epstopikreading.R;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopikreading.InformationForm;
import com.welvodor.epstopikreading.MyAudio;

public final class InfoButtonListener implements View.OnClickListener {
    public final int caseId;
    /**
     * The activity is both the object acted on and the owner of the counters and panel that cases
     * 1 and 4 change.
     */
    public final InformationForm activity;

    public InfoButtonListener(InformationForm activity, int caseId) {
        this.caseId = caseId;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (caseId) {
        case 0:
            activity.finish();
            return;
        case 1:
            activity.tapCount++;
            return;
        case 2:
            // The picked tree is delivered to the activity's onActivityResult under request code
            // 1323.
            activity.startActivityForResult(new Intent("android.intent.action.OPEN_DOCUMENT_TREE"), 1323);
            return;
        case 3:
            activity.startActivity(new Intent("android.intent.action.VIEW",
                    Uri.parse("https://terms.example/view/terms-and-conditions")));
            return;
        case 4:
            // after three taps the hidden layout is expanded
            if (activity.mtapCounter.intValue() >= 3) {
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -2);
                activity.hiddenPanel.setLayoutParams(params);
                activity.mtapCounter = 0;
            }
            activity.mtapCounter = QuizUtils.addInteger(activity.mtapCounter, 1);
            return;
        default: {
            // The two arrays are index-aligned, with the adapter built from contactIds and the
            // click listener given contactLabels. Row 2 is therefore "Telegram" with id "3".
            CharSequence[] contactLabels = {"Call_1", "Call_2", "Telegram", "Viber", "VT"};
            String[] contactIds = {"1", "2", "3", "6", "5"};
            InfoListAdapter adapter = new InfoListAdapter(activity, view.getContext(), contactIds, 1);
            AlertDialog.Builder builder = new AlertDialog.Builder(view.getContext());
            TextView titleView = new TextView(view.getContext());
            // The title is the string resource named fontPrefix plus "contacts", shown in the
            // form's typeface.
            titleView.setText(activity.getResources()
                    .getString(activity.getResources()
                    .getIdentifier(MyAudio.fontPrefix.concat("contacts"), "string", activity.getPackageName())));
            titleView.setBackgroundColor(-12303292);
            titleView.setPadding(5, 5, 5, 5);
            titleView.setGravity(Gravity.CENTER);
            titleView.setTextColor(Color.WHITE);
            titleView.setTextSize(16.0F);
            titleView.setTypeface(InformationForm.mtypeface);
            builder.setCustomTitle(titleView);
            builder.setIcon(R.drawable.ic_contacts);
            builder.setAdapter(adapter, new MenuClickListener2(this, 3, contactLabels));
            builder.create().show();
        }
        }
    }
}
