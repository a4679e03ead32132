/*
 * Derives keys with PBKDF2 over HMAC-SHA256 through Bouncy Castle's PKCS5S2 generator, and holds a
 * static TweetNaCl box key pair that this class never fills.
 */
package com.brideza.networklib.wdals.utils;

import com.iwebpp.crypto.TweetNaclFast;

import java.security.NoSuchAlgorithmException;
import java.security.spec.InvalidKeySpecException;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.crypto.generators.PKCS5S2ParametersGenerator;
import org.bouncycastle.crypto.params.KeyParameter;

public class SecureUtils {

    /**
     * 存储生成的密钥对
     */
    public static TweetNaclFast.Box.KeyPair keyPair;


    /**
     * keyLength is in bits, since generateDerivedParameters takes a bit count, so 256 returns a
     * 32-byte array.
     */
    public static byte[] PBKDF2ByBytes(byte[] password, byte[] salt, int keyLength, int iterations) throws NoSuchAlgorithmException, InvalidKeySpecException {
        PKCS5S2ParametersGenerator generator = new PKCS5S2ParametersGenerator(new SHA256Digest());
        generator.init(password, salt, iterations);
        KeyParameter key = (KeyParameter) generator.generateDerivedParameters(keyLength);
        return key.getKey();
    }

}
