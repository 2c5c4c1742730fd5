/*
 * Handles taps on the settings screen. The action number given at construction picks one branch in
 * onClick, and each branch works through the Setting activity it holds. Action 0 shows an info
 * dialog, and actions 1 to 3 launch intents for speech data, speech settings and a store page. The
 * default either opens EPSR_Pad or shows a code-entry dialog, depending on the "ForceDownload"
 * preference in "InformationForm".
 */
package app.quiz;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.speech.tts.TextToSpeech;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.welvodor.epstopikreading.EPSR_Pad;
import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;
import com.welvodor.epstopikreading.Setting;

public final class SettingsClickListener implements View.OnClickListener {
    /**
     * Picks the branch: 0 to 3 each have a case, and any other value runs the default.
     */
    public final int action;
    public final Setting setting;

    public SettingsClickListener(Setting activity, int action) {
        this.action = action;
        this.setting = activity;
    }

    @Override
    public final void onClick(View view) {
        final Setting s = this.setting;
        switch (this.action) {
            case 0:
                // Yes and No share this one listener object and differ only in the button index
                // passed to it.
                DialogInterface.OnClickListener dialogClickListener3 = new DialogClickListener(s, 3);

                AlertDialog ad = new AlertDialog.Builder(s)
                        .setTitle("Info!")
                        .setIcon(R.drawable.note_icon)
                        .setMessage("Hello world")
                        .setPositiveButton("Yes", dialogClickListener3).setNegativeButton("No", dialogClickListener3).show();
                // The message view is looked up only after show(), because an AlertDialog creates
                // its views when it is first shown. The "Hello world" text is then replaced.
                final TextView messageText = (TextView)ad.findViewById(android.R.id.message);
                // The string is found by name, MyAudio.fontPrefix followed by "before_ph_change".
                // If no such resource exists, getIdentifier returns 0 and getString throws
                // Resources.NotFoundException.
                String tempString = s.getResources().getString(s.getResources().getIdentifier(MyAudio.fontPrefix.concat("before_ph_change"), "string", s.getPackageName()));
                messageText.setText(tempString);
                messageText.setTextSize(16);
                messageText.setTypeface(MyAudio.fontTypeface);
                ad.show();
                return;
            case 1:
                Intent installIntent = new Intent();
                installIntent.setAction(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA);
                // The result comes back to the activity's onActivityResult with request code 0.
                s.startActivityForResult(installIntent, 0);
                return;
            case 2:
                Intent intent = new Intent();
                // The speech settings screen is reached by its action string, and
                // FLAG_ACTIVITY_NEW_TASK starts it in its own task.
                intent.setAction("com.android.settings.TTS_SETTINGS");
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                s.startActivity(intent);
                return;
            case 3:
                // Opens the store listing of a text-to-speech engine through ACTION_VIEW.
                s.startActivity(new Intent(
                        "android.intent.action.VIEW",
                        Uri.parse("https://play.google.com/store/apps/details?id=com.google.android.tts")
                ));
                return;
            default:
                SharedPreferences prefs = s.getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
                String getPad = prefs.getString("ForceDownload", "");
                if(TextUtils.equals(getPad, "") || TextUtils.equals(getPad, null)) getPad = "";
                if(TextUtils.equals("ForceDownload", "TextSize")
                        && (TextUtils.equals(getPad, "") || TextUtils.equals(getPad, null))){
                    getPad = "18";
                }
                // Only the exact value "ON" opens EPSR_Pad. Any other value, including the empty
                // default, shows the entry dialog.
                if(TextUtils.equals(getPad, "ON")){
                    s.startActivity(new Intent(s.getBaseContext(), EPSR_Pad.class));
                }else{
                    LayoutInflater mLayoutInflater = (LayoutInflater)s.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                    // Inflating with a null root means the layout's root params are not applied.
                    View layoutToAdd = mLayoutInflater.inflate(R.layout.text_layout, null);

                    LinearLayout.LayoutParams paramsPad = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);

                    // Same name-based lookup as action 0, here with "put_phone_change_code".
                    String textSet = s.getResources().getString(s.getResources().getIdentifier(MyAudio.fontPrefix.concat("put_phone_change_code"), "string", s.getPackageName()));
                    ((TextView) layoutToAdd.findViewById(R.id.textSize)).setText(textSet);
                    ((TextView) layoutToAdd.findViewById(R.id.textSize)).setTypeface(Setting.mTypeface);
                    ((TextView) layoutToAdd.findViewById(R.id.textSize)).setTextColor(Color.BLACK);
                    ((TextView) layoutToAdd.findViewById(R.id.textSize)).setTextSize(15);

                    // This same EditText instance is handed to the OK button's listener below.
                    final EditText editTextSet = (EditText)layoutToAdd.findViewById(R.id.sizeTxt);
                    editTextSet.setLayoutParams(paramsPad);
                    editTextSet.setHint("Insert Here ...");

                    // OK hands the EditText to MenuClickListener2 action 8, and Cancel uses a
                    // listener that does nothing.
                    new AlertDialog.Builder(s)
                            .setTitle("Info!").setIcon(R.drawable.phone_icon)
                            .setView(layoutToAdd)
                            .setPositiveButton("OK", new MenuClickListener2(s, 8, editTextSet)).setNegativeButton("Cancel", new NoOpDialogListener()).show();
                }
        }
    }
}
