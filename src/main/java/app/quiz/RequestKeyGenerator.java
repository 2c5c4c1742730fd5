/*
 * Each key is 16 characters drawn independently and uniformly from 62 letters and digits, about 95
 * bits of randomness. All characters are ASCII, so the UTF-8 form is exactly 16 bytes.
 */
package app.quiz;

import java.security.SecureRandom;

/**
 * A fresh 16-character key for one request. CodeParser.encryptWithRandomIv uses its UTF-8 bytes
 * as the AES-128 key, and the request carries it RSA-encrypted.
 */
public final class RequestKeyGenerator {
    public static final String ALPHABET = "ABCDEFGHIJKLMNOPQRSTUVWXYZabcdefghijklmnopqrstuvwxyz0123456789";

    public static String generateKey() {
        // A new SecureRandom is made on every call, so calls share no state.
        SecureRandom random = new SecureRandom();
        StringBuilder key = new StringBuilder(16);
        for (int i = 0; i < 16; i++) {
            key.append(ALPHABET.charAt(random.nextInt(ALPHABET.length())));
        }
        return key.toString();
    }
}
