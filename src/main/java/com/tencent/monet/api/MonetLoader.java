/*
 * Performs one-time global setup: load stores the context and loads the native library once, and
 * setLogSink sends library logging to a caller-supplied delegate through MonetLog.
 */
package com.tencent.monet.api;

import android.content.Context;

import com.tencent.monet.TPMonetNativeLibraryLoader;
import com.tencent.monet.log.LogDelegate;
import com.tencent.monet.log.MonetLog;

public class MonetLoader {
    private static Context appContext = null;
    private static boolean loaded = false;
    private static boolean initialized = false;

    /**
     * Monet全局初始化
     * @param context 上下文
     * @return 初始化是否成功
     */
    public static boolean load(final Context context) {
        // After a successful load, later calls return true at once and keep the first stored
        // context.
        if (!loaded) {
            appContext = context;
            loaded = true;
            try {
                TPMonetNativeLibraryLoader.loadNativeLibrary(context);
            } catch (UnsupportedOperationException e) {
                // Clearing the flag lets a later call try again.
                loaded = false;
                e.printStackTrace();
            }
        }

        return loaded;
    }

    /**
     * 设置日志接口
     * @param logDelegate 日志接口定义
     */
    public static void setLogSink(LogDelegate logDelegate) {
        MonetLog.setDelegate(logDelegate);
    }
}
