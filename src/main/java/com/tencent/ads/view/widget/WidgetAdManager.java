/*
 * Keeps widget ad rotation data for media items and picks which ad order to show next. preloadAd
 * starts a lives-service request with this object as callback and async injector. fetchFodder
 * loads order images and records load times. onRequestFinish hands the response to rHandler on the
 * AdDaemon looper, which parses it into fresh maps. It then posts them to mHandler on the main
 * looper, which replaces the shared maps that selectAdItem and getAllAdItems read. Each load
 * creates a new AdRequest whose request id is copied back when the request finishes or fails.
 */
package com.tencent.ads.view.widget;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.adcore.common.utils.AdDaemon;
import com.tencent.adcore.utility.SLog;
import com.tencent.ads.common.ServiceManager;
import com.tencent.ads.common.dataservice.lives.AsyncInjector;
import com.tencent.ads.common.dataservice.lives.CacheType;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.common.dataservice.lives.LivesRequestHandler;
import com.tencent.ads.common.dataservice.lives.LivesResponse;
import com.tencent.ads.common.dataservice.lives.LivesService;
import com.tencent.ads.common.dataservice.lives.impl.BasicLivesRequest;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdStore;
import com.tencent.ads.utility.FileCache;
import com.tencent.ads.utility.LivesUtils;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 占位广告管理
 */
public class WidgetAdManager implements AsyncInjector, LivesRequestHandler {

    private static final String TAG = WidgetAdManager.class.getSimpleName();

    /**
     * Lazily created by getInstance; getInstance is synchronized, so concurrent first calls still
     * build only one manager.
     */
    private static WidgetAdManager instance;

    /**
     * Response of the last applied load; set only on the main looper and cleared by resetData.
     */
    private VideoInfo videoInfo;
    /**
     * Maps a key from createRotMapKey to the comma-split rotation of order ids for that media,
     * date and widget type.
     */
    private Map<String, String[]> rotMap = new HashMap<String, String[]>();
    /**
     * Same keys as rotMap; holds the rotation index that selectAdItem will use next, starting at a
     * random position per key.
     */
    private Map<String, Integer> roundMap = new HashMap<String, Integer>();
    /**
     * Order id string to its AdItem, filled from the response with oid 1 left out.
     */
    private Map<String, AdItem> orderMap = new HashMap<String, AdItem>();
    /**
     * Order id to image load time in milliseconds as measured in fetchFodder, or -1 when the image
     * could not be loaded; resetData leaves it untouched.
     */
    private Map<String, Long> costMap = new HashMap<String, Long>();

    /**
     * The AdRequest built by the latest createRequest; it supplies the request id and is marked
     * when the request starts.
     */
    private AdRequest adRequest;

    /**
     * Kept so the next preloadAd can abort it and so onRequestFailed can reach its monitor.
     */
    private BasicLivesRequest preloadRequest;
    private LivesService livesService;

    private WidgetAdManager() {
        livesService = ServiceManager.getLivesLviewService();
    }

    public static synchronized WidgetAdManager getInstance() {
        if (instance == null) {
            instance = new WidgetAdManager();
        }
        return instance;
    }

    /**
     * Aborts any request still in flight before starting a new one, so only the latest response is
     * expected to update the maps; any exception is logged and swallowed.
     */
    public void preloadAd(boolean useCache) {
        try {
            if (preloadRequest != null) {
                livesService.abort(preloadRequest, this, true);
            }
            preloadRequest = createRequest(useCache);
            livesService.exec(preloadRequest, this);
        } catch (Throwable e) {
            SLog.e(TAG, "preloadAd failed", e);
        }
    }

    /**
     * Same as preloadAd(false), which uses the CACHE_FIRST cache type.
     */
    public void preloadAd() {
        preloadAd(false);
    }

    public VideoInfo getVideoInfo() {
        return videoInfo;
    }

