/*
 * Builds and sends analytics events for each stage of a video ad's life: SDK call, ad-free skip,
 * request start, success and failure, load start, prepared, first frame, finish, failure and
 * cancel. Each public do*Report method fills a String map with stage-specific keys. It then merges
 * in request-level fields from getCommonReportParams and, for playback stages, item-level fields
 * from getPlayReportParams. The map goes to QAdMTAReportUtils.reportUserEvent under a fixed event
 * key and is also logged. All members are static and the class keeps no state between calls, so it
 * does not enforce any funnel order; callers decide which stage to report and when.
 */
package com.tencent.qqlive.report.video_ad;

import android.text.TextUtils;

import com.tencent.qqlive.adInfo.QAdRequestInfo;
import com.tencent.qqlive.mediaad.controller.QAdPlayController;
import com.tencent.qqlive.mediaad.data.AdVideoItemWrapper;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.qqlive.mediaad.storage.prevideoad.PreVideoWatchedStorage;
import com.tencent.qqlive.ona.protocol.jce.AdOrderItem;
import com.tencent.qqlive.ona.protocol.jce.AdVideoInfo;
import com.tencent.qqlive.qadcommon.util.QAdDeviceUtils;
import com.tencent.qqlive.qadreport.util.QAdMTAReportUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 视频广告从负责下载、加载SO、缓存信息、申请广告、加载广告、播放广告、上报广告载报表全流程
 **/

public class QAdVideoFunnelReport {

    /**
     * Tag shared by every log line in this class.
     */
    private static final String TAG = QAdVideoFunnelReport.class.getSimpleName();

    /**
     * Plain int constants; SOURCE retention means the annotation itself is gone after compilation,
     * so these values travel as ordinary ints.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ErrorType {
        int ErrorType_NetErr = 1;   // 网络错误
        int ErrorType_ServerErr = 2; // 服务器错误,返回码不正常
        int ErrorType_Timeout = 3;  //超时
    }

    /**
     * doPlayCancelReport only rejects values of zero or below, so any positive int is accepted,
     * not just these four.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface CancelType {
        int CancelType_Return = 1; // 主动点击返回
        int CancelType_Vip = 2; // 跳vip页面
        int CancelType_TrueView = 3;  //点击退出（TrueView）
        int CancelType_Other = 4;
    }

    /**
     * SDK-called的数据上报
     **/
    public static void doSDKCalledReport(QAdRequestInfo adRequestInfo) {
        QAdLog.i(TAG, "doSDKCalledReport, reportKey:QAdVideoAdCalled");
        QAdMTAReportUtils.reportUserEvent("QAdVideoAdCalled", getCommonReportParams(adRequestInfo));
    }

