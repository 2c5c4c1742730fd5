/*
 * Opens the reply in two layers: ByteStreamSplitter cuts the raw body into parts, the RSA part is
 * opened with the private key stored under app_for, and the AES key recovered from it opens the
 * other part. That plaintext is split again into the JSON and extra values, which go to the form's
 * encrypted preferences. The private key must already be stored, which LoginDecryptCallback does;
 * any failure loading it ends in the catch with what 2. Nothing is posted as success until all six
 * writes have run.
 */
package app.quiz;

import android.os.Message;

import com.welvodor.epstopikreading.ReviewerLoginForm;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONObject;

import app.singleton.KeyLoader;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * Answer to the reviewer login (GetReviewer), handled like LoginResponseHandler's user login: the
 * body holds an RSA-wrapped AES key and the AES-encrypted values, which go to the form's secure
 * preferences. Success posts what 1 to the form's handler; every failure posts what 2 with a text.
 */
public final class LoginResponseCallback implements Callback {
    public final ReviewerLoginForm loginForm;

    public LoginResponseCallback(ReviewerLoginForm form) {
        this.loginForm = form;
    }

    public final void post(int what, String text) {
        Message msg = loginForm.messageHandler.obtainMessage(what, text);
        loginForm.messageHandler.sendMessage(msg);
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // String.valueOf keeps a null message from throwing; "Failed to" in the message is
        // reported as a connection problem.
        post(2, String.valueOf(e.getMessage()).contains("Failed to") ? "Connection Problem!" : "Error! Try Again.");
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        if (!response.isSuccessful()) {
            String errMsg = response.body().string();
            // A server text containing "Invalid Request" is read as bad credentials; any other
            // error text is replaced by a generic message.
            post(2, errMsg.contains("Invalid Request") ? "Wrong username or password." : "Error! Please, contact.");
            return;
        }
        byte[] body = response.body().bytes();
        ArrayList<byte[]> parts = ByteStreamSplitter.split(body);
        // The raw body is wiped once split.
        Arrays.fill(body, (byte) 0);
        ArrayList<byte[]> values;
        try {
            // parts[1]: RSA-encrypted AES key, parts[0]: IV followed by the AES ciphertext
            PrivateKey privateKey = KeyLoader.loadPrivateKey(loginForm.prefs.getDecryptedBytes("app_for"));
            Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            rsaCipher.init(Cipher.DECRYPT_MODE, privateKey);
            byte[] decryptedKey = rsaCipher.doFinal(parts.get(1));
            // The RSA plaintext is cut or zero-padded to 16 bytes for AES-128.
            byte[] aesKey = Arrays.copyOf(decryptedKey, 16);
            byte[] encrypted = parts.get(0);
            Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            // The first 16 bytes of part 0 are the IV and the rest is ciphertext.
            aesCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(Arrays.copyOfRange(encrypted, 0, 16)));
            byte[] data = aesCipher.doFinal(Arrays.copyOfRange(encrypted, 16, encrypted.length));
            // Both the unwrapped key and the decrypted data are wiped once they have been used.
            Arrays.fill(decryptedKey, (byte) 0);
            values = ByteStreamSplitter.split(data);
            Arrays.fill(data, (byte) 0);
            // Part 0 is the JSON with the four values, part 2 the zip password, part 4 the second
            // temporary pass.
            JSONObject json = new JSONObject(new String(values.get(0), StandardCharsets.UTF_8));
            // getString throws on a missing field, so a reply without one of the four values ends
            // in what 2, keeping only what was written before it. HashValue and SaleDateValue are
            // stored as UTF-8 bytes, the other two as strings, so readers must use the matching
            // getter.
            loginForm.prefs.putEncryptedBytes("temp_pass", json.getString("HashValue").getBytes(StandardCharsets.UTF_8));
            loginForm.prefs.putEncryptedString("life_time", json.getString("LifetimeValue"));
            loginForm.prefs.putEncryptedBytes("exp_date", json.getString("SaleDateValue").getBytes(StandardCharsets.UTF_8));
            loginForm.prefs.putEncryptedString("seven_day", json.getString("SevenDayValue"));
            loginForm.prefs.putEncryptedBytes("zip_pass", values.get(2));
            // Part 4 is raw bytes, so it is Base64-encoded to fit a string entry.
            loginForm.prefs.putEncryptedString("temp_pass_1", Base64.getEncoder().encodeToString(values.get(4)));
        } catch (Exception e) {
            post(2, "Please, try again!");
            return;
        }
        post(1, "");
    }
}
