/*
 * Renders bytes as uppercase hex pairs separated by single spaces, such as "0A FF 10". Input is a
 * byte array or the remaining bytes of a ByteBuffer. Lookup tables built once in the static block
 * give the two digit characters for each byte value.
 */
package com.tencent.qqlive.route.v3.support;

import androidx.annotation.NonNull;

import java.nio.Buffer;
import java.nio.ByteBuffer;

public class Util {

    private static final byte[] highDigits;
    private static final byte[] lowDigits;

    static {
        byte[] digits = {'0', '1', '2', '3', '4', '5',
                '6', '7', '8', '9', 'A', 'B',
                'C', 'D', 'E', 'F'};
        byte[] highDigitTable = new byte[256];
        byte[] lowDigitTable = new byte[256];

        // Entry i holds the digit for its high nibble (i >>> 4) and its low nibble (i & 0x0f); for
        // 0xAB, index 171, that is 'A' and 'B'.
        for (int i = 0; i < 256; ++i) {
            highDigitTable[i] = digits[i >>> 4];
            lowDigitTable[i] = digits[i & 0x0f];
        }

        highDigits = highDigitTable;
        lowDigits = lowDigitTable;
    }


    public static String getHexdump(@NonNull byte[] data) {
        return getHexdump(ByteBuffer.wrap(data));
    }

    public static String getHexdump(@NonNull ByteBuffer byteBuffer) {
        if (byteBuffer.remaining() == 0) {
            return "empty";
        }

        // n bytes need 2n digits plus n-1 spaces, so the capacity is 3n-1.
        StringBuffer stringBuffer = new StringBuffer(byteBuffer.remaining() * 3 - 1);
        // The position is saved so it can be restored after reading, which leaves the caller's
        // buffer unconsumed.
        int position = byteBuffer.position();

        // The first byte is written alone so that each later byte in the loop gets a leading
        // space; masking with 0xff maps negative bytes into 0..255.
        int value = byteBuffer.get() & 0xff;
        stringBuffer.append((char) highDigits[value]);
        stringBuffer.append((char) lowDigits[value]);
        for (int remain = byteBuffer.remaining(); remain > 0; --remain) {
            stringBuffer.append(' ');

            value = byteBuffer.get() & 0xff;
            stringBuffer.append((char) highDigits[value]);
            stringBuffer.append((char) lowDigits[value]);
        }
        ((Buffer) byteBuffer).position(position);
        return stringBuffer.toString();
    }
}
