/*
 * Sends MaxView analytics events through QAdMTAReportUtils.reportUserEvent, either with no
 * parameters or with a HashMap of string keys and values. Preload events carry at most an error
 * type and code. Every playback, screen, skip and landing-page event is filled from one static map
 * of common order parameters. That map is built only in doPlayMaxViewReport, from the request info
 * and the current video item. Reports made before that call carry no order fields, and later
 * reports reuse the last cached map until the next call replaces it. The nested IntDef annotations
 * list the allowed integer codes, which are sent as decimal strings.
 */
package com.tencent.qqlive.report.video_ad;

import androidx.annotation.IntDef;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.data.AdVideoItemWrapper;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;

/**
 *  MaxView相关上报
 */
public class QAdMaxViewReport extends QAdVideoFunnelReport {
    private static final String TAG = QAdMaxViewReport.class.getSimpleName();
    /**
     * Shared by every fillOrderParams call. It is null until the first doPlayMaxViewReport and
     * replaced wholesale on each later call, never merged.
     */
    private static HashMap<String, String> mCurrentPlayAdCommonReportMap;

    /**
     * Source-retention IntDef is checked only by lint at compile time. At run time any int is
     * accepted and reported as it is.
     */
    @IntDef({
            ErrorType.ErrorType_NetErr,
            ErrorType.ErrorType_ServerErr,
            ErrorType.ErrorType_Other })
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType {
        // Passed to doPreloadFailReport as errorType; for example ErrorType_ServerErr is reported
        // as "2".
        int ErrorType_NetErr = 1;
        int ErrorType_ServerErr = 2;
        int ErrorType_Other = 3;
    }

    @IntDef({
            FailType.FailType_NotWifi,
            FailType.FailType_NetError,
            FailType.FailType_Md5Error,
            FailType.FailType_Other })
    @Retention(RetentionPolicy.SOURCE)
    public @interface FailType {
        // Reported by doPreloadVideoFailReport under the key errorType, not under a separate
        // failure key.
        int FailType_NotWifi = 1;
        int FailType_NetError = 2;
        int FailType_Md5Error = 3;
        int FailType_Other = 4;
    }


    @IntDef({
            NotFinishCause.Cause_Switch_Background,
            NotFinishCause.Cause_User_Return,
            NotFinishCause.Cause_Duration_Error,
            NotFinishCause.Cause_Vertical_Video,
            NotFinishCause.Cause_Landscape, })
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotFinishCause {
        // Sent as the cause parameter of the QAdMaxViewPlayNotFinish event.
        int Cause_Switch_Background = 1;
        int Cause_User_Return = 2;
        int Cause_Duration_Error = 3;
        int Cause_Vertical_Video = 4;
        int Cause_Landscape = 5;
    }

    /**
     * 未自动打开落地页的原因
     */
    @IntDef({
            NotAutoOpenCause.Cause_Order_Is_Not_Auto_Open,
            NotAutoOpenCause.Cause_Dest_Url_Null,
            NotAutoOpenCause.Cause_Other})
    @Retention(RetentionPolicy.SOURCE)
    public @interface NotAutoOpenCause {
        int Cause_Order_Is_Not_Auto_Open = 1;       //非自动跳转
        int Cause_Dest_Url_Null = 2;                //目标地址为空
        int Cause_Other = 3;                               //其他原因
    }



    /**
     * 视频资源预加载开始的上报
     */
    public static void doPreloadStartReport() {
        QAdLog.i(TAG, "[MaxView] doPreloadStartReport");
        // Preload events are not tied to a played order, so they do not use fillOrderParams.
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPreloadStart");
    }

    /**
     * 视频资源预加载失败的上报
     *
     * @param errorType  错误类型
     * @param errorCode 错误码
     */
    public static void doPreloadFailReport(@ErrorType int errorType, int errorCode) {
        QAdLog.i(TAG, "[MaxView] doPreloadFailReport");
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("errorType", String.valueOf(errorType));
        // Both codes go out as decimal strings; errorCode is free-form, while errorType should be
        // one of the ErrorType values.
        paramMap.put("errorCode", String.valueOf(errorCode));
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPreloadFail", paramMap);
    }

    /**
     * 视频资源预加载成功上报
     */
    public static void doPreloadSuccessReport() {
        QAdLog.i(TAG, "[MaxView] doPreloadSuccessReport");
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPreloadSuccess");
    }

    /**
     * 视频文件预加载成功上报
     */
    public static void doPreloadVideoSuccessReport() {
        QAdLog.i(TAG, "[MaxView] doPreloadVideoSuccessReport");
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPreloadVideoSuccess");
    }

    /**
     * 视频文件预加载失败上报
     *
     * @param reason 失败原因
     */
    public static void doPreloadVideoFailReport(@FailType int reason) {
        QAdLog.i(TAG, "[MaxView] doPreloadVideoFailReport");
        HashMap<String, String> paramMap = new HashMap<>();
        paramMap.put("errorType", String.valueOf(reason));
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPreloadVideoFail", paramMap);
    }

    /**
     * 进入MaxView播放上报
     */
    public static void doPlayMaxViewReport(QAdRequestInfo qAdRequestInfo, AdVideoItemWrapper currentAdVideoItemWrapper) {
        QAdLog.i(TAG, "[MaxView] doPlayMaxViewReport");

        // 缓存当前播放广告的公共参数
        mCurrentPlayAdCommonReportMap = getCurrentPlayAdCommonReportMap(qAdRequestInfo, currentAdVideoItemWrapper);

        // The cache is assigned before filling, so this play event already carries the new order
        // parameters.
        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPlay", paramMap);
    }

