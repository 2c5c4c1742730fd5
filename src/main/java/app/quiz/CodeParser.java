/*
 * AES-CBC helpers that turn strings into Base64 ciphertext and back. encryptWithRandomIv and
 * encryptWithKeyBytes put the 16-byte IV in front of the ciphertext, and decryptWithKey splits
 * that layout apart. encryptFixedIv writes bare ciphertext under a constant IV, and
 * decryptFixedKey reads bare ciphertext under an IV made from its own key. normalizeKey is the
 * shared zero-pad-or-truncate step for byte keys. All methods are static and keep no state.
 */
package app.quiz;

import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

import org.apache.commons.codec.binary.Base64;

public abstract class CodeParser {

    /**
     * Decrypts Base64 text with a key built into the method. Any failure, such as bad Base64,
     * wrong padding or a null input, is rethrown unchanged through sneakyThrow, so callers can get
     * checked exceptions that are not declared.
     */
    public static String decryptFixedKey(String input) {
        String output;
        try {
            // 1️⃣ Setup Cipher with fixed key and IV
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            String key = "YOUR_AES_KEY";
            // 2️⃣ Create 16-byte key and IV (pad with zeros or truncate)
            byte[] keyBytes = new byte[16];
            byte[] tempBytes = key.getBytes("UTF-8");
            // Copies at most 16 key bytes into the zeroed array. A 12-byte key fills slots 0–11
            // and leaves 4 zeros, and a 20-byte key keeps only its first 16, so the AES key is
            // always 128 bits.
            System.arraycopy(tempBytes, 0, keyBytes, 0, tempBytes.length <= 16 ? tempBytes.length : 16);

            // The IV is the very same array as the key, so the matching encryption must have used
            // identical bytes for both.
            byte[] ivBytes = keyBytes; // Same 16-byte for IV

            // 3️⃣ Initialize cipher
            SecretKeySpec secretKeySpec = new SecretKeySpec(keyBytes, "AES");
            IvParameterSpec iv = new IvParameterSpec(ivBytes);
            cipher.init(Cipher.DECRYPT_MODE, secretKeySpec, iv);

            // 4️⃣ Decode Base64 string to bytes
            byte[] encryptedBytes = Base64.decodeBase64((new String(input)).getBytes("UTF-8"));
            // 5️⃣ Decrypt
            byte[] cipherByte = cipher.doFinal(encryptedBytes);

            output = new String(cipherByte, "UTF-8");
        } catch (Throwable e) {
            throw sneakyThrow(e);
        }

        return output;
    }


    // Normalize key to 16 bytes for AES-128
    public static byte[] normalizeKey(byte[] key) {
        // A 10-byte key gets 6 zero bytes added and a 24-byte key loses its last 8. A key of
        // exactly 16 bytes comes back as the same array, not a copy, and a null key throws
        // NullPointerException.
        if (key.length < 16) {
            return Arrays.copyOf(key, 16);  // Pad with zeros
        } else if (key.length > 16) {
            return Arrays.copyOfRange(key, 0, 16);  // Truncate to 16
        }
        return key;  // Exact length
    }

