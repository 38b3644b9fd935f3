/*
 * Turns bytes into uppercase hexadecimal text, two characters per byte.
 */
package com.tencent.mtt.log.util;

public class HexUtils {

    public static String byteToHex(byte ib) {
        char[] Digit =
                {'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};
        char[] ob = new char[2];
        // The byte widens to a sign-extended int, so the mask keeps just the high nibble; (byte)
        // 0xAB gives A, then B.
        ob[0] = Digit[(ib >>> 4) & 0X0F];
        ob[1] = Digit[ib & 0X0F];
        String s = new String(ob);

        return s;
    }

    /**
     * bt must not be null; an empty array gives an empty string.
     */
    public static String bytesToHex(byte[] bt) {
        StringBuffer str16 = new StringBuffer();

        for (int i = 0; i < bt.length; i++) {
            str16.append(byteToHex(bt[i]));
        }

        return str16.toString();
    }

}