    /**
     * 免广告上报
     **/
    public static void doBeforeRequestReport(QAdRequestInfo adRequestInfo, ErrorCode errorCode) {
        // errorCode must be non-null, since getCode() is called on it right after this log line.
        QAdLog.i(TAG, "doBeforeRequestReport errorCode:" + (errorCode));
        HashMap<String, String> map = new HashMap<>();
        String reportKey = null;

        // Codes not listed here leave reportKey null, so nothing is sent and only the warning at
        // the end is logged.
        switch (errorCode.getCode()) {
            case 115:
            case 131:
            case 133:
                reportKey = "QAdVideoAdOfflineFreeAd";
                break;
            case 116:
            case 119:
                // When page info exists it decides the key by style (2 gives the feed-style key
                // plus feedsStyle, e.g. "2"), otherwise the play-mode key with playMode; the audio
                // check runs only when page info is absent.
                if (null != adRequestInfo && null != adRequestInfo.adPageInfo) {
                    if (adRequestInfo.adPageInfo.style == 2) {
                        reportKey = "QAdVideoAdFeedStyleFreeAd";
                        map.put("feedsStyle", String.valueOf(adRequestInfo.adPageInfo.style));
                    } else {
                        reportKey = "QAdVideoAdPlayModeFreeAd";
                        map.put("playMode", String.valueOf(adRequestInfo.adPageInfo.adPlayMode));
                    }
                }else {
                    if (null != adRequestInfo && null != adRequestInfo.adVideoInfo) {
                        if ("audio".equalsIgnoreCase(adRequestInfo.adVideoInfo.defn)) {
                            reportKey = "QAdVideoAdAudioFreeAd";
                        }
                    }
                }
                break;
            case 122:
            case 125:
            case 129:
                // Without page info these codes produce no event.
                if (null != adRequestInfo && null != adRequestInfo.adPageInfo) {
                    reportKey = "QAdVideoAdPlayModeFreeAd";
                    map.put("playMode", String.valueOf(adRequestInfo.adPageInfo.adPlayMode));
                }
                break;
            case 120: // 起播时,RequestInfo的创建时间与上次播放此pid的时间间隔小于设定的时间
                reportKey = "QAdVideoAdContinuePlayFreeAd";
                String id = null;
                String type = null;
                // Two checks pick the id: a non-empty livepId sets PID, but if preVid is empty the
                // second check overwrites it with vid and VID, so VID wins whenever preVid is
                // empty.
                if(adRequestInfo != null && adRequestInfo.adVideoInfo != null && !TextUtils.isEmpty(adRequestInfo.adVideoInfo.livepId)) {
                    id = adRequestInfo.adVideoInfo.livepId;
                    type = "PID";
                }
                if(adRequestInfo != null && adRequestInfo.adVideoInfo != null && TextUtils.isEmpty(adRequestInfo.adVideoInfo.preVid)) {
                    id = adRequestInfo.adVideoInfo.vid;
                    type = "VID";
                }
                if (id != null) {
                    long lastWatchedTime = PreVideoWatchedStorage.getInstance().getWatchedTimeForId(id, type);
                    // Stored time must be positive; the gap is whole seconds by integer division,
                    // e.g. 90500 ms ago gives "90".
                    if(lastWatchedTime > 0) {
                        map.put("playTimeInterval",
                                String.valueOf((System.currentTimeMillis() - lastWatchedTime) / 1000));
                    }
                }
                break;
            case 126: // 本次播放有crash发生
                reportKey = "QAdVideoAdCrashFreeAd";
                // The returned time is not checked; the gap is sent as whole seconds, truncated
                // the same way.
                long lastCrashTime = QAdPlayController.getInstance().getLastCrashTime();
                long interval = System.currentTimeMillis() - lastCrashTime;
                map.put("crashTimeInterval", String.valueOf((interval) / 1000));
                break;
        }


        if (reportKey != null) {
            // Common params are merged last, so any key they share with the stage-specific entries
            // above overwrites those entries.
            map.putAll(getCommonReportParams(adRequestInfo));
            QAdMTAReportUtils.reportUserEvent(reportKey, map);
            QAdLog.i(TAG, "doBeforeRequestReport, reportKey:" + reportKey + " reportMap:" + map);
        } else {
            QAdLog.w(TAG, "doBeforeRequestReport missed, errorCode:" + errorCode);
        }
    }

    /**
     * 开始请求上报
     **/
    public static void doRequestStartReport(QAdRequestInfo adRequestInfo) {
        QAdLog.i(TAG, "doRequestStartReport, reportKey:QAdVideoAdStartRequest");
        QAdMTAReportUtils.reportUserEvent("QAdVideoAdStartRequest", getCommonReportParams(adRequestInfo));
    }

    /**
     * 请求成功的数据上报
     * NOTICE: adRequestInfo是可能会返回空值的, 请进行判空, 防止出现空指针异常。
     **/
    public static void doRequestSuccessReport(QAdRequestInfo adRequestInfo, List<Map<String, String>> adItemReportList, int canClipMode, String adReasons) {
        QAdLog.i(TAG, "doRequestSuccessReport" );
        // adItemReportList must be non-null because its toString() is called while building the
        // map.
        HashMap<String, String> map = getReportRequestSuccessReportMap(adRequestInfo, adItemReportList, canClipMode, adReasons);
        QAdMTAReportUtils.reportUserEvent("QAdVideoAdRequestSuccess", map);
        QAdLog.i(TAG, "doRequestSuccessReport, reportKey:QAdVideoAdRequestSuccess reportMap:" + map);
    }

