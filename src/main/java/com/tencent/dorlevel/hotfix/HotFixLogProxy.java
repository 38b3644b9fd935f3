package com.tencent.dorlevel.hotfix;

import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.tinker.lib.util.TinkerLog;

/**
 * Sends the hot-fix component's log lines to the app's log. The messages come with printf-style
 * arguments, which are applied here.
 */
public class HotFixLogProxy implements TinkerLog.TinkerLogImp {

    private static String format(String msg, Object... obj) {
        if (msg == null || obj == null || obj.length == 0) {
            return msg;
        }
        try {
            return String.format(msg, obj);
        } catch (RuntimeException e) {
            return msg;
        }
    }

    @Override
    public void v(String tag, String msg, Object... obj) {
        LogUtil.INSTANCE.debug(tag, format(msg, obj));
    }

    @Override
    public void i(String tag, String msg, Object... obj) {
        LogUtil.INSTANCE.info(tag, format(msg, obj));
    }

    @Override
    public void w(String tag, String msg, Object... obj) {
        LogUtil.INSTANCE.warn(tag, format(msg, obj));
    }

    @Override
    public void d(String tag, String msg, Object... obj) {
        LogUtil.INSTANCE.debug(tag, format(msg, obj));
    }

    @Override
    public void e(String tag, String msg, Object... obj) {
        LogUtil.INSTANCE.error(tag, format(msg, obj));
    }

    @Override
    public void printErrStackTrace(String tag, Throwable tr, String format, Object... obj) {
        LogUtil.INSTANCE.error(tag, format(format, obj), tr);
    }
}
