/*
 * Classifies raw received bytes by their leading signature and finds patterns inside them.
 * isHttpHeader and hasWnsMagic each look only at the first four bytes. indexOfHeaderEnd hands the
 * CRLFCRLF pattern to indexOfPattern, which scans with the case-insensitive byte comparison to
 * find where an HTTP header block ends.
 */
package com.tencent.wns.util;

import com.tencent.wns.log.WnsLogger;

/**
 * 报文检测工具类
 */
public class BufferUtil {
    private static String TAG = "BufferUtil";

    /**
     * Four-byte signature that hasWnsMagic compares against the start of a buffer; its last byte
     * is zero, not a character.
     */
    private static final byte[] WNS_MAGIC = new byte[]{'w', 'n', 's', 0};

    /**
     * 检测是否为HTTP回包
     */
    public static boolean isHttpHeader(byte[] recvData)
    {
        if (null == recvData)
        {
            return false;
        }

        if (recvData.length < 4)
        {
            return false;
        }

        // Each of the four leading bytes may be upper or lower case, so "http" and "HTTP" both
        // match; bytes after the fourth are never examined.
        return (recvData[0] == 'H' || recvData[0] == 'h')
                && (recvData[1] == 'T' || recvData[1] == 't')
                && (recvData[2] == 'T' || recvData[2] == 't')
                && (recvData[3] == 'P' || recvData[3] == 'p');
    }

    /**
     * 检测是否为WNS报文
     */
    public static boolean hasWnsMagic(byte[] buffer) {
        if (buffer == null || buffer.length < WNS_MAGIC.length) {
            return false;
        } else {
            return buffer[0] == WNS_MAGIC[0]
                    && buffer[1] == WNS_MAGIC[1]
                    && buffer[2] == WNS_MAGIC[2]
                    && buffer[3] == WNS_MAGIC[3];
        }
    }


    /**
     * 忽略大小写的比较两字节的值
     */
    public static boolean bytesEqualIgnoreCase(byte a, byte b)
    {
        // Bytes count as equal when they are identical, or when both are letters whose codes
        // differ by exactly 32, as 'A' (65) and 'a' (97) do.
        return a == b || (Character.isLetter((char)a) && Character.isLetter((char)b) && Math.abs(a - b) == 32);
    }

    /**
     * 获取特征值的相对位置
     */
    public static int indexOfPattern(byte[] src, byte[] findByte)
    {
       WnsLogger.info(TAG, "findFormByte recvData");
        int result = -1;
        int endIndex = src.length;
        // i marks the last byte of the candidate window src[i-len+1..i]. A match returns i + 1,
        // the index just past the pattern, and no match returns -1. For "HTTP/1.1 200\r\n\r\nbody"
        // the CRLFCRLF window ends at 15, which gives 16, the start of the body.
        for (int i = findByte.length-1; i < endIndex; i++) {
            int lenfind = findByte.length;
            boolean equal = true;
            for(int j = 0; j < lenfind; j++) {
                if(!bytesEqualIgnoreCase(src[i-lenfind+j+1], findByte[j])) {
                    equal = false;
                }
            }
            if (equal == true) {
                result = i + 1;
                break;
            }
        }
        return result;
    }

    /**
     * 获取报文头部结束的位置
     */
    public static int indexOfHeaderEnd(byte[] src)
    {
        return indexOfPattern(src, new byte[]{'\r','\n','\r','\n'});
    }
}
