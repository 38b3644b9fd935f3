/*
 * Handles the H5 download type. It records on the action info which webview type to use and keeps
 * the ad's redirect context under its package name in a static map of QAdRemarktingUtils. It then
 * always opens the landing page with the normal click report.
 */
package com.tencent.qqlive.qadreport.adaction.downloadaction.handler;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.downloadaction.QADDownloadActionHandler;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadutils.QAdRemarktingUtils;

public class H5DownloadHandler extends AbsDownloadHandler {

    H5DownloadHandler(Context context, QADCoreActionInfo qadCoreActionInfo, AdDownloadItem adDownloadItem,
                      QAdReportBaseInfo reportBaseInfo,
                      ReportListener reportListener, QAdActionHandler.IActionHandlerEventListener actionHandlerEventListener) {
        this.actionHandlerEventListener = actionHandlerEventListener;
        this.qadCoreActionInfo = qadCoreActionInfo;
        this.reportBaseInfo = reportBaseInfo;
        this.downloadItem = adDownloadItem;
        this.listener = reportListener;
        this.context = context;
    }

    @Override
    public void handleAction(QADDownloadActionHandler actionHandler) {
        if (qadCoreActionInfo != null) {
            // The webview type follows the parse flag: 2 when isNeedParse is set, otherwise 1.
            int webviewType = qadCoreActionInfo.isNeedParse ? 2 : 1;

            qadCoreActionInfo.setWebviewType(webviewType);
            // The context is stored only when it is non-empty and a download item exists to supply
            // the package name key.
            if (!TextUtils.isEmpty(qadCoreActionInfo.adRedirectContext) && downloadItem != null) {
                QAdRemarktingUtils.saveH5PageDownloadAdContext.put(downloadItem.packageName, qadCoreActionInfo.adRedirectContext);
            }
        }
        // Runs even when the action info is null, so this handler ends at the landing page in
        // every case.
        openLandingPage(reportBaseInfo, listener);
    }
}
