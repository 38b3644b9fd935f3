/*
 * Decodes a string by passing it, together with a key built from the packageName constant, to
 * DesCipher.decrypt. toBytes and swapBytePairs derive that key, and desDecrypt is the entry point.
 * desDecrypt turns empty input or any thrown exception into an empty result and logs the error
 * through LogUtils.
 */
package com.heytap.mcssdk.util;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;

import java.io.UnsupportedEncodingException;
import java.nio.charset.Charset;

public class CryptoUtils {
    public static final String packageName = "com.nearme.mcs";

    // The key is the package name with each pair of adjacent bytes swapped.
    private static String getKey() {
        byte[] bytes = swapBytePairs(toBytes(packageName));
        return bytes != null ? new String(bytes, Charset.forName("UTF-8")) : "";
    }

    /**
     * Encodes as UTF-8; a null input or an encoding failure yields an empty array rather than
     * null.
     */
    public static byte[] toBytes(String text) {
        byte[] bytes;
        if (text == null) {
            bytes = new byte[0];
        } else {
            try {
                bytes = text.getBytes("UTF-8");
            } catch (UnsupportedEncodingException e) {
                return new byte[0];
            }
        }
        return bytes;
    }

    /**
     * Works in place and returns the same array; with an odd length the last byte stays put, so
     * the bytes of "abcde" become "badce".
     */
    public static byte[] swapBytePairs(byte[] bytes) {
        int length = bytes.length % 2 == 0 ? bytes.length : bytes.length - 1;
        int i = 0;
        while (i < length) {
            byte temp = bytes[i];
            int next = i + 1;
            bytes[i] = bytes[next];
            bytes[next] = temp;
            i += 2;
        }
        return bytes;
    }

    public static String desDecrypt(String encrypted) {
        String result = "";
        if (!TextUtils.isEmpty(encrypted)) {
            try {
                result = DesCipher.decrypt(encrypted, getKey());
            } catch (Exception e) {
                StringBuilder builder = StringOptimizer.obtainStringBuilder();
                builder.append("desDecrypt-");
                builder.append(e.getMessage());
                StringOptimizer.recycleStringBuilder(builder);
                LogUtils.logError(builder.toString());
            }
        }
        return result;
    }
}
