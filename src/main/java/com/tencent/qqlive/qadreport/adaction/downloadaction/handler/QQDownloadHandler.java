/*
 * Handles the QQ download type. It hands the package name, version, channel and auto-download and
 * auto-install flags to an AdDownloader, then sends the click report. When the downloader asks for
 * a web page, that url opens through openLandingPageWithoutReport, so the click is not reported a
 * second time. Builds for Google skip the downloader but still send the report.
 */
package com.tencent.qqlive.qadreport.adaction.downloadaction.handler;

import android.content.Context;

import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.qadcommon.manager.QAdAppConfigManager;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.downloadaction.AdDownloader;
import com.tencent.qqlive.qadreport.adaction.downloadaction.QADDownloadActionHandler;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;

public class QQDownloadHandler extends AbsDownloadHandler {


    QQDownloadHandler(Context context, QADCoreActionInfo qadCoreActionInfo, AdDownloadItem adDownloadItem,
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
        // A null download item means neither the download nor the click report happens.
        if (downloadItem != null) {
            downloadByYingYongBao(reportBaseInfo, downloadItem);
            // The report goes out right after the downloader is started, without waiting for the
            // download's outcome.
            reportBaseInfo.sendReport(listener);
        }
    }

    private void downloadByYingYongBao(QAdReportBaseInfo reportBaseInfo, AdDownloadItem downloadItem) {
        // Builds for Google return before any download; handleAction still sends the report
        // afterwards.
        if (QAdAppConfigManager.getInstance().isForGoogle()) {
            return;
        }
        if (downloadItem != null) {
            AdDownloader.AdDownloadListener adDownloadListener = new AdDownloader.AdDownloadListener() {
                @Override
                public void onShowH5Page(String url) {
                    openLandingPageWithoutReport(url);
                }
            };
            AdDownloader adDownloader = new AdDownloader(downloadItem.packageName, downloadItem.versionCode, downloadItem.channelId,
                    downloadItem.autoDownload, downloadItem.autoInstall);
            // The downloader also gets the ad type, this click's report url and the ad's oid.
            adDownloader.doDownload(context, adDownloadListener, qadCoreActionInfo.adType, reportBaseInfo.getReportUrl(), qadCoreActionInfo.oid);
        }
    }
}
