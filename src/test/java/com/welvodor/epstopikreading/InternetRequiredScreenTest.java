/*
 * Starts InternetRequiredScreen directly and checks both of its paths. Online, it toasts a wait
 * notice and runs a verification on another thread, whose result replaces the progress bar with
 * the retry button. Offline, it shows the need-to-verify message and the retry button at once,
 * without a toast. Retry then starts UserLoginForm for automatic login and finishes the screen,
 * and the menu button offers a four-item choice list.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

// Nothing in the app starts this screen (pref ForceInternet is never set); it is started by class.
@RunWith(RobolectricTestRunner.class)
public class InternetRequiredScreenTest {

    @Test
    public void onlineCheckRunsAndItsRetryOpensTheAutomaticLogin() throws InterruptedException {
        InternetRequiredScreen screen = Robolectric.buildActivity(InternetRequiredScreen.class).setup().get();
        assertEquals("Please, wait a moment!", ShadowToast.getTextOfLatestToast());
        // The verification thread reports back: the progress goes and the retry button comes.
        for (int i = 0; i < 100 && screen.retry_btn.getVisibility() != View.VISIBLE; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(View.VISIBLE, screen.retry_btn.getVisibility());
        assertEquals(View.GONE, screen.progressBar.getVisibility());

        screen.retry_btn.performClick();
        Intent login = shadowOf(screen).getNextStartedActivity();
        assertEquals(UserLoginForm.class.getName(), login.getComponent().getClassName());
        // Both extras default to false here, so each assertion needs the extra actually set to
        // true.
        assertTrue(login.getBooleanExtra("IsLogin", false));
        assertTrue(login.getBooleanExtra("AutoLogin", false));
        assertTrue(screen.isFinishing());
    }

    @Test
    public void offlineTheNoticeStaysAndTheMenuButtonOffersItsChoices() {
        ConnectivityManager cm = (ConnectivityManager) RuntimeEnvironment.getApplication()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        // Clearing the active network before the screen is built makes it see no connection from
        // its first check.
        shadowOf(cm).setActiveNetworkInfo(null);
        InternetRequiredScreen screen = Robolectric.buildActivity(InternetRequiredScreen.class).setup().get();
        assertEquals(screen.getString(R.string.uni_need_verify), screen.messageView.getText().toString());
        assertEquals(View.VISIBLE, screen.retry_btn.getVisibility());
        // No toast at all, because the wait notice belongs only to the online path.
        assertEquals(0, ShadowToast.shownToastCount());

        screen.findViewById(R.id.sync_btn).performClick();
        AlertDialog menu = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals("Select to do", shadowOf(menu).getTitle().toString());
        assertEquals(4, menu.getListView().getAdapter().getCount());
    }
}
