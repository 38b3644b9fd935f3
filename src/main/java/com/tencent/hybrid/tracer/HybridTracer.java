/*
 * Collects page-load timing for a hybrid view: named timestamps go into mTimeMap, flags into
 * mStateMap, and JS API records and log lines into lists. The constructor seeds every name in the
 * four timing arrays with 0, which trace treats as not yet recorded. Readers turn the map into
 * report intervals, a total or a text summary, and the text summary also rewrites missing points.
 */
package com.tencent.hybrid.tracer;

import android.os.SystemClock;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class HybridTracer implements ITracer {

	/**
	 * Set only by getReportTimeStamp, so hasReport tells whether a report array has been built.
	 */
	private boolean mHasReport = false;

	private int mTraceStateOnWebViewInit = TRACE_STATE_DEFAULT;

	private static final int TRACE_STATE_DEFAULT = 0;
	private static final int TRACE_STATE_CORE_LOADING = 1;
	private static final int TRACE_STATE_VIEW_LOADING = 2;
	private static final int TRACE_STATE_LOADED = 3;

	// JSApi调用记录
	private final List<JsApiInvokeRecord> mJsApiInvokeRecords = new CopyOnWriteArrayList<JsApiInvokeRecord>();

	// 记录的log日志
	private final ArrayList<String> mLogList = new ArrayList<String>();

	// 保存各时间节点的时间戳
	protected HashMap<String, Long> mTimeMap = new HashMap<>();
	// 保存状态标记
	protected HashMap<String, Boolean> mStateMap = new HashMap<>();
	// 需要记录的时间节点 - 公共
	private static final String[] TRACE_STATE = { "pageClickTime",
            "webViewActivityOnCreateTime",
            "createBuilderTime",
            "startLoadUrlTime",
            "pageStartTime",
            "pageEndTime",
            "pageFinishTime", };

	private static final String[] WEB_TRACE_STATE = { "webPageClickTime",
            "webActivityCreateTime",
            "webCreateBuilderTime",
            "webStartLoadUrlTime",
            "webPageHeadStartTime",
            "webPageShowTime",
            "webPageEndTime",
    };

	// 需要记录的时间节点 - WebView
	private static final String[] TRACE_POINT = { "pageClickTime",
            "buildLayoutTime",
            "initPluginEngineTime",
            "buildWebViewTime",
            "bindWebViewClientTime",
            "bindWebChromeClientTime",
            "initWebViewSettingTime",
            "initWebViewTime",
            "composeViewTime",
            "webViewPreInitTime",
            "webViewGetKeyTime",};

	// 需要记录的时间节点 - Fragment 新流程
	private static final String[] TRACE_FRAGMENT_STATE = { "pageClickTime",
        "webViewActivityOnCreateTime",
        "buildLayoutTime",
        "initPluginEngineTime",
        "buildWebViewTime",
        "bindWebViewClientTime",
        "bindWebChromeClientTime",
        "initWebViewSettingTime",
        "webViewGetKeyTime",
        "startLoadUrlTime",
        "composeViewTime",
        "pageStartTime",
        "pageEndTime",
        "pageFinishTime"};

	// Web 性能数据
	private static final String[] X5_TRACE_TIME_COST = { 
		"x5DnsTimeCost", 
		"x5SSLHandshakeTimeCost",
		"x5ConnectTimeCost", 
		"x5ReceiveTimeCost",
		"x5WebRenderTimeCost" };

	public HybridTracer() {
		initTime();
	}

	/**
	 * 初始化TimeMap
	 */
	private void initTime() {
		for (String key : TRACE_STATE) {
			mTimeMap.put(key, 0L);
		}
		for (String key : WEB_TRACE_STATE) {
			mTimeMap.put(key, 0L);
		}
		for (String key : TRACE_POINT) {
			mTimeMap.put(key, 0L);
		}
		for (String key : TRACE_FRAGMENT_STATE) {
			mTimeMap.put(key, 0L);
		}
	}

	@Override
	public void traceState(String pageState) {
		// Uses uptimeMillis; timestamps passed straight to trace(key, timeMs) need the same clock,
		// or intervals between them are meaningless.
		trace(pageState, SystemClock.uptimeMillis());
	}

	@Override
	public void traceX5LoadState(boolean isLoadR, boolean viewFinishLoadCore) {
		// success
		if (isLoadR && viewFinishLoadCore) {
			mTraceStateOnWebViewInit = TRACE_STATE_LOADED;
		}
		if (!isLoadR) {
			// error
			mTraceStateOnWebViewInit = TRACE_STATE_VIEW_LOADING;
		}
		if (!viewFinishLoadCore) {
			mTraceStateOnWebViewInit = TRACE_STATE_CORE_LOADING;
		}
	}

	@Override
	public int getX5LoadState() {
		return mTraceStateOnWebViewInit;
	}

	@Override
	public boolean hasReport() {
		return mHasReport;
	}

	@Override
	public void trace(String key, long timeMs) {
		// The first non-zero value wins for every key: a new key is stored, and an existing one is
		// replaced only while it still holds 0. For example, trace(pageStartTime, 500) then 700
		// keeps 500.
		if (mTimeMap.containsKey(key)) {
			if (mTimeMap.get(key) == 0) {
				mTimeMap.put(key, timeMs);
			}
		} else {
			mTimeMap.put(key, timeMs);
		}
	}

	@Override
	public void trace(String key, boolean isFasterSDK) {
		mStateMap.put(key, isFasterSDK);
	}

	@Override
	public long[] getReportTimeStamp() {
		mHasReport = true;
		// 7 - 2 + 11 = 16 slots: five intervals between consecutive TRACE_STATE points, ending
		// with pageStartTime to pageEndTime so that pageFinishTime is left out, then the eleven
		// raw TRACE_POINT timestamps.
		int numberTimeTracers = TRACE_STATE.length - 2 + TRACE_POINT.length;
		long[] times = new long[numberTimeTracers];

		int index = 0;
		for (int i = 0; i < TRACE_STATE.length - 2; i++) {
			long trace1 = mTimeMap.get(TRACE_STATE[i]);
			long trace2 = mTimeMap.get(TRACE_STATE[i + 1]);
			// An interval counts only when both points are recorded and in order: pageClickTime
			// 1000 and webViewActivityOnCreateTime 1250 give 250, while a 0 on either side gives
			// 0.
			if (trace2 > trace1 && trace2 > 0 && trace1 > 0) {
				times[index] = trace2 - trace1;
			} else {
				times[index] = 0;
			}
			index++;
		}

		for (String key : TRACE_POINT) {
			times[index] = mTimeMap.get(key);
			index++;
		}

		return times;
	}

	@Override
	public long getTotalCostTime() {
		// Returns pageEndTime minus pageClickTime, or 0 when the end is not later; for example,
		// 1000 and 3400 give 2400.
		long start = mTimeMap.get("pageEndTime");
		long end = mTimeMap.get("pageClickTime");
		return start > end ? (start - end) : 0;
	}

	@Override
	public long fetchTraceTime(String state) {
		if (mTimeMap == null || !mTimeMap.containsKey(state)) {
			return 0L;
		}
		return mTimeMap.get(state);
	}

	@Override
	public boolean fetchTraceState(String state) {
		Boolean value = mStateMap.get(state);

		return value == null ? false : value.booleanValue();
	}

	@Override
	public String getTimeString() {
		StringBuilder sb = new StringBuilder(512);
		printTime(TRACE_FRAGMENT_STATE, sb);
		sb.append("\n");
		printTime(WEB_TRACE_STATE, sb);
		return sb.toString();
	}

	/**
	 * 根据传入的数组，将数组中的state节点时间取出来，并和前一个做差
	 */
	protected void printTime(String[] state, StringBuilder sb) {
		// trace 间隔时间
		long[] cost = new long[state.length];

		// cost[0] is never printed, so output starts at state[1]; state[0] must be a seeded key,
		// or the unboxing throws.
		cost[0] = mTimeMap.get(state[0]);
		for (int i = 1; i < state.length; i++) {
			long trace1 = mTimeMap.containsKey(state[i - 1]) ? mTimeMap.get(state[i - 1]) : 0;
			long trace2 = mTimeMap.containsKey(state[i]) ? mTimeMap.get(state[i]) : 0;
			if (trace2 > trace1 && trace2 > 0 && trace1 > 0) {
				cost[i] = trace2 - trace1;
			} else {
				cost[i] = 0;
				// A missing point is filled with the previous timestamp so the next interval is
				// measured from the last recorded one. pageStartTime 500, pageEndTime 0 and
				// pageFinishTime 900 print pageEndTime=0 then pageFinishTime=400. The write stays
				// in mTimeMap, so a later trace for that key is ignored.
				if (trace2 == 0) {
					mTimeMap.put(state[i], trace1);
				}
			}
			sb.append(state[i]).append("=" ).append(cost[i]).append(";");
		}
	}

	@Override
	public void traceJsApi(JsApiInvokeRecord jsApiInvokeRecord) {
		mJsApiInvokeRecords.add(jsApiInvokeRecord);
	}

	@Override
	public String getJsApiRecordString() {
		StringBuilder sb = new StringBuilder();
		// Each record's toString goes on its own CRLF-terminated line.
		for (JsApiInvokeRecord jsApiInvokeRecord : mJsApiInvokeRecords) {
			sb.append(jsApiInvokeRecord.toString());
			sb.append("\r\n");
		}
		return sb.toString();
	}

	@Override
	public void traceLog(String msg) {
		// Null and empty messages are dropped.
		if (!TextUtils.isEmpty(msg)) {
			mLogList.add(msg);
		}
	}

	@Override
	public String getLogString() {
		StringBuilder sb = new StringBuilder();
		for (String msg : mLogList) {
			sb.append(msg);
			sb.append("\r\n");
		}
		return sb.toString();
	}

}
