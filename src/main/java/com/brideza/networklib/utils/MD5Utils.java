/*
 * Hashes a string with MD5 and returns the digest as lowercase hex.
 */
package com.brideza.networklib.utils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class MD5Utils {
    public static String Md5(String str) {
        String md5_str;
        byte[] secretBytes;
        try {
            //生成一个MD5加密计算摘要
            MessageDigest md = MessageDigest.getInstance("MD5");
            //计算md5函数
            md.update(str.getBytes());
            secretBytes = md.digest();
            StringBuilder sb = new StringBuilder();
            // Masking with 0xFF stops negative bytes from sign-extending, and the padding keeps
            // two chars per byte, e.g. 0x0A becomes "a" and then "0a", giving 32 chars for 16
            // bytes.
            for (byte b : secretBytes) {
                String s = Integer.toHexString(b & 0xFF);
                if (s.length() == 1) {    //hexString 去掉了前缀0
                    sb.append("0");    //添加一个0
                }
                sb.append(s);
            }
            md5_str = sb.toString(); //32位md5
        } catch (NoSuchAlgorithmException ex) {
            ex.printStackTrace();
            // Without an MD5 provider, callers get an empty string rather than an exception.
            md5_str = "";
        }
        return md5_str;
    }
}
