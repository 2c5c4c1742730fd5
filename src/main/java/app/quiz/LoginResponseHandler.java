/*
 * Processes the asynchronous result of a login request and reports every outcome back to the login
 * form through its handler, never touching views directly. A successful body is split twice with
 * ByteStreamSplitter. The first split gives the wrapped key and the encrypted envelope, which are
 * unwrapped with RSA and then AES. The second split gives positional fields, which are written
 * into the form's encrypted preferences. Only after those writes does the method clear the
 * force_inter flag and send the completion message.
 */
package app.quiz;

import android.os.Message;

import com.welvodor.epstopikreading.UserLoginForm;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.json.JSONException;
import org.json.JSONObject;

import prefs.PrefsHelper;
import okhttp3.ResponseBody;
import app.singleton.KeyLoader;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 
 * LoginResponseHandler Callback:
 * ------------------------------
 * 
 * onFailure(Call c, IOException e): Sends "Connection Problem!" to the login form's
 * handler when the exception message contains "Failed to", otherwise a general
 * error message.
 * 
 * onResponse(Call c, Response r): On failure, maps the response text ("Not Primary
 * Device", "Device Expired", "Invalid Request" or anything else) to a handler
 * message. On success, splits the payload into an RSA-encrypted AES key and an
 * IV followed by AES ciphertext, decrypts it, stores the decrypted values in
 * the login form's preferences and notifies the handler.
 * 
 */
public final class LoginResponseHandler implements Callback {
    /**
     * Its handler receives every outcome, and its pref both supplies the private key and stores
     * the decrypted fields.
     */
    public final UserLoginForm loginForm;

    public LoginResponseHandler(UserLoginForm form) {
        this.loginForm = form;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        // Matches on a substring of the exception text; both branches send what 2, and only the
        // message text differs.
        if (e.getMessage().contains("Failed to")) {
            Message msg = loginForm.handler.obtainMessage(2, "Connection Problem!");
            loginForm.handler.sendMessage(msg);
        } else {
            Message msg = loginForm.handler.obtainMessage(2, "Error! Try Again.");
            loginForm.handler.sendMessage(msg);
        }
    }

    @Override
    public final void onResponse(Call call, Response httpResponse) throws IOException {
        if (httpResponse.isSuccessful()) {
            ResponseBody payload = httpResponse.body();
            byte[] decodedBytes = payload.bytes();
            ArrayList<byte[]> parts = ByteStreamSplitter.split(decodedBytes);

            // The raw body is zero-filled only after split has read it.
            Arrays.fill(decodedBytes, (byte) 0);

            byte[] data;
            try {
                // The private key comes from the preference entry app_for; a failure here falls
                // into the catch below like any decryption error.
                PrivateKey privateKey =
                        KeyLoader.loadPrivateKey(loginForm.pref.getDecryptedBytes("app_for"));
                // parts[1]: RSA-encrypted AES key, parts[0]: IV followed by the AES ciphertext
                byte[] asymmetricallyEncryptedData = (byte[]) parts.get(1);
                Cipher rsaCipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                rsaCipher.init(Cipher.DECRYPT_MODE, privateKey);
                byte[] decryptedKey = rsaCipher.doFinal(asymmetricallyEncryptedData);
                byte[] symmetricallyEncryptedData = (byte[]) parts.get(0);
                // AES key is padded or truncated to 16 bytes
                byte[] aesKey = decryptedKey;
                // For example, a 32-byte decrypted key keeps its first 16 bytes, and a 10-byte key
                // is extended with six zero bytes by Arrays.copyOf.
                if (aesKey.length < 16) {
                    aesKey = Arrays.copyOf(decryptedKey, 16);
                } else if (aesKey.length > 16) {
                    aesKey = Arrays.copyOfRange(decryptedKey, 0, 16);
                }

                // The first 16 bytes are the IV and the rest is the ciphertext, so a 64-byte part
                // yields 48 bytes of ciphertext.
                byte[] iv = Arrays.copyOfRange(symmetricallyEncryptedData, 0, 16);
                byte[] ciphertext = Arrays.copyOfRange(symmetricallyEncryptedData, 16,
                        symmetricallyEncryptedData.length);
                Cipher aesCipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
                aesCipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(aesKey, "AES"), new IvParameterSpec(iv));
                byte[] decryptedData = aesCipher.doFinal(ciphertext);
                // The unwrapped key is zeroed after use; aesKey is the same array when the key was
                // already exactly 16 bytes long.
                Arrays.fill(decryptedKey, (byte) 0);
                data = decryptedData;
            } catch (Exception e) {
                Message msg = loginForm.handler.obtainMessage(2, "Please, try again!");
                loginForm.handler.sendMessage(msg);
                return;
            }

            // The decrypted data is itself a split stream, and the loop below reads its parts by
            // position.
            ArrayList<byte[]> parts2 = ByteStreamSplitter.split(data);

            Arrays.fill(data, (byte) 0);

            // Part 0 is JSON whose four fields go to separate preference entries, part 2 is stored
            // as raw bytes and part 4 as Base64 text; parts 1 and 3 are skipped.
            for (int i = 0; i < parts2.size(); i++) {
                if (i == 0) {
                    try {
                        JSONObject json = new JSONObject(
                                new String(parts2.get(i), StandardCharsets.UTF_8));
                        loginForm.pref.putEncryptedBytes(
                                new StringBuilder().append("temp").append("_").append("pass").toString(),
                                json.getString("HashValue").getBytes(StandardCharsets.UTF_8));
                        loginForm.pref.putEncryptedString(
                                new StringBuilder().append("life").append("_").append("time").toString(),
                                json.getString("LifetimeValue"));
                        loginForm.pref.putEncryptedBytes(
                                new StringBuilder().append("exp").append("_").append("date").toString(),
                                json.getString("SaleDateValue").getBytes(StandardCharsets.UTF_8));
                        loginForm.pref.putEncryptedString(
                                new StringBuilder().append("seven").append("_").append("day").toString(),
                                json.getString("SevenDayValue"));
                    } catch (JSONException e) {
                        // A missing JSON field returns before parts 2 and 4 are stored and before
                        // any success message, though fields written earlier stay stored.
                        Message msg = loginForm.handler.obtainMessage(2, "Error! Try Again.");
                        loginForm.handler.sendMessage(msg);
                        return;
                    }
                } else if (i == 2) {
                    loginForm.pref.putEncryptedBytes("zip_pass", parts2.get(i));
                } else if (i == 4) {
                    String base64_1 = Base64.getEncoder().encodeToString(parts2.get(i));
                    loginForm.pref.putEncryptedString("temp_pass_1", base64_1);
                }
            }

            // These replace the list's references to the decrypted parts; set needs the list to
            // hold at least five entries.
            parts2.set(0, new byte[] { 1, 2, 3 });
            parts2.set(1, new byte[] { 1, 2, 3 });
            parts2.set(2, new byte[] { 1, 2, 3 });
            parts2.set(3, new byte[] { 1, 2, 3 });
            parts2.set(4, new byte[] { 1, 2, 3 });


            // force_inter is cleared in both branches; when it was set, REFRESH is written as YES
            // and what 1000 is sent instead of what 1.
            if (loginForm.pref.getForceInterFlag()) {
                loginForm.pref.putEncryptedEmptyValue("force_inter", false);
                PrefsHelper.setValue(loginForm, "REFRESH", "YES");
                Message msg = loginForm.handler.obtainMessage(1000, "");
                loginForm.handler.sendMessage(msg);
            } else {
                loginForm.pref.putEncryptedEmptyValue("force_inter", false);
                Message msg = loginForm.handler.obtainMessage(1, "");
                loginForm.handler.sendMessage(msg);
            }
        } else {
            ResponseBody payload = httpResponse.body();

            // string() reads the whole error body; the checks run in order, so a body containing
            // two of the phrases is handled by the first match.
            String errMsg = payload.string();
            if (errMsg.contains("Not Primary Device")) {
                // Device conditions use their own codes, 301 and 500, with empty text, while
                // credential and unknown errors reuse what 2 with a message.
                Message msg = loginForm.handler.obtainMessage(301, "");
                loginForm.handler.sendMessage(msg);

            } else if (errMsg.contains("Device Expired")) {
                Message msg = loginForm.handler.obtainMessage(500, "");
                loginForm.handler.sendMessage(msg);

            } else if (errMsg.contains("Invalid Request")) {
                Message msg = loginForm.handler.obtainMessage(2, "Wrong username or password.");
                loginForm.handler.sendMessage(msg);

            } else {
                Message msg = loginForm.handler.obtainMessage(2, "Error! Please, contact.");
                loginForm.handler.sendMessage(msg);

            }

        }
    }
}