    /**
     * Returns the next order in the rotation for this key and advances the stored index, so
     * repeated calls cycle through the list; returns null when cmd is empty, no rotation exists,
     * the slot is a no-ad entry, or the oid has no order.
     */
    public AdItem selectAdItem(String cmd, String date, int adType) {
        if (TextUtils.isEmpty(cmd)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("selectAdItem(mediaId=").append(cmd)
                    .append(", adType=").append(adType).append(") return null: empty mediaId");
            StringOptimizer.recycleStringBuilder(builder);
            SLog.w(TAG, builder.toString());
            return null;
        }
        String adTypeStr = Utils.getAdType(adType);
        // Today's date in yyyy-MM-dd is the third key part; if formatting throws, it stays empty
        // and the key ends with an empty date part.
        String dateStr = "";
        try {
            SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
            dateStr = format.format(new Date());
        } catch (Throwable t) {
            SLog.e(TAG, t);
        }
        // A lookup hits only when all four parts equal those used when the maps were filled in
        // rHandler.
        String rotKey = createRotMapKey(cmd, date, dateStr, adTypeStr);
        String[] rots = rotMap.get(rotKey);
        if (rots == null || rots.length == 0) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("selectAdItem(mediaId=").append(cmd)
                    .append(", adType=").append(adType).append(") return null: empty rots");
            StringOptimizer.recycleStringBuilder(builder);
            SLog.w(TAG, builder.toString());
            return null;
        }

        // Reset when the stored index is past the end. Example: rots ["101","90","102"] and round
        // 2 picks "102", then round becomes 3, wraps to 0 and is stored, so the next call picks
        // "101".
        int round = roundMap.get(rotKey);
        if (round >= rots.length) {
            round = 0;
        }
        String rot = rots[round];
        //计算下次取层
        round ++;
        // The index is advanced and stored before the no-ad and missing-order checks, so those
        // slots still use up a turn.
        if (round >= rots.length) {
            round = 0;
        }
        roundMap.put(rotKey, round);

