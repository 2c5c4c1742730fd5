/*
 * Dispatches the buttons of several alert dialogs through one listener type: caseId picks the
 * behaviour, and target holds the object acted on, which each branch casts to the type it expects.
 * Cases 0 and 2 and any unlisted id pass the pressed button to a MessageHandler. Case 1 handles
 * the rules prompt built by InfoClickListener: on the positive answer it records acceptance in
 * preferences and opens registration and the terms page. Case 3 answers a Setting dialog by
 * showing an addition question whose sum goes to AnswerDialogClickListener.
 */
package app.quiz;

import android.graphics.Color;
import com.welvodor.epstopikreading.R;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.welvodor.epstopikreading.InformationForm;
import com.welvodor.epstopikreading.InternetRegistrationForm;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.Setting;

import java.util.Random;

import ui.messages.MessageHandler;
import prefs.PrefsHelper;

/**
 * The creator must pair caseId with a target of the matching type, because a mismatch makes the
 * cast in onClick throw ClassCastException.
 */
public final class DialogClickListener implements DialogInterface.OnClickListener {
    public final int caseId;
    public final Object target;

    public DialogClickListener(Object target, int caseId) {
        this.caseId = caseId;
        this.target = target;
    }

    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // which is a DialogInterface button constant, and -1 is BUTTON_POSITIVE. The negative and
        // neutral buttons of cases 1 and 3 therefore reach the return and do nothing.
        switch (caseId) {
        case 0:
            ((MessageHandler) target).onDialogButton(which);
            return;
        case 1: {
            // The InformationForm serves only as a Context here, for starting activities and
            // writing the preference.
            Context context = (InformationForm) target;
            if (which == -1) {
                // The "SMSorInternet" extra is set to "Internet", the same way InfoClickListener
                // starts registration once the rules are accepted.
                Intent intent = new Intent(context, InternetRegistrationForm.class);
                intent.putExtra("SMSorInternet", "Internet");
                context.startActivity(intent);
                context.startActivity(new Intent("android.intent.action.VIEW",
                        Uri.parse("https://terms.example/view/terms-and-conditions")));
                Toast.makeText(context, "Opening a website...", Toast.LENGTH_SHORT).show();
                // remember that the rules were accepted
                PrefsHelper.putValue(context, context.getPackageName() + "_rules", "YES");
            }
            return;
        }
        case 2:
            ((MessageHandler) target).onDialogButton(which);
            return;
        case 3: {
            Setting setting = (Setting) target;
            if (which == -1) {
                // The heading is a string resource found by name, MyAudio.fontPrefix plus
                // "plus_text". If no such name exists, getIdentifier returns 0 and getString
                // throws Resources.NotFoundException.
                View dialogView = ((LayoutInflater) setting.getSystemService("layout_inflater"))
                        .inflate(R.layout.dialog_math, null);
                // Both dimensions are WRAP_CONTENT, and these params are applied to the answer
                // field below.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                ((TextView) dialogView.findViewById(R.id.question_text))
                        .setText(setting.getResources()
                        .getString(setting.getResources()
                        .getIdentifier(MyAudio.fontPrefix.concat("plus_text"), "string", setting.getPackageName())));
                ((TextView) dialogView.findViewById(R.id.question_text)).setTypeface(Setting.mTypeface);
                ((TextView) dialogView.findViewById(R.id.question_text)).setTextColor(Color.BLACK);
                ((TextView) dialogView.findViewById(R.id.question_text)).setTextSize(15.0F);
                // simple addition question the user has to answer
                Random random = new Random();
                // Each operand is 1 to 99, so the sum is 2 to 198. For example, 45 and 37 pass 82
                // to AnswerDialogClickListener as the expected answer.
                int first = random.nextInt(99) + 1;
                int second = random.nextInt(99) + 1;
                ((TextView) dialogView.findViewById(R.id.question_text_2)).setText(first + " + " + second + " = ?");
                ((TextView) dialogView.findViewById(R.id.question_text_2)).setTextColor(Color.BLACK);
                ((TextView) dialogView.findViewById(R.id.question_text_2)).setTextSize(15.0F);
                EditText answerInput = (EditText) dialogView.findViewById(R.id.dialog_answer_input);
                answerInput.setLayoutParams(params);
                answerInput.setHint("Type Answer Here ...");
                // The expected sum and the EditText itself are bound into the OK listener, so the
                // check reads whatever the user has typed when OK is pressed, not what the field
                // held when the dialog was built.
                new AlertDialog.Builder(setting).setTitle("Info!").setIcon(R.drawable.ic_nav_previous).setView(dialogView)
                        .setPositiveButton("OK", new AnswerDialogClickListener(setting, first + second, answerInput))
                        .setNegativeButton("Cancel", new EmptyDialogClickListener()).show();
            }
            return;
        }
        default:
            ((MessageHandler) target).onDialogButton(which);
        }
    }
}
