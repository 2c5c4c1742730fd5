/*
 * Keeps strings and byte arrays in a private SharedPreferences file, encrypted with an AES-GCM key
 * held in the Android Keystore. The constructor creates that key when the keystore lacks it, so an
 * instance must exist before any put or get can work. Each put builds a new cipher, lets it choose
 * an IV, and stores the IV and ciphertext as Base64 strings. Each get reads them back, decrypts
 * with a 128-bit tag and returns the plaintext. Every failure is printed and swallowed: puts then
 * write nothing, and gets return null or false.
 */
package app.quiz;

import android.content.Context;
import android.content.SharedPreferences;
import android.security.keystore.KeyGenParameterSpec;
import android.security.keystore.KeyProperties;

import java.nio.charset.StandardCharsets;
import java.security.KeyStore;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.KeyGenerator;
import javax.crypto.SecretKey;
import javax.crypto.spec.GCMParameterSpec;

public final class SecurePrefs
{
	/**
	 * Public, so callers can read or edit the underlying preferences directly, bypassing
	 * encryption.
	 */
	public final SharedPreferences prefs;
	public static final String KEY_ALIAS 
		= String.valueOf(new char[]{});
	
	public SecurePrefs(Context context) 
	{
        // MODE_PRIVATE limits the file to this app's user id.
        prefs = context.getSharedPreferences(String.valueOf(new char[]{}), Context.MODE_PRIVATE);
        try 
		{
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // The AndroidKeyStore provider must be loaded, with a null parameter, before aliases
            // can be queried.
            keyStore.load(null);

            // The key is generated only when absent; replacing it would make every stored
            // ciphertext undecryptable.
            if (!keyStore.containsAlias(KEY_ALIAS)) 
			{
                KeyGenerator keyGenerator = KeyGenerator.getInstance(
                        KeyProperties.KEY_ALGORITHM_AES, "AndroidKeyStore");
                // The key may only be used for GCM with no padding, matching the
                // "AES/GCM/NoPadding" cipher used below.
                keyGenerator.init(new KeyGenParameterSpec.Builder(
                        KEY_ALIAS,
                        KeyProperties.PURPOSE_ENCRYPT | KeyProperties.PURPOSE_DECRYPT)
                        .setBlockModes(KeyProperties.BLOCK_MODE_GCM)
                        .setEncryptionPaddings(KeyProperties.ENCRYPTION_PADDING_NONE)
                        .build());
                keyGenerator.generateKey();
            }
        } 
		catch (Exception e) 
		{
            // If key creation fails here, the later put and get calls fail in their own try blocks
            // and return nothing or null.
            e.printStackTrace();
        }
    }

    // Store encrypted string
    public final void putEncryptedString(String key, String value) 
	{
        try 
		{
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // No IV is passed, so the cipher generates a fresh one; it has to be read back and
            // stored for decryption.
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            byte[] iv = cipher.getIV();
            // For GCM the output is the ciphertext followed by the authentication tag, which
            // decryption checks.
            byte[] encryptedBytes = cipher.doFinal(value.getBytes(StandardCharsets.UTF_8));

            String ivBase64 = Base64.getEncoder().encodeToString(iv);
            String encryptedBase64 = Base64.getEncoder().encodeToString(encryptedBytes);

            // apply() updates memory at once and writes to disk in the background.
            prefs.edit()
					.putString(key + "", ivBase64)
                 	.putString(key, encryptedBase64)
                 	.apply();
        } 
		catch(Exception e) 
		{
            e.printStackTrace();
        }
    }

