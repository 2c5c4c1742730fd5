/*
 * Drives the two phone screens through Robolectric. The change screen is started with a code
 * extra; it must show that code with the remarks text, and its button must put the code on the
 * clipboard. The expire screen must stay open on cancel, and on re-register it must hand over to
 * the internet registration form and finish itself. Each test builds its own activity, so no state
 * passes from one test to the other.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PhoneScreensTest {

    // As the Setting screen's handler (message 1) starts it with the server's code.
    @Test
    public void phoneChangeScreenShowsTheCodeAndCopiesIt() {
        // The screen reads the extra key "device_change_status". The value "PC-4711" is checked
        // twice below: once as the shown text and once as the copied clipboard item.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), PhoneChangeScreen.class)
                .putExtra("device_change_status", "PC-4711");
        PhoneChangeScreen screen = Robolectric.buildActivity(PhoneChangeScreen.class, intent).setup().get();
        assertEquals("PC-4711", ((TextView) screen.findViewById(R.id.phone_change_status)).getText().toString());
        assertEquals(screen.getString(R.string.uni_phone_change_remarks),
                ((TextView) screen.findViewById(R.id.screen_message)).getText().toString());

        // The clip label, clip item and toast assertions all read the state this single click
        // leaves behind, so they must come after it.
        screen.changeButton.performClick();
        ClipData clip = ((ClipboardManager) screen.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip();
        assertEquals("Phone Change Code", clip.getDescription().getLabel().toString());
        assertEquals("PC-4711", clip.getItemAt(0).getText().toString());
        assertEquals("Copied!", ShadowToast.getTextOfLatestToast());
    }

    // As SplashThread starts it when PhoneExpire is ON.
    @Test
    public void phoneExpireScreenLeadsToANewRegistration() {
        PhoneExpireScreen screen = Robolectric.buildActivity(PhoneExpireScreen.class).setup().get();
        assertEquals(screen.getString(R.string.uni_expired_1), screen.expiredText.getText().toString());

        // Cancel must leave the screen open, so isFinishing stays false until the re-register
        // click.
        screen.findViewById(R.id.expire_cancel_btn).performClick();
        assertFalse(screen.isFinishing());

        screen.findViewById(R.id.expire_reregister_btn).performClick();
        // This is the intent the re-register click queued. Its target class and its
        // "SMSorInternet" extra show which form opens and in which mode, and the screen must
        // finish as it goes.
        Intent next = shadowOf(screen).getNextStartedActivity();
        assertEquals(InternetRegistrationForm.class.getName(), next.getComponent().getClassName());
        assertEquals("Internet", next.getStringExtra("SMSorInternet"));
        assertTrue(screen.isFinishing());
    }
}
