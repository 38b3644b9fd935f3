/*
 * Converts JCE structures to and from byte arrays, with UTF-8 as the string encoding. encodeWup
 * installs a handler that records any IllegalArgumentException raised while writing into one
 * static field, and takePendingErrorInfo hands that record out once and clears it. Because the
 * field is shared, a caller may read a record left by another thread's encode, and a later error
 * overwrites an earlier one. decodeWup returns null instead of throwing.
 */
package com.tencent.wns.util;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.OnIllegalArgumentException;
import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.log.WnsLogger;

import java.nio.ByteBuffer;

public class WupTool {
    /**
     * Last recorded write error, or null; read and written only under the WupTool class lock.
     */
    private static String pendingErrorInfo = null;

    public static byte[] encodeWup(JceStruct wupClass) {
        if (wupClass == null) {
            return null;
        }

        JceOutputStream os = new JceOutputStream();
        os.setServerEncoding("UTF-8");
        // The handler receives the buffer and its old and new lengths. It logs the exception and
        // stores a description of it, rather than rethrowing it from here.
        os.setExceptionHandler(new OnIllegalArgumentException() {

            @Override
            public void onException(IllegalArgumentException e,
                                          ByteBuffer bs, int oldLen, int newLen) {

                StringBuilder l = StringOptimizer.obtainStringBuilder().append("IllegalArgumentException bs = ")
                        .append(bs).append(" oldLen = ").append(oldLen)
                        .append(" newLen = ").append(newLen);
                StringOptimizer.recycleStringBuilder(l);
                WnsLogger.verbose("WUPTOOL", l.toString(), e);


                synchronized (WupTool.class) {



                    StringBuilder e2 = StringOptimizer.obtainStringBuilder().append(" IllegalArgumentException bs = ")
                            .append(bs).append(" oldLen = ").append(oldLen)
                            .append(" newLen = ").append(newLen);
                    StringOptimizer.recycleStringBuilder(e2);

                    pendingErrorInfo = e2.toString();
                }
            }
        });

        wupClass.writeTo(os);

        return os.toByteArray();
    }

    @SuppressWarnings("unchecked")
    public static <T extends JceStruct> T decodeWup(Class<T> clazz, byte[] data) {
        if (data == null || data.length <= 0) {
            return null;
        }

        try {
            // newInstance needs an accessible no-argument constructor. A failure there, like a
            // read error, ends in the catch below and gives a null result.
            JceStruct wupClass = clazz.newInstance();

            JceInputStream is = new JceInputStream(data);
            is.setServerEncoding("UTF-8");
            wupClass.readFrom(is);

            return (T) wupClass;
        } catch (Exception e) {
            StringBuilder l = StringOptimizer.obtainStringBuilder().append("decodeWup error, class[")
                    .append(clazz.getSimpleName()).append("], err : ").append(e.getMessage());
            StringOptimizer.recycleStringBuilder(l);
            WnsLogger.error("WupTool", l.toString());
        }

        return null;
    }

    public static String takePendingErrorInfo() {
        synchronized (WupTool.class) {
            String result = pendingErrorInfo;
            pendingErrorInfo = null;

            // A single space stands for "no error", so callers always get a non-null string.
            if (result == null) {
                result = " ";
            }

            return result;
        }
    }
}
