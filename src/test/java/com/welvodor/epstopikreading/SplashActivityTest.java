/*
 * Checks what the splash screen does on a first start: it stores default preferences and requests
 * the notification permission. It then runs SplashThread on the test thread to see where each
 * routing preference sends the user. routeWith clears the three routing keys, sets one, runs the
 * thread and returns the short class name of the activity it started, so each route is tested
 * alone on the same splash instance.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import app.quiz.SplashThread;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    private static String routeWith(SplashActivity splash, String key) {
        SharedPreferences prefs = splash.getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
        // All three keys are cleared first so only the key set next can steer the route; otherwise
        // the previous call's value would still be stored.
        prefs.edit().putString("PhoneExpire", "").putString("ForceDownload", "").putString("Db_Status", "")
                .commit();
        // Db_Status needs "Done", while the other two keys need "ON".
        prefs.edit().putString(key, key.equals("Db_Status") ? "Done" : "ON").commit();
        // run() is called directly rather than start(), so the route is decided before the next
        // line reads the started intent.
        new SplashThread(splash).run();
        Intent next = shadowOf(splash).getNextStartedActivity();
        return next.getComponent().getShortClassName();
    }

    @Test
    public void firstRunStoresDefaultsAsksForNotificationsAndRoutesByPreferences() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();

        SharedPreferences prefs = splash.getSharedPreferences("InformationForm", Context.MODE_PRIVATE);
        assertEquals("No", prefs.getString("Show", ""));
        assertEquals("UnicodeAuto", prefs.getString("FontStyle", ""));
        assertNotNull(shadowOf(splash).getLastRequestedPermission());
        assertEquals(Manifest.permission.POST_NOTIFICATIONS,
                shadowOf(splash).getLastRequestedPermission().requestedPermissions[0]);

        assertEquals(".PhoneExpireScreen", routeWith(splash, "PhoneExpire"));
        assertEquals(".EPSR_Pad", routeWith(splash, "ForceDownload"));
        assertEquals(".MenuMainActivity", routeWith(splash, "Db_Status"));
    }
}
