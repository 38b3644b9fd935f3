/*
 * Renders a Throwable's stack trace, including its printed cause chain, into a String by printing
 * it into an in-memory byte stream.
 */
package com.tencent.qqlive.utils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.PrintStream;

public class ExceptionHelper {
    /**
     * 将异常打印为字符串信息
     * @param e 异常
     * @return 若异常为null，则返回null；否则字符串
     */
    public static String PrintStack(Throwable e) {
        if (e == null)
            return null;
        ByteArrayOutputStream oBytes = new ByteArrayOutputStream();
        try {
            // The trace is also written to standard error, so each call leaves a copy there too.
            e.printStackTrace();
            e.printStackTrace(new PrintStream(oBytes));
        } finally {
            try {
                oBytes.close();
            } catch (IOException e1) {
                // 不用处理关闭时的异常
            }
        }
        // Closing a ByteArrayOutputStream keeps its bytes, and toString decodes them with the
        // platform default charset.
        return oBytes.toString();
    }
}
