/*
 * Renders bytes as uppercase hexadecimal text, two characters per byte, so the bytes 0x1F and 0xA0
 * become "1FA0".
 */
package com.tencent.dorlevel.utils;

import com.tencent.caster.lib.StringOptimizer;

public class HexUtil {
    private final static char[] HEX_DIGITS = new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
    public static final byte[] EMPTY_BYTES = new byte[]{};

    /**
     * Returns null, not an empty string, for a null or empty array; an exception is logged and
     * also gives null.
     */
    public static String toHexString(byte[] b) {
        String result = null;
        try {
            if (null != b && b.length != 0) {
                // size * 2(十六进制表示长度为２)
                char[] chars = new char[b.length * 2];

                for (int i = 0; i < b.length; i++) {
                    // 转换高4位
                    int offset = (b[i] >>> 4) & 0x0F;
                    chars[i * 2] = HEX_DIGITS[offset];
                    // 转换低４位
                    offset = b[i] & 0x0F;
                    chars[i * 2 + 1] = HEX_DIGITS[offset];
                }
                result = new String(chars);
            }
        } catch (Exception e) {
            e.printStackTrace();
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append(" === bytes2HexStr error === ").append(e.toString());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            Logger2.INSTANCE.error("HexUtil", stringBuilder.toString());
        }
        return result;
    }

    /**
     * Encodes with the platform default charset; a null src throws NullPointerException here,
     * outside the catch.
     */
    public static String toHexString(String src) {
        return toHexString(src.getBytes());
    }
}
