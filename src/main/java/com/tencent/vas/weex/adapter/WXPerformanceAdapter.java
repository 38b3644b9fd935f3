/*
 * Logs Weex performance data at debug level, but only for commits whose type is exactly "load";
 * other types produce nothing. A null event id or null performance object is printed as the text
 * null.
 */
package com.tencent.vas.weex.adapter;

import android.content.Context;
import android.text.TextUtils;

import com.taobao.weex.adapter.IWXUserTrackAdapter;
import com.taobao.weex.common.WXPerformance;
import com.tencent.vas.weex.WeexLog;

import java.io.Serializable;
import java.util.Map;

public class WXPerformanceAdapter implements IWXUserTrackAdapter {
    private static final String TAG = "WXPerformanceAdapter";

    public WXPerformanceAdapter() {

    }

    @Override
    public void commit(Context context, String eventId, String type, WXPerformance perf, Map<String, Serializable> params) {
        if(TextUtils.equals(type, "load"))
            WeexLog.d(TAG, "weex performance eventId=" + (eventId == null?"null":eventId) +
                    ", type = " + type + ", perf:" + (perf == null?"null":perf.getPerfData()));
    }

}
