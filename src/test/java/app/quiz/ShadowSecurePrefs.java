/*
 * Replaces SecurePrefs' put and get with one static map, so a value stored through any instance
 * can be read through every other instance. A key never put reads as null, and nothing here clears
 * the map.
 */
package app.quiz;

import java.util.HashMap;
import java.util.Map;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Test-only shadow: SecurePrefs' preference file and key alias are hidden strings, so nothing it
 * stores can be read back here. This keeps in memory what the app itself puts there, and pre-fills
 * nothing. Used with {@code @Config(shadows = ShadowSecurePrefs.class, instrumentedPackages = "app.quiz")}.
 */
@Implements(SecurePrefs.class)
public class ShadowSecurePrefs {

    /**
     * Static, so values outlive the SecurePrefs instance that stored them.
     */
    private static final Map<String, String> values = new HashMap<>();

    @Implementation
    protected void putEncryptedString(String key, String value) {
        values.put(key, value);
    }

    @Implementation
    protected String getDecryptedString(String key) {
        return values.get(key);
    }
}
