/*
 * Drives EPSR_Pad and S_SetupDbs against a local HTTP server on port 80 that records each path
 * under /downloads/ and answers 403. Some tests call setup() and idle the main looper to see the
 * end state. Others only create() the activity, so the queued result is still pending and back can
 * be pressed while a download runs. Results are read from InformationForm through PrefsHelper and
 * from shadow dialogs, toasts, notifications and started intents.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;
import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsHelper;
import server.RefusingServer;

// The content host (R.string.download_url) is the refusing stand-in on port 80: run under
// flock /tmp/port80.lock. EPSR_Pad is started as SplashThread and the login handlers start it,
// S_SetupDbs as EPSR_Pad starts it: without extras.
@RunWith(RobolectricTestRunner.class)
public class ContentDownloadTest {

    /**
     * The Robolectric application, whose InformationForm file the screens write.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * A thread-safe list, because the server's handler thread adds paths while the test thread
     * reads them.
     */
    private final List<String> requested = new CopyOnWriteArrayList<>();
    private HttpServer server;

    @Before
    public void startServer() throws IOException {
        // The server is started before each test and stopped after, and JUnit makes a new instance
        // per test, so every test starts with a fresh server and an empty list.
        server = RefusingServer.start(80);
        // Notes each content request, then refuses it as the stand-in does.
        server.createContext("/downloads/", exchange -> {
            // The path is noted before the refusal, so even a failed request is counted.
            requested.add(exchange.getRequestURI().getPath());
            // 403 with length -1 sends no body, so the download sees a failed status rather than
            // bad content.
            exchange.sendResponseHeaders(403, -1);
            exchange.close();
        });
    }

    @After
    public void stopServer() {
        // stop(0) returns without waiting for open exchanges to finish.
        server.stop(0);
    }

    @Test
    public void packNotAvailableEndsTheDownloadAndBackLeavesWithoutCounting() {
        // After setup and idling, the pack answer has been handled.
        EPSR_Pad pad = Robolectric.buildActivity(EPSR_Pad.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(pad.getString(R.string.uni_wait_moment), pad.statusText.getText().toString());
        // With the pack unavailable, no download runs, cancel is offered and the bar is hidden.
        assertFalse(pad.downloadInProgress);
        assertEquals(View.VISIBLE, pad.cancelButton.getVisibility());
        assertEquals(View.GONE, pad.progressBar.getVisibility());
        // With no download running, back leaves at once without a dialog.
        pad.onBackPressed();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());
        assertTrue(pad.isFinishing());
        // FailedCount is never written here, so it still reads as "".
        assertEquals("", PrefsHelper.getString(app, "FailedCount"));
    }

    @Test
    public void backDuringADownloadAsksAndCountsAndTheThirdFailureOpensTheFallback() {
        // Each pair is FailedCount before and after one cancel: "" becomes "1" and "2" becomes
        // "3". So a cancel adds one, and an empty count starts from 0.
        for (String[] counts : new String[][] {{"", "1"}, {"2", "3"}}) {
            PrefsHelper.setPref(app, "FailedCount", counts[0]);
            // Created only: the stand-in's "not available" answer still waits in the main looper.
            EPSR_Pad pad = Robolectric.buildActivity(EPSR_Pad.class).create().get();
            // Right after create the download is still marked in progress.
            assertTrue(pad.downloadInProgress);
            pad.onBackPressed();
            AlertDialog ask = ShadowAlertDialog.getLatestAlertDialog();
            assertEquals(pad.getString(R.string.uni_cancel_down_1),
                    ((TextView) ask.findViewById(android.R.id.message)).getText().toString());
            // The positive button confirms the cancel.
            ask.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // The count is already stored once the looper has run the click's work.
            assertEquals(counts[1], PrefsHelper.getString(app, "FailedCount"));
            assertTrue(pad.isFinishing());
        }
        // With FailedCount at 3, a fully set-up EPSR_Pad starts S_SetupDbs and finishes itself
        // instead.
        EPSR_Pad next = Robolectric.buildActivity(EPSR_Pad.class).setup().get();
        assertEquals(S_SetupDbs.class.getName(), shadowOf(next).getNextStartedActivity().getComponent().getClassName());
        assertTrue(next.isFinishing());
    }

    // Created only, so the download thread's report waits in the main looper until awaitEnd.
    private static S_SetupDbs createSetup() {
        // Right after create, downloading is already true, before any looper work.
        S_SetupDbs setup = Robolectric.buildActivity(S_SetupDbs.class).create().get();
        assertTrue(setup.downloading);
        return setup;
    }

    private void awaitEnd(S_SetupDbs setup) throws InterruptedException {
        // Polls up to 100 times at 50 ms and idles the looper each time so the thread's messages
        // are handled, until downloading turns false.
        for (int i = 0; i < 100 && setup.downloading; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // The first request must be for the first part; if nothing reached the server, get(0)
        // throws.
        assertEquals("/downloads/dbs_paid_1.zip", requested.get(0));
    }

    @Test
    public void onlineSetupShowsItsNotificationRequestsTheFirstPartAndHoldsBack() throws InterruptedException {
        // The permission is granted before create, so the notification can be posted at start.
        shadowOf(app).grantPermissions(Manifest.permission.POST_NOTIFICATIONS);
        S_SetupDbs setup = createSetup();
        NotificationManager manager = setup.getSystemService(NotificationManager.class);
        // The setup's channel is created with low importance.
        assertEquals(NotificationManager.IMPORTANCE_LOW, manager.getNotificationChannel("channel-04").getImportance());
        // The notification is looked up by the id the setup posts it under.
        Notification shown = shadowOf(manager).getNotification(103);
        assertEquals("channel-04", shown.getChannelId());
        assertEquals("Downloading Setup Files ... ", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
        // Back during the download only shows a toast and keeps the screen open.
        setup.onBackPressed();
        assertEquals("Please, wait!", ShadowToast.getTextOfLatestToast());
        assertFalse(setup.isFinishing());

        awaitEnd(setup);
        // Once the download has ended, the bar is hidden and back finishes the screen.
        assertEquals(View.GONE, setup.progressBar.getVisibility());
        setup.onBackPressed();
        assertTrue(setup.isFinishing());
    }

    @Test
    public void withoutTheNotificationPermissionTheDownloadRunsUnannounced() throws InterruptedException {
        shadowOf(app).denyPermissions(Manifest.permission.POST_NOTIFICATIONS);
        S_SetupDbs setup = createSetup();
        // Without the permission nothing is posted at all, yet the same first part is still
        // requested.
        assertEquals(0, shadowOf(setup.getSystemService(NotificationManager.class)).size());
        awaitEnd(setup);
    }

    @Test
    public void offlineSetupOffersTheInformationScreen() {
        // Clearing the active network makes the device read as offline.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        S_SetupDbs setup = Robolectric.buildActivity(S_SetupDbs.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // Offline, no download starts and the server-error dialog appears.
        assertFalse(setup.downloading);
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertEquals(setup.getString(R.string.uni_server_error),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // Its positive button opens InformationForm and finishes the setup screen.
        assertEquals(InformationForm.class.getName(), shadowOf(setup).getNextStartedActivity().getComponent().getClassName());
        assertTrue(setup.isFinishing());
    }
}
