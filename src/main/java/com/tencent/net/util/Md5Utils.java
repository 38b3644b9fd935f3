/*
 * Computes MD5 digests and renders bytes as uppercase hexadecimal; md5Hex chains the two for
 * strings.
 */
package com.tencent.net.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Utils {
    protected static char[] HEX_DIGITS = {'0', '1', '2',
            '3', '4', '5',
            '6', '7', '8',
            '9', 'A', 'B',
            'C', 'D', 'E',
            'F'};

    /**
     * Hashes the first len bytes of source; returns null, after logging, if the MD5 algorithm is
     * unavailable.
     */
    public static byte[] md5(byte[] source, int len) {
        MessageDigest md = null;
        byte[] digest = null;
        try {
            md = MessageDigest.getInstance("MD5");
            md.update(source, 0, len);
            digest = md.digest();
        } catch (NoSuchAlgorithmException e) {
            OdkLog.logErrorThrowable("md5", e);
        }
        return digest;
    }

    /**
     * 得到一个string的md5，并且把md5用16进制表示输出
     */
    public static String md5Hex(String source) {
        if (TextUtils.isEmpty(source)) {
            return "";
        }
        // Uses the platform default charset; empty or null input gives "" but a missing algorithm
        // gives null.
        byte[] bt = source.getBytes();
        byte[] md5 = md5(bt, bt.length);
        if (md5 != null) {
            return toHex(md5);
        }
        return null;
    }

    public static String toHex(byte[] buffer) {
        int len = buffer.length;
        char[] tmp = new char[len * 2];
        for (int i = 0; i < len; i++) {
            byte b = buffer[i];
            // The byte is widened to int, shifted right by 4 and masked, giving the high nibble:
            // 0xA7 yields 'A' here and '7' below.
            tmp[(i * 2)] = HEX_DIGITS[(b >>> '\004' & 0xF)];
            tmp[(i * 2 + 1)] = HEX_DIGITS[(b & 0xF)];
        }
        return new String(tmp);
    }
}
