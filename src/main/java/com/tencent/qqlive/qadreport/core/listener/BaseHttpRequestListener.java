/*
 * Handles the result of one report HTTP request. A response code of 0 removes the event from
 * storage. On failure, the event is either stored again for another try, or, once retries are off
 * or used up, handed to the subclass's doReport and then removed. Subclasses supply only doReport,
 * each sending its own error event, and ListenerFactory chooses the subclass. The optional
 * ReportListener hears about every outcome after the storage step.
 */
package com.tencent.qqlive.qadreport.core.listener;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tencent.qqlive.qadreport.core.ReportEvent;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.core.ReportManager;

/**
 * 针对上报http请求的结果处理
 */
public abstract class BaseHttpRequestListener implements IQADHttpReportListener {

    private final ReportEvent reportEvent;
    /**
     * When false, any failure goes straight to doReport and removal, without touching the failed
     * count.
     */
    private final boolean needRetry;
    private final ReportListener listener;
    private final int reporterType;


    /**
     * @param reportEvent   上报的事件
     * @param needRetry     当上报失败的时候, 是否需要重新放回缓存中
     * @param listener      上报结束时的监听器
     * @param reporterType  type
     */
    BaseHttpRequestListener(@NonNull ReportEvent reportEvent, @Nullable ReportListener listener,
                            boolean needRetry, int reporterType) {
        this.reporterType = reporterType;
        this.reportEvent = reportEvent;
        this.needRetry = needRetry;
        this.listener = listener;
    }

    @Override
    public void onFinish(int responseCode, String serverRetMsg) {
        // Only 0 counts as success; any other code, negative ones included, takes a failure
        // branch.
        boolean success = responseCode == 0;
        if (success) {
            ReportManager.INSTANCE.removeEventFromStorage(reportEvent);
        } else if (needRetry) {
            // The count is raised before the limit check. A count going from 3 to 4 stays under 5,
            // so the event is stored again; going from 4 to 5 sends the error report and deletes
            // the event.
            reportEvent.increaseFailedCount();
            // 失败次数未达到上限时放回缓存重试
            if (reportEvent.getFailedCount() < 5) {
                ReportManager.INSTANCE.addEventToStorage(reportEvent);
            } else {
                //需要进行MTA上报没上成功的事件
                doReport(responseCode, reportEvent);
                //再将本地未成功的事件删除
                ReportManager.INSTANCE.removeEventFromStorage(reportEvent);
            }
        } else {
            //需要进行MTA上报没上成功的事件
            doReport(responseCode, reportEvent);
            //再将本地未成功的事件删除
            ReportManager.INSTANCE.removeEventFromStorage(reportEvent);
        }

        if (listener != null) {
            // Runs after every branch. Success passes a null message, while failure passes the
            // server's message together with the code.
            listener.onReportFinish(reporterType, success ? null : serverRetMsg, responseCode);
        }
    }

    /**
     * 子类实现具体的上报
     */
    protected abstract void doReport(int responseCode, ReportEvent reportEvent);
}
