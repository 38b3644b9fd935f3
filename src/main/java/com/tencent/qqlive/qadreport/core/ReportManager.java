package com.tencent.qqlive.qadreport.core;

import android.text.TextUtils;

import com.tencent.qqlive.network.HttpRequestManager;
import com.tencent.qqlive.network.IHttpRequestTaskListener;
import com.tencent.qqlive.qadreport.core.listener.BaseHttpRequestListener;
import com.tencent.qqlive.qadreport.core.listener.ListenerFactory;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Sends ad reports. Each report becomes a ReportEvent sent as an HTTP GET to its URL; the
 * listener from ListenerFactory (by report type) decides whether a failed event goes back into
 * storage for a retry. Stored events are sent again by retryStoredEvents.
 */
public enum ReportManager {
    INSTANCE;

    private static final String TAG = "ReportManager";
    private final List<ReportEvent> mStorage = new ArrayList<>();

    /**
     * @param info       what to report
     * @param needRetry  whether a failed report is kept for a retry
     * @param type       report type, picks the result listener (ListenerFactory)
     * @param listener   told when the report is over, may be null
     */
    public void report(QAdReportBaseInfo info, boolean needRetry, int type, ReportListener listener) {
        if (info == null) {
            return;
        }
        String url = info.getReportUrl();
        if (TextUtils.isEmpty(url)) {
            QAdLog.d(TAG, "report: empty url, type " + type);
            if (listener != null) {
                listener.onReportFinish(type, null, -1);
            }
            return;
        }
        if (info.getRequestMethod() == 2) {
            QAdReporter.reportUrlPost(url, info.getBody());
            if (listener != null) {
                listener.onReportFinish(type, null, 0);
            }
            return;
        }
        ReportEvent event = new ReportEvent(url, info.adReportKeyAndParams(), info.getDp3Scenario());
        send(event, needRetry && info.isNeedRetry(), type, listener);
    }

    private void send(ReportEvent event, boolean needRetry, int type, ReportListener listener) {
        final BaseHttpRequestListener resultListener = ListenerFactory.newReportListener(event, needRetry, listener, type, type);
        HttpRequestManager.getInstance().sendGetRequest(event.getReportUrl(), new IHttpRequestTaskListener() {
            @Override
            public void onFinish(int requestId, int errorCode, HashMap<String, String> respHeader, byte[] result) {
                if (resultListener != null) {
                    resultListener.onFinish(errorCode, result != null ? new String(result) : null);
                }
            }
        });
    }

    public void addEventToStorage(ReportEvent reportEvent) {
        synchronized (mStorage) {
            if (reportEvent != null && !mStorage.contains(reportEvent)) {
                mStorage.add(reportEvent);
            }
        }
    }

    public void removeEventFromStorage(ReportEvent reportEvent) {
        synchronized (mStorage) {
            mStorage.remove(reportEvent);
        }
    }

    /** Sends every stored event once more (as a click-type report that may be retried again). */
    public void retryStoredEvents() {
        List<ReportEvent> events;
        synchronized (mStorage) {
            events = new ArrayList<>(mStorage);
        }
        for (ReportEvent event : events) {
            send(event, true, 1, null);
        }
    }
}
