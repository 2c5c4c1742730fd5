/*
 * Drives the reviewer login form through its input checks and through its two request branches,
 * which are chosen by the stored ReviewerGetData value. loginWith builds a fresh form, stores the
 * preference, fills both fields and clicks. awaitReport then pumps the main looper until the
 * background request's report makes the button visible again. The branch tests only check what
 * happens before the network answers: which toast appears, if any, and how the button and progress
 * bar swap.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsHelper;

// Step 1 goes to the registration server over HTTPS on port 443, where nothing listens here, so the
// connection is refused at once (the refusing stand-in speaks plain HTTP, which a TLS client would
// wait on until its read timeout): run under flock /tmp/port80.lock.
@RunWith(RobolectricTestRunner.class)
public class ReviewerLoginFormTest {

    // As SettingsClickListener2 10 starts it: no extras.
    private static ReviewerLoginForm loginWith(String reviewerGetData, String user, String password) {
        // The preference is written after setup, so its value matters only for the click below,
        // not for onCreate.
        ReviewerLoginForm form = Robolectric.buildActivity(ReviewerLoginForm.class).setup().get();
        PrefsHelper.setPref(form, "ReviewerGetData", reviewerGetData);
        form.usernameInput.setText(user);
        form.passwordInput.setText(password);
        form.loginButton.performClick();
        return form;
    }

    // The button is hidden until the request thread's report hands it back.
    private static void awaitReport(ReviewerLoginForm form) throws InterruptedException {
        // These run right after the click, before any looper idling, so they catch the state set
        // synchronously when the request starts.
        assertEquals(View.GONE, form.loginButton.getVisibility());
        assertEquals(View.VISIBLE, form.progressBar.getVisibility());
        // Waits up to 100 rounds of 50 ms, about 5 seconds. Each round idles the main looper so
        // the report the request thread posted can run. If the report never arrives, the
        // assertions after the loop fail.
        for (int i = 0; i < 100 && form.loginButton.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, form.loginButton.getVisibility());
        assertEquals(View.GONE, form.progressBar.getVisibility());
    }

    @Test
    public void firstLoginRegistersTheReviewerDevice() throws InterruptedException {
        // An empty ReviewerGetData takes the first-login branch, which shows the wait toast before
        // the request runs.
        ReviewerLoginForm form = loginWith("", "reviewer@mail.example", "secret");
        assertEquals("Please, wait a moment!", ShadowToast.getTextOfLatestToast());
        awaitReport(form);
    }

    @Test
    public void registeredReviewerSendsTheLoginItself() throws InterruptedException {
        // With "Done" stored, no toast at all may be shown, so the count is 0 rather than only a
        // different latest text.
        ReviewerLoginForm form = loginWith("Done", "reviewer@mail.example", "secret");
        assertEquals(0, ShadowToast.shownToastCount());
        awaitReport(form);
    }

    @Test
    public void wrongOrMissingInputOfflineAndPendingDownloadSendNothing() {
        loginWith("", "", "secret");
        assertEquals("Enter Username!", ShadowToast.getTextOfLatestToast());
        loginWith("", "reviewer@mail.example", "");
        assertEquals("Enter Password!", ShadowToast.getTextOfLatestToast());
        // This username has an @ but no dot after it. It is refused like a missing one, and the
        // button stays visible, so no request started.
        ReviewerLoginForm form = loginWith("", "reviewer@mailexample", "secret");
        assertEquals("Wrong Username!", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.loginButton.getVisibility());

        // The preference is shared by the whole application, so writing it through the old form
        // reaches the next one. With ForceDownload ON, the click goes to EPSR_Pad.
        PrefsHelper.setPref(form, "ForceDownload", "ON");
        form = loginWith("", "reviewer@mail.example", "secret");
        assertEquals(EPSR_Pad.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        PrefsHelper.setPref(form, "ForceDownload", "");
        // Setting no active network makes the form see itself as offline. It must toast and keep
        // its button instead of starting the request.
        shadowOf((ConnectivityManager) form.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        form = loginWith("", "reviewer@mail.example", "secret");
        assertEquals("Please, check your network connection.", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, form.loginButton.getVisibility());
    }
}
