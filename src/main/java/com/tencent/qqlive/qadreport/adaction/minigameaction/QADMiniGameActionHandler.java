/*
 * Handles a click on an ad that opens a WeChat mini game. doClick fires a click CGI request whose
 * asynchronous response is parsed into resultInfo, then either launches the mini game directly or
 * shows a confirmation dialog, depending on the ad's disableDialog flag. The dialog listener later
 * reads resultInfo through getResultInfo, so the CGI response and the user's choice meet through
 * that shared field. Each step emits a numeric event via sendEvent and a named user-event report
 * whose parameters come from reportBaseInfo and qadCoreActionInfo, and reset dismisses a dialog
 * that is still held.
 */
package com.tencent.qqlive.qadreport.adaction.minigameaction;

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
import com.tencent.qqlive.qadcore.wechatcommon.OpenMiniGameDialogListener;
import com.tencent.qqlive.qadreport.adaction.baseaction.QADCoreActionInfo;
import com.tencent.qqlive.qadreport.adaction.baseaction.QAdActionHandler;
import com.tencent.qqlive.qadreport.core.QAdReportBaseInfo;
import com.tencent.qqlive.qadreport.core.ReportListener;
import com.tencent.qqlive.qadreport.universal.QAdFeedFunnelMTAReport;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadreport.util.QAdUrlUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdPBParseUtils;
import com.tencent.qqlive.qadutils.QAdRequestHelper;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QADMiniGameActionHandler extends QAdActionHandler {

    private static final String TAG = "QADMiniGameActionHandler";

    /**
     * Static, so it is shared by every handler instance: a new click cancels the request still
     * tracked from any earlier click, on any instance. Zero means no request has been sent yet;
     * the value is not cleared when a request finishes.
     */
    private static int lastRequestId = 0;

    /**
     * Written by the CGI callback and read by the dialog listener's getResultInfo; it stays null
     * until the first response on this instance has been handled.
     */
    private ResultInfo resultInfo;

    /**
     * Kept only so reset can dismiss it.
     */
    private Dialog dialog;

    /**
     * Set by doClick after the WeChat checks pass; reportOpenMiniGame merges its params into every
     * report while it is non-null.
     */
    private QAdReportBaseInfo reportBaseInfo;

    private static final String TOAST_WX_NEED_UPDATE = "请更新微信APP后体验";

    private static final String TOAST_WX_NOT_INSTALL = "请安装微信APP后体验";

    private static final String TOAST_NET_TIMEOUT = "网络超时，请稍后再试";

    public QADMiniGameActionHandler(Context context, QADCoreActionInfo qadCoreActionInfo) {
        super(context, qadCoreActionInfo);
    }


    @Override
    public void doClick(QAdReportBaseInfo reportBaseInfo, ReportListener listener) {
        QAdLog.i(TAG, "doClick");
        // The funnel step is reported before the null checks, so it is sent even when the click is
        // then ignored.
        QAdFeedFunnelMTAReport.doFeedAdMTAClickStepReport(12,
                reportBaseInfo);
        if (reportBaseInfo == null || qadCoreActionInfo == null || qadCoreActionInfo.adActionItem == null
                || qadCoreActionInfo.adActionItem.adOpenMiniGame == null) {
            QAdLog.w(TAG, "doClick reportBaseInfo is null");
            return;
        }
        // The CGI request goes out before the WeChat checks, so it is sent even when the mini game
        // cannot be opened.
        doClickCgiRequest(reportBaseInfo.getReportUrl(), listener);
        //没安装或版本不支持时toast提示
        boolean isWeiXinInstalled = ProductFlavorHandler.isWeixinInstalled();
        boolean isWXAppSupportMiniGame = ProductFlavorHandler.isWXAppSupportMiniGame();
        // Either condition aborts the click; the toast asks to install when WeChat is missing and
        // to update when it is installed but unsupported, and the named report is sent only in the
        // not-installed case.
        if (!isWeiXinInstalled || !isWXAppSupportMiniGame) {
            sendEvent(22);
            StringBuilder sb1 = StringOptimizer.obtainStringBuilder()
                    .append("MINI_GAME_OPEN_FAIL isWeixinInstalled:")
                    .append(isWeiXinInstalled)
                    .append(", isWXAppSupportMiniGame:")
                    .append(isWXAppSupportMiniGame);
            StringOptimizer.recycleStringBuilder(sb1);
            QAdLog.w(TAG, sb1.toString());
            if (!isWeiXinInstalled) {
                reportOpenMiniGame("QAdMiniGameWxNotInstalled");
            }
            String toastText = isWeiXinInstalled ? TOAST_WX_NEED_UPDATE : TOAST_WX_NOT_INSTALL;
            Toast.makeText(mContext, toastText, Toast.LENGTH_SHORT).show();
            return;
        }

        // Stored only after the checks above, so reports sent earlier in this call use whatever
        // value the field held before, which is null on the first click.
        this.reportBaseInfo = reportBaseInfo;
        //判断是否需要展示二次确认
        if (isMiniGameDisableDiagValid(reportBaseInfo)) {
            //不进行二次确认
            doOpenMiniGameItem(qadCoreActionInfo.adActionItem.adOpenMiniGame);
            reportOpenMiniGame("QAdMiniGameNoDialog");
        } else {
            //展示二次确认
            doOpenMiniGameItemWithDialog(qadCoreActionInfo.adActionItem.adOpenMiniGame);
        }

    }


    //真实的cgi网络请求，不是上报请求
    private void doClickCgiRequest(String reportUrl, final ReportListener listener) {
        StringBuilder sb1 = StringOptimizer.obtainStringBuilder()
                .append("doClickCgiRequest clickUrl:")
                .append(reportUrl);
        StringOptimizer.recycleStringBuilder(sb1);
        QAdLog.d(TAG, sb1.toString());
        // Rebuilds the click URL with one extra query parameter, rt=1, so the response carries the
        // jump information; for example a report URL whose query is a=1 is rebuilt from its header
        // with params a=1 and rt=1, while a URL with no query parameters is rebuilt without rt.
        String urlHead = QAdUrlUtil.getUrlHeader(reportUrl);
        Map<String, String> params = QAdUrlUtil.getUrlParams(reportUrl);
        if (params != null && params.size() != 0) {
            params.put("rt", "1");//需要把跳转信息返回回来
        }
        String urlReqDstLink = QAdUrlUtil.parseMapToURL(urlHead, params);

        // No request is sent and lastRequestId is left unchanged when the rebuilt URL is empty.
        if (TextUtils.isEmpty(urlReqDstLink)) {
            QAdLog.d(TAG, "doClickCgiRequest fail: null urlReqDstLink");
            return;
        }

        //取上一次请求，如果已经请求，则先取消上一次请求
        if (lastRequestId != 0) {
            QAdRequestHelper.cancelRequest(lastRequestId);
        }
        // The callback runs when the request completes; errCode 0 is treated as success and any
        // other value as a failed request.
        lastRequestId = QAdRequestHelper.sendGetRequest(urlReqDstLink, null, new IQADHttpRequestTaskListener() {
            @Override
            public void onFinish(int errCode, Map<String, String> headers, byte[] body) {
                if (errCode == 0) {
                    String resultStr = null;
                    QAdLog.i(TAG, "doClickCgiRequest - 200 Ok");
                    // A decoding failure leaves resultStr null, which parseResult turns into a
                    // null result and thus into the failure branch below.
                    try {
                        resultStr = new String(body, "UTF-8");
                    } catch (Throwable t) {
                        QAdLog.w(TAG, "doClickCgiRequest - make resultStr fail");
                    }
                    resultInfo = parseResult(resultStr);
                    // A response counts as usable only when ret is 0 and adTraceData, username and
                    // token are all non-empty; clickId and path may be empty.
                    if (resultInfo == null || resultInfo.ret != 0 || TextUtils.isEmpty(resultInfo.adTraceData) || TextUtils.isEmpty(resultInfo.username) || TextUtils.isEmpty(resultInfo.token)) {
                        StringBuilder sb1 = StringOptimizer.obtainStringBuilder()
                                .append("doClickCgiRequest fail - resultStr: ")
                                .append(resultStr);
                        StringOptimizer.recycleStringBuilder(sb1);
                        QAdLog.d(TAG, sb1.toString());
                        HashMap<String, String> errorMap = new HashMap<>();
                        // The ret code is added only when the JSON was parsed; failure type 0
                        // marks a reply that lacked required data, versus type 1 below for a
                        // failed request.
                        if (resultInfo != null) {
                            errorMap.put("ClickCgiErrorCode", String.valueOf(resultInfo.ret));
                        }
                        //这里说明CGI返回中没取到必要信息等问题
                        errorMap.put("ClickCgiFailType", "0");
                        reportOpenMiniGame("QAdMiniGameCgiFail", errorMap);
                    } else {
                        StringBuilder sb1 = StringOptimizer.obtainStringBuilder()
                                .append("doClickCgiRequest - parseResult:")
                                .append(resultInfo.toString());
                        StringOptimizer.recycleStringBuilder(sb1);
                        QAdLog.d(TAG, sb1.toString());

                    }
                } else {
                    // 点击请求失败
                    StringBuilder sb1 = StringOptimizer.obtainStringBuilder()
                            .append("doClickCgiRequest fail - errCode:")
                            .append(errCode);
                    StringOptimizer.recycleStringBuilder(sb1);
                    QAdLog.d(TAG, sb1.toString());
                    HashMap<String, String> errorMap = new HashMap<>();
                    errorMap.put("ClickCgiFailType", "1");
                    errorMap.put("ClickCgiErrorCode", String.valueOf(errCode));
                    reportOpenMiniGame("QAdMiniGameCgiFail", errorMap);
                }
                // Replaces a null result with a placeholder whose ret is -1, so getResultInfo
                // treats a finished but unusable request as invalid and returns null, instead of
                // treating it as a response that has not arrived yet.
                if (resultInfo == null) {
                    resultInfo = new ResultInfo();
                    resultInfo.ret = -1;
                }
            }
        });
    }


    /**
     * Holds the fields parsed from the CGI response JSON; ret is the server return code, and only
     * 0 passes the checks in this class.
     */
    public static class ResultInfo {
        public String clickId;
        public int ret;
        public String token;
        public String path;
        public String username;
        public String adTraceData;

        /**
         * Logs clickId, username, path and token only; ret and adTraceData are left out.
         */
        @Override
        public String toString() {
            StringBuilder sb1 = StringOptimizer.obtainStringBuilder()
                    .append("clickId:")
                    .append(clickId)
                    .append(" username:")
                    .append(username)
                    .append(" path:")
                    .append(path)
                    .append(" token:")
                    .append(token);
            StringOptimizer.recycleStringBuilder(sb1);
            return sb1.toString();
        }
    }

    /**
     * Returns null for null or empty input and for text that is not a JSON object. Missing keys do
     * not fail: optString yields an empty string and optInt yields 0, so {"ret":0} without a data
     * object gives a result with ret 0 and null fields, which the callers' checks then reject for
     * its empty token.
     */
    private static ResultInfo parseResult(String resultStr) {
        ResultInfo resultInfo = null;
        if (!TextUtils.isEmpty(resultStr)) {
            try {
                JSONObject jr = new JSONObject(resultStr);

                // 返回结果中ret为返回值，data中包含clickid、path、token、username、ad_trace_data
                resultInfo = new ResultInfo();
                JSONObject jdata = jr.optJSONObject("data");
                if (jdata != null) {
                    resultInfo.clickId = jdata.optString("clickid");
                    resultInfo.path = jdata.optString("path");
                    resultInfo.token = jdata.optString("token");
                    resultInfo.username = jdata.optString("username");
                    resultInfo.adTraceData = jdata.optString("ad_trace_data");
                }
                // ret is read whether or not data is present, and a missing ret reads as 0.
                resultInfo.ret = jr.optInt("ret");
            } catch (JSONException e) {
                QAdLog.w(TAG, "parseResult fail");
            }
        }
        return resultInfo;
    }

    /**
     * Shows a confirmation dialog built from the ad item's name, url, token and trace data; the
     * listener's callbacks report confirm, cancel and the open result, and hand over the CGI
     * result through getResultInfo. Any Throwable while building the dialog is only logged, so
     * nothing is shown and no event is sent.
     */
    private void doOpenMiniGameItemWithDialog(AdOpenMiniProgramItem adOpenMiniProgramItem) {
        // Falls back to an empty url when the item has no urlItem.
        String urlString = "";
        if (adOpenMiniProgramItem.urlItem != null) {
            urlString = adOpenMiniProgramItem.urlItem.url;
        }
        StringBuilder sb1 = StringOptimizer.obtainStringBuilder()
                .append("OpenMiniGameWithDiag : name = ")
                .append(adOpenMiniProgramItem.appName)
                .append(" , url = ")
                .append(urlString)
                .append(" , token = ")
                .append(adOpenMiniProgramItem.token)
                .append(" , trace = ")
                .append(adOpenMiniProgramItem.adTraceData);
        StringOptimizer.recycleStringBuilder(sb1);

        QAdLog.d(TAG, sb1.toString());
        try {
            dialog = ProductFlavorHandler.openMiniGameWithDialog(mContext, adOpenMiniProgramItem.appName, urlString, adOpenMiniProgramItem.token, adOpenMiniProgramItem.adTraceData,
                    0, new OpenMiniGameDialogListener() {
                        @Override
                        public void onComfirm() {
                            sendEvent(10001);
                            sendEvent(26);
                            reportOpenMiniGame("QAdMiniGameDialogConfirm");
                        }

                        @Override
                        public void onCancel() {
                            sendEvent(23);
                            reportOpenMiniGame("QAdMiniGameDialogCancel");
                        }

                        @Override
                        public void onOpenMiniGameResult(boolean result) {
                            if (result) {
                                sendEvent(24);
                                reportOpenMiniGame("QAdMiniGameOpenSuccess");
                            } else {
                                sendEvent(22);
                                reportOpenMiniGame("QAdMiniGameOpenFail");
                                Toast.makeText(mContext, TOAST_WX_NEED_UPDATE, Toast.LENGTH_SHORT).show();
                            }
                        }

                        @Override
                        public ResultInfo getResultInfo() {
                            // A valid result is handed over as is; one that fails the same checks
                            // as onFinish is withheld by returning null.
                            if (resultInfo != null) {
                                StringBuilder sb1 = StringOptimizer.obtainStringBuilder()
                                        .append("doOpenMiniGameItem : name = ")
                                        .append(resultInfo.username)
                                        .append(" , path = ")
                                        .append(resultInfo.path)
                                        .append(", token = ")
                                        .append(resultInfo.token)
                                        .append(", clickId = ")
                                        .append(resultInfo.clickId);
                                StringOptimizer.recycleStringBuilder(sb1);
                                QAdLog.d(TAG, sb1.toString());
                                if (resultInfo.ret != 0 || TextUtils.isEmpty(resultInfo.adTraceData) || TextUtils.isEmpty(resultInfo.username) || TextUtils.isEmpty(resultInfo.token)) {
                                    return null;
                                } else {
                                    return resultInfo;
                                }
                            } else {
                                // Null here means no CGI response has been handled yet on this
                                // instance, because onFinish ends by setting a non-null value;
                                // null is still returned after the report.
                                reportOpenMiniGame("QAdMiniGameOpenFailCgiNotOk");
                                return resultInfo;
                            }
                        }
                    });
            // The shown event and report are sent only when a dialog was actually created.
            if (dialog != null) {
                sendEvent(25);
                reportOpenMiniGame("QAdMiniGameDialogShow");
            }
        } catch (Throwable tr) {
            QAdLog.d(TAG, tr.toString());
        }
    }

    /**
     * Launches the mini game without confirmation, using the ad item's own name, url, token and
     * trace data rather than the CGI result; the boolean launch result picks the success or
     * failure event, and failure also shows the update toast.
     */
    private void doOpenMiniGameItem(AdOpenMiniProgramItem adOpenMiniProgramItem) {
        String urlString = "";
        if (adOpenMiniProgramItem.urlItem != null) {
            urlString = adOpenMiniProgramItem.urlItem.url;
        }
        StringBuilder sb1 = StringOptimizer.obtainStringBuilder()
                .append("OpenMiniGame : name = ")
                .append(adOpenMiniProgramItem.appName)
                .append(" , url = ")
                .append(urlString)
                .append(" , token = ")
                .append(adOpenMiniProgramItem.token)
                .append(" , trace = ")
                .append(adOpenMiniProgramItem.adTraceData);
        StringOptimizer.recycleStringBuilder(sb1);
        QAdLog.d(TAG, sb1.toString());
        if (ProductFlavorHandler.openMiniGame(adOpenMiniProgramItem.appName, urlString, adOpenMiniProgramItem.token,
                adOpenMiniProgramItem.adTraceData, 0, new WechatMiniProgramManager.LaunchMiniProgramCallback())) {
            sendEvent(24);
            reportOpenMiniGame("QAdMiniGameOpenSuccess");
        } else {
            sendEvent(22);
            reportOpenMiniGame("QAdMiniGameOpenFail");
            Toast.makeText(mContext, TOAST_WX_NEED_UPDATE, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 是否需要展示二次确认框
     * @return false: 需要展示二次确认框 true：不需要展示二次确认框
     */
    private boolean isMiniGameDisableDiagValid(QAdReportBaseInfo reportBaseInfo) {
        return reportBaseInfo != null && qadCoreActionInfo != null
                && qadCoreActionInfo.adActionItem != null
                && qadCoreActionInfo.adActionItem.adOpenMiniGame != null
                && QAdPBParseUtils.toBoolean(qadCoreActionInfo.adActionItem.adOpenMiniGame.disableDialog);
    }

    /**
     * Sends a named report with only the common parameters.
     */
    private void reportOpenMiniGame(String eventId) {
        reportOpenMiniGame(eventId, null);
    }

    /**
     * Builds the parameters in a fixed order: the caller's map first, then reportBaseInfo's params
     * and adPos, then adId and adType, so a later entry overwrites an earlier one with the same
     * key. The caller's map is modified in place, and a null map is replaced by a new one.
     */
    private void reportOpenMiniGame(String eventId, HashMap<String, String> otherParams) {
        if (otherParams == null) {
            otherParams = new HashMap<>();
        }
        if (reportBaseInfo != null) {
            otherParams.putAll(reportBaseInfo.reportParams());
            otherParams.put("adPos", reportBaseInfo.adPos);
        }
        if (qadCoreActionInfo != null) {
            otherParams.put("adId", qadCoreActionInfo.adid);
            otherParams.put("adType", String.valueOf(qadCoreActionInfo.adType));
        }
        QAdMTAReportUtils.reportUserEvent(eventId, otherParams);
    }

    @Override
    public void reset() {
        //释放dialog
        if (mContext != null && mContext instanceof Activity) {
            Activity activity = (Activity) mContext;
            if (!activity.isFinishing() && dialog != null) {
                dialog.dismiss();
                dialog = null;
            }
        }

    }
}
