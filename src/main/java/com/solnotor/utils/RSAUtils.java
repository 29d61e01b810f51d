/*
 * Builds an RSA public key from Base64 text, then encrypts bytes with it in one block.
 */
package com.solnotor.utils;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

public class RSAUtils {

    /**
     * The key as Base64 of its X.509 encoding.
     */
    public static PublicKey getPublicKey(String key) throws Exception {
        return KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(Base64Utils.decode(key)));
    }

    public static byte[] encrypt(byte[] data, PublicKey key) throws Exception {
        // With PKCS#1 padding the input may be at most the key length minus 11 bytes, e.g. 117
        // bytes for a 1024-bit key.
        Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
        cipher.init(Cipher.ENCRYPT_MODE, key);
        return cipher.doFinal(data);
    }
}
