/*
 * Handles a tap on an ad whose action opens a WeChat mini program. doClick checks the action item
 * and whether WeChat is installed. It then either launches the mini program at once or shows a
 * confirm dialog. If that isn't possible, it shows a toast or opens the landing page. In
 * direct-ping mode it also sends a click request in the background. The reply is kept in the
 * shared resultInfo field, and the dialog reads it later through getResultInfo. Each step sends a
 * user event built by reportOpenMiniProgram, which adds the stored reportBaseInfo and the ad's id
 * and type to every event.
 */
package com.tencent.qqlive.qadreport.adaction.miniprogramaction;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdOpenMiniProgramItem;
import com.tencent.qqlive.qadconfig.adbase.IQADHttpRequestTaskListener;
import com.tencent.qqlive.qadcore.productflavors.qqlive.ProductFlavorHandler;
import com.tencent.qqlive.qadcore.productflavors.qqlive.wechat.WechatMiniProgramManager;
import com.tencent.qqlive.qadcore.wechatcommon.OpenMiniProgramDialogListener;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.QAdReporter;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.universal.QAdFeedFunnelMTAReport;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QADMiniProgramActionHandler extends QAdActionHandler{

    private final static String TAG = "QADMiniProgramActionHandler";
    public final static int SPA_ORDER = 1;

    private static final String TOAST_WX_NOT_INSTALL = "请安装微信APP后体验";
    private static final String TOAST_WX_NEED_UPDATE = "请更新微信APP后体验";
    private static final String TOAST_NET_TIMEOUT = "网络超时，请稍后再试";
    /**
     * Static, so it is shared by every handler instance: a new click request from any instance
     * cancels the one still pending from the previous click. Zero means no request has been sent
     * yet.
     */
    private static int lastRequestId = 0;

    /**
     * Set in doClick only when the mini program can be opened; reportOpenMiniProgram adds its
     * params to every event sent afterwards, including those from dialog callbacks.
     */
    private QAdReportBaseInfo reportBaseInfo;
    /**
     * Stays null until the click request finishes. After a finished request it is never null,
     * because a failed or unparsable reply is replaced by a ResultInfo with ret -1.
     */
    private ResultInfo resultInfo; // 接口返回信息
    /**
     * Kept so reset can dismiss the dialog when the handler is reused.
     */
    private Dialog dialog; // 弹窗

    public QADMiniProgramActionHandler(Context context, QADCoreActionInfo qadCoreActionInfo) {
        super(context, qadCoreActionInfo);
    }

    @Override
    public void doClick(QAdReportBaseInfo reportBaseInfo, ReportListener reportListener) {
        // The funnel step is recorded before the null checks in the three-argument doClick, so it
        // is sent even when that method returns early.
        QAdFeedFunnelMTAReport.doFeedAdMTAClickStepReport(10, reportBaseInfo);
        doClick(false, reportBaseInfo, reportListener);
    }

    /**
     * directPing decides who reports the click. When it is true, this handler sends the click
     * request and the third-party reports itself. When it is false, reportBaseInfo.sendReport is
     * used, but only if the mini program can be opened.
     */
    public void doClick(boolean directPing, QAdReportBaseInfo reportBaseInfo, ReportListener reportListener) {
        if (reportBaseInfo == null || qadCoreActionInfo == null || qadCoreActionInfo.adActionItem == null) {
            QAdLog.e(TAG, "doClick with no actionItem");
            return;
        }

        QAdLog.i(TAG, "doClick, directPing:" + directPing + ", parseType:" + qadCoreActionInfo.adActionItem.parseType);
        // A parseType of 1 forces the direct-ping path even when the caller passed false.
        if (qadCoreActionInfo.adActionItem.parseType == 1) {
            directPing = true;
        }
        if (directPing) {
            // The request runs in the background, so the dialog opened below may appear before
            // resultInfo is filled in.
            doClickCgiRequest(reportBaseInfo.getReportUrl(), reportListener);
            QAdReporter.reportThirdParty(reportBaseInfo.adReport, reportBaseInfo.adReportKeyAndParams(), reportListener);
        }
        if (isMiniProgramValid(reportBaseInfo)) {
            this.reportBaseInfo = reportBaseInfo;
            if (!directPing) {
                reportBaseInfo.sendReport(reportListener);
            }
            // With disableDialog set, the mini program opens at once without a confirm step.
            // Otherwise the dialog decides, using the request's reply.
            if (isMiniProgramDisableDiagValid(reportBaseInfo)) {
                doOpenMiniProgramItem(qadCoreActionInfo.adActionItem.adOpenMiniProgram);
                reportOpenMiniProgram("QAdMiniProgramsNoDialog");
            } else {
                doOpenMiniProgramItemWithDiag(qadCoreActionInfo.adActionItem.adOpenMiniProgram, reportBaseInfo, reportListener);
            }
        } else {
            // Reached when WeChat is missing or the item lacks an app name or URL. Events sent
            // here use whatever reportBaseInfo an earlier click stored, since this branch does not
            // set it.
            sendEvent(1);
            boolean wxInstalled = ProductFlavorHandler.isWeixinInstalled();
            QAdLog.w(TAG, "MINI_PROGRAM_OPEN_FAIL isWeixinInstalled:" + wxInstalled);
            if (!wxInstalled) {
                reportOpenMiniProgram("QAdMiniProgramsWxNotInstalled");
            }
            // On the direct-ping path the click has already been reported, so only a toast is
            // shown. It asks the user to update WeChat if it is installed, or to install it if
            // not. Without direct ping, the landing page is opened instead.
            if (directPing) {
                String toastStr = wxInstalled ? TOAST_WX_NEED_UPDATE : TOAST_WX_NOT_INSTALL;
                Toast.makeText(mContext, toastStr, Toast.LENGTH_SHORT).show();
            } else {
                openLandingPage(reportBaseInfo, reportListener);
            }
        }
    }


    private void doClickCgiRequest(String clickUrl, final ReportListener reportListener) {
        QAdLog.d(TAG, "doClickCgiRequest clickUrl:" + clickUrl);

        String strHttpUrl = QAdUrlUtil.getUrlHeader(clickUrl);
        Map<String, String> urlReqParams = QAdUrlUtil.getUrlParams(clickUrl);
        if (urlReqParams != null && urlReqParams.size() != 0) {
            urlReqParams.put("rt", "1");
        }
        String urlReqDstLink = QAdUrlUtil.parseMapToURL(strHttpUrl, urlReqParams);
        if (TextUtils.isEmpty(urlReqDstLink)) {
            QAdLog.d(TAG, "doClickCgiRequest fail: null urlReqDstLink");
            return;
        }

        // Cancels the previous click's pending request so that its late reply cannot overwrite
        // resultInfo for the current click.
        if (lastRequestId != 0) {
            QAdRequestHelper.cancelRequest(lastRequestId);
        }
        lastRequestId = QAdRequestHelper.sendGetRequest(urlReqDstLink, null, new IQADHttpRequestTaskListener() {
            @Override
            public void onFinish(int errCode, Map<String, String> map, byte[] bytes) {
                String resultStr = null;
                // errCode 0 means the request succeeded; any other code goes to the failure event
                // with ClickCgiFailType 1.
                if (errCode == 0) {
                    QAdLog.i(TAG, "doClickCgiRequest - 200 Ok");
                    try {
                        resultStr = new String(bytes, "UTF-8");
                    } catch (Throwable e) {
                        QAdLog.w(TAG, "doClickCgiRequest - make resultStr fail");
                    }

                    resultInfo = parseResult(resultStr);
                    // A reply is usable only with ret 0 and non-empty trace data, username and
                    // token. For example, {"ret":0} with no "data" object fails here because
                    // username is empty.
                    if (resultInfo != null && resultInfo.ret == 0 && !TextUtils.isEmpty(resultInfo.adTraceData)
                            && !TextUtils.isEmpty(resultInfo.username) && !TextUtils.isEmpty(resultInfo.token)) {
                        QAdLog.d(TAG, "doClickCgiRequest - parseResult:" + resultInfo.toString());
                    } else {
                        QAdLog.d(TAG, "doClickCgiRequest fail - resultStr: " + resultStr);

                        // CGI请求失败的MTA事件
                        HashMap<String, String> exParams = new HashMap<>();
                        if (resultInfo != null) {
                            exParams.put("ClickCgiErrorCode", String.valueOf(resultInfo.ret));
                        }
                        exParams.put("ClickCgiFailType", "0");
                        reportOpenMiniProgram("QAdMiniProgramsCgiFail", exParams);
                    }
                } else {
                    QAdLog.d(TAG, "doClickCgiRequest fail - errCode:" + errCode);

                    // CGI请求失败的MTA事件
                    HashMap<String, String> exParams = new HashMap<>();
                    exParams.put("ClickCgiFailType", "1");
                    exParams.put("ClickCgiErrorCode", String.valueOf(errCode));

                    reportOpenMiniProgram("QAdMiniProgramsCgiFail", exParams);
                }

                // Storing ret -1 tells getResultInfo that the request finished but failed. A
                // still-null field means no reply has arrived yet, and only that case sends the
                // CgiNotOk event.
                if (resultInfo == null) {
                    resultInfo = new ResultInfo();
                    resultInfo.ret = -1;
                }
            }
        });
    }

    /**
     * Returns null for empty text or text that is not JSON. When "data" is missing, the string
     * fields stay null. A missing "ret" reads as 0, so the caller's field checks, not ret alone,
     * decide success.
     */
    private static ResultInfo parseResult(String resultStr) {
        ResultInfo resultInfo = null;
        JSONObject jsonObject;
        if (!TextUtils.isEmpty(resultStr)) {
            try {
                jsonObject = new JSONObject(resultStr);
                resultInfo = new ResultInfo();

                JSONObject data = jsonObject.optJSONObject("data");
                if (data != null) {
                    resultInfo.clickId = data.optString("clickid");
                    resultInfo.path = data.optString("path");
                    resultInfo.token = data.optString("token");
                    resultInfo.username = data.optString("username");
                    resultInfo.adTraceData = data.optString("ad_trace_data");
                }
                resultInfo.ret = jsonObject.optInt("ret");
            } catch (JSONException e) {
                QAdLog.w(TAG, "parseResult fail");
            }
        }
        return resultInfo;
    }

    private void doOpenMiniProgramItemWithDiag(final AdOpenMiniProgramItem mpItem, QAdReportBaseInfo qAdReportBaseInfo, ReportListener reportListener) {
        QAdLog.d(TAG, "OpenMiniProgramWithDiag : name = " + mpItem.appName + " , url = " + mpItem.urlItem + " , token = " + mpItem.token + " , trace = " + mpItem.adTraceData);

        try {
            // The dialog library is given the item's app name, URL, token and trace data. Through
            // getResultInfo it also receives the click request's reply, if a usable one has
            // arrived by then.
            dialog = ProductFlavorHandler.openMiniProgramWithDialog(mContext, mpItem.appName, mpItem.urlItem.url, mpItem.token, mpItem.adTraceData, 0, new OpenMiniProgramDialogListener() {
                @Override
                public void onComfirm() {
                    sendEvent(10001);
                    sendEvent(20);
                    reportOpenMiniProgram("QAdMiniProgramsDialogConfirm");
                }
                @Override
                public void onCancel() {
                    sendEvent(2);
                    reportOpenMiniProgram("QAdMiniProgramsDialogCancel");
                }
                @Override
                public void onOpenMiniProgramResult(boolean isSuccess) {
                    if (isSuccess) {
                        sendEvent(3);
                        reportOpenMiniProgram("QAdMiniProgramsOpenSuccess");
                    } else {
                        sendEvent(1);
                        reportOpenMiniProgram("QAdMiniProgramsOpenFail");
                        Toast.makeText(mContext, TOAST_WX_NEED_UPDATE, Toast.LENGTH_SHORT).show();
                    }
                }
                @Override
                public ResultInfo getResultInfo() {
                    if (resultInfo != null) {
                        QAdLog.d(TAG, "doOpenMiniProgramsItem : name = " + resultInfo.username + " , path = " + resultInfo.path
                                + ", token = " + resultInfo.token + ", clickId = " + resultInfo.clickId);
                        if (resultInfo.ret == 0 && !TextUtils.isEmpty(resultInfo.adTraceData)
                                && !TextUtils.isEmpty(resultInfo.username) && !TextUtils.isEmpty(resultInfo.token)) {
                            return resultInfo;
                        }
                    } else {
                        reportOpenMiniProgram("QAdMiniGameOpenFailCgiNotOk");
                    }

                    return null;
                }
            });

            // Show events are sent only when a dialog was actually created.
            if (dialog != null) {
                sendEvent(4);
                reportOpenMiniProgram("QAdMiniProgramsDialogShow");
            }
        } catch (Throwable tr) {
            QAdLog.d(TAG, tr.toString());
        }
    }

    private void doOpenMiniProgramItem(final AdOpenMiniProgramItem mpItem) {
        QAdLog.d(TAG, "OpenMiniProgram : name = " + mpItem.appName + " , url = " + mpItem.urlItem + " , token = " + mpItem.token + " , trace = " + mpItem.adTraceData);
        // Launches without a dialog, so the request's token and path are not used. Only the item's
        // own token and trace data are passed.
        if (ProductFlavorHandler.openMiniProgram(mpItem.appName, mpItem.urlItem.url, mpItem.token, mpItem.adTraceData, 0, new WechatMiniProgramManager.LaunchMiniProgramCallback())) {
            sendEvent(3);
            reportOpenMiniProgram("QAdMiniProgramsOpenSuccess");
        } else {
            sendEvent(1);
            reportOpenMiniProgram("QAdMiniProgramsOpenFail");
            Toast.makeText(mContext, TOAST_WX_NEED_UPDATE, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The result comes only from the item's disableDialog flag. doClick calls this only after
     * isMiniProgramValid has confirmed that adOpenMiniProgram is not null.
     */
    private boolean isMiniProgramDisableDiagValid(QAdReportBaseInfo reportBaseInfo) {
        return qadCoreActionInfo.adActionItem.adOpenMiniProgram.disableDialog;
    }


    /**
     * Besides checking that WeChat is installed, this requires a non-null item chain with a
     * non-empty app name and URL. Those are the fields that both open paths read without further
     * checks.
     */
    private boolean isMiniProgramValid(QAdReportBaseInfo reportBaseInfo)
    {
        return ProductFlavorHandler.isWeixinInstalled()
                && reportBaseInfo != null
                && qadCoreActionInfo != null
                && qadCoreActionInfo.adActionItem != null
                && qadCoreActionInfo.adActionItem.adOpenMiniProgram != null
                && !TextUtils.isEmpty(qadCoreActionInfo.adActionItem.adOpenMiniProgram.appName)
                && qadCoreActionInfo.adActionItem.adOpenMiniProgram.urlItem != null
                && !TextUtils.isEmpty(qadCoreActionInfo.adActionItem.adOpenMiniProgram.urlItem.url);
    }

    /**
     * 无个性化的miniprogram相关打点
     */
    private void reportOpenMiniProgram(String ext)
    {
        reportOpenMiniProgram(ext, null);
    }

    /**
     * Keys are written in this order: the caller's params, then reportParams, then adPos, adId and
     * adType. A later write replaces an earlier one with the same key, so the caller's values
     * survive only under keys the others don't use.
     */
    private void reportOpenMiniProgram(String ext, HashMap<String, String> exParams)
    {
        if (exParams == null) {
            exParams = new HashMap<String, String>();
        }
        if (reportBaseInfo != null)
        {
            exParams.putAll(reportBaseInfo.reportParams());
            exParams.put("adPos", reportBaseInfo.adPos);
        }

        if (qadCoreActionInfo != null)
        {
            exParams.put("adId", qadCoreActionInfo.adid);
            exParams.put("adType", String.valueOf(qadCoreActionInfo.adType));
        }

        QAdMTAReportUtils.reportUserEvent(ext, exParams);
    }

    @Override
    public void reset() {
        // The dialog is dismissed only while its Activity is still alive. Otherwise the reference
        // is kept and nothing is dismissed.
        if (mContext instanceof Activity && !((Activity)mContext).isFinishing()) {
            if (dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }
    }

    /**
     * Holds the parsed click-request reply. ret 0 together with non-empty username, token and
     * trace data marks it usable.
     */
    public static class ResultInfo {
        public String clickId; // 点击id
        public String username;
        public String path;
        public String token;
        public int ret;
        public String adTraceData;

        @Override
        public String toString() {
            // The builder comes from a shared pool and is returned after use, so the result string
            // is taken before the recycle call. toString leaves out ret and adTraceData.
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("clickId:").append(clickId).append(" username:").append(username)
                    .append(" path:").append(path).append(" token:").append(token);
            String result = sb.toString();
            StringOptimizer.recycleStringBuilder(sb);
            return result;
        }
    }
}
