/*
 * Base class for the per-type download handlers. Subclasses fill these package-private fields in
 * their constructors, then handleAction decides between starting an app, downloading it or showing
 * a web page. The shared helpers route every web fallback through a new QADWebActionHandler that
 * reuses this handler's action info and event listener.
 */
package com.tencent.qqlive.qadreport.adaction.downloadaction.handler;

import android.content.Context;

import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.downloadaction.QADDownloadActionHandler;
import com.tencent.qqlive.qadreport.adaction.webaction.QADWebActionHandler;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;

public abstract class AbsDownloadHandler {

    Context context;
    QADCoreActionInfo qadCoreActionInfo;
    QAdReportBaseInfo reportBaseInfo;
    AdDownloadItem downloadItem;
    ReportListener listener;
    /**
     * Handed on to each web handler the helpers below create, so web-page events reach the same
     * listener as download events.
     */
    volatile QAdActionHandler.IActionHandlerEventListener actionHandlerEventListener;

    /**
     * Opens the landing page and sends the normal click report through the given listener.
     */
    void openLandingPage(QAdReportBaseInfo reportBaseInfo, ReportListener reportListener) {
        QADWebActionHandler webActionHandler = new QADWebActionHandler(context, qadCoreActionInfo);
        webActionHandler.setActionHandlerEventListener(actionHandlerEventListener);
        webActionHandler.doClick(reportBaseInfo, reportListener);
    }

    /**
     * Opens the given url without sending a click report; QQDownloadHandler uses it when the
     * downloader asks to show an H5 page.
     */
    void openLandingPageWithoutReport(String url) {
        QADWebActionHandler webActionHandler = new QADWebActionHandler(context, qadCoreActionInfo);
        webActionHandler.setActionHandlerEventListener(actionHandlerEventListener);
        webActionHandler.doClickWithoutReport(url);
    }

    /**
     * Returns "" when the item or its urlItem is null; otherwise returns the stored url, which can
     * itself be empty.
     */
    String getDefaultDownloadUrl() {
        if (downloadItem == null || downloadItem.urlItem == null)
            return "";
        return downloadItem.urlItem.url;
    }

    public abstract void handleAction(QADDownloadActionHandler actionHandler);
}
