/*
 * Host-side hooks handed to SdkBaseInfo.init: a test-mode flag, an integer config lookup that
 * takes three extra int arguments, and an Android Context.
 */
package com.tencent.wns.env;

import android.content.Context;

public interface Environment2 {
    /**
     * 是否处于测试模式
     */
    boolean isTestMode();

    /**
     * 取配置值
     *
     * @param key          key
     */
    int getConfigInt(String key, int defaultValue, int setVal, int patchVal);

    /**
     * 获取上下文，比如Application
     */
    Context getContext();
}
