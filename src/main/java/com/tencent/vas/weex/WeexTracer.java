/*
 * Records page-load timestamps and Weex performance points for one hybrid view, plus render-state
 * flags, JS API call records and log lines. mTimeMap is seeded with every known key at 0, and each
 * key keeps the first nonzero time traced for it. getReportTimeStamp turns the page stages into
 * durations, appends the raw Weex points and marks the tracer as reported. X5 load state is not
 * tracked.
 */
package com.tencent.vas.weex;

import android.os.SystemClock;

import com.tencent.hybrid.tracer.ITracer;
import com.tencent.hybrid.tracer.JsApiInvokeRecord;

import java.util.ArrayList;
import java.util.HashMap;

public class WeexTracer implements ITracer {

    public static final String WEEX_TRACE_STATE_NETTIME = "weex_net_time";//webview load weex bundle time
    public static final String WEEX_TRACE_STATE_RENDER_TIME = "weex_render_time";//render weex component
    public static final String WEEX_TRACE_STATE_CALL_NATIVE_TIME = "weex_call_native_time";//js bridge
    public static final String WEEX_TRACE_STATE_PARSE_JSON_TIME = "weex_parse_json_time";//bundle数据拼入weex instance
    public static final String WEEX_TRACE_STATE_BATCH_TIME = "weex_batch_time";//组件更新——》bundle返回数据 加载而已
    public static final String WEEX_TRACE_STATE_UPDATE_DOM_OBJECT_TIME = "weex_update_dom_object_time";//render update 组件
    public static final String WEEX_TRACE_STATE_CSS_LAYOUT_TIME = "weex_css_layout_time";//render update css layout 时间
    public static final String WEEX_TRACE_STATE_APPLY_UPDATE_TIME = "weex_apply_update_state_time";//render update 组件样式
    public static final String WEEX_TRACE_STATE_CONNECT_TIME = "weex_connect_time";

    /**
     * Page stages in the order they occur; getReportTimeStamp reports gaps between neighbours up
     * to pageEndTime, and pageFinishTime is not used there.
     */
    private static final String[] TRACE_STATE = {
            "pageClickTime",
            "webViewActivityOnCreateTime",
            "createBuilderTime",
            "startLoadUrlTime",
            "pageStartTime",
            "pageEndTime",
            "pageFinishTime"
    };

    private static final String[] WEB_TRACE_STATE = {
            "webPageClickTime",
            "webCreateBuilderTime",
            "webCreateBuilderTime",
            "webStartLoadUrlTime",
            "webPageStartTime",
            "pageFinishTime"
    };

    private static final String[] WEEX_TRACE_POINT = {
            WEEX_TRACE_STATE_NETTIME,
            WEEX_TRACE_STATE_RENDER_TIME,
            WEEX_TRACE_STATE_CALL_NATIVE_TIME,
            WEEX_TRACE_STATE_PARSE_JSON_TIME,
            WEEX_TRACE_STATE_BATCH_TIME,
            WEEX_TRACE_STATE_UPDATE_DOM_OBJECT_TIME,
            WEEX_TRACE_STATE_CSS_LAYOUT_TIME,
            WEEX_TRACE_STATE_APPLY_UPDATE_TIME,
            WEEX_TRACE_STATE_CONNECT_TIME
    };

    private boolean mHasReport = false;

    private HashMap<String, Long> mTimeMap = new HashMap<>();

    public WeexTracer() {
        initTime();
    }

    private void initTime() {
        for (String state : TRACE_STATE) {
            // Seeding every key with 0 lets trace accept only known keys and tell an unset stage
            // from a set one.
            mTimeMap.put(state, (long) 0);
        }
        for (String state : WEB_TRACE_STATE) {
            mTimeMap.put(state, (long) 0);
        }
        for (String state : WEEX_TRACE_POINT) {
            mTimeMap.put(state, (long) 0);
        }
    }

    @Override
    public int getX5LoadState() {
        return 0;
    }

    @Override
    public void traceX5LoadState(boolean viewInit, boolean coreInit) {

    }

    @Override
    public void traceState(String state) {
        long time = SystemClock.uptimeMillis();
        trace(state, time);
    }

