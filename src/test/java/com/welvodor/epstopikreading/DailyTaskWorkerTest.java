/*
 * Checks the 45-minute wait after a completed daily task, using the app's own preferences file.
 * With the done flag set and a timestamp 44 minutes old, the worker's f() leaves the flag set.
 * After the timestamp moves to 46 minutes old, the same call clears it.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import androidx.work.WorkerParameters;
import java.util.UUID;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import work.WorkData;

@RunWith(RobolectricTestRunner.class)
public class DailyTaskWorkerTest {

    @Test
    public void licenceCheckWaits45MinutesAfterACompletedRun() {
        Context context = RuntimeEnvironment.getApplication();
        SharedPreferences prefs = context.getSharedPreferences("MyPrefs_Com_Welvodor_Reading", 0);
        // One clock reading serves both timestamps, so the two offsets sit one minute either side
        // of 45 minutes, which leaves a minute of slack for the test's own running time.
        long now = System.currentTimeMillis();

        // commit() writes synchronously, so the worker reads these values on its first access.
        prefs.edit().putBoolean("task_done", true).putLong("task_timestamp", now - 44 * 60_000L).commit();
        new DailyTaskWorker(context, new WorkerParameters(UUID.randomUUID(), WorkData.DEFAULT)).f();
        assertTrue(prefs.getBoolean("task_done", false));

        // Only the timestamp changes here. The done flag from the earlier write is still true, so
        // a cleared flag afterwards can come only from the age of the timestamp.
        prefs.edit().putLong("task_timestamp", now - 46 * 60_000L).commit();
        // offline, so the cleared flag is the only effect (no licence request thread starts)
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        new DailyTaskWorker(context, new WorkerParameters(UUID.randomUUID(), WorkData.DEFAULT)).f();
        assertFalse(prefs.getBoolean("task_done", true));
    }
}