    // Retrieve decrypted string
    public final String getDecryptedString(String key) 
	{
        try 
		{
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            // Both stored strings are needed; if either is missing the block is skipped and null
            // is returned.
            String ivBase64 = prefs.getString(key + "", null);
            String encryptedBase64 = prefs.getString(key, null);

            if (ivBase64 != null && 
				encryptedBase64 != null) 
			{
                byte[] iv = Base64.getDecoder().decode(ivBase64);
                byte[] encryptedBytes = Base64.getDecoder().decode(encryptedBase64);

                // The 128-bit tag length must match the one used when encrypting; a wrong key or
                // altered data makes doFinal throw AEADBadTagException, which is caught below.
                GCMParameterSpec spec = new GCMParameterSpec(128, iv);
                cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);

                byte[] decryptedBytes = cipher.doFinal(encryptedBytes);
                return new String(decryptedBytes, StandardCharsets.UTF_8);
            }
        } 
		catch (Exception e) 
		{
            e.printStackTrace();
        }
        // A missing entry and a failed decryption both give null, so callers cannot tell them
        // apart.
        return null;
    }
	
	/**
	 * Same flow as putEncryptedString, but the bytes are encrypted as given, with no charset
	 * conversion.
	 */
	public final void putEncryptedBytes(String key, byte[] rawBytes) 
	{
        try 
		{
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            byte[] iv = cipher.getIV();
            byte[] encryptedBytes = cipher.doFinal(rawBytes);

            String ivBase64 = Base64.getEncoder().encodeToString(iv);
            String encryptedBase64 = Base64.getEncoder().encodeToString(encryptedBytes);

            prefs.edit()
                 .putString(key + "", ivBase64)
                 .putString(key, encryptedBase64)
                 .apply();
        } 
		catch(Exception e) 
		{
            e.printStackTrace();
        }
    }

    public final byte[] getDecryptedBytes(String key) 
	{
        try 
		{
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            String ivBase64 = prefs.getString(key + "", null);
            String encryptedBase64 = prefs.getString(key, null);

            if (ivBase64 != 
				null && 
				encryptedBase64 != null) 
			{
                byte[] iv = Base64.getDecoder().decode(ivBase64);
                byte[] encryptedBytes = Base64.getDecoder().decode(encryptedBase64);

                GCMParameterSpec spec = new GCMParameterSpec(128, iv);
                cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);

                // Returns the plaintext bytes without turning them into a String.
                return cipher.doFinal(encryptedBytes);
            }
        } 
		catch (Exception e) 
		{
            e.printStackTrace();
        }
        return null;
    }

    public final void putEncryptedEmptyValue(String key, boolean isEmpty) 
	{
        try 
		{
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            cipher.init(Cipher.ENCRYPT_MODE, secretKey);

            byte[] iv = cipher.getIV();

            // A zero-length plaintext makes the ciphertext consist of the GCM tag alone.
            byte[] encryptedBytes = cipher.doFinal("".getBytes());

            String ivBase64 = Base64.getEncoder().encodeToString(iv);
            String encryptedBase64 = Base64.getEncoder().encodeToString(encryptedBytes);

            prefs
				.edit()
                .putString(key + "", ivBase64)
                .putString(key, encryptedBase64)
                .apply();
        } 
		catch(Exception e) 
		{
            e.printStackTrace();
        }
    }

    /**
     * Both entries go in a single edit, applied together.
     */
    public final void remove(String key) 
	{
        prefs.edit()
				.remove(key)
				.remove(key + "")
				.apply();
    }
	
	/**
	 * Reads the ciphertext from "force_inter" and its IV from "force_inter_iv", and returns
	 * whether decryption succeeds and yields a first byte of 1.
	 */
	public final boolean getForceInterFlag()
	{
		// Preference keys of the stored ciphertext and its IV
		String keyAlias = "force_inter";
		String ivAlias = keyAlias + "_iv";
		try 
		{
			KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            keyStore.load(null);
            SecretKey secretKey = (SecretKey) keyStore.getKey(KEY_ALIAS, null);

            Cipher cipher = Cipher.getInstance("AES/GCM/NoPadding");
            String ivBase64 = prefs.getString(ivAlias, null);
            String encryptedBase64 = prefs.getString(keyAlias, null);

            if (ivBase64 == null || 
				encryptedBase64 == null) 
			{
                return false;
            }
            byte[] iv = Base64.getDecoder().decode(ivBase64);
            byte[] encryptedBytes = Base64.getDecoder().decode(encryptedBase64);

            GCMParameterSpec spec = new GCMParameterSpec(128, iv);
            cipher.init(Cipher.DECRYPT_MODE, secretKey, spec);

			byte[] decBytes = cipher.doFinal(encryptedBytes);

            // A plaintext {1} gives true and {0} gives false; an empty plaintext throws
            // ArrayIndexOutOfBoundsException, which is caught and yields false.
            return decBytes[0] == 1;
		}
		catch(Exception e)
		{
			e.printStackTrace();
		}
		// Reached only after an exception, so any failure reads as false.
		return false;
	}
}
