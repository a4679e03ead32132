/*
 * Builds request signatures by joining the given parts in order and hashing the result. sign skips
 * nulls and hands the joined text to digest, which returns the MD5 hash as upper-case hex.
 * generateSign, getSign, createSign and generateUserSign only pass their parts on to sign.
 */
package com.brideza.mydagong.mywork.util;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * Request signatures: the upper-case MD5 hex of the given parts joined in order. Callers name it
 * several ways; each name hands on to sign.
 */
public class SignUtil {

    /**
     * Parts are joined with no separator, so ("ab", "c") and ("a", "bc") get the same signature.
     */
    public static String sign(String... parts) {
        StringBuilder joined = new StringBuilder();
        for (String part : parts) {
            // A null part adds nothing, so ("a", null, "b") signs the same as ("a", "b").
            joined.append(part == null ? "" : part);
        }
        return digest(joined.toString());
    }

    public static String digest(String text) {
        try {
            byte[] hash = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : hash) {
                // %02X prints each byte as two upper-case hex digits, negative bytes included, so
                // the 16-byte MD5 hash becomes 32 characters.
                hex.append(String.format("%02X", b));
            }
            return hex.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this is rethrown unchecked rather than
            // passed on to callers.
            throw new IllegalStateException(e);
        }
    }

    public static String generateSign(String... parts) {
        return sign(parts);
    }

    public static String getSign(String... parts) {
        return sign(parts);
    }

    public static String createSign(String... parts) {
        return sign(parts);
    }

    public static String generateUserSign(String... parts) {
        return sign(parts);
    }
}
