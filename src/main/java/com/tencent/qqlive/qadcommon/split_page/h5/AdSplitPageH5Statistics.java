/*
 * Measures landing-page timings and sends them as user events through QAdMTAReportUtils, each
 * tagged with ad fields copied from AdSplitPageParams. Start callbacks (onCreate, onResume,
 * onH5PageStarted) record timestamps, and their end counterparts (onDestroy, onPause,
 * onH5PageFinished) report the elapsed milliseconds. If an end callback runs before its start, the
 * duration is measured from 0 and equals the current epoch time. Launch events go to
 * EffectReporter instead. setData should run before any report so the ad fields are filled.
 */
package com.tencent.qqlive.qadcommon.split_page.h5;

import android.net.Uri;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdReport;
import com.tencent.qqlive.qadcommon.split_page.AdSplitPageParams;
import com.tencent.qqlive.qadcommon.split_page.report.EffectReporter;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.HashMap;
import java.util.Map;

public class AdSplitPageH5Statistics {

    /**
     * Key looked up in the ad experiment map; a value of "1" sets useWebApp.
     */
    public static final String SPA_EXPERIMENT_ID = "92289";
    private static final String TAG = "AdSplitPageH5Statistics";

    private static final String QAD_LANDING_PAGE_LOADING_TIME = "QAdLandPageLoadingTime";
    private static final String QAD_LANDING_PAGE_DESTROY = "QAdLandPageEscape";
    private static final String QAD_LANDING_PAGE_PAUSE = "QAdLandPagePause";
    private static final String EVENT_DURATION = "adPageTime";
    private static final String AD_RP_KEY = "adReportKey";
    private static final String AD_RP_PARAMS = "adReportParams";
    private static final String AD_POS = "adPos";
    private static final String AD_ID = "adId";
    private static final String AD_CLICK_ID = "clickId";
    private static final String AD_USE_WEB_APP = "adUseWebApp";

    /**
     * 实验值为1时使用web app
     */
    private static final String SPA_EXPERIMENT_ID_YES_VALUE = "1";

    /**
     * Start timestamps in epoch milliseconds; each stays 0 until its start callback runs.
     */
    private long mLoadingTimeMs = 0;
    private long mEscapedTimeMs = 0;
    private long mUserStayTimeMs = 0;
    private String mUrl;
    /**
     * Once true, onDestroy skips the escape report.
     */
    private boolean userHasOp = false;
    /**
     * Cached on the first successful lookup from mUrl. Once it is non-empty, later URL updates no
     * longer change it.
     */
    private String adClickId;
    private String adReportParams;
    private String adReportKey;
    private String adPos;
    private String adId;
    private AdReport adEffectReport;
    private boolean useWebApp = false;

    void onH5PageStarted() {
        mLoadingTimeMs = System.currentTimeMillis();
    }

    void onH5PageFinished() {
        long duration = System.currentTimeMillis() - mLoadingTimeMs;
        reportEvent(QAD_LANDING_PAGE_LOADING_TIME, duration);
    }

    /**
     * The new URL only matters for the click id while none has been found yet.
     */
    void onH5UrlUpdated(String url) {
        mUrl = url;
    }

    void onCreate() {
        mEscapedTimeMs = System.currentTimeMillis();
    }

    void onResume() {
        mUserStayTimeMs = System.currentTimeMillis();
    }

    void onPause() {
        long duration = System.currentTimeMillis() - mUserStayTimeMs;
        reportEvent(QAD_LANDING_PAGE_PAUSE, duration);
    }

    /**
     * The escape report is sent only for users who never touched the page, with the duration
     * measured from onCreate.
     */
    void onDestroy() {
        if (userHasOp) {
            return;
        }
        long duration = System.currentTimeMillis() - mEscapedTimeMs;
        reportEvent(QAD_LANDING_PAGE_DESTROY, duration);
    }

    /**
     * Reads the video_ad_click_id query parameter and reports it as a launch. A missing parameter
     * or a parse error gives null, and nothing is reported.
     */
    void onStartSpecialUrl(String url) {
        if (!TextUtils.isEmpty(url)) {
            String clickId = null;
            try {
                Uri uri = Uri.parse(url);
                clickId = uri.getQueryParameter("video_ad_click_id");
            } catch (Exception e) {
                QAdLog.e(TAG, e);
            }
            onLauchfromApp(clickId);
        }
    }

    /**
     * Any non-empty value, whether a URL or a click id from onStartSpecialUrl, is passed on to the
     * effect report with the resource id string "187".
     */
    void onLauchfromApp(String url){
        if (!TextUtils.isEmpty(url)){
            String resId = String.valueOf(187);
            EffectReporter.reportEffectAndThirdParty(adId, adEffectReport, adPos, resId, url, adReportKey, adReportParams);
        }
    }

    void setUserHasOp() {
        userHasOp = true;
    }

    void setData(AdSplitPageParams splitPageParams) {
        if (splitPageParams == null) {
            return;
        }
        // Starting URL for the click id lookup; URL-update events replace it.
        mUrl = splitPageParams.getUrl();
        parseExperimentMap(splitPageParams.getAdExperimentMap());
        adReportParams = splitPageParams.getAdReportParams();
        adReportKey = splitPageParams.getAdReportKey();
        adPos = splitPageParams.getAdPos();
        adId = splitPageParams.getAdId();
        adEffectReport = splitPageParams.getAdEffectReport();
    }

    private void parseExperimentMap(Map<String, String> experimentMap) {
        if (experimentMap == null) {
            return;
        }
        if (experimentMap.containsKey(SPA_EXPERIMENT_ID)) {
            String value = experimentMap.get(SPA_EXPERIMENT_ID);
            if (SPA_EXPERIMENT_ID_YES_VALUE.equals(value)) {
                useWebApp = true;
            }
        }
    }

    /**
     * The duration is stored under adPageTime, and then the ad fields are added to the same map.
     */
    private void reportEvent(String event, long duration) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                .append("Event = ")
                .append(event)
                .append("; duration = ")
                .append(duration);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.i(TAG, stringBuilder.toString());
        Map<String, String> params = new HashMap<>();
        params.put(EVENT_DURATION, String.valueOf(duration));
        params.putAll(getReportParams());
        QAdMTAReportUtils.reportUserEvent(event, params);
    }

    /**
     * Empty fields are left out. adUseWebApp is always present as "true" or "false".
     */
    private Map<String, String> getReportParams() {
        Map<String, String> params = new HashMap<>();
        String clickId = getAdClickId();
        if (!TextUtils.isEmpty(adReportParams)) {
            params.put(AD_RP_PARAMS, adReportParams);
        }
        if (!TextUtils.isEmpty(adReportKey)) {
            params.put(AD_RP_KEY, adReportKey);
        }
        if (!TextUtils.isEmpty(adPos)) {
            params.put(AD_POS, adPos);
        }
        if (!TextUtils.isEmpty(adId)) {
            params.put(AD_ID, adId);
        }
        if (!TextUtils.isEmpty(clickId)) {
            params.put(AD_CLICK_ID, clickId);
        }
        params.put(AD_USE_WEB_APP, String.valueOf(useWebApp));
        return params;
    }

    /**
     * A non-hierarchical URI is not queried, so the id stays null and is looked up again on the
     * next report. For example, a query of qz_gdt=abc yields abc.
     */
    private String getAdClickId() {
        if (TextUtils.isEmpty(adClickId) && mUrl != null) {
            Uri uri = Uri.parse(mUrl);
            if (uri.isHierarchical()) {
                adClickId = uri.getQueryParameter("qz_gdt");
            }
        }
        return adClickId;
    }
}