    private static HashMap<String, String> getReportRequestSuccessReportMap(QAdRequestInfo adRequestInfo, List<Map<String, String>> adItemReportList, int canClipMode, String adReasons){
        HashMap<String, String> map = new HashMap<>();
        map.put("adItemReportList", adItemReportList.toString());
        // The canClipMode argument is stored under the "emptyAdReason" key.
        map.put("emptyAdReason", String.valueOf(canClipMode));
        // A null adReasons or the literal text "null" is sent as an empty string.
        map.put("adReasonList", getNotNullString(adReasons));
        map.putAll(getCommonReportParams(adRequestInfo));
        return map;
    }

    /**
     * 请求出错的数据上报
     * NOTICE: adRequestInfo是可能会返回空值的, 请进行判空, 防止出现空指针异常。
     **/
    public static void doRequestFailReport(QAdRequestInfo adRequestInfo, int errorType, int sysErrorCode) {
        QAdLog.i(TAG, "doRequestFailReport type:" + (errorType) + ", code:" + sysErrorCode);
        // errorType and sysErrorCode are sent as given, with no range check.
        HashMap<String, String> map = new HashMap<>();
        map.put("errorType", String.valueOf(errorType));
        map.put("errorCode", String.valueOf(sysErrorCode));
        map.putAll(getCommonReportParams(adRequestInfo));
        QAdMTAReportUtils.reportUserEvent("QAdVideoAdRequestFailed", map);
        QAdLog.i(TAG, "doRequestFailReport, reportKey:QAdVideoAdRequestFailed reportMap:" + map);
    }

    /**
     * 通知播放器开始load广告上报
     **/
    public static void doLoadStartReport(QAdRequestInfo adRequestInfo, List<Map<String, String>> adItemReportList) {
        // adItemReportList must be non-null; it is sent as its toString() text.
        HashMap<String, String> map = new HashMap<>();
        map.put("adItemReportList", adItemReportList.toString());
        map.putAll(getCommonReportParams(adRequestInfo));
        QAdMTAReportUtils.reportUserEvent("QAdVideoAdStartLoad", map);
        QAdLog.i(TAG, "doLoadStartReport, reportKey:QAdVideoAdStartLoad reportMap:" + map);
    }

    /**
     * 通知播放器广告OnPrepared上报
     **/
    public static void doPlayPreparedReport(QAdRequestInfo adRequestInfo, List<Map<String, String>> adItemReportList) {
        // Same shape as the load-start event, only the event key differs.
        HashMap<String, String> map = new HashMap<>();
        map.put("adItemReportList", adItemReportList.toString());
        map.putAll(getCommonReportParams(adRequestInfo));
        QAdMTAReportUtils.reportUserEvent("QAdVideoAdPrepared", map);
        QAdLog.i(TAG, "doPlayPreparedReport, reportKey:QAdVideoAdPrepared reportMap:" + map);
    }

    /**
     * 通知首帧开始播放上报
     **/
    public static void doPlayStartReport(QAdRequestInfo adRequestInfo, AdVideoItemWrapper playingItem) {
        HashMap<String, String> map = new HashMap<>();
        // Item fields are added before the request fields; a missing item or request just leaves
        // its keys out.
        map.putAll(getPlayReportParams(playingItem));
        map.putAll(getCommonReportParams(adRequestInfo));
        QAdMTAReportUtils.reportUserEvent("QAdVideoAdFirstFramePlay", map);
        QAdLog.i(TAG, "doPlayStartReport, reportKey:QAdVideoAdFirstFramePlay reportMap:" + map);
    }

