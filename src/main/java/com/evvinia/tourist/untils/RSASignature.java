/*
 * Makes SHA256withRSA signatures over raw bytes; the private key is decoded once from the Base64
 * text in SignKey as PKCS#8 and kept in a static field, while each call builds its own Signature
 * object.
 */
package com.evvinia.tourist.untils;

import com.evvinia.tourist.common.SignKey;

import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

/**
 * Signs request parameters with the app's RSA private key (SHA256withRSA); the backend checks the
 * signature with the matching public key.
 */
public class RSASignature {
    private static final String ALGORITHM = "SHA256withRSA";
    private static PrivateKey privateKey;

    public static byte[] sign(byte[] content) {
        try {
            Signature signature = Signature.getInstance(ALGORITHM);
            signature.initSign(key());
            signature.update(content);
            return signature.sign();
        } catch (GeneralSecurityException e) {
            // Any checked failure, such as an unavailable algorithm or a key that does not decode,
            // becomes an unchecked exception, so callers never get a missing signature back.
            throw new IllegalStateException("signing failed", e);
        }
    }

    /**
     * synchronized makes the null check and the assignment one step across threads; if decoding
     * throws, privateKey stays null and the next call tries again.
     */
    private static synchronized PrivateKey key() throws GeneralSecurityException {
        if (privateKey == null) {
            byte[] encoded = Base64Util.decode(SignKey.PRIVATE_KEY);
            privateKey = KeyFactory.getInstance("RSA").generatePrivate(new PKCS8EncodedKeySpec(encoded));
        }
        return privateKey;
    }
}
