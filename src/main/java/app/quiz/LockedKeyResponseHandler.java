/*
 * Turns an HTTP reply into messages for the InternetRequiredScreen's handler. A failed call sends
 * what 2 with an empty string. An unsuccessful reply is sorted by its status message. For
 * "Locked", the body is RSA-decrypted with a private key loaded from the screen's "app_for" entry
 * and sent as what 300. "UpgradeRequired" sends 307 with an update prompt, and anything else sends
 * 2 with the message. A successful reply is decrypted the same way, stored encrypted, and
 * acknowledged with what 1.
 */
package app.quiz;

import android.os.Message;

import com.welvodor.epstopikreading.InternetRequiredScreen;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.PrivateKey;
import java.util.Arrays;

import javax.crypto.Cipher;

import app.singleton.KeyLoader;
import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class LockedKeyResponseHandler implements Callback {
    public final InternetRequiredScreen activity;

    public LockedKeyResponseHandler(InternetRequiredScreen activity) {
        this.activity = activity;
    }

    @Override
    public final void onFailure(Call call, IOException e) {
        InternetRequiredScreen activity = this.activity;
        final Message message = activity.handler.obtainMessage(2, "");
        activity.handler.sendMessage(message);
    }

    @Override
    public final void onResponse(Call call, Response response) throws IOException {
        boolean success = response.isSuccessful();
        InternetRequiredScreen activity = this.activity;
        ResponseBody enc = response.body();
        byte[] ciphertext;
        byte[] plaintext;
        if(!success) {
            String errData = response.message();
            // contains is case-sensitive and "Locked" is tested first. A message holding both
            // "Locked" and "UpgradeRequired" takes the decrypt branch, while a lower-case "locked"
            // is not treated as locked.
            if(!errData.contains("Locked")) {
                if(errData.contains("UpgradeRequired")) {
                    final Message message = activity.handler.obtainMessage(307, "Please, update this app on Google Play Store.");
                    activity.handler.sendMessage(message);
                }else {
                    final Message message = activity.handler.obtainMessage(2, errData);
                    activity.handler.sendMessage(message);
                }
            }else {
                // the body is RSA-encrypted with the key stored under "app_for"
                try {
                    final PrivateKey key = KeyLoader.loadPrivateKey(activity.deviceInfo.getDecryptedBytes("app_for"));
                    ciphertext = enc.bytes();
                    final Cipher c = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    // Mode 2 is Cipher.DECRYPT_MODE. A single RSA doFinal takes one block, so a
                    // body longer than the key's modulus makes it throw.
                    c.init(2, key);
                    byte[] decrypted = c.doFinal(ciphertext);
                    final String nextUnlockKey = new String(decrypted, StandardCharsets.UTF_8);
                    final Message message = activity.handler.obtainMessage(300, nextUnlockKey);
                    activity.handler.sendMessage(message);
                }catch(Exception e){
                    // Any failure here is rethrown unchecked, whether loading the key, reading the
                    // body or decrypting, so no handler message is sent for that reply.
                    throw new RuntimeException(e);
                }
            }
        }else {
            ciphertext = enc.bytes();
            try {
                final PrivateKey key = KeyLoader.loadPrivateKey(activity.deviceInfo.getDecryptedBytes("app_for"));
                final Cipher d = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                d.init(2, key);
                plaintext = d.doFinal(ciphertext);
            }catch(Exception e){
                throw new RuntimeException(e);
            }
            activity.deviceInfo.putEncryptedEmptyValue("force_inter", false);
            SecurePrefs deviceInfo = activity.deviceInfo;
            final String nextUnlockKey = deviceInfo.getDecryptedString("key_5");
            // The plaintext is stored under the name read from "key_5". This write and the
            // "force_inter" write above run only after decryption succeeded, since a failure
            // throws before them.
            deviceInfo.putEncryptedBytes(nextUnlockKey, plaintext);
            Arrays.fill(plaintext, (byte) 0);
            final Message message = activity.handler.obtainMessage(1, "");
            activity.handler.sendMessage(message);
        }
    }
}