    /**
     * 通知当前广告播放完成上报
     **/
    public static void doPlayFinishReport(QAdRequestInfo adRequestInfo, AdVideoItemWrapper playingItem) {
        // Same map layout as the first-frame event, sent under the finish key.
        HashMap<String, String> map = new HashMap<>();
        map.putAll(getPlayReportParams(playingItem));
        map.putAll(getCommonReportParams(adRequestInfo));
        QAdMTAReportUtils.reportUserEvent("QAdVideoAdPlayFinished", map);
        QAdLog.i(TAG, "doPlayFinishReport, reportKey:QAdVideoAdPlayFinished reportMap:" + map);
    }

    /**
     * 通知播放器当前广告播放失败上报
     **/
    public static void doPlayFailReport(QAdRequestInfo adRequestInfo, AdVideoItemWrapper playingItem, int errCode) {
        QAdLog.i(TAG, "doPlayFailReport");
        HashMap<String, String> map = new HashMap<>();
        // The error code is put first; the later putAll calls do not add an "errorCode" key, so it
        // survives.
        map.put("errorCode", String.valueOf(errCode));
        map.putAll(getPlayReportParams(playingItem));
        map.putAll(getCommonReportParams(adRequestInfo));
        QAdMTAReportUtils.reportUserEvent("QAdVideoAdPlayFailed", map);
        QAdLog.i(TAG, "doPlayFailReport, reportKey:QAdVideoAdPlayFailed reportMap:" + map);
    }

    /**
     * 通知播放器当前广告播放取消上报
     **/
    public static void doPlayCancelReport(QAdRequestInfo adRequestInfo, AdVideoItemWrapper playingItem, int cancelType, long clipPlayTime, long playTime, long durationTime) {
        QAdLog.i(TAG, "doPlayCancelReport" );
        HashMap<String, String> map = new HashMap<>();

        // Both validity checks return before anything is sent; cancelType is checked first, then
        // durationTime.
        if (cancelType <= 0) {
            QAdLog.w(TAG, "doPlayCancelReport cancel: cancelType invalid" );
            return;
        }
        map.put("cancelType", String.valueOf(cancelType));

        // Only exactly zero is rejected; a negative duration still passes.
        if (durationTime == 0) {
            QAdLog.w(TAG, "doPlayCancelReport cancel: durationTime invalid" );
            return;
        }
        // playState is "2" when some play time was recorded and "1" otherwise, e.g. playTime 0
        // gives "1".
        if (playTime > 0) {
            map.put("playState", "2");
        } else {
            map.put("playState", "1");
        }
        map.put("clipPlayTime", String.valueOf(clipPlayTime));
        map.put("playTime", String.valueOf(playTime));
        map.put("duration", String.valueOf(durationTime));
        map.putAll(getPlayReportParams(playingItem));
        map.putAll(getCommonReportParams(adRequestInfo));
        QAdMTAReportUtils.reportUserEvent("QAdVideoAdCanelPlay", map);
        QAdLog.i(TAG, "doPlayCancelReport, reportKey:QAdVideoAdCanelPlay reportMap:" + map);
    }

    /**
     * 获取播放时上报所需的参数
     **/
    public static HashMap<String, String> getPlayReportParams(AdVideoItemWrapper playingItem) {
        // Returns an empty map for a null item, so callers can always putAll the result.
        HashMap<String, String> map = new HashMap<>();
        if (playingItem != null) {
            if (playingItem.adItem != null) {
                // These default to empty strings when the exposure item is missing. Values read
                // from it are not run through getNotNullString, so they can still be null.
                String adReportParams = "";
                String adReportKey = "";
                if (playingItem.adItem.orderItem != null) {
                    AdOrderItem mOrderItem = playingItem.adItem.orderItem;
                    if (mOrderItem.exposureItem != null) {
                        adReportParams = mOrderItem.exposureItem.adReportParams;
                        adReportKey = mOrderItem.exposureItem.adReportKey;
                    }
                    map.put("adReportParams", adReportParams);
                    map.put("adReportKey", adReportKey);
                    // adId is added only when an order item exists.
                    map.put("adId", getNotNullString(playingItem.adItem.orderItem.orderId));
                }
                if (playingItem.adItem.videoItem != null) {
                    map.put("clipDuration", String.valueOf(playingItem.adItem.videoItem.duration));
                }
            }
            // index is added whenever the wrapper itself is non-null, even if adItem is null.
            map.put("index", String.valueOf(playingItem.originalIndex));
        }
        return map;
    }

