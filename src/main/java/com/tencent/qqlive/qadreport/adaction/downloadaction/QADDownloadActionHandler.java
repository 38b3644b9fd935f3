/*
 * Handles a click on a download ad. It first logs a funnel step and fires an event. It then falls
 * back to the landing page when the click data lacks a download item with a package name.
 * Otherwise it fills in a download type of 0 from the parse flags, asks DownloadTypeHandlerFactory
 * for the handler matching that type and passes itself along, so the handler can send events back
 * through this object. The converted type is written into the shared action item, so any later
 * reader sees it too.
 */
package com.tencent.qqlive.qadreport.adaction.downloadaction;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.downloadaction.handler.AbsDownloadHandler;
import com.tencent.qqlive.qadreport.adaction.downloadaction.handler.DownloadTypeHandlerFactory;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.universal.QAdFeedFunnelMTAReport;
import com.tencent.qqlive.qadutils.QAdLog;

/**
 * 下载类广告点击的详细处理
 */
public class QADDownloadActionHandler extends QAdActionHandler {
    private final static String TAG = "QADDownloadActionHandler";

    public QADDownloadActionHandler(Context context, QADCoreActionInfo qadCoreActionInfo) {
        super(context, qadCoreActionInfo);
    }

    @Override
    public void doClick(final QAdReportBaseInfo reportBaseInfo, final ReportListener reportListener) {
        QAdLog.i(TAG, "doClick");
        // The funnel report and event 10001 go out before validation, so both fire even when the
        // click ends on the landing page.
        QAdFeedFunnelMTAReport.doFeedAdMTAClickStepReport(5, reportBaseInfo);
        sendEvent(10001);
        // Any missing link from the report info down to a non-empty package name sends the click
        // to the base class's web landing page instead of a download.
        if (!isDownloadValid(reportBaseInfo)) {
            openLandingPage(reportBaseInfo, reportListener);
            return;
        }
        // Must stay after the validity check, because it dereferences adDownload without null
        // checks.
        convertDownloadType();
        // 根据广告本身数据的不同处理点击
        handleDownloadClick(reportBaseInfo, reportListener);
    }

    /**
     * 按下载类型创建对应的处理器来处理点击
     */
    private void handleDownloadClick(final QAdReportBaseInfo reportBaseInfo,
                                     final ReportListener reportListener) {
        AdDownloadItem adDownloadItem = qadCoreActionInfo.adActionItem.adDownload;

        int downloadType = adDownloadItem.downloadType;
        // The type read here may have just been rewritten by convertDownloadType; the factory maps
        // any unknown value to an H5 handler.
        AbsDownloadHandler handler = DownloadTypeHandlerFactory.newDownloadHandler(mContext, qadCoreActionInfo, adDownloadItem,
                actionHandlerEventListener, reportBaseInfo, reportListener, downloadType);

        // The handler gets this object so it can call sendEvent on it, as SpaDownloadHandler does
        // after a report.
        handler.handleAction(this);

    }

    private boolean isDownloadValid(final QAdReportBaseInfo reportBaseInfo) {
        if (reportBaseInfo == null || qadCoreActionInfo == null || qadCoreActionInfo.adActionItem == null
                || qadCoreActionInfo.adActionItem.adDownload == null || TextUtils.isEmpty(qadCoreActionInfo.adActionItem.adDownload.packageName))
            return false;

        return true;
    }

    /**
     * Only a type of 0 is rewritten. For example, isNeedParse and isDownloadWhenNeedParse both
     * true gives SPA_DOWNLOADER (3), and any other combination gives H5_DOWNLOADER (4). Non-zero
     * types are kept as sent.
     */
    private void convertDownloadType() {


        if (qadCoreActionInfo.adActionItem.adDownload.downloadType == 0) {
            qadCoreActionInfo.adActionItem.adDownload.downloadType = qadCoreActionInfo.isNeedParse && qadCoreActionInfo.isDownloadWhenNeedParse ? DownloadTypeHandlerFactory.SPA_DOWNLOADER : DownloadTypeHandlerFactory.H5_DOWNLOADER;
        }
    }
}
