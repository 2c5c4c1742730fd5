/*
 * Each method turns one stored byte array back into an RSA key object through the platform
 * KeyFactory; the two calls are independent and keep no state.
 */
package app.singleton;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;

/**
 * Rebuilds the RSA keys that registration stored as raw bytes: the private key in PKCS#8 form
 * and the public key in X.509 form.
 */
public final class KeyLoader {

    /**
     * Bytes that are not a valid PKCS#8 RSA private key throw InvalidKeySpecException, a
     * GeneralSecurityException; no null is returned.
     */
    public static PrivateKey loadPrivateKey(byte[] encoded) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
    }

    /**
     * Bytes that are not a valid X.509 RSA public key throw in the same way.
     */
    public static PublicKey loadPublicKey(byte[] encoded) throws GeneralSecurityException {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(encoded));
    }
}
