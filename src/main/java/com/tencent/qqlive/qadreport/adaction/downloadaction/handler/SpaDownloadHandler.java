/*
 * Handles the SPA download type. An installed matching version is started and the click report is
 * sent. The report's response goes back to QADDownloadActionHandler as event 19 and, when it
 * carries a click id, feeds delayed effect reporting. Otherwise the app is downloaded or paused
 * through the service handler. Without parsing this uses the default url and an empty click id;
 * with parsing it waits for the report to return a destination link and click id. Each report
 * callback forwards its result to the caller's listener before acting on it.
 */
package com.tencent.qqlive.qadreport.adaction.downloadaction.handler;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.qqlive.ona.protocol.jce.AdDownloadItem;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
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
import com.tencent.qqlive.qadutils.QAdClickEffectReporterHelper;
import com.tencent.qqlive.qadutils.QAdLocalClickIdCounter;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.toast.ToastUtil;

public class SpaDownloadHandler extends AbsDownloadHandler {

    private final static String TAG = "SpaDownloadHandler";

    SpaDownloadHandler(Context context, QADCoreActionInfo qadCoreActionInfo, AdDownloadItem adDownloadItem,
                       QAdReportBaseInfo reportBaseInfo, ReportListener reportListener,
                       QAdActionHandler.IActionHandlerEventListener actionHandlerEventListener) {
        this.actionHandlerEventListener = actionHandlerEventListener;
        this.qadCoreActionInfo = qadCoreActionInfo;
        this.reportBaseInfo = reportBaseInfo;
        this.downloadItem = adDownloadItem;
        this.listener = reportListener;
        this.context = context;
    }

    @Override
    public void handleAction(QADDownloadActionHandler actionHandler) {
        // downloadItem is dereferenced without a check, so this relies on QADDownloadActionHandler
        // having validated the item and its package name before the factory call.
        if (Utils.isAppInstalled(context, downloadItem.packageName, downloadItem.versionCode)) {
            AdCoreUtils.startApp(context, downloadItem.packageName, (qadCoreActionInfo != null ? qadCoreActionInfo.vrReportInfo : null),
                    0);
            // doReport sends the click report itself, so this branch makes no separate sendReport
            // call.
            doReport(actionHandler);
        } else {
            doDownload();
        }
    }

    private void doDownload() {
        // Without parsing, the download starts first with the default url and an empty click id,
        // and the report is sent afterwards.
        if (!qadCoreActionInfo.isNeedParse) {
            downloadSpaApp(getDefaultDownloadUrl(), "", downloadItem);
            reportBaseInfo.sendReport(listener);
        } else {
            // With parsing, nothing downloads until the report returns protoType 0, errCode 0 and
            // ret 0; the response's desLinkUrl and clickId are then used. Any other outcome leaves
            // the app not downloaded.
            reportBaseInfo.sendReport(new ReportListener() {
                @Override
                public void onReportFinish(int protoType, String result, int errCode) {
                    if (listener != null) {
                        listener.onReportFinish(protoType, result, errCode);
                    }
                    QAdLog.d(TAG, "reportWhenNeedParse --> onReportFinish : resultStr = " + result + " , errCode = " + errCode + " , reporterType = " + protoType);
                    if (protoType == 0 && errCode == 0) {
                        QADClickAdReportResponseInfo info = QADClickAdReportResponseInfo.parseResult(result);
                        if (QADUtilsConfig.isDebug()) {
                            ToastUtil.showToastShort("result:" + info.ret);
                        }
                        if (info.ret == 0) {
                            downloadSpaApp(info.desLinkUrl, info.clickId, downloadItem);
                        }
                    }
                }
            });
        }
    }

    private void doReport(final QADDownloadActionHandler actionHandler) {
        reportBaseInfo.sendReport(new ReportListener() {
            @Override
            public void onReportFinish(int protoType, String result, int errCode) {
                if (listener != null) {
                    listener.onReportFinish(protoType, result, errCode);
                }
                QAdLog.d(TAG, "reportWhenNeedParse --> onReportFinish : resultStr = " + result + " , errCode = " + errCode + " , reporterType = " + protoType);
                if (protoType == 0 && errCode == 0) {
                    // The response is merged into a fresh object through updateResponseInfo, then
                    // tagged with the current local click id from QAdLocalClickIdCounter.
                    QADClickAdReportResponseInfo info = new QADClickAdReportResponseInfo();
                    info = QADClickAdReportResponseInfo.updateResponseInfo(result, info);
                    info.localClickId = QAdLocalClickIdCounter.getLocalClickId();
                    if (QADUtilsConfig.isDebug()) {
                        ToastUtil.showToastShort("result:" + info.ret);
                    }
                    // Event 19 carries the parsed response to the action handler only when ret is
                    // 0 and a handler was given.
                    if (info.ret == 0 && actionHandler != null) {
                        actionHandler.sendEvent(19, info);
                    }
                    // Delayed effect reporting needs a non-empty click id and a local click id
                    // other than -1; it runs whatever ret is.
                    if (!TextUtils.isEmpty(info.clickId) && info.localClickId != -1) {
                        QAdClickEffectReporterHelper.getInstance().reportDelayEffect(info.clickId, info.localClickId);
                    }
                }
            }
        });
    }


    /**
     * The url is used as given, with no fallback to the default url, so an empty desLinkUrl from
     * the response reaches the service handler unchanged.
     */
    private void downloadSpaApp(String downloadUrl, String clickId, AdDownloadItem downloadItem) {
        if (downloadItem == null) {
            return;
        }


        QAdAppInfo appInfo = new QAdAppInfo();
        appInfo.downloadUrl = downloadUrl;
        appInfo.packageName = downloadItem.packageName;
        appInfo.versionCode = downloadItem.versionCode;
        appInfo.channel = downloadItem.channelId;
        appInfo.iconUrl = downloadItem.appIconUrl;
        appInfo.name = downloadItem.appName;
        // The effect report goes with both the pause call and the download call.
        AdReport adReport = qadCoreActionInfo.effectReport;
        if (qadCoreActionInfo.vrReportInfo != null) {
            appInfo.vrReportInfo = qadCoreActionInfo.vrReportInfo.getAllReportInfoJsonStr();
        }
        appInfo.extraParams = QADMTAUtils.getDownloadCommonExtraParams(reportBaseInfo);


        // The action info's from value is passed through unchanged to whichever service call runs.
        int from = qadCoreActionInfo.from;

        if (QADUtilsConfig.getServiceHandler() != null) {
            // The pause flag selects pauseAd instead of downloadSpaAd; both receive the same app
            // info, click id, from value and effect report.
            if (qadCoreActionInfo.isAdDownloadPause) {
                QADUtilsConfig.getServiceHandler().pauseAd(appInfo, clickId, from, adReport);
            } else {
                QADUtilsConfig.getServiceHandler().downloadSpaAd(appInfo, clickId, from, adReport);
            }
        }
    }

}
