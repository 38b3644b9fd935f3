/*
 * Sends schedule log lines to Android logcat, always at DEBUG priority. One shared instance
 * exists, because the constructor is private. An optional tag set through setTag() is put in front
 * of each caller tag as "prefix:tag".
 */
package com.tencent.qqlive.imagelib.inject.base.log;

import android.util.Log;

import com.tencent.caster.lib.StringOptimizer;

public class DefaultImgScheduleLogger implements IImgScheduleLogger {

    public static final DefaultImgScheduleLogger sInstance = new DefaultImgScheduleLogger();

    public static DefaultImgScheduleLogger getInstance() {
        return sInstance;
    }

    private String mTag = null;

    private DefaultImgScheduleLogger() {
    }

    /**
     * Passing null turns prefixing off again, and the change applies to every user of the shared
     * instance.
     */
    public void setTag(String tag) {
        mTag = tag;
    }

    @Override
    public void log(String tag, String msg) {
        println(tag, msg);
    }

    private void println(String tag, String msg) {
        int priority = Log.DEBUG;

        android.util.Log.println(priority, prefixTag(tag), msg);
    }

    private String prefixTag(String tag) {
        if (mTag != null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(mTag).append(":").append(tag);
            StringOptimizer.recycleStringBuilder(sb);
            return sb.toString();
        }
        return tag;
    }
}
