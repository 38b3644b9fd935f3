/*
 * Serves small widget ads for one playback request and reports on them. loadAd stores the request,
 * picks the lookup keys, prepares the shared AdMonitor and builds an AdResponse from the manager's
 * video info; it must run before getAd. getAd asks the shared WidgetAdManager for an item by lid,
 * then pid, then cid, and caches one WidgetAd per item in widgetAds. informAdExposure sends the
 * exposure pings for a served ad. destroy adds every item the manager holds for the key last tried
 * by getAd, files one monitor report point per ad, then saves cookies on the daemon thread.
 */
package com.tencent.ads.view.widget;

import android.os.Build;
import android.os.Handler;
import android.text.TextUtils;

import com.tencent.adcore.common.utils.AdDaemon;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.ReportItem;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.service.AdConfig;
import com.tencent.adcore.service.AdCoreCookie;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.AppAdConfig;
import com.tencent.ads.service.PingService;
import com.tencent.ads.service.ReportEvent;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WidgetAdController {
    private static final String TAG = WidgetAdController.class.getSimpleName();
    /**
     * Lookup keys set by loadAd: pid only for live requests and cid only for others, while lid is
     * read for both.
     */
    private String pid;
    private String cid;
    private String lid;
    /**
     * The key and its kind ("3" lid, "2" pid, "1" cid) last tried by getAd; destroy reads this
     * pair to fetch every ad item for reporting, so they stay null if getAd never tried a key.
     */
    private String mediaId;
    private String mediaType;
    private AdRequest request;
    private AdMonitor monitor;
    private AdResponse response;
    private WidgetAdManager manager;
    /**
     * Cleared by each loadAd through resetData, so it holds the ads of the current request only;
     * both getAd and addAd append to it.
     */
    private List<WidgetAd> widgetAds = new ArrayList<WidgetAd>();

    /**
     * The WidgetAdController Constructor.
     */
    public WidgetAdController() {
        // Singleton shared by all controllers; it supplies request ids, video info, ad items and
        // image load states.
        manager = WidgetAdManager.getInstance();
    }

    public void loadAd(AdRequest request) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("loadAd: ").append(request);
        StringOptimizer.recycleStringBuilder(logBuilder);
        SLog.d(TAG, logBuilder.toString());

        // A null request returns early and leaves the state of any earlier load in place.
        if (request == null) {
            SLog.e(TAG, "You can't load ad with null request param.");
            return;
        }

        this.request = request;
        // Live requests are keyed by livepid, and other requests by cid. The other field is
        // cleared here.
        if (request.getLive() == 1) {
            this.pid = request.getSingleRequestInfo("livepid");
            this.cid = null;
        } else {
            this.cid = request.getCid();
            this.pid = null;
        }

        this.lid = request.getSingleRequestInfo("lid");

        // The monitor comes from the request and is initialised before its fields are filled; its
        // request id comes from the manager.
        monitor = request.getAdMonitor();
        monitor.init();
        monitor.setRequestId(manager.getRequestId());

        // Request info is copied first and report info second, so on a duplicate key the report
        // info value wins.
        Map<String, String> otherInfo = new HashMap<String, String>();
        if (request.getRequestInfoMap() != null) {
            otherInfo.putAll(request.getRequestInfoMap());
        }
        if (request.getReportInfoMap() != null) {
            otherInfo.putAll(request.getReportInfoMap());
        }
        monitor.setOtherInfo(otherInfo);
        monitor.setPreLoad(false);
        monitor.setStartReqTime(System.currentTimeMillis());
        // Runs against the same request, so with no network it also writes the video duration into
        // this monitor.
        markOffline(request);
        monitor.setAdType(request.getAdType(), false);
        String tpid = request.getSingleRequestInfo("tpid");
        monitor.setTpid(tpid);

        handlerPreLoadData();
    }

    private void handlerPreLoadData() {
        resetData();
        // The response is dropped before rebuilding, so a load without video info leaves WidgetAds
        // created later with a null response.
        this.response = null;
        VideoInfo videoInfo = manager.getVideoInfo();

        // Without video info, no new response is built here and the field stays null.
        if (videoInfo != null) {
            // One response object is shared by every WidgetAd of this request; addAd later sets
            // its aid in place.
            this.response = new AdResponse(this.request, null, null, request.getAdType());
            this.response.setVid(request.getVid());
            this.response.setCid(request.getCid());
            String tpid = request.getSingleRequestInfo("tpid");
            this.response.setTpid(tpid);
            this.response.setOaid(videoInfo.getOaid());
            this.response.setAnchorRuleItems(videoInfo.getAnchorRuleItems());
            this.response.setIsVip(videoInfo.isVip());
            this.response.setAdFlag(videoInfo.getAdFlag());
            this.response.setVideoDuration(videoInfo.getVideoDuration());
            this.response.setAdSelector(videoInfo.isAdSlector());
        }
    }

    /**
     * Returns the adid of the first media item whose mediaId matches, or null when mediaId is
     * empty, video info or its item list is missing, or nothing matches; for items with ids "a"
     * and "b", findAdid(info, "b") returns the adid of "b".
     */
    private String findAdid(VideoInfo videoInfo, String mediaId) {
        String adid = null;
        if (!TextUtils.isEmpty(mediaId) && videoInfo != null && videoInfo.getMediaItems() != null) {
            for (VideoInfo.MediaItem mediaItem : videoInfo.getMediaItems()) {
                if (mediaId.equals(mediaItem.mediaId)) {
                    adid = mediaItem.adid;
                    break;
                }
            }
        }

        return adid;
    }

    /**
     * Reset the data.
     */
    private void resetData() {
        widgetAds.clear();
    }

    /**
     * Mark offline.
     * <p>
     * For a request in offline play mode, set the offline state by the current network.
     * </p>
     * .
     * @param request the AdRequest param
     */
    private void markOffline(AdRequest request) {
        if (request == null) {
            return;
        }
        // offline play mode
        if (request != null && request.getPlayMode() == 2) {
            // wifi
            if (SystemUtil.isWifiConnected()) {
                request.setOffline(1);
            }
            // 3G or 2G
            else if (SystemUtil.is3G()) {
                request.setOffline(2);
            }
            // no network
            else {
                request.getAdMonitor().setVideoDuration(request.getVideoDura());
                request.setOffline(3);
            }
        }
    }

    /**
     * Get the ad item.
     * 
     * @param adType the ad type
     * @return the ad item.
     */
    public WidgetAd getAd(int adType) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("getAd: type-").append(adType);
        StringOptimizer.recycleStringBuilder(logBuilder);
        SLog.d(TAG, logBuilder.toString());

        AdItem item = null;
        // Keys are tried in the order lid, pid, cid and each empty key is skipped; with lid empty,
        // pid "p" giving no item and cid "c" giving one, mediaType ends as "1" and mediaId as "c".
        if (!TextUtils.isEmpty(lid)) {
            mediaType = "3";
            mediaId = lid;
            item = manager.selectAdItem(lid, mediaType, adType);
        }
        if (item == null && !TextUtils.isEmpty(pid)) {
            mediaType = "2";
            mediaId = pid;
            item = manager.selectAdItem(pid, mediaType, adType);
        }
        if (item == null && !TextUtils.isEmpty(cid)) {
            mediaType = "1";
            mediaId = cid;
            item = manager.selectAdItem(cid, mediaType, adType);
        }

        if (item == null) {
            return null;
        }

        // With no network the found item is not served and no WidgetAd is cached for it.
        if (!SystemUtil.isNetworkAvailable()) {
            StringBuilder warnBuilder = StringOptimizer.obtainStringBuilder().append("getAd (type=").append(adType)
                    .append(") return null because is playing cache video in offline");
            StringOptimizer.recycleStringBuilder(warnBuilder);
            SLog.w(TAG, warnBuilder.toString());
            return null;
        }

        WidgetAd widgetAd = null;
        // Matching by AdItem.equals lets repeated calls for the same item return the same
        // WidgetAd, so its exposure flag is kept.
        for (WidgetAd widgetAdTmp : widgetAds) {
            if (item.equals(widgetAdTmp.getAdItem())) {
                widgetAd = widgetAdTmp;
                break;
            }
        }
        // A new WidgetAd takes the response as it is now, which is null when loadAd found no video
        // info.
        if (widgetAd == null) {
            widgetAd = new WidgetAd(item);
            widgetAd.setAdResponse(response);
            widgetAds.add(widgetAd);
        }

        // The ad is already cached at this point, so destroy still reports it even though the
        // caller gets null.
        if (item != null && item.getAdImage() == null) {
            StringBuilder warnBuilder = StringOptimizer.obtainStringBuilder().append("getAd (type=").append(adType)
                    .append(") return null because adImage is null");
            StringOptimizer.recycleStringBuilder(warnBuilder);
            SLog.w(TAG, warnBuilder.toString());
            return null;
        }

        return widgetAd;
    }

    /**
     * 上报曝光.
     * 
     * @param ad 广告
     */
    public void informAdExposure(WidgetAd ad) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("informAdExposure: ").append(ad);
        StringOptimizer.recycleStringBuilder(logBuilder);
        SLog.d(TAG, logBuilder.toString());
        // The flag is set before any check, so destroy will not give this ad code 301 even if
        // every ping below is skipped.
        ad.setExposure(true);
        AdItem adItem = ad.getAdItem();

        if (adItem == null) {
            SLog.w(TAG, "doExposurePing fail because adItem is null");
            return;
        }

        ReportItem reportItem = adItem.getReportItem();
        AdResponse response = ad.getAdResponse();

        if (response == null) {
            SLog.w(TAG, "doExposurePing(inner ping) fail because response is null");
            return;
        }

        // The inner ping carries the response's ping map, is sent encrypted and carries the
        // request id of the ad's own AdRequest, which is null when none was set.
        reportItem.setPinged(true);

        ReportEvent event = new ReportEvent();
        event.setLivep(true);// inner report
        Map<String, String> pingMap = AdPing.getPingMap(response, adItem.getLcount());
        // is exposure
        pingMap.put("t", "0");
        event.setUrl(reportItem.getUrl());
        event.setData(pingMap);
        event.setNeedEncryptData(true);
        event.reqId = ad.getRequestId();
        PingService.getInstance().doPing(event);

        // Extra report URLs go out as plain pings through doUrlPing.
        ReportItem[] reportItems = adItem.getReportUrlOther();
        if (reportItems != null) {
            for (ReportItem reportItem2 : reportItems) {
                doUrlPing(reportItem2);
            }
        }

        // 上报MMA
        if (!AdConfig.getInstance().isUseMma() || !AppAdConfig.getInstance().isUseMma()) {
            // MMA pings are sent only when both the SDK config and the app config enable MMA.
            return;
        }

        ReportItem[] reportItems2 = adItem.getReportSdkItem();
        if (reportItems2 != null) {
            for (ReportItem reportItem2 : reportItems2) {
                if (reportItem2 != null) {
                    // Each non-null SDK item is marked pinged, but only items with a non-empty URL
                    // are pinged.
                    reportItem2.setPinged(true);
                    if (TextUtils.isEmpty(reportItem2.getUrl())) {
                        reportItem2.setPinged(true);
                    } else {
                        AdPing.doMmaPing(reportItem2.getUrl());
                    }
                }
            }
        }

    }

    private void doUrlPing(ReportItem item) {
        if (item == null) {
            return;
        }
        Map<String, String> eventMap = new HashMap<String, String>();
        String url = item.getUrl();
        // The [VID] placeholder is filled only when both the URL and the request's vid are
        // present; with vid "abc", "v=[VID]" becomes "v=abc".
        if (url != null && request != null && !TextUtils.isEmpty(request.getVid())) {
            url = url.replace("[VID]", request.getVid());
        }
        item.setPinged(true);
        ReportEvent event = new ReportEvent();
        event.setUrl(url);
        // The event carries an empty data map and, unlike the exposure ping, is not marked for
        // encryption.
        event.setData(eventMap);
        PingService.getInstance().doPing(event);
    }

    private void handlerMonitorPing() {
        // Items the manager holds for the last key tried but that were never served are merged in
        // by addAd, so they are reported as well.
        AdItem[] adItems = manager.getAllAdItems(mediaId, mediaType);

        for (AdItem adItem : adItems) {
            addAd(adItem);
        }

        // one report point per ad, with an error code for unplayed or failed ads
        for (WidgetAd widgetAd : widgetAds) {
            ErrorCode adErrorCode = null;
            // An ad that was not exposed gets code 301, except when its oid is 1.
            if (!widgetAd.isExposure() && widgetAd.getAdItem() != null
                    && widgetAd.getAdItem().getOid() != 1L) {
                adErrorCode = new ErrorCode(301, "ad not played.");
            }

            // The order cost is looked up by oid; -1 gives 220 and 0 gives 222, replacing any 301,
            // while other values keep the earlier code; an unexposed ad with cost 0 is reported as
            // 222.
            long order = manager.getOrderCost(String.valueOf(widgetAd.getAdItem().getOid()));
            if (order == -1) {
                adErrorCode =
                        new ErrorCode(220, "Failed loading ad image or video failed.");
            } else if (order == 0) {
                adErrorCode =
                        new ErrorCode(222, "widget ad image is loading");
            }

            monitor.addReportPoint(new AdMonitor.ReportPoint(String.valueOf(widgetAd.getAdItem().getOid()),
                    adErrorCode == null ? null : String.valueOf(adErrorCode.getCode()), order));
        }
        // The monitor ping is sent only when at least one ad exists.
        if (widgetAds.size() > 0) {
            AdPing.doMonitorPing(monitor);
        }
    }

    private void addAd(AdItem adItem) {
        if (adItem != null) {
            boolean isExist = false;
            for (WidgetAd ad : widgetAds) {
                // Items are matched by oid here, unlike getAd, which uses AdItem.equals.
                if (adItem.getOid() == ad.getAdItem().getOid()) {
                    isExist = true;
                    break;
                }
            }
            if (!isExist) {
                WidgetAd ad = new WidgetAd(adItem);
                VideoInfo videoInfo = manager.getVideoInfo();
                // Each new ad resets the aid on the shared response from the current mediaId, so
                // every ad sharing it sees the latest value.
                if (response != null) {
                    if (videoInfo != null) {
                        response.setAid(findAdid(videoInfo, mediaId));
                    }
                    ad.setAdResponse(response);
                }
                widgetAds.add(ad);
            }
        }
    }

    /**
     * Call the method after you have finished using the WidgetAdController.
     */
    public void destroy() {
        SLog.d(TAG, "destroy");
        // The monitor report is sent on the calling thread before the cookie save is queued.
        handlerMonitorPing();
        // 保存cookies
        if (Build.VERSION.SDK_INT >= 9) {
            // The cookie save runs on the daemon looper, and any Throwable from it is logged and
            // swallowed.
            Handler handler = new Handler(AdDaemon.looper());
            handler.post(new Runnable() {

                @Override
                public void run() {
                    try {
                        AdCoreCookie.getInstance().saveCookie();
                    } catch (Throwable e) {
                        SLog.e(TAG, e.getMessage());
                    }
                }
            });
        }
    }
}
