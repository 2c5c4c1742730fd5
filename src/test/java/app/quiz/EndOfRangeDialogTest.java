/*
 * Each run seeds InformationForm with an empty RF_STATE and Q1 to Q6 all set to "7,9". It then
 * starts Unit_1 in normal mode for one template over 1~200 and idles the main looper until the
 * dialog is up. It checks the dialog's text and Reset! label, presses one button and expects the
 * activity to finish. The tests then read the preferences to see which lists the button changed.
 */
package app.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.widget.TextView;
import com.welvodor.epstopikreading.Unit_1;
import com.welvodor.epstopikreading.Unit_1Test;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

/**
 * Templates 1 to 6 without a block to show (here: the content database cannot be opened) end in
 * the non-cancelable "no more blocks" dialog. "Reset!" clears that template's own progress list
 * Qn and leaves; "No" only leaves.
 */
@RunWith(RobolectricTestRunner.class)
public class EndOfRangeDialogTest {

    private static SharedPreferences prefs() {
        // This is the same file PrefsHelper uses, so the test sees the app's own writes.
        return RuntimeEnvironment.getApplication().getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
    }

    private static Unit_1 answer(int template, int button) {
        // RF_STATE starts empty, so a Refresh afterwards can only come from the dialog.
        SharedPreferences.Editor editor = prefs().edit().putString("RF_STATE", "");
        for (int q = 1; q <= 6; q++) {
            // Every list holds the same value, so any change shows which template's list the
            // button touched.
            editor.putString("Q" + q, "7,9");
        }
        // commit writes synchronously, so the values are stored before the activity reads them.
        editor.commit();
        // Clears earlier dialogs, so getLatestAlertDialog returns this run's dialog.
        ShadowAlertDialog.reset();
        Unit_1 unit = Robolectric.buildActivity(Unit_1.class, Unit_1Test.normalMode("Template_" + template, "1~200"))
                .setup().get();
        // Runs the queued main-looper work before the dialog is read.
        shadowOf(Looper.getMainLooper()).idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("You have reached the last question of this section.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Reset! is on the negative button, so below BUTTON_NEGATIVE means reset and
        // BUTTON_POSITIVE means No.
        assertEquals("Reset!", dialog.getButton(DialogInterface.BUTTON_NEGATIVE).getText().toString());
        dialog.getButton(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Either button must close the screen.
        assertTrue(unit.isFinishing());
        return unit;
    }

    @Test
    public void resetClearsOnlyTheTemplatesOwnProgress() {
        // The six templates run one after another in one process. answer re-seeds every list each
        // time, so one reset cannot carry into the next run.
        for (int t = 1; t <= 6; t++) {
            answer(t, DialogInterface.BUTTON_NEGATIVE);
            for (int q = 1; q <= 6; q++) {
                // For t = 3, Q3 reads "" while Q1, Q2 and Q4 to Q6 keep "7,9".
                assertEquals("Template_" + t + " Q" + q, q == t ? "" : "7,9", prefs().getString("Q" + q, null));
            }
            // Template_6's dialog listener clears Q6 only; the others also leave RF_STATE=Refresh.
            assertEquals(t == 6 ? "" : "Refresh", prefs().getString("RF_STATE", null));
        }
    }

    @Test
    public void noLeavesAndKeepsTheProgress() {
        for (int t = 1; t <= 6; t++) {
            answer(t, DialogInterface.BUTTON_POSITIVE);
            assertEquals("Template_" + t, "7,9", prefs().getString("Q" + t, null));
            // No keeps the template's list and never leaves RF_STATE at Refresh.
            assertFalse(prefs().getString("RF_STATE", "").equals("Refresh"));
        }
    }
}
