// Stand-in for the HTTPDNS SDK (not served): the cipher's bytes as text and back, two hex digits a byte.
package com.tencent.msdk.dns.core.cipher.util;

public final class TextCodec {
    private static final char[] DIGITS = "0123456789abcdef".toCharArray();

    private TextCodec() {
    }

    public static String encode(byte[] bytes) {
        char[] out = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            out[2 * i] = DIGITS[(bytes[i] >> 4) & 0xf];
            out[2 * i + 1] = DIGITS[bytes[i] & 0xf];
        }
        return new String(out);
    }

    public static byte[] decode(String text) {
        byte[] out = new byte[text.length() / 2];
        for (int i = 0; i < out.length; i++) {
            out[i] = (byte) Integer.parseInt(text.substring(2 * i, 2 * i + 2), 16);
        }
        return out;
    }
}