        //90表示无广告
        if (isEmptyItem(rot)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("selectAdItem(mediaId=").append(cmd)
                    .append(", adType=").append(adType).append(", round=").append(round).append(", total=")
                    .append(rots.length).append(") return null: 90 oid");
            StringOptimizer.recycleStringBuilder(builder);
            SLog.w(TAG, builder.toString());
            return null;
        }
        AdItem item = getOrder(rot);
        if (item == null) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("selectAdItem(mediaId=").append(cmd)
                    .append(", adType=").append(adType).append(", round=").append(round).append(", total=")
                    .append(rots.length).append(") return null: not found oid=").append(rot);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.w(TAG, builder.toString());
            return null;
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("selectAdItem(mediaId=").append(cmd)
                .append(", adType=").append(adType).append(", round=").append(round).append(", total=")
                .append(rots.length).append(") return oid=").append(rot);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.i(TAG, builder.toString());
        return item;
    }

    /**
     * Concatenates the orders of widget ad types 10, 11 and 12 in that order; never returns null,
     * only an empty array when none match.
     */
    public AdItem[] getAllAdItems(String cmd, String date) {
        List<AdItem> itemList = new ArrayList<AdItem>();
        AdItem[] items1 = getAllAdItems(cmd, date, 10);
        if (items1 != null && items1.length > 0) {
            itemList.addAll(Arrays.asList(items1));
        }
        AdItem[] items2 = getAllAdItems(cmd, date, 11);
        if (items2 != null && items2.length > 0) {
            itemList.addAll(Arrays.asList(items2));
        }
        AdItem[] items3 = getAllAdItems(cmd, date, 12);
        if (items3 != null && items3.length > 0) {
            itemList.addAll(Arrays.asList(items3));
        }
        return itemList.toArray(new AdItem[itemList.size()]);
    }

    /**
     * Lists every real order in the rotation without touching roundMap; returns null for empty cmd
     * or missing rotation, while duplicate oids in the rotation appear more than once.
     */
    public AdItem[] getAllAdItems(String cmd, String date, int adType) {
        if (TextUtils.isEmpty(cmd)) {
            return null;
        }
        String[] rots = getRots(cmd, date, adType);
        if (rots == null || rots.length == 0) {
            return null;
        }
        List<AdItem> itemList = new ArrayList<AdItem>();
        for (String rot : rots) {
            //90表示无广告
            if (isEmptyItem(rot)) {
                continue;
            }
            AdItem item = getOrder(rot);
            if (item != null) {
                itemList.add(item);
            }
        }
        return itemList.toArray(new AdItem[itemList.size()]);
    }

    /**
     * Empty strings, "90" and "1" all count as no-ad slots.
     */
    private boolean isEmptyItem(String rot) {
        return TextUtils.isEmpty(rot) || "90".equals(rot) || "1".equals(rot);
    }

    /**
     * Builds the key the same way as selectAdItem, with today's date as the third part.
     */
    public String[] getRots(String cmd, String date, int adType) {
        String adTypeStr = Utils.getAdType(adType);
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        String dateStr = format.format(new Date());
        return rotMap.get(createRotMapKey(cmd, date, dateStr, adTypeStr));
    }

    public AdItem getOrder(String oid) {
        return orderMap.get(oid);
    }

    /**
     * Returns 0 when no cost was recorded, -1 when fetchFodder failed to load the image, otherwise
     * milliseconds.
     */
    public long getOrderCost(String oid) {
        Long value = costMap.get(oid);
        if (value == null) {
            return 0;
        } else {
            return value.longValue();
        }
    }

    public void setOrderCost(String oid, long cost) {
        costMap.put(oid, cost);
    }

    /**
     * Empty string until createRequest has run once.
     */
    public String getRequestId() {
        return adRequest == null ? "" : adRequest.getRequestId();
    }

    // *****************************
    // handler method
    // *****************************
    private Handler rHandler = new Handler(AdDaemon.looper()) {
        // Runs on the AdDaemon looper and builds new maps in the Session instead of touching the
        // shared fields, which are replaced only later on the main looper.
        @Override
        public void handleMessage(Message msg) {
            SLog.d(TAG, "rHandler handleMessage");
            if (msg.obj instanceof Session) {
                Session session = (Session)msg.obj;
                String[] arr;
                LivesRequest req = session.req;
                LivesResponse resp = session.resp;
                VideoInfo videoInfo;
                // A missing request, response or result ends handling here and leaves the current
                // data in place.
                if (req != null && resp != null && resp.result() != null) {
                    videoInfo = (VideoInfo) resp.result();
                } else {
                    return;
                }
                VideoInfo.MediaItem[] items = videoInfo.getMediaItems();
                if (items == null) {
                    SLog.w(TAG, "onRequestFinish: no mediaItems");
                    return;
                }

                Map<String, String[]> rotMap = new HashMap<String, String[]>();
                Map<String, Integer> roundMap = new HashMap<String, Integer>();
                Map<String, AdItem> orderMap = new HashMap<String, AdItem>();
                session.rotMap = rotMap;
                session.roundMap = roundMap;
                session.orderMap = orderMap;

                // Each key with more than one entry gets a random start, e.g. a three-entry
                // rotation starts at nextInt(3), which is 0, 1 or 2; a single entry starts at 0.
                Random r = new Random();
                //处理layer
                for (VideoInfo.MediaItem item : items) {
                    // The same parsing runs for the WVL, WDF and WPB rotation strings of each
                    // index item, each stored under its own type suffix.
                    if (item.indexItems.length == 0) {
                        continue;
                    }
                    for (VideoInfo.IndexItem indexItem : item.indexItems) {
                        if (!TextUtils.isEmpty(indexItem.wvlRot)) {
                            arr = indexItem.wvlRot.split(",");
                            rotMap.put(createRotMapKey(item.mediaId, item.mediaType,
                                    indexItem.date, "WVL"), arr);
                            int hierarchy = 0;
                            if (arr.length > 1) {
                                int round = r.nextInt(arr.length);
                                hierarchy = round;
                            }
                            roundMap.put(createRotMapKey(item.mediaId, item.mediaType,
                                    indexItem.date, "WVL"), hierarchy);
                        }

                        if (!TextUtils.isEmpty(indexItem.wdfRot)) {
                            arr = indexItem.wdfRot.split(",");
                            rotMap.put(createRotMapKey(item.mediaId, item.mediaType,
                                    indexItem.date, "WDF"), arr);
                            int hierarchy = 0;
                            if (arr.length > 1) {
                                int round = r.nextInt(arr.length);
                                hierarchy = round;
                            }
                            roundMap.put(createRotMapKey(item.mediaId, item.mediaType,
                                    indexItem.date, "WDF"), hierarchy);
                        }

                        if (!TextUtils.isEmpty(indexItem.wpbRot)) {
                            arr = indexItem.wpbRot.split(",");
                            rotMap.put(createRotMapKey(item.mediaId, item.mediaType,
                                    indexItem.date, "WPB"), arr);
                            int hierarchy = 0;
                            if (arr.length > 1) {
                                int round = r.nextInt(arr.length);
                                hierarchy = round;
                            }
                            roundMap.put(createRotMapKey(item.mediaId, item.mediaType,
                                    indexItem.date, "WPB"), hierarchy);
                        }
                    }
                }

                //处理orderItem
                for (AdItem item : videoInfo.getAdItem() != null ? videoInfo.getAdItem() : new AdItem[0]) {
                    // Oid 1 is skipped, matching isEmptyItem, so it never becomes an order.
                    if (item.getOid() == 1) {
                        continue;
                    }
                    item.setLcount(1);
                    orderMap.put(String.valueOf(item.getOid()), item);
                }

                // Passes the filled Session to the main looper, where mHandler replaces the shared
                // data.
                mHandler.sendMessage(mHandler.obtainMessage(1, session));
            }
        }

    };

    /**
     * Joins the four parts with underscores, e.g. "m1", "x", "2024-01-01", "WVL" becomes
     * "m1_x_2024-01-01_WVL"; null parts become the text "null".
     */
    private String createRotMapKey(String cmd, String date, String dateStr, String adTypeStr) {
        String rotKey = "";
        try {
            StringBuilder sb = new StringBuilder();
            sb.append(cmd);
            sb.append("_");
            sb.append(date);
            sb.append("_");
            sb.append(dateStr);
            sb.append("_");
            sb.append(adTypeStr);
            rotKey = sb.toString();
        } catch (Throwable t) {

        }
        return rotKey;
    }
    /**
     * Applies a parsed Session on the main looper: resets the shared maps, then copies in the new
     * ones, so data from the previous load is dropped.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            SLog.d(TAG, "mHandler handleMessage");
            if (msg.obj instanceof Session) {
                Session session = (Session)msg.obj;
                LivesRequest req = session.req;
                LivesResponse resp = session.resp;
                // Copies the finished request's id into the cached AdRequest so getRequestId
                // reports it.
                if (adRequest != null) {
                    adRequest.setRequestId(req.requestId());
                }
                // resetData会去修改会调用videoInfo clear
                resetData();
                rotMap.putAll(session.rotMap);
                roundMap.putAll(session.roundMap);
                orderMap.putAll(session.orderMap);
                VideoInfo videoInfo = (VideoInfo) resp.result();
                WidgetAdManager.this.videoInfo = videoInfo;
            }
        }

    };

    /**
     * Carries one request, its response and the maps built from it from rHandler to mHandler.
     */
    private static class Session {
        public LivesRequest req;
        public LivesResponse resp;
        public Map<String, String[]> rotMap;
        public Map<String, Integer> roundMap;
        private Map<String, AdItem> orderMap;
    }

    /**
     * Clears all rotation, round and order data plus videoInfo; costMap is kept.
     */
    private void resetData() {
        SLog.i(TAG, "resetData");
        rotMap.clear();
        roundMap.clear();
        orderMap.clear();
        videoInfo = null;
    }

    // *****************************
    // handler method
    // *****************************
    @Override
    public void onRequestStart(LivesRequest req) {
        // Marks the AdRequest built in createRequest as having sent its lview request.
        SLog.i(TAG, "onRequestStart");
        adRequest.setLviewRequested(true);
    }

    @Override
    public void onRequestFinish(LivesRequest req, LivesResponse resp) {
        SLog.i(TAG, "onRequestFinish");
        // Only wraps the request and response; all parsing is deferred to rHandler.
        Session session = new Session();
        session.req = req;
        session.resp = resp;
        rHandler.sendMessage(rHandler.obtainMessage(1, session));
    }

    @Override
    public void onRequestFailed(LivesRequest request, LivesResponse response) {
        // send error status
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("onRequestFailed: ")
                .append(response.error());
        StringOptimizer.recycleStringBuilder(builder);
        SLog.w(TAG, builder.toString());
        if (adRequest != null) {
            adRequest.setRequestId(request.requestId());
        }
        if (preloadRequest.monitor() != null) {
            preloadRequest.monitor().setErrorCode(response.error());
            AdPing.doMonitorPing(preloadRequest.monitor());
        }
    }

    /**
     * Injector callback that loads each order's first image URL through FileCache with its md5,
     * attaching the bitmap and recording how long the load took.
     */
    @Override
    public ErrorCode fetchFodder(final VideoInfo videoInfo) {
        AdItem[] items = videoInfo.getAdItem();
        if (items == null || items.length == 0) {
            return null;
        }
        // Oid 1 and orders without URLs are skipped; they get no cost entry, so getOrderCost
        // reports 0 for them.
        if (items.length > 0) {
            for (AdItem item : items) {
                if (item.getOid() == 1) {
                    continue;
                }
                String oid = String.valueOf(item.getOid());
                ArrayList<String> urlList = item.getUrlList();
                if (urlList == null || urlList.size() <= 0) {
                    continue;
                }
                String url = urlList.get(0);

                String fileMd5 = item.getMd5();
                long start = System.currentTimeMillis();
                // cache
                Bitmap bitmap = FileCache.loadImage(url, fileMd5);
                long end = System.currentTimeMillis();
                if (bitmap != null) {
                    item.setAdImage(bitmap);
                    // Cost is the wall-clock time around FileCache.loadImage, e.g. start 1000 and
                    // end 1045 stores 45.
                    costMap.put(oid, (end - start));
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("fetch success url:").append(url);
                    StringOptimizer.recycleStringBuilder(builder);
                    SLog.i(TAG, builder.toString());
                } else {
                    // -1 marks a failed load, separate from the 0 that getOrderCost returns for
                    // unknown oids.
                    costMap.put(oid, -1L);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("fetch failed url:").append(url);
                    StringOptimizer.recycleStringBuilder(builder);
                    SLog.w(TAG, builder.toString());
                }
            }
        } else {
            return new ErrorCode(101, "no ad for this vid.");
        }
        return null;
    }

    /**
     * Returns null, so no converted object is supplied for the response.
     */
    @Override
    public Object convertResponse(LivesRequest req, VideoInfo videoInfo) {
        return null;
    }

    // *****************************
    // create request
    // *****************************
    private BasicLivesRequest createRequest(boolean useCache) {
        // Requests are always built for ad type 10.
        int adType = 10;
        AdRequest adRequest = new AdRequest(null, null, adType);
        adRequest.setUin(AdStore.getInstance().getUin());
        adRequest.setPu(AdStore.getInstance().getPu());
        adRequest.setLoginCookie(AdStore.getInstance().getLoginCookie());
        adRequest.setGuid(AdStore.getInstance().getGuid());
        // 缓存request
        this.adRequest = adRequest;

        // useCache true selects HTTP_FIRST and false selects CACHE_FIRST.
        BasicLivesRequest request = new BasicLivesRequest(adType);
        if (useCache) {
            request.setCacheType(CacheType.HTTP_FIRST);
        } else {
            request.setCacheType(CacheType.CACHE_FIRST);
        }
        request.setParams(AdPing.getLViewMap(adRequest, true));
        request.setMonitor(adRequest.getAdMonitor());
        request.setRequestId(adRequest.getRequestId());
        request.setAsyncInjector(this);
        request.setLoadByJce(LivesUtils.checkAdLoadByJce(adType));

        // 构建AdMonitor
        AdMonitor monitor = adRequest.getAdMonitor();
        // 附加信息
        Map<String, String> otherInfo = new HashMap<String, String>();
        // Request info is copied first and report info second, so on a duplicate key the report
        // value wins.
        if (adRequest.getRequestInfoMap() != null) {
            otherInfo.putAll(adRequest.getRequestInfoMap());
        }
        if (adRequest.getReportInfoMap() != null) {
            otherInfo.putAll(adRequest.getReportInfoMap());
        }
        monitor.setOtherInfo(otherInfo);
        monitor.setPreLoad(false);

        // 本地记录开始请求的时间戳
        monitor.setStartReqTime(System.currentTimeMillis());
        // Marks the monitor as not preload and stamps the start time before the request is
        // returned for execution.
        monitor.setAdType(adRequest.getAdType(), false);
        return request;
    }
}
