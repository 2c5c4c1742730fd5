/*
 * Drives UserLoginForm through its launch modes, the IsLogin and AutoLogin extras, and through its
 * input checks. login fills the two fields and clicks the button, and awaitReport polls the main
 * looper until txt_status holds text, which is how the background login thread's result is seen.
 * Preferences written with PrefsHelper (ForceDownload, User, REFRESH) switch the form between its
 * paths. One test builds a login code that the form decrypts to fill in the credentials.
 */
package com.welvodor.epstopikreading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Base64;
import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;
import prefs.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class UserLoginFormTest {

    /**
     * This is the context whose preferences and system services the form itself reads, so values
     * set here reach it.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    // As InfoClickListener 0 (IsLogin true or false), MenuDialogClickListener 0 and the retry of
    // InternetRequiredScreen (IsLogin and AutoLogin) start it.
    private ActivityController<UserLoginForm> open(boolean isLogin, boolean autoLogin) {
        // AutoLogin is added only when asked for, so most tests start without that extra at all.
        Intent intent = new Intent(app, UserLoginForm.class).putExtra("IsLogin", isLogin);
        if (autoLogin) {
            intent.putExtra("AutoLogin", true);
        }
        // The controller is returned, not just the activity, so a test can drive later lifecycle
        // steps.
        return Robolectric.buildActivity(UserLoginForm.class, intent).setup();
    }

    private static void login(UserLoginForm form, String user, String password) {
        form.edt_txt_username.setText(user);
        form.edt_txt_password.setText(password);
        form.btn_login.performClick();
    }

    // Lets the login thread report back to the form before the test ends.
    private static void awaitReport(UserLoginForm form) throws InterruptedException {
        // Polls at most 100 times, 50 ms apart (about 5 seconds), and stops as soon as txt_status
        // holds any text.
        for (int i = 0; i < 100 && form.txt_status.length() == 0; i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void checkedCredentialsStartTheLoginThread() throws InterruptedException {
        UserLoginForm form = open(true, false).get();
        login(form, "user@mail.example", "secret");
        // Valid input hides the button and shows the progress bar before the thread reports.
        assertEquals(View.GONE, form.btn_login.getVisibility());
        assertEquals(View.VISIBLE, form.loginProgress.getVisibility());
        awaitReport(form);
        // The failed login (no public key) gives the button back for a retry.
        assertEquals("Please, try again!", form.txt_status.getText().toString());
        assertEquals(View.VISIBLE, form.btn_login.getVisibility());
        assertEquals(View.GONE, form.loginProgress.getVisibility());
    }

    @Test
    public void wrongOrMissingInputOfflineAndPendingDownloadStartNoLogin() {
        UserLoginForm form = open(true, false).get();
        login(form, "", "secret");
        assertEquals("Enter Username!", ShadowToast.getTextOfLatestToast());
        login(form, "user@mail.example", "");
        assertEquals("Enter Password!", ShadowToast.getTextOfLatestToast());
        // A username with no "@" is refused.
        login(form, "user.mail.example", "secret");
        assertEquals("Wrong Username!", ShadowToast.getTextOfLatestToast());
        ShadowToast.reset();
        // With toasts cleared first, this second "Wrong Username!" must be new: an "@" with no dot
        // after it is refused too.
        login(form, "user@mailexample", "secret");
        assertEquals("Wrong Username!", ShadowToast.getTextOfLatestToast());

        // With ForceDownload "ON", a valid login starts EPSR_Pad instead of signing in.
        PrefsHelper.setPref(app, "ForceDownload", "ON");
        login(form, "user@mail.example", "secret");
        assertEquals(EPSR_Pad.class.getName(), shadowOf(form).getNextStartedActivity().getComponent().getClassName());

        PrefsHelper.setPref(app, "ForceDownload", "");
        // With no active network, the form writes its message into txt_status and keeps the button
        // visible.
        shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        login(form, "user@mail.example", "secret");
        assertEquals("No Internet Connection!", form.txt_status.getText().toString());
        assertEquals(View.VISIBLE, form.btn_login.getVisibility());
    }

    @Test
    public void loginCodeFillsTheCredentialsAndTheLinkSwitchesBetweenTheViews() throws Exception {
        UserLoginForm form = open(true, false).get();
        // The signup link switches to the information view and relabels itself "Just login."
        form.link_signup.performClick();
        assertEquals("Just login.", form.link_signup.getText().toString());
        assertEquals(View.VISIBLE, form.information_layout.getVisibility());
        assertEquals(View.GONE, form.form_layout.getVisibility());
        // A code that cannot be decoded toasts "Error!".
        form.txt_verify_code.setText("not a code");
        form.btn_verify_code.performClick();
        assertEquals("Error!", ShadowToast.getTextOfLatestToast());

        // A login code as CodeParser.decryptFixedKey reads it: AES/CBC under its fixed key, Base64.
        byte[] key = Arrays.copyOf("YOUR_AES_KEY".getBytes(StandardCharsets.UTF_8), 16);
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        // The same 16 bytes serve as key and IV; the plaintext joins username and password with
        // "-div-", and the form splits them back into the two fields.
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(key));
        form.txt_verify_code.setText(Base64.getEncoder().encodeToString(
                cipher.doFinal("user@mail.example-div-secret".getBytes(StandardCharsets.UTF_8))));
        form.btn_verify_code.performClick();
        assertEquals("user@mail.example", form.edt_txt_username.getText().toString());
        assertEquals("secret", form.edt_txt_password.getText().toString());
        // A good code also switches back to the form view.
        assertEquals(View.VISIBLE, form.form_layout.getVisibility());
    }

    @Test
    public void loggedInUserSeesTheAccountReadOnlyCopiesItAndARefreshClosesTheForm() {
        // With User set to "YES" and IsLogin false, the form is a read-only account view: the
        // button is invisible and the fields disabled.
        PrefsHelper.setPref(app, "User", "YES");
        ActivityController<UserLoginForm> controller = open(false, false);
        UserLoginForm form = controller.get();
        assertEquals(View.INVISIBLE, form.btn_login.getVisibility());
        assertFalse(form.edt_txt_username.isEnabled());
        // setText still works on disabled fields, so values can be placed for the copy links.
        form.edt_txt_username.setText("user@mail.example");
        form.edt_txt_password.setText("secret");
        ClipboardManager clipboard = (ClipboardManager) form.getSystemService(Context.CLIPBOARD_SERVICE);
        // Each link copies its field's text to the clipboard as the primary clip and toasts.
        form.link_forgot_username.performClick();
        assertEquals("Username Copied!", ShadowToast.getTextOfLatestToast());
        assertEquals("user@mail.example", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        form.link_forgot_password.performClick();
        assertEquals("Password Copied!", ShadowToast.getTextOfLatestToast());
        assertEquals("secret", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        // A restart keeps the form open while REFRESH is unset; once REFRESH is "YES", the next
        // restart finishes it.
        controller.pause().stop().restart();
        assertFalse(form.isFinishing());
        PrefsHelper.setPref(app, "REFRESH", "YES");
        controller.stop().restart();
        assertTrue(form.isFinishing());
    }

    @Test
    public void autoLoginStartsTheLoginAtOnceWithoutTheChecks() throws InterruptedException {
        UserLoginForm form = open(true, true).get();
        // Auto-login hides the signup link.
        assertEquals(View.GONE, form.link_signup.getVisibility());
        // The empty fields are not checked: the login thread runs and reports its failure.
        awaitReport(form);
        assertEquals("Please, try again!", form.txt_status.getText().toString());
    }
}