    /**
     * Reverses encryptWithRandomIv and encryptWithKeyBytes. The input must decode to a 16-byte IV
     * followed by ciphertext, and the length argument supplies the raw key bytes, normalized as
     * encryptWithKeyBytes does.
     */
    public static String decryptWithKey(String base64String, byte[] length) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] combined = android.util.Base64.decode(base64String, android.util.Base64.DEFAULT);
        byte[] key = normalizeKey(length);

        // Now use exactly same logic as encrypt
        byte[] iv = new byte[16];
        // Input that decodes to fewer than 16 bytes throws IndexOutOfBoundsException here. A
        // 48-byte payload gives an IV from bytes 0–15 and 32 bytes (two AES blocks) of ciphertext.
        System.arraycopy(combined, 0, iv, 0, 16);

        byte[] ciphertext = new byte[combined.length - 16];
        System.arraycopy(combined, 16, ciphertext, 0, ciphertext.length);

        // For 16-byte AES blocks, PKCS7Padding names the same padding as the PKCS5Padding the
        // encrypt methods add.
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS7Padding");
        cipher.init(Cipher.DECRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));
        byte[] decryptedBytes = cipher.doFinal(ciphertext);

        return new String(decryptedBytes, StandardCharsets.UTF_8);
    }

    /**
     * The IV never changes, so equal plaintext and key always give equal output, and the result
     * has no IV prefix for decryptWithKey to split. key.getBytes() must yield 16, 24 or 32 bytes
     * or init throws InvalidKeyException.
     */
    public static String encryptFixedIv(String plainText, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(
                Cipher.ENCRYPT_MODE,
                new SecretKeySpec(key.getBytes(), "AES"),
                new IvParameterSpec(("5ZmFv02zXEBk7zJJ").getBytes())
        );
        byte[] encryptedBytes = cipher.doFinal(plainText.getBytes());
        String encryptedBase64 = android.util.Base64.encodeToString(encryptedBytes, android.util.Base64.NO_WRAP);
        return encryptedBase64;

    }

    public static String encryptWithRandomIv(String plainText, String key) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        // 1️⃣ Ensure key is exactly 16 bytes for AES-128
        byte[] keyBytes;
        // Length is counted in characters, and short keys are padded with spaces rather than the
        // zero bytes normalizeKey adds. A 10-character key therefore gives different AES key bytes
        // here than through normalizeKey.
        if (key.length() < 16) {
            key = String.format("%-16s", key);  // Pad with spaces
        } else if (key.length() > 16) {
            key = key.substring(0, 16);
        }
        keyBytes = key.getBytes(StandardCharsets.UTF_8);

        // 2️⃣ Generate random 16-byte IV
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);

        // 3️⃣ Setup Cipher with PKCS7 padding
        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");  // PKCS5 = PKCS7 for Java
        cipher.init(Cipher.ENCRYPT_MODE,
                new SecretKeySpec(keyBytes, "AES"),
                new IvParameterSpec(iv)
        );

        // 4️⃣ Encrypt (padding handled automatically)
        byte[] encrypted = cipher.doFinal(plainText.getBytes());

        // 5️⃣ Combine IV + ciphertext
        byte[] combined = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, combined, 0, iv.length);
        System.arraycopy(encrypted, 0, combined, iv.length, encrypted.length);

        // 6️⃣ Base64 encode (Android's Base64 with NO_WRAP)
        return android.util.Base64.encodeToString(combined, android.util.Base64.NO_WRAP);
    }

    /**
     * Same IV-first layout as encryptWithRandomIv, but the key goes through normalizeKey, so
     * decryptWithKey reverses it when given the same length bytes.
     */
    public static String encryptWithKeyBytes(String plainText, byte[] length) throws InvalidAlgorithmParameterException, InvalidKeyException, NoSuchAlgorithmException, BadPaddingException, IllegalBlockSizeException, NoSuchPaddingException {
        byte[] key = normalizeKey(length);
        byte[] iv = new byte[16];
        new SecureRandom().nextBytes(iv);

        Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new IvParameterSpec(iv));

        byte[] encrypted = cipher.doFinal(plainText.getBytes());
        byte[] combined = new byte[iv.length + encrypted.length];
        System.arraycopy(iv, 0, combined, 0, iv.length);
        System.arraycopy(encrypted, 0, combined, iv.length, encrypted.length);

        return android.util.Base64.encodeToString(combined, android.util.Base64.NO_WRAP);
    }

    // Rethrows any throwable without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is erased, so the original throwable is thrown as is. At the call site T is
        // inferred as RuntimeException, which is why checked exceptions need no throws clause.
        throw (T) thrown;
    }
}
