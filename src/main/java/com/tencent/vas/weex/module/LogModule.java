/*
 * Lets Weex scripts write to the native log at five levels under the single tag "WEEX_LOG".
 */
package com.tencent.vas.weex.module;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.common.WXModule;
import com.tencent.vas.weex.WeexLog;

/**
 * js打印日志
 */

public class LogModule extends WXModule
{
    private static final String TAG = "WEEX_LOG";

    /**
     * Each method maps onto the WeexLog level with its own name; a null message is logged as the
     * text "null" instead of being passed through.
     */
    @JSMethod
    public void v(String logStr)
    {
        WeexLog.v(TAG, logStr == null ? "null" : logStr);
    }

    @JSMethod
    public void i(String logStr)
    {
        WeexLog.i(TAG, logStr == null ? "null" : logStr);
    }

    @JSMethod
    public void d(String logStr)
    {
        WeexLog.d(TAG, logStr == null ? "null" : logStr);
    }

    @JSMethod
    public void e(String logStr)
    {
        WeexLog.e(TAG, logStr == null ? "null" : logStr);
    }

    @JSMethod
    public void w(String logStr)
    {
        WeexLog.w(TAG, logStr == null ? "null" : logStr);
    }
}
