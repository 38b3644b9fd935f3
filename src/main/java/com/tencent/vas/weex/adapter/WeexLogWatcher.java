/*
 * Forwards Weex log lines at level "error" or "warn" to WeexLog at debug level, with their tag and
 * message; all other levels are dropped.
 */
package com.tencent.vas.weex.adapter;

import android.text.TextUtils;

import com.taobao.weex.utils.WXLogUtils;
import com.tencent.vas.weex.WeexLog;

public class WeexLogWatcher implements WXLogUtils.LogWatcher{
    private static final String TAG = "WeexLogWatcher";

    @Override
    public void onLog(String level, String tag, String msg) {
        if(TextUtils.equals(level, "error") || TextUtils.equals(level, "warn")) {
            WeexLog.d(TAG, "onLog level:" + level + ", tag:"+tag+", msg:"+msg);
        }
    }
}
