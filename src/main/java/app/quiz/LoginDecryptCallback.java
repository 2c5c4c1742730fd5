/*
 * Runs on OkHttp's callback thread and reports back only through the form's messageHandler, so all
 * UI work happens on that handler's thread. A good reply is decrypted, split by ByteStreamSplitter
 * and its first three parts go to the form's encrypted preferences. The ReviewerGetData flag and
 * what 100 come only after every write has succeeded, so any failure leaves the flag as it was.
 */
package app.quiz;

import android.os.Message;

import com.welvodor.epstopikreading.ReviewerLoginForm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import prefs.PrefsHelper;

/**
 * Answer to the reviewer's registration request (GetRegistration), decrypted like
 * RegistrationTask.submitRegistration: AES/CBC under the form's joined key parts, a 16-byte IV
 * first. The parts are stored as the key pair and the app pass, ReviewerGetData becomes "Done" and
 * what 100 makes the form send its login. Every failure posts what 2.
 */
public final class LoginDecryptCallback implements Callback {
    public final ReviewerLoginForm loginForm;

    public LoginDecryptCallback(ReviewerLoginForm form) {
        this.loginForm = form;
    }

    public final void post(int what, String text) {
        Message msg = loginForm.messageHandler.obtainMessage(what, text);
        loginForm.messageHandler.sendMessage(msg);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // String.valueOf turns a null message into "null", so the contains check can't throw;
        // messages containing "Failed to" are reported as connection problems.
        post(2, String.valueOf(e.getMessage()).contains("Failed to") ? "Connection Problem!" : "Error! Try Again.");
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            // On a non-success status the server's body text is shown to the user as it is.
            post(2, response.body().string());
            return;
        }
        try {
            byte[] encrypted = response.body().bytes();
            byte[][] keyParts = new byte[][]{new byte[]{}, new byte[]{}, new byte[]{}};
            // copyOf cuts or pads the joined parts to exactly 16 bytes, the AES-128 key size.
            byte[] keyBytes = Arrays.copyOf(loginForm.concatBytes(keyParts), 16);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 bytes of the body are the IV and the rest is ciphertext; a body shorter
            // than 16 bytes makes the second copyOfRange throw, which the catch turns into what 2.
            cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(keyBytes, "AES"), new IvParameterSpec(Arrays.copyOfRange(encrypted, 0, 16)));
            byte[] decryptedData = cipher.doFinal(Arrays.copyOfRange(encrypted, 16, encrypted.length));
            ArrayList<byte[]> parts = ByteStreamSplitter.split(decryptedData);
            // The decrypted buffer is wiped as soon as it has been split.
            Arrays.fill(decryptedData, (byte) 0);
            // get throws when fewer than three parts come back, and the catch posts what 2; values
            // written before that point stay stored.
            loginForm.prefs.putEncryptedBytes("app" + "_" + "for", parts.get(0));
            loginForm.prefs.putEncryptedBytes("" + "_" + "for", parts.get(1));
            loginForm.prefs.putEncryptedBytes("app" + "_" + "pass", parts.get(2));
        } catch (Exception e) {
            post(2, "Please, try again!");
            return;
        }
        // Reached only when decryption and all three writes succeeded, since the catch returns
        // early.
        PrefsHelper.setPref(loginForm, "ReviewerGetData", "Done");
        post(100, "");
    }
}
