// Stand-in for Tinker's log hook (Tinker is not served); only the logger interface the app implements.
package com.tencent.tinker.lib.util;

public class TinkerLog {
    public interface TinkerLogImp {
        void v(String tag, String msg, Object... obj);

        void i(String tag, String msg, Object... obj);

        void w(String tag, String msg, Object... obj);

        void d(String tag, String msg, Object... obj);

        void e(String tag, String msg, Object... obj);

        void printErrStackTrace(String tag, Throwable tr, String format, Object... obj);
    }
}
