package com.tencent.device.util;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;
import java.util.zip.InflaterInputStream;

/**
 * The analytics SDK's RC4 body coding, under two keys: V3 (stored events, plain requests) and V4
 * (the alternate channel). decodeWith* reads a reply by its Content-Encoding ("rc4", "gzip"/"zlib",
 * undone last-applied first) and gives the text, or null when it cannot be read.
 */
public class RC4Codec {
    private static final byte[] KEY_V3 = "stat_content_v3".getBytes(StandardCharsets.UTF_8);
    private static final byte[] KEY_V4 = "stat_content_v4".getBytes(StandardCharsets.UTF_8);

    public static byte[] encryptWithKeyV3(byte[] data) {
        return rc4(data, KEY_V3);
    }

    public static byte[] decryptWithKeyV3(byte[] data) {
        return rc4(data, KEY_V3);
    }

    public static byte[] encryptWithKeyV4(byte[] data) {
        return rc4(data, KEY_V4);
    }

    public static String decodeWithKeyV3(String contentEncoding, byte[] content) {
        return decode(contentEncoding, content, KEY_V3);
    }

    public static String decodeWithKeyV4(String contentEncoding, byte[] content) {
        return decode(contentEncoding, content, KEY_V4);
    }

    private static String decode(String contentEncoding, byte[] content, byte[] key) {
        if (content == null) {
            return null;
        }
        try {
            byte[] data = content;
            String[] codings = contentEncoding == null ? new String[0] : contentEncoding.split(",");
            for (int i = codings.length - 1; i >= 0; i--) {
                String coding = codings[i].trim();
                if (coding.equalsIgnoreCase("rc4")) {
                    data = rc4(data, key);
                } else if (coding.equalsIgnoreCase("gzip")) {
                    data = readAll(new GZIPInputStream(new ByteArrayInputStream(data)));
                } else if (coding.equalsIgnoreCase("zlib") || coding.equalsIgnoreCase("deflate")) {
                    data = readAll(new InflaterInputStream(new ByteArrayInputStream(data)));
                }
            }
            return new String(data, StandardCharsets.UTF_8);
        } catch (Exception e) {
            DebugLog.logError("decode response", e);
            return null;
        }
    }

    private static byte[] readAll(java.io.InputStream in) throws java.io.IOException {
        try (java.io.InputStream input = in) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = input.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    /** RC4 under the given key: the same keystream encodes and decodes. */
    public static byte[] rc4(byte[] data, byte[] key) {
        if (data == null) {
            return null;
        }
        int[] s = new int[256];
        for (int i = 0; i < 256; i++) {
            s[i] = i;
        }
        for (int i = 0, j = 0; i < 256; i++) {
            j = (j + s[i] + (key[i % key.length] & 0xff)) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
        }
        byte[] out = new byte[data.length];
        for (int k = 0, i = 0, j = 0; k < data.length; k++) {
            i = (i + 1) & 0xff;
            j = (j + s[i]) & 0xff;
            int t = s[i];
            s[i] = s[j];
            s[j] = t;
            out[k] = (byte) (data[k] ^ s[(s[i] + s[j]) & 0xff]);
        }
        return out;
    }
}
