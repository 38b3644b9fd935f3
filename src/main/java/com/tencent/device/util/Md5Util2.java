/*
 * Computes MD5 digests and renders them as uppercase hexadecimal text.
 */
package com.tencent.device.util;

import android.text.TextUtils;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class Md5Util2 {
    protected static char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    /**
     * Hashes the first length bytes of buffer; returns null if the platform has no MD5 provider.
     */
    public static byte[] md5(byte[] buffer, int length) {
        byte[] md5 = null;
        try {
            MessageDigest digest = MessageDigest.getInstance("MD5");
            digest.update(buffer, 0, length);
            md5 = digest.digest();
        } catch (NoSuchAlgorithmException e) {
            DebugLog.logError("md5", e);
        }
        return md5;
    }

    public static String md5String(String string) {
        String hash = null;
        // Null or empty input gives "" rather than a hash, and a missing MD5 provider gives null.
        // getBytes uses the platform default charset.
        if (TextUtils.isEmpty(string)) {
            hash = "";
        } else {
            byte[] buffer = string.getBytes();
            byte[] bHash = md5(buffer, buffer.length);
            if (bHash != null) {
                hash = toHex(bHash);
            }
        }
        return hash;
    }

    public static String toHex(byte[] buffer) {
        int len = buffer.length;
        char[] charArr = new char[len * 2];
        for (int i = 0; i < len; i++) {
            byte bt = buffer[i];
            // The mask drops sign extension: byte 0xAF is -81, and (-81 >>> 4) & 15 is 10, so the
            // pair is "AF".
            charArr[i * 2] = HEX_DIGITS[(bt >>> 4) & 15];
            charArr[(i * 2) + 1] = HEX_DIGITS[bt & 15];
        }
        return new String(charArr);
    }
}
