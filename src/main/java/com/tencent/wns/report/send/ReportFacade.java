package com.tencent.wns.report.send;

import java.util.Map;

/**
 *  上报入口类
 */
public class ReportFacade {

    /**
     * @param key 事件名
     * @param isSucceed 是否成功
     * @param extraInfo 自定义参数,不同的事件可以传入不同自定义信息.
     * @param lazy 是否延迟上报
     * @param immediately 是否立即上报
     * @param timestamp ms
     * @return 上报过程中出现异常时返回 false
     */
    public static boolean report(final String key, final boolean isSucceed, final Map<String, String> extraInfo,
                                 boolean lazy, boolean immediately, long timestamp) {
        // Any exception, such as from a null or immutable extraInfo while building the line,
        // becomes false.
        try {
            HlAccDbReporter.getInstance().report(key, isSucceed, extraInfo, lazy, immediately, timestamp);
        }catch (Throwable e){
            e.printStackTrace();
            return false;
        }
        return true;
    }

}
