/*
 * Three static checks with no shared state: isActivated rebuilds the device hash from the secure
 * preferences on every call, isLoggedIn reads one flag, and isExpired parses a date. isActivated
 * and isExpired catch every exception and answer "not activated" and "expired" respectively.
 */
package app.quiz;

import android.content.Context;
import android.text.TextUtils;

import com.welvodor.epstopikreading.MyAudio;
import com.welvodor.epstopikreading.R;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.util.Base64;
import java.util.Date;

import prefs.PrefsHelper;

/**
 * Activation and login state. Activation is the rule of Setting.checkActivation: a SHA-256 over
 * the stored device fields must equal the bytes stored under the key named by "key_5". Anything
 * missing or unreadable counts as not activated.
 */
public final class NetworkChecker {

    public static boolean isActivated(Context context) {
        try {
            SecurePrefs securePrefs = new SecurePrefs(context);
            byte[] stored = securePrefs.getDecryptedBytes(securePrefs.getDecryptedString("key_5"));
            // The fields are joined with "-div-" in a fixed order; changing the order or the
            // separator changes the hash, and every stored activation stops matching.
            String fields = securePrefs.getDecryptedString("android_id") + "-div-" + context.getResources().getString(R.string.app_md5)
                    + "-div-" + securePrefs.getDecryptedString("phone_type") + "-div-" + securePrefs.getDecryptedString("uu_id");
            // Base64 of the 32-byte digest is 44 characters, compared with the stored bytes read
            // as UTF-8 text.
            String hash = Base64.getEncoder().encodeToString(MessageDigest.getInstance("SHA-256").digest(fields.getBytes(StandardCharsets.UTF_8)));
            return hash.equals(new String(stored, StandardCharsets.UTF_8));
        } catch (Exception e) {
            return false;
        }
    }

    /** A user login succeeded (MessageHandler stores User=YES). */
    public static boolean isLoggedIn(Context context) {
        return TextUtils.equals(PrefsHelper.getString(context, "User"), "YES");
    }

    /** True when the stored expiry date (MyAudio.dateFormat, or yyyy-MM-dd) is past or unreadable. */
    public static boolean isExpired(String expDate) {
        try {
            // Length picks the parser: values of 10 characters or fewer use the yyyy-MM-dd
            // pattern, longer ones MyAudio.dateFormat. A null value throws and counts as expired.
            Date date = expDate.length() > 10 ? MyAudio.dateFormat.parse(expDate) : new java.text.SimpleDateFormat("yyyy-MM-dd").parse(expDate);
            // A date equal to now counts as expired, since only a strictly later date passes.
            return !date.after(new Date());
        } catch (Exception e) {
            return true;
        }
    }
}
