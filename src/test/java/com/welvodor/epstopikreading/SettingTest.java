/*
 * Exercises the Setting screen's preference controls, help links and device-change flows. Each
 * test opens a fresh activity and clicks a control. It then reads the "InformationForm" shared
 * preferences and MyAudio's static fields to see what was stored and applied, and opens a second
 * instance to see the choice restored. Dialog flows are driven by pressing dialog buttons and
 * idling the main looper. The network request path is polled until its error toast appears,
 * because it reports from another thread.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.speech.tts.TextToSpeech;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowConnectivityManager;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

    /**
     * Every call builds a new activity, so a second open reads back only what the first one
     * stored.
     */
    private static Setting open() {
        return Robolectric.buildActivity(Setting.class).setup().get();
    }

    private static String pref(Context context, String key) {
        // Returns null for a key never written, which tells an unset preference apart from any
        // stored string.
        return context.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).getString(key, null);
    }

    private static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void press(AlertDialog dialog, int button) {
        dialog.getButton(button).performClick();
        // The idle lets work posted by the button's handler run, such as the next dialog or a
        // toast, before the test looks for it.
        idle();
    }

    private static String startedUrl(Setting setting) {
        // Each call takes one intent off the shadow's queue of started activities and returns its
        // data URI, so two calls read two different starts.
        return shadowOf(setting).getNextStartedActivity().getDataString();
    }

    @Test
    public void speechRateIsSavedSpokenAndRestored() {
        Setting setting = open();
        setting.speedFastButton.performClick();

        // The fast button stores the code "3" under Speed, and the rate actually applied is 0.5F.
        assertEquals("3", pref(setting, "Speed"));
        assertEquals(0.5F, MyAudio.speechRate, 0F);
        // The new rate is announced by speaking the play_speed string through MyAudio.tts.
        assertEquals(setting.getString(R.string.play_speed), shadowOf(MyAudio.tts).getLastSpokenText());
        // The fresh instance checks the fast button from the stored code alone.
        assertTrue(open().speedFastButton.isChecked());
    }

    @Test
    public void textSizeIsSavedWithRefreshAndRestored() {
        Setting setting = open();
        assertTrue(setting.textSize16Button.isChecked()); // no TextSize yet reads as "18"
        setting.textSize20Button.performClick();

        // The 20 button stores "14", not "20", and sets REFRESH to "YES"; UserLoginFormTest shows
        // the login form finishing on restart once REFRESH is "YES".
        assertEquals("14", pref(setting, "TextSize"));
        assertEquals("YES", pref(setting, "REFRESH"));
        Setting again = open();
        assertTrue(again.textSize20Button.isChecked());
        // After a restore only the chosen size is checked.
        assertFalse(again.textSize16Button.isChecked());
    }

    @Test
    public void spellingFollowsTheCheckBox() {
        Setting setting = open();
        setting.spellCheckBox.performClick();
        // Each click toggles the box; the stored "ON" or "OFF" and MyAudio.spellingEnabled follow
        // it together.
        assertEquals("ON", pref(setting, "SPELL"));
        assertTrue(MyAudio.spellingEnabled);
        assertTrue(open().spellCheckBox.isChecked());

        setting.spellCheckBox.performClick();
        assertEquals("OFF", pref(setting, "SPELL"));
        assertFalse(MyAudio.spellingEnabled);
    }

    @Test
    public void fontStyleLoadsTheFontPreviewsItAndIsRestored() {
        Setting setting = open();
        // A screen with no FontStyle stored checks the unicode auto button.
        assertTrue(setting.unicodeAutoButton.isChecked());
        setting.zawgyiManualButton.performClick();

        assertEquals("ZawgyiManual", pref(setting, "FontStyle"));
        assertEquals("YES", pref(setting, "REFRESH"));
        // A manual style loads a Typeface into MyAudio.fontTypeface and shows font_note in the
        // note text; the auto style below sets it back to null.
        assertNotNull(MyAudio.fontTypeface);
        assertEquals(setting.getString(R.string.font_note), setting.settingNoteText.getText().toString());
        assertTrue(open().zawgyiManualButton.isChecked());

        setting.unicodeManualButton.performClick();
        assertEquals("UnicodeManual", pref(setting, "FontStyle"));
        assertNotNull(MyAudio.fontTypeface);
        setting.unicodeAutoButton.performClick();
        assertNull(MyAudio.fontTypeface);
        assertEquals("UnicodeAuto", pref(setting, "FontStyle"));
    }

    @Test
    public void ttsHelpChecksVoiceDataAndOpensTtsPages() {
        Setting setting = open();
        ShadowActivity shadow = shadowOf(setting);
        // The view with id buy starts the TTS data check for a result with request code 0.
        setting.findViewById(R.id.buy).performClick();
        ShadowActivity.IntentForResult check = shadow.getNextStartedActivityForResult();
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, check.intent.getAction());
        assertEquals(0, check.requestCode);

        // A PASS toasts "Already Installed" and starts one more ACTION_CHECK_TTS_DATA activity;
        // the null after it shows there is no other. A FAIL starts ACTION_INSTALL_TTS_DATA
        // instead.
        shadow.receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_PASS, null);
        assertEquals("Already Installed", ShadowToast.getTextOfLatestToast());
        assertEquals(TextToSpeech.Engine.ACTION_CHECK_TTS_DATA, shadow.getNextStartedActivity().getAction());
        assertNull(shadow.getNextStartedActivity());
        shadow.receiveResult(check.intent, TextToSpeech.Engine.CHECK_VOICE_DATA_FAIL, null);
        assertEquals(TextToSpeech.Engine.ACTION_INSTALL_TTS_DATA, shadow.getNextStartedActivity().getAction());
        assertEquals("Installed Now", ShadowToast.getTextOfLatestToast());

        // The button2 field opens the system TTS settings, while button1 opens the speech engine's
        // store page.
        setting.button2.performClick();
        assertEquals("com.android.settings.TTS_SETTINGS", shadow.getNextStartedActivity().getAction());
        setting.button1.performClick();
        assertEquals("https://play.google.com/store/apps/details?id=com.google.android.tts", startedUrl(setting));
    }

    @Test
    public void playPageButtonOpensThisAppsStorePage() {
        Setting setting = open();
        // The view found by the id button2 opens this app's own store page, so it is not the same
        // view as the button2 field in the test above.
        setting.findViewById(R.id.button2).performClick();
        assertEquals("https://play.google.com/store/apps/details?id=" + setting.getPackageName(), startedUrl(setting));
    }

    @Test
    public void deviceChangeAsksASumAndStartsTheRequestOnlyForTheRightAnswer() throws Exception {
        Setting setting = open();
        // The back button opens a confirmation dialog with uni_before_ph_change before anything is
        // sent.
        setting.backButton.performClick();
        idle();
        AlertDialog confirm = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(setting.getString(R.string.uni_before_ph_change),
                ((TextView) confirm.findViewById(android.R.id.message)).getText().toString());
        press(confirm, DialogInterface.BUTTON_POSITIVE);

        AlertDialog question = ShadowAlertDialog.getLatestAlertDialog();
        // The positive button on the confirmation dialog opens a second dialog holding the sum
        // question.
        assertTrue(question != confirm);
        String sum = ((TextView) question.findViewById(R.id.question_text_2)).getText().toString();
        // "3 + 4 = ?" loses " = ?" to give "3 + 4", and splitting on " + " (the plus escaped for
        // the regex) gives ["3", "4"], which sum to 7.
        String[] terms = sum.replace(" = ?", "").split(" \\+ ");
        int answer = Integer.parseInt(terms[0]) + Integer.parseInt(terms[1]);
        EditText input = question.findViewById(R.id.dialog_answer_input);

        // the user's slip: a wrong or empty answer is refused and nothing starts
        for (String wrong : new String[] {String.valueOf(answer + 1), ""}) {
            input.setText(wrong);
            press(question, DialogInterface.BUTTON_POSITIVE);
            assertEquals("Wrong Answer!", ShadowToast.getTextOfLatestToast());
            assertEquals(View.VISIBLE, setting.backButton.getVisibility());
            assertEquals(View.GONE, setting.progressBar.getVisibility());
        }

        // the right answer offline starts nothing and gives the button back for a retry
        ConnectivityManager connectivity = (ConnectivityManager) setting.getSystemService(Context.CONNECTIVITY_SERVICE);
        ShadowConnectivityManager network = shadowOf(connectivity);
        // The current network info is kept so that it can be put back after the offline check.
        NetworkInfo online = connectivity.getActiveNetworkInfo();
        network.setActiveNetworkInfo(null);
        input.setText(String.valueOf(answer));
        press(question, DialogInterface.BUTTON_POSITIVE);
        assertEquals("Please, check your network connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, setting.backButton.getVisibility());
        assertEquals(View.GONE, setting.progressBar.getVisibility());
        network.setActiveNetworkInfo(online);

        // The same dialog is pressed again with the right answer still typed in, now online.
        // showedToast looks at every toast shown, not only the latest.
        press(question, DialogInterface.BUTTON_POSITIVE);
        assertTrue(ShadowToast.showedToast("Please, wait a moment!"));

        // the request thread ends in the app's own error path, which gives the screen back
        String error = "Network Connection Problem! Try Again.";
        // Polls at most 60 times, 50 ms apart (about 3 seconds), idling so the request thread's
        // posted error handling runs.
        for (int i = 0; i < 60 && !ShadowToast.showedToast(error); i++) {
            Thread.sleep(50);
            idle();
        }
        assertTrue(ShadowToast.showedToast(error));
        assertEquals(View.VISIBLE, setting.backButton.getVisibility());
        assertEquals(View.GONE, setting.progressBar.getVisibility());
        // The error path also restores the code-entry controls, button3 and progressBar1.
        assertEquals(View.VISIBLE, setting.button3.getVisibility());
        assertEquals(View.GONE, setting.progressBar1.getVisibility());
    }

    @Test
    public void codeEntryIgnoresAnEmptyCodeAndGoesToContentDownloadWhenForced() {
        Setting setting = open();
        // button3 opens the code dialog, whose prompt sits in a view with the id textSize.
        setting.button3.performClick();
        idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(setting.getString(R.string.uni_put_phone_change_code),
                ((TextView) dialog.findViewById(R.id.textSize)).getText().toString());
        // Clearing the toasts first means a null latest toast proves that the empty code raised
        // none.
        ShadowToast.reset();
        press(dialog, DialogInterface.BUTTON_POSITIVE);
        assertNull(ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, setting.progressBar1.getVisibility());
        assertEquals(View.VISIBLE, setting.button3.getVisibility());

        // commit writes synchronously, so the next click already sees ForceDownload as "ON" and
        // goes to EPSR_Pad.
        setting.getSharedPreferences("InformationForm", Context.MODE_PRIVATE).edit()
                .putString("ForceDownload", "ON").commit();
        setting.button3.performClick();
        assertEquals(".EPSR_Pad", shadowOf(setting).getNextStartedActivity().getComponent().getShortClassName());
    }

    @Test
    public void fiveTapsRevealTheReviewerEntryAndTheRuleLinkOpensTheTerms() {
        Setting setting = open();
        // Four taps on the link leave button4 hidden, and the fifth reveals it.
        for (int i = 0; i < 4; i++) {
            setting.changePhoneLink.performClick();
        }
        assertEquals(View.GONE, setting.button4.getVisibility());
        setting.changePhoneLink.performClick();
        assertEquals(View.VISIBLE, setting.button4.getVisibility());
        setting.button4.performClick();
        Intent reviewer = shadowOf(setting).getNextStartedActivity();
        assertEquals(".ReviewerLoginForm", reviewer.getComponent().getShortClassName());

        Spanned rule = (Spanned) setting.ruleText.getText();
        ClickableSpan[] spans = rule.getSpans(0, rule.length(), ClickableSpan.class);
        // The first clickable span begins at character 21 of the rule text; clicking it opens the
        // terms page and toasts.
        assertEquals(21, rule.getSpanStart(spans[0]));
        spans[0].onClick(setting.ruleText);
        assertEquals("https://legal.example/terms-and-conditions", startedUrl(setting));
        assertEquals("Opening a website...", ShadowToast.getTextOfLatestToast());
    }
}