    /**
     * 获取数据上报共同所需的参数
     * NOTICE: 后续访问比如adRequestInfo.adVideoInfo时请注意判空
     */
    public static HashMap<String, String> getCommonReportParams(QAdRequestInfo adRequestInfo, boolean isOffline) {
        // A null request yields an empty map, so the event still goes out with only its
        // stage-specific keys.
        HashMap<String, String> map = new HashMap<>();
        if (adRequestInfo != null) {
            // startTime is the clock when the map is built, which is when the event is sent, not
            // when the request was made.
            map.put("startTime", String.valueOf(System.currentTimeMillis()));
            map.put("requestId", getNotNullString(adRequestInfo.mRequestId));
            map.put("adType", String.valueOf(adRequestInfo.mAdType));
            if (adRequestInfo.adPageInfo != null) {
                map.put("flowId", getNotNullString(adRequestInfo.adPageInfo.flowId));
            }
            map.put("newNetType", String.valueOf(getNewNetType()));
            AdVideoInfo videoInfo = adRequestInfo.adVideoInfo;
            if (videoInfo != null) {
                map.put("vidoeType", String.valueOf(videoInfo.isLive));
                map.put("pid", getNotNullString(videoInfo.livepId));
                map.put("lid", getNotNullString(videoInfo.lid));
                map.put("coverId", getNotNullString(videoInfo.coverId));
                map.put("vid", getNotNullString(videoInfo.vid));
                map.put("previd", getNotNullString(videoInfo.preVid));
            }
            if (adRequestInfo.adPageInfo != null) {
                // offline is "1" only when adPlayMode is 3.
                map.put("offline", adRequestInfo.adPageInfo.adPlayMode == 3 ? "1" : "0");
                map.put("reportKey", getNotNullString(adRequestInfo.adPageInfo.reportKey));
            }
            // 0: 普通, 1: 离线, 2: 预加载下一个
            int preloadType = 0;
            // Offline takes precedence over preload-next; e.g. isOffline false, offlineVideoType 3
            // and isPreloadNext true gives 1.
            if (isOffline || (adRequestInfo.adOfflineInfo != null && adRequestInfo.adOfflineInfo.offlineVideoType == 3)) {
                preloadType = 1;
            } else if (adRequestInfo.isPreloadNext) {
                preloadType = 2;
            }
            map.put("preloadAdType", String.valueOf(preloadType));
            map.put("screenMode", String.valueOf(adRequestInfo.screenMode));
        }
        return map;
    }

    /**
     * Every do*Report method uses this overload, so the offline flag comes only from the request's
     * offline info.
     */
    public static HashMap<String, String> getCommonReportParams(QAdRequestInfo adRequestInfo) {
        return getCommonReportParams(adRequestInfo, false);
    }

    private static int getNewNetType() {
        int newNetType = 0;
        // Status strings not listed fall through with the default 0, the same code as
        // "unavailable".
        switch (QAdDeviceUtils.getNetStatus()) {
            case "wifi":
                newNetType = 1;
                break;
            case "2g":
                newNetType = 2;
                break;
            case "3g":
                newNetType = 3;
                break;
            case "4g":
                newNetType = 4;
                break;
            case "unavailable":
                newNetType = 0;
                break;
        }
        return newNetType;
    }

    private static String getNotNullString(String reportString) {
        // Treats the literal text "null" like a real null, so the report never carries that text.
        if (reportString == null || "null".equals(reportString)) {
            return "";
        }
        return reportString;
    }

}
