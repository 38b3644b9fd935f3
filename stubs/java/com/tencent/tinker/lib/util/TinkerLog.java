// Stand-in for Tinker's log hook (Tinker is not served): the logger interface the app implements, the setter
// the hot-fix component calls, and the log calls it makes, handed to the logger that was set.
package com.tencent.tinker.lib.util;

public class TinkerLog {
    private static TinkerLogImp impl;

    public interface TinkerLogImp {
        void v(String tag, String msg, Object... obj);

        void i(String tag, String msg, Object... obj);

        void w(String tag, String msg, Object... obj);

        void d(String tag, String msg, Object... obj);

        void e(String tag, String msg, Object... obj);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... obj);
    }

    public static void setTinkerLogImp(TinkerLogImp imp) {
        impl = imp;
    }

    public static void i(String tag, String msg, Object... obj) {
        if (impl != null) {
            impl.i(tag, msg, obj);
        }
    }

    public static void w(String tag, String msg, Object... obj) {
        if (impl != null) {
            impl.w(tag, msg, obj);
        }
    }

    public static void d(String tag, String msg, Object... obj) {
        if (impl != null) {
            impl.d(tag, msg, obj);
        }
    }

    public static void e(String tag, String msg, Object... obj) {
        if (impl != null) {
            impl.e(tag, msg, obj);
        }
    }
}
