/*
 * Static entry points that fan one ad event out to up to three sinks: a
 * ReportManager.INSTANCE.report call with a numeric report type, a QAdMTAReportUtils user event,
 * and third-party SDK and API URLs taken from the info's AdReport. Each public method picks its
 * own mix of sinks and its own MTA event name, and many of them first log the URL from
 * getReportUrl. The MTA map usually comes from reportParams with its reportUrl key removed, while
 * third-party reports use the separate map from adReportKeyAndParams. Third-party sending goes
 * through reportThirdParty, which runs the SDK list before the API list and sends one report per
 * non-empty URL. The reportURL overloads and reportUrlPost send raw requests through
 * QAdRequestHelper or an IO thread, and the reportURL overloads hand UTF-8 decoded bodies back to
 * a ReportListener.
 */
package com.tencent.qqlive.qadreport.core;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdFocusOrderInfo;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadconfig.adbase.IQADHttpRequestTaskListener;
import com.tencent.qqlive.qadcore.network.AdCoreHttpUtils;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadreport.thirdpartyreport.ThirdPartyApiReportInfo;
import com.tencent.qqlive.qadreport.thirdpartyreport.ThirdPartySdkReportInfo;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdRequestHelper;
import com.tencent.qqlive.utils.Utils;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class QAdReporter {

    /**
     * Log tag for every log call in this class.
     */
    public static String TAG = "QAdReporter";

    /**
     * Full click path: a type 1 send through ReportManager, an ADInsideClickEventReport MTA event,
     * then third-party URLs with the info's dp3 scenario as the reason code. A null info is logged
     * and dropped, so the listener is never handed anywhere.
     */
    public static void reportClickEvent(QAdReportBaseInfo info, boolean needUrlEncode, ReportListener listener) {
        if (info == null) {
            QAdLog.e(TAG, "reportClickEvent info null");
            return;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportClickEvent url = ").append(info.getReportUrl());
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
        //mp
        ReportManager.INSTANCE.report(info, needUrlEncode, 1, listener);
        //mta
        HashMap<String, String> params = info.reportParams();
        // The dp3 scenario is read here and later passed to reportThirdParty as the reason;
        // reportMtaAndThirdParty passes reason 0 instead.
        int dp3Scenario = info.getDp3Scenario();
        // The reportUrl key is removed so the MTA event does not carry the report URL itself.
        params.remove("reportUrl");
        QAdMTAReportUtils.reportUserEvent("ADInsideClickEventReport", params);
        //tp
        HashMap<String, String> reportParam = info.adReportKeyAndParams();
        reportThirdParty(info.adReport, reportParam, listener, dp3Scenario);
    }

    /**
     * 上报MTA和第三方
     */
    public static void reportMtaAndThirdParty(QAdReportBaseInfo info,
                                              ReportListener listener) {
        // Same as reportClickEvent without the ReportManager send; third-party reports go through
        // the three-argument overload and so get reason 0.
        if (info == null) {
            QAdLog.e(TAG, "reportMtaAndThirdParty info null");
            return;
        }
        String actionUrl = info.getReportUrl();
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportMTAAndThirdParty url=").append(actionUrl);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
        HashMap<String, String> params = info.reportParams();
        params.remove("reportUrl");
        QAdMTAReportUtils.reportUserEvent("ADInsideClickEventReport", params);
        HashMap<String, String> reportParam = info.adReportKeyAndParams();
        reportThirdParty(info.adReport, reportParam, listener);
    }

    /**
     * 只上报点击，不做第三方上报
     *
     * @param info           上报info
     * @param reportListener 上报回调
     */
    public static void reportOnlyClickEvent(QAdReportBaseInfo info, boolean needUrlEncode, ReportListener reportListener) {
        if (info == null) {
            QAdLog.e(TAG, "reportClickEvent info null");
            return;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportClickEvent url = ").append(info.getReportUrl());
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
        //mp
        ReportManager.INSTANCE.report(info, needUrlEncode, 1, reportListener);
        //mta
        HashMap<String, String> params = info.reportParams();
        // Uses the same ADInsideClickEventReport name as reportClickEvent, so the two differ only
        // in the skipped third-party step.
        params.remove("reportUrl");
        QAdMTAReportUtils.reportUserEvent("ADInsideClickEventReport", params);
    }

    /**
     * 上报跳转分页上卡点击行为
     *
     * @param adSplitPageParams 分页广告参数
     */
    public static void reportJumpSplitPageClickEvent(AdSplitPageParams adSplitPageParams) {
        // Delegates with tab position 0 and no additional params.
        reportJumpSplitPageClickEvent(adSplitPageParams, 0, null);
    }

    /**
     * 上报跳转分页上卡点击行为
     *
     * @param adSplitPageParams 分页广告参数
     * @param additionalParams  附加信息
     */
    public static void reportJumpSplitPageClickEvent(AdSplitPageParams adSplitPageParams, int clickTabPosition, Map<String, String> additionalParams) {
        // Builds the MTA map straight from the split-page params rather than from a
        // QAdReportBaseInfo; a null adSplitPageParams sends nothing.
        if (adSplitPageParams != null) {
            HashMap<String, String> params = new HashMap<>();
            params.put("adId", adSplitPageParams.getAdId());
            params.put("adPos", adSplitPageParams.getAdPos());
            params.put("actionType", String.valueOf(adSplitPageParams.getActType()));
            params.put("adReportKey", adSplitPageParams.getAdReportKey());
            params.put("adReportParams", adSplitPageParams.getAdReportParams());
            // Additional params are merged last, so a key such as adId in them replaces the value
            // taken from adSplitPageParams.
            if (!Utils.isEmpty(additionalParams)) {
                params.putAll(additionalParams);
            }
            QAdMTAReportUtils.reportUserEvent("ADInsideClickEventReport", params);
        }
    }

    /**
     * 点击MTA上报
     */
    public static void reportMTAClickCountEvent(String adId, String adPos, String actionType, String adReportKey, String adReportParams) {
        // Puts the five values as given, nulls included, and sends ADClickCountEventReport; the
        // two overloads below derive these values and call here.
        HashMap<String, String> params = new HashMap<>();
        params.put("adId", adId);
        params.put("adPos", adPos);
        params.put("actionType", actionType);
        params.put("adReportKey", adReportKey);
        params.put("adReportParams", adReportParams);
        QAdMTAReportUtils.reportUserEvent("ADClickCountEventReport", params);
    }

    /**
     * 每次上报点击计数上报MTA
     */
    public static void reportMTAClickCountEvent(AdFocusOrderInfo info) {
        if (info != null) {
            // When actionInfo or its actionReport is null, the report params and key become empty
            // strings and actionType falls back to "0"; adId is passed through even if null.
            String adReportParams = (info.actionInfo != null) && (info.actionInfo.actionReport != null) ? info.actionInfo.actionReport.adReportParams : "";
            String adId = info.adId;
            String actionType = info.actionInfo != null ? String.valueOf(info.actionInfo.actionType) : "0";
            String adReportKey = (info.actionInfo != null) && (info.actionInfo.actionReport != null) ? info.actionInfo.actionReport.adReportKey : "";
            // adPos is taken from positionItem.adSpace, or an empty string when positionItem is
            // null.
            reportMTAClickCountEvent(adId, info.positionItem != null ? info.positionItem.adSpace : "", actionType, adReportKey, adReportParams);
        }
    }

    /**
     * 每次上报点击计数上报MTA
     */
    public static void reportMTAClickCountEvent(QAdReportBaseInfo info, int actionType) {
        if (info != null) {
            // Null adReportParams, adReportKey and adPos become empty strings while adId is passed
            // as is; the caller's actionType int is stringified, e.g. 2 becomes "2".
            String adReportParams = info.adReportParams != null ? info.adReportParams : "";
            String adId = info.adId;
            String actionTypeStr = String.valueOf(actionType);
            String adReportKey = info.adReportKey != null ? info.adReportKey : "";
            reportMTAClickCountEvent(adId, info.adPos != null ? info.adPos : "", actionTypeStr, adReportKey, adReportParams);
        }
    }

    /**
     * 上报效果点击
     */
    public static void reportEffectEvent(QAdReportBaseInfo info, boolean needUrlEncode, ReportListener reportListener) {
        // Effect clicks use report type 3 and their own MTA event name, with no third-party step.
        if (info != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportEffectEvent url = ").append(info.getReportUrl());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            //mp
            ReportManager.INSTANCE.report(info, needUrlEncode, 3, reportListener);
            //mta
            HashMap<String, String> params = info.reportParams();
            params.remove("reportUrl");
            QAdMTAReportUtils.reportUserEvent("ADInsideEffectClickEventReport", params);
        }
    }

    /**
     * 上报上卡曝光
     *
     * @param info           上报info
     * @param reportListener 上报回调
     */
    public static void reportExposure(QAdReportBaseInfo info, boolean needUrlEncode, ReportListener reportListener) {
        // Exposure uses report type 2, one or two MTA events, and third-party reports with the dp3
        // scenario as the reason.
        if (info != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportExposure url = ").append(info.getReportUrl());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            //mp
            ReportManager.INSTANCE.report(info, needUrlEncode, 2, reportListener);
            //mta
            HashMap<String, String> params = info.reportParams();
            int dp3Scenario = info.getDp3Scenario();
            params.remove("reportUrl");
            QAdMTAReportUtils.reportUserEvent("ADInsideAllExposureEventReport", params);
            // ADInsideAllExposureEventReport is sent every time, while ADInsideExposureEventReport
            // is added only when getReportUrl returns a non-empty string; both events get the same
            // params map.
            if (!TextUtils.isEmpty(info.getReportUrl())) {
                QAdMTAReportUtils.reportUserEvent("ADInsideExposureEventReport", params);
            }
            //第三方上报
            HashMap<String, String> reportParam = info.adReportKeyAndParams();
            reportThirdParty(info.adReport, reportParam, reportListener, dp3Scenario);
        }
    }

    /**
     * 闪屏dp3上报
     *
     * @param info   info
     * @param listener 回调
     */
    public static void reportSplashDP3(QAdReportBaseInfo info, boolean needUrlEncode, ReportListener listener) {
        // Only the ReportManager send with type 5; no MTA or third-party step, and the URL is not
        // logged.
        if (info != null) {
            QAdLog.i(TAG, "Start report splash dp3!");
            ReportManager.INSTANCE.report(info, needUrlEncode, 5, listener);
        }
    }

    /**
     * 负反馈上报接口
     *
     * @param reportBaseInfo       上报info
     * @param reportFeedbackListener 回调
     */
    public static void reportNegativeFeedback(QAdReportBaseInfo reportBaseInfo, ReportListener reportFeedbackListener) {
        // Bypasses ReportManager: sends a GET to the info's report URL with its full params,
        // reportUrl key included, and sends its MTA events itself.
        if (reportBaseInfo != null) {
            String actionUrl = reportBaseInfo.getReportUrl();
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportNegativeFeedback url=").append(actionUrl);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            // This map is captured by the callback below, so the error event is built from it.
            HashMap<String, String> params = reportBaseInfo.reportParams();
            // 执行异步请求
            QAdRequestHelper.sendGetRequest(actionUrl, params, new IQADHttpRequestTaskListener() {
                @Override
                public void onFinish(int errorCode, Map<String, String> headers, byte[] response) {
                    // A nonzero errorCode sends ADInsideAdFeedbackReportError and gives the
                    // listener a null body. The params are copied after the error entry, so a
                    // params key named "error" would replace the code.
                    if (errorCode != 0) {
                        HashMap<String, String> errorParams = new HashMap<>();
                        errorParams.put("error", String.valueOf(errorCode));
                        errorParams.putAll(params);
                        QAdMTAReportUtils.reportUserEvent("ADInsideAdFeedbackReportError", errorParams);
                        if (reportFeedbackListener != null) {
                            reportFeedbackListener.onReportFinish(0, null, errorCode);
                        }
                        return;
                    }
                    if (reportFeedbackListener != null) {
                        try {
                            // Only errorCode 0 reaches this UTF-8 decode; both listener calls in
                            // this method pass 0 as the first argument.
                            reportFeedbackListener.onReportFinish(0, new String(response, "UTF-8"), errorCode);
                        } catch (UnsupportedEncodingException e) {
                            e.printStackTrace();
                        }
                    }
                }
            });
            // Sent straight after the request call and not tied to its result, so it fires
            // whatever the request's outcome.
            QAdMTAReportUtils.reportUserEvent("ADInsideFeedbackReport", params);
        }
    }

    /**
     * 上报空广告信息
     */
    public static void reportEmptyAdInfo(QAdReportBaseInfo info, boolean needUrlEncode, ReportListener listener) {
        if (info != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportEmptyAdInfo , url=")
                    .append(info.getReportUrl());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            // Params are read before the type 4 send and go to MTA with the reportUrl key still in
            // them, unlike the click and exposure paths.
            HashMap<String, String> params = info.reportParams();
            ReportManager.INSTANCE.report(info, needUrlEncode, 4, listener);
            QAdMTAReportUtils.reportUserEvent("ADInsideAdEmptyEventReport", params);
        }
    }

    /**
     * 上报
     */
    public static void reportURL(String actionUrl, final HashMap<String, String> data, final ReportListener listener) {
        // POSTs the data and, unlike the GET overload, calls the listener whatever the errorCode,
        // with an empty string when response is null; the listener tells success from failure by
        // the errorCode argument.
        QAdRequestHelper.sendPostRequest(actionUrl, data, new IQADHttpRequestTaskListener() {
            @Override
            public void onFinish(int errorCode, Map<String, String> headers, byte[] response) {
                try {
                    if (listener != null) {
                        String result = "";
                        if (response != null) {
                            result = new String(response, "UTF-8");
                        }
                        listener.onReportFinish(0, result, errorCode);
                    }
                } catch (UnsupportedEncodingException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public static void reportUrlPost(String actionUrl, String data) {
        // Fire-and-forget: the ping runs on an IO thread with no callback, so the caller learns
        // nothing of the result.
        QAdThreadManager.INSTANCE.execIo(new Runnable() {
            @Override
            public void run() {
                AdCoreHttpUtils.ping(actionUrl, "post", data, false);
            }
        });
    }

    public static void reportURL(String actionUrl, final ReportListener listener) {
        // 执行异步请求
        QAdRequestHelper.sendGetRequest(actionUrl, null, new IQADHttpRequestTaskListener() {
            @Override
            public void onFinish(int errorCode, Map<String, String> headers, byte[] response) {
                // Any nonzero errorCode gives the listener a null body and skips the decode.
                if (errorCode != 0) {
                    if (listener != null) {
                        listener.onReportFinish(0, null, errorCode);
                    }
                    return;
                }
                if (listener != null) {
                    try {
                        listener.onReportFinish(0, new String(response, "UTF-8"), errorCode);
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    public static void reportWisdomEvent(QAdReportBaseInfo info, boolean needUrlEncode, ReportListener listener) {
        // info must not be null, since it is dereferenced before any check; only the type 10 send
        // follows.
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportWisdomEvent url = ").append(info.getReportUrl());
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(TAG, builder.toString());
        ReportManager.INSTANCE.report(info, needUrlEncode, 10, listener);
    }

    public static void reportThirdParty(AdReport report, HashMap<String, String> reportParam,
                                        ReportListener reportListener) {
        // Passes reason 0 to the four-argument overload.
        reportThirdParty(report, reportParam, reportListener, 0);
    }

    public static void reportThirdParty(AdReport report, HashMap<String, String> reportParam,
                                        ReportListener reportListener, int reason) {
        // A null AdReport is logged and skips both lists; otherwise SDK URLs are sent before API
        // URLs, and only the API reports get the listener.
        if (report == null) {
            QAdLog.e(TAG, "reportThirdParty AdReport null");
            return;
        }
        reportThirdPartySDKUrl(report.sdkReportUrl, reportParam, reason);
        reportThirdPartyAPIUrl(report.apiReportUrl, reportParam, reportListener, reason);
    }

    /**
     * sdk第三方上报
     */
    private static void reportThirdPartySDKUrl(ArrayList<String> urlList, HashMap<String, String> reportParam, int reason) {
        if (urlList == null) {
            QAdLog.e(TAG, "reportThirdPartySDKUrl url null");
            return;
        }
        // Each non-empty URL gets its own ThirdPartySdkReportInfo, sent with no listener; null or
        // empty entries are skipped but still logged.
        for (String url : urlList) {
            if (!TextUtils.isEmpty(url)) {
                ThirdPartySdkReportInfo thirdPartySdkReportInfo = new ThirdPartySdkReportInfo(url, reportParam, reason);
                thirdPartySdkReportInfo.sendReport(null);
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("ThirdParty sdk url = ").append(url);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
        }
    }

    /**
     * api第三方上报
     */
    private static void reportThirdPartyAPIUrl(ArrayList<String> urlList, HashMap<String, String> reportParam,
                                               ReportListener reportListener, int reportReason) {
        if (urlList == null) {
            QAdLog.e(TAG, "reportThirdPartyAPIUrl url null");
            return;
        }
        // Each non-empty URL gets its own ThirdPartyApiReportInfo, and every one of them is handed
        // the same caller listener.
        for (String url : urlList) {
            if (!TextUtils.isEmpty(url)) {
                ThirdPartyApiReportInfo thirdPartyApiThirdPartyReportInfo = new ThirdPartyApiReportInfo(url, reportParam, reportReason);
                thirdPartyApiThirdPartyReportInfo.sendReport(reportListener);
            }
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("ThirdParty api url = ").append(url);
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
        }
    }

    public static void reportException(Throwable throwable, String where, String expand) {
        // Returns early only when throwable is null and where is empty together; either one alone
        // is enough to build a report.
        if (throwable == null && TextUtils.isEmpty(where)) {
            return;
        }
        final String jsonStr = com.tencent.qqlive.qadutils.Utils.toJsonObject(throwable, where, expand);
        // The JSON is posted through reportUrlPost on an IO thread; an empty JSON string sends
        // nothing.
        if (!TextUtils.isEmpty(jsonStr)) {
            reportUrlPost("http://report.example/exception", jsonStr);
        }
    }

    /**
     * 上报PreAdFunnel的打点
     */
    public static void reportPreAdFunnel(QAdReportBaseInfo info, boolean needUrlEncode, ReportListener listener) {
        // ReportManager send with type 6 plus a PreAdFunnelReport MTA event, with no third-party
        // step.
        if (info != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportPreAdFunnel url = ").append(info.getReportUrl());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            ReportManager.INSTANCE.report(info, needUrlEncode, 6, listener);
            //mta
            HashMap<String, String> params = info.reportParams();
            params.remove("reportUrl");
            QAdMTAReportUtils.reportUserEvent("PreAdFunnelReport", params);
        }
    }

    /**
     * dp3上报
     */
    public static void reportDP3(QAdReportBaseInfo info, boolean needUrlEncode, ReportListener listener) {
        // ReportManager send with type 7 plus an AdCommonDP3Report MTA event, with no third-party
        // step.
        if (info != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportDP3 url = ").append(info.getReportUrl());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            ReportManager.INSTANCE.report(info, needUrlEncode, 7, listener);
            //mta
            HashMap<String, String> params = info.reportParams();
            params.remove("reportUrl");
            QAdMTAReportUtils.reportUserEvent("AdCommonDP3Report", params);
        }
    }

    /**
     * 浮层上报
     */
    public static void reportFloatForm(QAdReportBaseInfo info, boolean needUrlEncode, ReportListener reportListener) {
        // ReportManager send with type 13 plus an ADFloatFormReport MTA event; here the MTA map
        // keeps its reportUrl key, since nothing removes it.
        if (info != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportFloatForm url = ").append(info.getReportUrl());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            ReportManager.INSTANCE.report(info, needUrlEncode, 13, reportListener);
            //mta
            QAdMTAReportUtils.reportUserEvent("ADFloatFormReport", info.reportParams());
        }
    }

    public static void reportPlayStage(QAdReportBaseInfo info, boolean needUrlEncode, ReportListener reportListener) {
        if (info != null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reportPlayStage url = ").append(info.getReportUrl());
            StringOptimizer.recycleStringBuilder(builder);
            QAdLog.i(TAG, builder.toString());
            // Only QAdStagePlayReportInfo instances get past the log line; other info types are
            // logged and nothing is sent.
            if (info instanceof QAdStagePlayReportInfo) {
                // exposureReportType picks the sinks: 0 skips the type 14 ReportManager send, 2
                // skips MTA, and other values send both. Third-party reports run in every case
                // here, e.g. 1 sends all three.
                int exposureType = ((QAdStagePlayReportInfo) info).exposureReportType;
                // dp3曝光上报
                if (exposureType != 0) {
                    ReportManager.INSTANCE.report(info, needUrlEncode, 14, reportListener);
                }
                // 第三方曝光上报
                HashMap<String, String> thirdPartyMap = info.adReportKeyAndParams();
                // The three-argument overload gives these third-party reports reason 0.
                reportThirdParty(info.adReport, thirdPartyMap, reportListener);
                // mta 曝光上报
                if (exposureType != 2) {
                    QAdMTAReportUtils.reportUserEvent("kFeedAdsExposureEventReport", info.reportParams());
                }
            }
        }
    }

    /** 上报信息流广告点击并且不收费的事件
     *
     * @param info 上报信息
     * @param adid 点击场景
     * @param isHighLight 是否高亮
     */
    public static void reportClickNoChargeEvent(final QAdReportBaseInfo info, String adid, boolean isHighLight) {
        // Only an MTA event is sent, with no ReportManager or third-party step; the adid argument
        // is stored under actionScene.
        if(info == null){
            QAdLog.e(TAG, "reportClickNoChargeEvent -> the report info is null");
        }else {
            Map<String,String> clickInfo = new HashMap<>();
            clickInfo.put("actionScene", adid);
            clickInfo.put("click_type", "1");
            clickInfo.put("interactive_result", "1");
            // isHighLight is stored as the string "true" or "false".
            clickInfo.put("is_highlight", String.valueOf(isHighLight));
            HashMap<String, String> params = info.reportParams();
            // The click fields are merged over the info params and replace any keys of the same
            // name; reportUrl is removed after the merge.
            params.putAll(clickInfo);
            params.remove("reportUrl");
            QAdMTAReportUtils.reportUserEvent("ADInsideClickEventReportNoCharge", params);
        }
    }

}
