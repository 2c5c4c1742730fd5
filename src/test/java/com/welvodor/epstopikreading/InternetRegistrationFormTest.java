/*
 * Drives the Internet registration form through Robolectric. open starts it with the "Internet"
 * extra, submit fills the three fields and clicks, and answer solves the sum dialog that a valid
 * submit raises, adding an offset to make it wrong. The tests cover the agreement checkbox gating
 * the button, the order of the field checks, a wrong sum, the offline path, and how saved values
 * fill the form for a registered user. The sending path runs on another thread, so its result is
 * seen only by idling the main looper until the progress bar hides.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsHelper;

// The registration server is reached over HTTPS on port 443, where nothing listens here, so the
// connection is refused at once (the refusing stand-in speaks plain HTTP, which a TLS client would
// wait on until its read timeout): run under flock /tmp/port80.lock.
@RunWith(RobolectricTestRunner.class)
public class InternetRegistrationFormTest {

    // As InfoClickListener 1, DialogClickListener 1 and PhoneExpireScreen start it.
    private static InternetRegistrationForm open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), InternetRegistrationForm.class)
                .putExtra("SMSorInternet", "Internet");
        // setup runs create, start, resume and makes the activity visible, so the fields and the
        // button are bound before the test touches them.
        return Robolectric.buildActivity(InternetRegistrationForm.class, intent).setup().get();
    }

    private static void submit(InternetRegistrationForm form, String name, String phone, String email) {
        form.nameInput.setText(name);
        form.phoneInput.setText(phone);
        form.emailInput.setText(email);
        // performClick runs the submit listener on the test thread, so any toast or dialog it
        // raises can be read right after this call.
        form.submitButton.performClick();
    }

    // Answers the "a + b = ?" dialog with the right sum plus offset.
    private static void answer(int offset) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // The question reads like "3 + 4 = ?", so splitting on spaces gives ["3", "+", "4", "=",
        // "?"] and indexes 0 and 2 hold the terms (3 + 4 = 7).
        String[] sum = ((TextView) dialog.findViewById(R.id.question_text_2)).getText().toString().split(" ");
        int right = Integer.parseInt(sum[0]) + Integer.parseInt(sum[2]);
        ((EditText) dialog.findViewById(R.id.value)).setText(String.valueOf(right + offset));
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // Idling runs whatever the positive button posted to the main looper, such as a toast or a
        // visibility change, before the test asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void agreedFormWithTheRightSumSendsTheRegistration() throws InterruptedException {
        InternetRegistrationForm form = open();
        // The button stays disabled until the agreement box is ticked.
        assertFalse(form.submitButton.isEnabled());
        form.agreeCheckBox.performClick();
        assertTrue(form.submitButton.isEnabled());

        submit(form, "Aye Aye", "09123456789", "aye@mail.example");
        answer(0);
        // The progress shows until the registration thread reports back (here the refused
        // connection); the report hides it and gives the button back.
        for (int i = 0; i < 100 && form.progressBar.getVisibility() != View.GONE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.GONE, form.progressBar.getVisibility());
        assertEquals(View.VISIBLE, form.submitButton.getVisibility());
        // A right sum keeps the name, unlike the wrong-sum case in the next test.
        assertEquals("Aye Aye", form.nameInput.getText().toString());
    }

    @Test
    public void fieldsAreCheckedInTurnAndAWrongSumClearsTheName() {
        InternetRegistrationForm form = open();
        // Each call makes one more field valid, so every toast names the first check that still
        // fails: name, phone, phone format, then email.
        submit(form, "", "", "");
        assertEquals("Enter Name!", ShadowToast.getTextOfLatestToast());
        submit(form, "Aye Aye", "", "");
        assertEquals("Enter Phone Number!", ShadowToast.getTextOfLatestToast());
        // A non-empty phone that fails the format check gets its own message.
        submit(form, "Aye Aye", "09-1234", "");
        assertEquals("Wrong Phone Number!", ShadowToast.getTextOfLatestToast());
        submit(form, "Aye Aye", "09123456789", "");
        assertEquals("Enter Email Address!", ShadowToast.getTextOfLatestToast());
        // None of the failed checks gets as far as the sum dialog.
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        submit(form, "Aye Aye", "09123456789", "aye@mail.example");
        answer(1);
        assertEquals("Wrong Answer!", ShadowToast.getTextOfLatestToast());
        // A wrong sum empties the name field and leaves the button for another try.
        assertEquals("", form.nameInput.getText().toString());
        assertEquals(View.VISIBLE, form.submitButton.getVisibility());

        // The right sum without a network sends nothing and leaves the button for a retry.
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        submit(form, "Aye Aye", "09123456789", "aye@mail.example");
        answer(0);
        assertEquals("Please, check your network connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.submitButton.getVisibility());
        assertEquals(View.GONE, form.progressBar.getVisibility());
    }

    @Test
    public void registeredUserGetsSavedValuesAnUpdateButtonAndKeepsTheNameOnAWrongSum() {
        Application app = RuntimeEnvironment.getApplication();
        String pkg = app.getPackageName();
        // Saved values sit under the package name plus a suffix, and "_reg" set to "Done" marks
        // the user as registered.
        PrefsHelper.setPref(app, pkg + "_name", "Aye Aye");
        PrefsHelper.setPref(app, pkg + "_phone", "09123456789");
        PrefsHelper.setPref(app, pkg + "_email", "aye@mail.example");
        PrefsHelper.setPref(app, pkg + "_reg", "Done");
        InternetRegistrationForm form = open();
        assertEquals("09123456789", form.phoneInput.getText().toString());
        assertTrue(form.agreeCheckBox.isChecked());
        // A registered user gets an enabled "Update" button, since the box comes back ticked.
        assertEquals("Update", form.submitButton.getText().toString());
        assertTrue(form.submitButton.isEnabled());
        form.submitButton.performClick();
        answer(1);
        // Unlike a new user, a registered user keeps the saved name after a wrong sum.
        assertEquals("Aye Aye", form.nameInput.getText().toString());
    }
}
