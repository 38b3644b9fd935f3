package com.tencent.net.util;

import com.tencent.device.util.RC4Codec;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.zip.GZIPInputStream;

/**
 * The player analytics SDK's body coding: RC4 (encode/encrypt, decode/decrypt; the same keystream
 * both ways) and the reading of a reply by its Content-Encoding ("rc4", "gzip", or both).
 */
public class ContentDecoder {
    private static final byte[] KEY = "player_odk_content".getBytes(StandardCharsets.UTF_8);

    public static byte[] encode(byte[] data) {
        return rc4(data);
    }

    public static byte[] decode(byte[] data) {
        return rc4(data);
    }

    public static byte[] encrypt(byte[] data) {
        return rc4(data);
    }

    public static byte[] decrypt(byte[] data) {
        return rc4(data);
    }

    /**
     * The reply body as text: the codings named by contentEncoding are undone last-applied first.
     * A null body gives null.
     */
    public static String decode(String contentEncoding, byte[] body) throws IOException {
        if (body == null) {
            return null;
        }
        byte[] data = body;
        if (contentEncoding != null && contentEncoding.length() > 0) {
            String[] codings = contentEncoding.split(",");
            for (int i = codings.length - 1; i >= 0; i--) {
                String coding = codings[i].trim();
                if (coding.equalsIgnoreCase("rc4")) {
                    data = rc4(data);
                } else if (coding.equalsIgnoreCase("gzip")) {
                    data = gunzip(data);
                }
            }
        }
        return new String(data, StandardCharsets.UTF_8);
    }

    private static byte[] gunzip(byte[] data) throws IOException {
        try (GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(data))) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }

    private static byte[] rc4(byte[] data) {
        return RC4Codec.rc4(data, KEY);
    }
}