    @Override
    public boolean hasReport() {
        return mHasReport;
    }

    @Override
    public void trace(String state, long time) {
        // Unknown keys are ignored and the first nonzero time wins: tracing pageStartTime at 1200
        // and then at 1500 keeps 1200. A time of 0 leaves the key open to a later trace.
        if (mTimeMap.containsKey(state) && mTimeMap.get(state) == 0) {
            mTimeMap.put(state, time);
        }
    }

    @Override
    public long[] getReportTimeStamp() {
        mHasReport = true;
        // Length is 7 - 2 + 9 = 14: five stage durations at indices 0 to 4, then the nine Weex
        // points at 5 to 13.
        long[] timeStamp = new long[TRACE_STATE.length
                - 2
                + WEEX_TRACE_POINT.length];
        int index = 0;
        for (; index < TRACE_STATE.length - 2; index++) {

            long current = mTimeMap.get(TRACE_STATE[index]);
            long next = mTimeMap.get(TRACE_STATE[index + 1]);
            long cost = 0;
            // A duration counts only when both stages were traced and in order, e.g. 1000 and 1350
            // give 350; a missing stage or a later stage with an earlier time gives 0.
            if (next > current && next > 0 && current > 0) {
                cost = next - current;
            }
            timeStamp[index] = cost;
        }


        for (String point : WEEX_TRACE_POINT) {
            long time = mTimeMap.get(point);
            // Weex points are copied as stored, not as differences; unset ones are 0.
            timeStamp[index++] = time;
        }

        return timeStamp;

    }

    @Override
    public long getTotalCostTime() {
        long cost = 0;
        long page_end_time = mTimeMap.get("pageEndTime");
        long first_page_click_time = mTimeMap.get("pageClickTime");
        // pageEndTime minus pageClickTime, or 0 when the end is not later; if the click was never
        // traced, the raw end time comes back, e.g. 0 and 5000 give 5000.
        if (page_end_time > first_page_click_time) {
            cost = page_end_time - first_page_click_time;
        }
        return cost;
    }

    @Override
    public long fetchTraceTime(String key) {
        if (mTimeMap != null && mTimeMap.containsKey(key)) {
            return mTimeMap.get(key);
        } else {
            return 0;
        }
    }

    // The members below are the ones the hybrid tracer ITracer declares beyond this tracer's own
    // (render states, JS API calls and log lines of the page, as HybridTracer keeps them).
    private final HashMap<String, Boolean> mStateMap = new HashMap<>();
    private final ArrayList<JsApiInvokeRecord> mJsApiInvokeRecords = new ArrayList<>();
    private final ArrayList<String> mLogList = new ArrayList<>();

    @Override
    public void trace(String key, boolean isFasterSDK) {
        // Unlike the time map, a later call for the same key overwrites the earlier flag.
        mStateMap.put(key, isFasterSDK);
    }

    @Override
    public boolean fetchTraceState(String state) {
        Boolean value = mStateMap.get(state);
        // An untraced state reads as false.
        return value != null && value;
    }

    @Override
    public String getTimeString() {
        StringBuilder sb = new StringBuilder();
        for (String state : WEEX_TRACE_POINT) {
            // Only Weex points are listed, as key=value; pairs, e.g.
            // weex_net_time=0;weex_render_time=120;
            sb.append(state).append("=").append(fetchTraceTime(state)).append(";");
        }
        return sb.toString();
    }

    @Override
    public void traceJsApi(JsApiInvokeRecord jsApiInvokeRecord) {
        mJsApiInvokeRecords.add(jsApiInvokeRecord);
    }

    @Override
    public String getJsApiRecordString() {
        StringBuilder sb = new StringBuilder();
        for (JsApiInvokeRecord record : mJsApiInvokeRecords) {
            // Each record is written with its toString and ended by CRLF.
            sb.append(record).append("\r\n");
        }
        return sb.toString();
    }

    @Override
    public void traceLog(String logMessage) {
        mLogList.add(logMessage);
    }

    @Override
    public String getLogString() {
        StringBuilder sb = new StringBuilder();
        for (String msg : mLogList) {
            sb.append(msg).append("\r\n");
        }
        return sb.toString();
    }
}
