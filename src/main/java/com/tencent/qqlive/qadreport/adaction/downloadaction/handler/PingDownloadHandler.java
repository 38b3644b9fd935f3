/*
 * Handles the ping download type. When the item has a non-empty default url, an installed matching
 * version is started; otherwise the app is downloaded through the configured service handler.
 * Without a default url the landing page opens instead. When the click needs parsing, the download
 * waits for the click report's response and uses the destination link it returns. In the other
 * branches the report is sent right after starting the app or the download. A missing service
 * handler drops the download silently.
 */
package com.tencent.qqlive.qadreport.adaction.downloadaction.handler;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.qadconfig.util.QADMTAUtils;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.utility.AdCoreUtils;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.adaction.downloadaction.QADDownloadActionHandler;
import com.tencent.qqlive.qadreport.adaction.downloadaction.QAdAppInfo;
import com.tencent.qqlive.qadreport.adaction.openappaction.QADClickAdReportResponseInfo;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.toast.ToastUtil;

public class PingDownloadHandler extends AbsDownloadHandler {

    private final static String TAG = "PingDownloadHandler";

    PingDownloadHandler(Context context, QADCoreActionInfo qadCoreActionInfo, AdDownloadItem adDownloadItem,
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

        // Only the default url is checked here, even on the parse path that later prefers the url
        // from the report response.
        if (isValid()) {
            doDownload();
        } else {
            openLandingPage(reportBaseInfo, listener);
        }
    }

    private void doDownload() {
        // An installed app matching both the package name and the versionCode is started rather
        // than downloaded again; a null action info passes null report info to startApp.
        if (Utils.isAppInstalled(context, downloadItem.packageName, downloadItem.versionCode)) {
            AdCoreUtils.startApp(context, downloadItem.packageName, (qadCoreActionInfo != null ? qadCoreActionInfo.vrReportInfo : null), 0);
            reportBaseInfo.sendReport(listener);
        } else if (qadCoreActionInfo.isNeedParse) {
            // The click report is sent inside downloadAfterParse, so this branch must not send it
            // a second time.
            downloadAfterParse();
        } else {
            downloadApp(getDefaultDownloadUrl());
            reportBaseInfo.sendReport(listener);
        }
    }

    private void downloadAfterParse() {
        // The wrapper first forwards the result to the caller's listener. It parses the response
        // only when protoType and errCode are both 0, and downloads only when ret is 0. Any other
        // result starts no download and opens no page.
        reportBaseInfo.sendReport(new ReportListener() {
            @Override
            public void onReportFinish(int protoType, String result, int errCode) {
                if (listener != null) {
                    listener.onReportFinish(protoType, result, errCode);
                }
                QAdLog.d(TAG, "reportWhenNeedParse --> onReportFinish : resultStr = " + result + " , errCode = " + errCode + " , reporterType = " + protoType);
                if (protoType == 0 && errCode == 0) {
                    QADClickAdReportResponseInfo info = QADClickAdReportResponseInfo.parseResult(result);
                    // Debug builds show the returned ret as a toast.
                    if (QADUtilsConfig.isDebug()) {
                        ToastUtil.showToastShort("result:" + info.ret);
                    }
                    if (info.ret == 0) {
                        // desLinkUrl may be empty here; downloadApp then falls back to the default
                        // url.
                        downloadApp(info.desLinkUrl);
                    }
                }
            }
        });
    }


    private void downloadApp(String downloadUrl) {
        if (downloadItem == null) {
            return;
        }

        // Example: an empty desLinkUrl becomes urlItem.url, which isValid has already required to
        // be non-empty.
        if (TextUtils.isEmpty(downloadUrl)) {
            downloadUrl = getDefaultDownloadUrl();
        }

        String downloadPackageName = downloadItem.packageName;
        int downloadVersionCode = downloadItem.versionCode;
        // With no service handler configured, nothing is downloaded, although the caller has
        // already sent or is sending the click report.
        if (QADUtilsConfig.getServiceHandler() != null) {
            QAdAppInfo appInfo = new QAdAppInfo();
            appInfo.packageName = downloadPackageName;
            appInfo.downloadUrl = downloadUrl;
            appInfo.name = downloadItem.appName;
            appInfo.extraParams = QADMTAUtils.getDownloadCommonExtraParams(reportBaseInfo);
            appInfo.iconUrl = downloadItem.appIconUrl;
            appInfo.versionCode = downloadVersionCode;

            // The VR report info is attached as one JSON string only when it exists.
            if (qadCoreActionInfo.vrReportInfo != null) {
                appInfo.vrReportInfo = qadCoreActionInfo.vrReportInfo.getAllReportInfoJsonStr();
            }

            // The service handler gets the ad's oid, the item's autoInstall flag and the pause
            // flag, and decides on its own whether to download or install.
            QADUtilsConfig.getServiceHandler().downloadOrInstallAd(appInfo, qadCoreActionInfo.oid, null, downloadItem.autoInstall, qadCoreActionInfo.isAdDownloadPause);
        }
    }

    /**
     * True only when the default url is present and non-empty; the package name is not checked
     * here.
     */
    private boolean isValid() {
        return downloadItem != null && downloadItem.urlItem != null && !TextUtils.isEmpty(downloadItem.urlItem.url);
    }
}
