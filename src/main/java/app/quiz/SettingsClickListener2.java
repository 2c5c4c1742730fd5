/*
 * Handles clicks on the settings screen, with one mode per control. A choice updates the Setting
 * activity's selection, is copied into MyAudio's static fields so it takes effect at once, and is
 * stored through settings.prefs. Text-size and font changes also store REFRESH as "YES". The
 * remaining modes close the screen, open the reviewer login, count taps toward showing button4, or
 * open the app's store page.
 */
package app.quiz;

import android.content.Context;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.view.View;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;
import com.welvodor.epstopikreading.ReviewerLoginForm;
import com.welvodor.epstopikreading.Setting;

public final class SettingsClickListener2 implements View.OnClickListener {
    /**
     * Activity whose views, prefs and selection helpers each branch works on.
     */
    public final Setting settings;
    /**
     * 0 to 3 set the speed, 4 to 7 the text size, 8 spelling, 9 to 12 navigation and the hidden
     * button, and 13 and above the font style.
     */
    public final int mode;

    public SettingsClickListener2(Setting settings, int mode) {
        this.mode = mode;
        this.settings = settings;
    }

    @Override
    public final void onClick(View clickedView) {
        switch (mode) {
            case 0: {
                // Speed levels 1 to 4 map to speech rates 0.9, 0.7, 0.5 and 0.3 and are stored as
                // "1" to "4"; for example, mode 2 selects level 3, sets rate 0.5 and stores "3".
                settings.selectSpeed(1);
                MyAudio.speechRate = 0.9F;
                settings.prefs.savePreference(clickedView.getContext(), "Speed", "1");
                // The new rate is assigned before the sample phrase is spoken.
                MyAudio.speak(settings, settings.getResources().getString(R.string.play_speed));
                break;
            }

            case 1: {
                settings.selectSpeed(2);
                MyAudio.speechRate = 0.7F;
                settings.prefs.savePreference(clickedView.getContext(), "Speed", "2");

                MyAudio.speak(settings, settings.getResources().getString(R.string.play_speed));
                break;
            }

            case 2: {
                settings.selectSpeed(3);
                MyAudio.speechRate = 0.5F;
                settings.prefs.savePreference(clickedView.getContext(), "Speed", "3");
                MyAudio.speak(settings, settings.getResources().getString(R.string.play_speed));
                break;
            }

            case 3: {
                settings.selectSpeed(4);
                MyAudio.speechRate = 0.3F;
                settings.prefs.savePreference(clickedView.getContext(), "Speed", "4");
                MyAudio.speak(settings, settings.getResources().getString(R.string.play_speed));
                break;
            }

            case 4: {
                // Text-size levels 1 to 4 store the sizes "20", "18", "16" and "14", so mode 5
                // selects level 2 and stores "18".
                settings.selectTextSize(1);
                settings.prefs.savePreference(clickedView.getContext(), "TextSize", "20");
                // REFRESH "YES" is only a stored flag; nothing in this class reads or clears it.
                settings.prefs.savePreference(clickedView.getContext(), "REFRESH", "YES");
                break;
            }

            case 5: {
                settings.selectTextSize(2);
                settings.prefs.savePreference(clickedView.getContext(), "TextSize", "18");
                settings.prefs.savePreference(clickedView.getContext(), "REFRESH", "YES");
                break;
            }

            case 6: {
                settings.selectTextSize(3);
                settings.prefs.savePreference(clickedView.getContext(), "TextSize", "16");
                settings.prefs.savePreference(clickedView.getContext(), "REFRESH", "YES");
                break;
            }

            case 7: {
                settings.selectTextSize(4);
                settings.prefs.savePreference(clickedView.getContext(), "TextSize", "14");
                settings.prefs.savePreference(clickedView.getContext(), "REFRESH", "YES");
                break;
            }

            case 8: {
                // The checkbox's current state decides the value, which is copied into both the
                // stored SPELL setting and MyAudio.spellingEnabled.
                if (settings.spellCheckBox.isChecked()) {
                    settings.prefs.savePreference(clickedView.getContext(), "SPELL", "ON");
                    MyAudio.spellingEnabled = true;
                } else {
                    MyAudio.spellingEnabled = false;
                    settings.prefs.savePreference(clickedView.getContext(), "SPELL", "OFF");
                }
                break;
            }

            case 9: {
                settings.finish();
                break;
            }

            case 10: {
                Intent intent = new Intent();
                intent.setClass(settings, ReviewerLoginForm.class);
                settings.startActivity(intent);
                break;
            }

            case 11: {
                // Each click adds one. Once the counter reaches 5, button4 becomes visible,
                // nothing here hides it again, and later clicks keep counting without further
                // effect.
                settings.pendingAction++;

                if (settings.pendingAction >= 5) {
                    settings.button4.setVisibility(View.VISIBLE);
                }
                break;
            }

            case 12: {
                // The store URL is built from this app's package name and opened by whichever app
                // handles ACTION_VIEW; no handler is checked before startActivity.
                String url = "https://play.google.com/store/apps/details?id=" + settings.getPackageName();
                Intent i = new Intent(Intent.ACTION_VIEW);
                i.setData(Uri.parse(url));
                settings.startActivity(i);
                break;
            }

            case 13: {
                // Font styles 1 to 4 store "UnicodeAuto", "UnicodeManual", "ZawgyiAuto" and
                // "ZawgyiManual". The auto styles set the shared typeface to null, so text falls
                // back to the default font.
                settings.selectFontStyle(1);
                settings.prefs.savePreference(settings.getApplicationContext(), "FontStyle", "UnicodeAuto");
                MyAudio.fontTypeface = null;
                // show preview
                settings.settingNoteText.setText(settings.getResources().getString(R.string.font_note_unicode));
                settings.settingNoteText.setTypeface(MyAudio.fontTypeface);
                settings.prefs.savePreference(clickedView.getContext(), "REFRESH", "YES");
                break;
            }

            case 14: {
                settings.selectFontStyle(2);
                settings.prefs.savePreference(settings.getApplicationContext(), "FontStyle", "UnicodeManual");
                // The manual styles load the bundled font asset on each click and install it as
                // the shared MyAudio.fontTypeface that other screens, such as InfoListAdapter's
                // rows, read.
                MyAudio.fontTypeface = Typeface.createFromAsset(settings.getAssets(), "Pyidaungsu-2.5.3_Regular.ttf");
                //show preview
                settings.settingNoteText.setText(settings.getResources().getString(R.string.font_note_unicode));
                settings.settingNoteText.setTypeface(MyAudio.fontTypeface);
                settings.prefs.savePreference(clickedView.getContext(), "REFRESH", "YES");
                break;
            }

            case 15: {
                settings.selectFontStyle(3);
                settings.prefs.savePreference(settings.getApplicationContext(), "FontStyle", "ZawgyiAuto");
                MyAudio.fontTypeface = null;

                //show preview
                settings.settingNoteText.setText(settings.getResources().getString(R.string.font_note));
                settings.settingNoteText.setTypeface(MyAudio.fontTypeface);
                settings.prefs.savePreference(clickedView.getContext(), "REFRESH", "YES");
                break;
            }

            // Mode 16 and any higher or negative mode land here.
            default: {
                settings.selectFontStyle(4);
                settings.prefs.savePreference(settings.getApplicationContext(), "FontStyle", "ZawgyiManual");
                MyAudio.fontTypeface = Typeface.createFromAsset(settings.getAssets(), "ZAWGYI-ONE-20051130.TTF");

                //show preview
                settings.settingNoteText.setText(settings.getResources().getString(R.string.font_note));
                settings.settingNoteText.setTypeface(MyAudio.fontTypeface);
                settings.prefs.savePreference(clickedView.getContext(), "REFRESH", "YES");
            }

        }
    }
}
