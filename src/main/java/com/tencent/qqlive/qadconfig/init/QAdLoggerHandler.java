/*
 * Sends QAdLog output to android.util.Log under the caller's tag. The two-string d, e and i
 * methods write the message, and so does i with a throwable. Every other level, the formatted ef,
 * the throwable variants of e, v, d and w, and the stack-printing methods do nothing. Each
 * int-returning method returns -1, whether or not it wrote anything.
 */
package com.tencent.qqlive.qadconfig.init;

import android.util.Log;

import com.tencent.qqlive.qadutils.QAdLog;

/**
 * 使用最原始的Log输出，仅 d、e、i 级别输出日志，其余级别忽略。
 */
public class QAdLoggerHandler implements QAdLog.LogCallback {
    @Override
    public int d(String s, String s1) {
        Log.d(s, s1);
        return -1;
    }

    @Override
    public int e(String s, String s1) {
        Log.e(s, s1);
        return -1;
    }

    @Override
    public int ef(String s, String s1, Object... objects) {
        return -1;
    }

    @Override
    public int e(String s, Throwable throwable) {
        return -1;
    }

    @Override
    public int e(String s, Throwable throwable, String s1) {
        return -1;
    }

    @Override
    public int v(String s, Throwable throwable, String s1) {
        return -1;
    }

    @Override
    public int d(String s, Throwable throwable, String s1) {
        return -1;
    }

    /**
     * Only the tag and message reach Log.i. The throwable argument is not passed on, so no stack
     * trace is written.
     */
    @Override
    public int i(String s, Throwable throwable, String s1) {
        Log.i(s, s1);
        return -1;
    }

    @Override
    public int w(String s, Throwable throwable, String s1) {
        return -1;
    }

    @Override
    public int v(String s, String s1) {
        return -1;
    }

    @Override
    public int i(String s, String s1) {
        Log.i(s, s1);
        return -1;
    }

    @Override
    public int w(String s, String s1) {
        return -1;
    }

    /**
     * The s level has no android.util.Log counterpart here, so it is dropped like v and w.
     */
    @Override
    public int s(String s, String s1) {
        return -1;
    }

    @Override
    public void printDebugStack(String s) {

    }

    @Override
    public void printStackInfo(String s) {

    }

    @Override
    public void printStackInfo(String s, int i) {

    }
}