    private static HashMap<String, String> getCurrentPlayAdCommonReportMap(QAdRequestInfo adRequestInfo, AdVideoItemWrapper currentAdVideoItemWrapper) {
        HashMap<String, String> map = new HashMap<>();
        // Either source may be null. A null one simply adds no entries, so the result can be empty
        // but is never null.
        if (adRequestInfo != null) {
            map.putAll(getCommonReportParams(adRequestInfo));
        }
        if (currentAdVideoItemWrapper != null) {
            // Added second, so for a key present in both maps the value from the video item
            // wrapper wins.
            map.putAll(getPlayReportParams(currentAdVideoItemWrapper));
        }
        return map;
    }

    /**
     * 开始播放视频上报(使用预加载内容)
     */
    public static void doPlayMaxViewWithVideoCacheReport() {
        QAdLog.i(TAG, "[MaxView] doPlayMaxViewWithVideoCacheReport");
        HashMap<String, String> paramMap = new HashMap<>();
        // Whether this event or the without-cache one is sent is decided by the caller; both carry
        // only the cached order fields.
        fillOrderParams(paramMap);
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPlayWithCacheVideo", paramMap);
    }

    /**
     * 开始播放视频上报（没有预加载内容）
     */
    public static void doPlayMaxViewWithoutVideoCacheReport() {
        QAdLog.i(TAG, "[MaxView] doPlayMaxViewWithoutVideoCacheReport");
        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPlayWithoutCacheVideo", paramMap);
    }

    /**
     * 开始播放MaxView上报
     */
    public static void doPlayMaxViewStartReport() {
        QAdLog.i(TAG, "[MaxView] doPlayMaxViewStartReport");
        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPlayStart", paramMap);
    }

    /**
     * 完整播放MaxView视频上报
     */
    public static void doPlayMaxViewFinishReport() {
        QAdLog.i(TAG, "[MaxView] doPlayMaxViewFinishReport");
        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPlayFinish", paramMap);
    }

    /**
     * 点击MaxView全屏按钮上报
     */
    public static void doPlayMaxViewFullScreenClickReport() {
        QAdLog.i(TAG, "[MaxView] doPlayMaxViewFullScreenClickReport");
        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewFullScreenClick", paramMap);
    }

    /**
     * 点击MaxView全屏播放器小屏按钮上报
     */
    public static void doPlayMaxViewSmallScreenClickReport() {
        QAdLog.i(TAG, "[MaxView] doPlayMaxViewSmallScreenClickReport");
        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewSmallScreenClick", paramMap);
    }

    /**
     * MaxView全屏播放器小屏按钮曝光上报
     */
    public static void doPlayMaxViewSmallScreenExposureReport() {
        QAdLog.i(TAG, "[MaxView] doPlayMaxViewSmallScreenExposureReport");
        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewSmallScreenExposure", paramMap);
    }


    /**
     * 未完整播放MaxView视频上报
     */
    public static void doPlayMaxViewNotFinishReport(@NotFinishCause int cause) {
        String tag = TAG;
        StringBuilder builder = StringOptimizer.obtainStringBuilder()
                .append("[MaxView] doPlayMaxViewNotFinishReport cause:")
                .append(cause);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.i(tag, builder.toString());

        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        // Put after fillOrderParams so cause replaces any same-named key copied from the cached
        // map.
        paramMap.put("cause", String.valueOf(cause));
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPlayNotFinish", paramMap);
    }

    /**
     * 返回上报
     */
    public static void doPlayMaxViewReturnReport() {
        QAdLog.i(TAG, "[MaxView] doPlayMaxViewReturnReport");
        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPlayReturn", paramMap);
    }

    /**
     * 点击跳过按钮上报
     */
    public static void doPlayMaxViewSkipReport() {
        QAdLog.i(TAG, "[MaxView] doPlayMaxViewSkipReport");
        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewPlaySkip", paramMap);
    }

    /**
     * MaxView开启自动打开落地页上报
     */
    public static void doMaxViewAutoOpenLandPageReport() {
        QAdLog.i(TAG, "[MaxView] doMaxViewAutoOpenLandPageReport");
        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewAutoOpenLandPage", paramMap);
    }

    /**
     * MaxView未自动打开落地页上报
     * @param cause 未能自动打开原因
     */
    public static void doMaxViewNotAutoOpenLandPageReport(@NotAutoOpenCause int cause) {
        QAdLog.i(TAG, "[MaxView] doMaxViewNotAutoOpenLandPageReport");
        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        // Same ordering as the not-finish report: cause is written last and takes precedence.
        paramMap.put("cause", String.valueOf(cause));
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewNotAutoOpenLandPage", paramMap);
    }

    /**
     * MaxView打开全屏落地页
     */
    public static void doMaxViewAutoOpenFullLandPageReport() {
        QAdLog.i(TAG, "[MaxView] doMaxViewAutoOpenFullLandPageReport");
        HashMap<String, String> paramMap = new HashMap<>();
        fillOrderParams(paramMap);
        QAdMTAReportUtils.reportUserEvent("QAdMaxViewAutoOpenFullLandPage", paramMap);
    }

    private static void fillOrderParams(HashMap<String, String> paramMap) {
        // With no cached map yet, the event still goes out, carrying only the keys the caller
        // adds.
        if (paramMap != null && mCurrentPlayAdCommonReportMap != null) {
            // Copies entries into the caller's fresh map, so later puts such as cause never change
            // the cache.
            paramMap.putAll(mCurrentPlayAdCommonReportMap);
        }
    }
}
