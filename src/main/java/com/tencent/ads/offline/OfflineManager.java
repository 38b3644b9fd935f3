/*
 * Caches offline ads for the video app: it fetches an offline ad configuration, stores the
 * returned orders and slot indexes on disk through Java serialization, downloads the ad videos
 * over Wi-Fi, and later builds responses from the cached files. All state is static and shared: a
 * SharedPreferences file holds the backoff interval, the last update time, the r90 URL and the
 * request JSON, and the second static initializer restores all of these when the class loads.
 * update() stores a copy of the request, then either fetches through loadOfflineAd (ending in
 * onGetResponse, which saves orders and index and starts downloads) or only runs execDownload.
 * getAdResponse reads the restored or fetched state plus the video cache, and addPlayRound
 * advances the rotation counter after playback.
 */
package com.tencent.ads.offline;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.tencent.adcore.utility.AdCoreSetting;
import com.tencent.adcore.utility.SLog;
import com.tencent.adcore.utility.WorkThreadManager;
import com.tencent.ads.common.ServiceManager;
import com.tencent.ads.common.dataservice.lives.AsyncInjector;
import com.tencent.ads.common.dataservice.lives.LivesRequest;
import com.tencent.ads.common.dataservice.lives.LivesRequestHandler;
import com.tencent.ads.common.dataservice.lives.LivesResponse;
import com.tencent.ads.common.dataservice.lives.LivesService;
import com.tencent.ads.common.dataservice.lives.impl.BasicLivesRequest;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdVideoItem;
import com.tencent.ads.data.CacheHit;
import com.tencent.ads.data.ReportItem;
import com.tencent.ads.data.VidInfo;
import com.tencent.ads.data.VideoInfo;
import com.tencent.ads.service.AdConfig;
import com.tencent.ads.service.AdException;
import com.tencent.ads.service.AdMonitor;
import com.tencent.ads.service.AdPing;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.service.AdResponseCreator;
import com.tencent.ads.service.AdStore;
import com.tencent.ads.service.PingService;
import com.tencent.ads.utility.AdIO;
import com.tencent.ads.utility.AdSetting;
import com.tencent.ads.utility.AdVideoCache;
import com.tencent.ads.utility.LivesUtils;
import com.tencent.ads.utility.SystemUtil;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.view.AdRequest;
import com.tencent.qqlive.mediaad.data.ErrorCode;
import com.tencent.caster.lib.StringOptimizer;

import java.io.BufferedInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class OfflineManager {

    /**
     * Name of the SharedPreferences file, the package name followed by "_Offline_AD"; it is set in
     * the first static block, which must stay above the block that calls getSP().
     */
    public static final String SER_NAME;

    static {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append(SystemUtil.getPackageName()).append("_Offline_AD");
        StringOptimizer.recycleStringBuilder(sb);
        SER_NAME = sb.toString();
    }

    private static final String TAG = "OfflineManager";
    private static final String FILE_AD_ORDERS = "AD_ORDERS";
    private static final String FILE_AD_INDEX = "AD_INDEX";

    private static final String SP_KEY_UPDATE_INTERVAL = "update_interval";
    private static final String SP_KEY_LAST_UPDATE = "last_update";
    private static final String SP_KEY_R90 = "r90Url";
    private static final String SP_KEY_REQUEST = "request";

    /**
     * Default gap between offline fetches: 2 hours, 7,200,000 ms; resetUpdateInternal restores
     * this value, and shoudleUpdate doubles it.
     */
    static final long DEF_UPDATE_INTERVAL = 1000 * 60 * 60 * 2;
    /**
     * Cap for the doubled interval: 7 days, 604,800,000 ms, which still fits in int arithmetic
     * before it widens to long.
     */
    private static final long MAX_UPDATE_INTERVAL = 1000 * 60 * 60 * 24 * 7;

    /**
     * Modulus for Index.playRound; rounds run 0..65535 and wrap back to 0.
     */
    static final int ROUND_SUM = 1 << 16;

    private static SharedPreferences sp;

    private static String dataDir;
    private static String r90Url;

    /**
     * Stored copy of the last usable request; getFileName, download and getAdResponse read its
     * format, so it must be set (by update or by recovery) before they run.
     */
    private static AdRequest adRequest;
    /**
     * Known ad orders; swapped and changed only under the OfflineManager.class lock in
     * addOfflineOrdes and copied under the same lock in download.
     */
    private static OfflineAdOrder adOrder;
    private static OfflineAdIndex adIndex;

    private OfflineManager() {
    }

    static {
        sp = getSP();
        dataDir = getDataDir();
        recovery();
    }

    /**
     * Lazily resolves the inner storage path where AD_ORDERS and AD_INDEX are written; may stay
     * null, in which case save and the loaders do nothing.
     */
    private static String getDataDir() {
        if (dataDir == null) {
            dataDir = Utils.getInnerStoragePath();
        }
        return dataDir;
    }

    private static SharedPreferences getSP() {
        if (sp == null) {
            sp = Utils.getSp(SER_NAME, Context.MODE_PRIVATE);
        }
        return sp;
    }

    /**
     * Builds a fresh request with ad type 1 that carries only vid, cid, uin, cookie, format,
     * sdtfrom, platform and pu from the caller, plus the current mid and cache enabled. The
     * caller's own request, not the copy, is written as JSON under "request" so that getRequest
     * can rebuild it after a restart; a null argument changes nothing.
     */
    private static void setAdRequest(AdRequest adRequest) {
        if (adRequest != null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("setAdRequest: ").append(adRequest);
            StringOptimizer.recycleStringBuilder(sb);
            SLog.d(TAG, sb.toString());
            OfflineManager.adRequest = new AdRequest(adRequest.getVid(), adRequest.getCid(), 1);
            OfflineManager.adRequest.setUin(adRequest.getUin());
            OfflineManager.adRequest.setLoginCookie(adRequest.getLoginCookie());
            OfflineManager.adRequest.setFmt(adRequest.getFmt());
            OfflineManager.adRequest.setMid(AdStore.getInstance().getMid());
            OfflineManager.adRequest.setSdtfrom(adRequest.getSdtfrom());
            OfflineManager.adRequest.setPlatform(adRequest.getPlatform());
            OfflineManager.adRequest.setCache(true);
            OfflineManager.adRequest.setPu(adRequest.getPu());

            String requestStr = adRequest.toJsonString();
            if (getSP() != null && !TextUtils.isEmpty(requestStr)) {
                getSP().edit().putString(SP_KEY_REQUEST, requestStr).apply();
            }
        }
    }

    /**
     * Returns true when any stored order's vid matches, ignoring case; an empty vid, no orders, or
     * an exception thrown while iterating all give false. deleteOldVideo uses it to decide which
     * cached files to keep.
     */
    public static boolean isCPDVideo(String vid) {
        boolean ret = false;
        if (!TextUtils.isEmpty(vid)) {
            if (adOrder != null && !Utils.isEmpty(adOrder.getAdItems())) {
                try {
                    for (AdItem item : adOrder.getAdItems()) {
                        if (item != null && vid.equalsIgnoreCase(item.getVid())) {
                            ret = true;
                            break;
                        }
                    }
                } catch (Throwable e) {
                    // 遍历失败时按非CPD处理
                }
            }
        }
        return ret;
    }

    /**
     * Called from getAdResponse, so each offline response request puts the backoff back at 2 hours
     * before the next update check.
     */
    public static void resetUpdateInternal() {
        // 重置更新间隔
        if (getSP() != null) {
            getSP().edit().putLong(SP_KEY_UPDATE_INTERVAL, DEF_UPDATE_INTERVAL).apply();
        }
    }

    /**
     * Updates memory and preferences together; recovery() reads the stored value back, and an
     * empty value makes getAdResponse return null.
     */
    public static void setR90Url(String r90Url) {
        OfflineManager.r90Url = r90Url;

        if (getSP() != null) {
            getSP().edit().putString(SP_KEY_R90, r90Url).apply();
        }
    }

    public static String getR90Url() {
        return r90Url;
    }

    /**
     * A response counts only when it is an OfflineResponse whose r90 field is an HTTP URL;
     * instanceof already rejects null.
     */
    private static boolean isValidOfflineResponse(AdResponse response) {
        boolean ret = false;
        if (response != null && response instanceof OfflineResponse) {
            ret = Utils.isHttpUrl(((OfflineResponse) response).r90);
        }
        return ret;
    }

    /**
     * Invalid input, including the null passed when conversion gave an ErrorCode, leaves every
     * field and the last update time untouched. On valid input the update time is written first,
     * so shoudleUpdate holds off further fetches, then the r90 URL, then the orders (which also
     * prunes files and starts downloads), and last the index.
     */
    public static void onGetResponse(AdResponse response) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("onGetResponse: ").append(response);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        if (isValidOfflineResponse(response)) {
            OfflineResponse offlineResponse = (OfflineResponse) response;

            setUpdateTime();

            setR90Url(offlineResponse.r90);

            addOfflineOrdes(offlineResponse.getAdItemArray(), offlineResponse.isWithVMind);

            addIndex(offlineResponse.offlineAdIndex);
        }
    }

    /**
     * Replaces the whole index rather than merging: old entries are cleared, then the new ones are
     * added. A null or empty list leaves an empty index, which getAdResponse treats as no index
     * and answers with r90 placeholder items. The result is saved to AD_INDEX every time.
     */
    private static void addIndex(ArrayList<Index> indices) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("addIndex: ").append(indices);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());

        if (adIndex == null) {
            SLog.d(TAG, "addIndex EMPTY!");
            adIndex = new OfflineAdIndex();
        } else {
            sb = StringOptimizer.obtainStringBuilder();
            sb.append("addIndex old: ").append(adIndex.indexes);
            StringOptimizer.recycleStringBuilder(sb);
            SLog.d(TAG, sb.toString());
            adIndex.indexes.clear();
        }
        if (!Utils.isEmpty(indices)) {
            adIndex.indexes.addAll(indices);
        }

        sb = StringOptimizer.obtainStringBuilder();
        sb.append("addIndex new: ").append(adIndex.indexes);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());

        save(adIndex, FILE_AD_INDEX);
    }

    public static void update(final AdRequest adRequest) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("update--> ").append(adRequest);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        // Offline updates run only when the app setting is VIDEO.
        if (AdSetting.getApp() != AdCoreSetting.APP.VIDEO) {
            SLog.d(TAG, "offline update request only in qqlive app");
            return;
        }
        if (adRequest == null || !SystemUtil.isNetworkAvailable()) {
            SLog.d(TAG, "Network unAvailable");
            return;
        }

        // The caller's request must already hold a response with ad items; otherwise nothing is
        // stored or fetched.
        if (adRequest.getAdResponse() == null || Utils.isEmpty(adRequest.getAdResponse().getAdItemArray())) {
            SLog.d(TAG, "update NO ADITEM");
            return;
        }

        // The copy is stored before the branch, since both loadOfflineAd and execDownload work
        // from the static field.
        setAdRequest(adRequest);
        if (shoudleUpdate()) {// 获取离线资源
            loadOfflineAd(OfflineManager.adRequest);
        } else {// 直接进行下载任务
            execDownload();
        }
    }

    /**
     * Issues the offline fetch through the Lives service. The stored request is marked offline 3
     * with cache on, the parameters come from AdPing.getLViewMap, and the injector converts the
     * raw reply into either an AdResponse or the ErrorCode of a failed AdException. Success and
     * failure both send a monitor ping with ad type 1 and offline "4"; only the success path hands
     * the result to onGetResponse.
     */
    private static void loadOfflineAd(final AdRequest adRequest) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("loadOfflineAd:").append(adRequest);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        if (adRequest != null) {
            PingService.getInstance().start();

            adRequest.setOffline(3);
            adRequest.setCache(true);

            LivesService livesService = ServiceManager.getLivesLviewService();
            BasicLivesRequest livesRequest = new BasicLivesRequest(adRequest.getAdType());
            livesRequest.setParams(AdPing.getLViewMap(adRequest, true));
            livesRequest.setMonitor(adRequest.getAdMonitor());
            livesRequest.setRequestId(adRequest.getRequestId());
            livesRequest.setAsyncInjector(new AsyncInjector() {
                @Override
                public ErrorCode fetchFodder(VideoInfo videoInfo) {
                    return null;
                }

                @Override
                public Object convertResponse(LivesRequest currentRequest, VideoInfo videoInfo) {
                    Object result;
                    AdResponseCreator adResponseCreator = new AdResponseCreator(adRequest);
                    try {
                        result = adResponseCreator.create(currentRequest, videoInfo);
                    } catch (AdException adException) {
                        result = adException.getErrorCode();
                    }
                    return result;
                }
            });
            livesRequest.setLoadByJce(LivesUtils.checkAdLoadByJce(adRequest.getAdType()));
            livesService.exec(livesRequest, new LivesRequestHandler() {

                @Override
                public void onRequestStart(LivesRequest request) {
                    adRequest.setLviewRequested(true);
                }

                @Override
                public void onRequestFinish(LivesRequest request, LivesResponse response) {
                    SLog.i(TAG, "onRequestFinish");
                    ErrorCode errorCode = null;
                    AdResponse adResponse = null;

                    // The result is whatever convertResponse above produced; any other type leaves
                    // both adResponse and errorCode null.
                    Object result = response.convertResponse();
                    if (result instanceof AdResponse) {
                        adResponse = (AdResponse) result;
                    } else if (result instanceof ErrorCode) {
                        errorCode = (ErrorCode) result;
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        sb.append("onRequestFinish, convert response failed:").append(errorCode);
                        StringOptimizer.recycleStringBuilder(sb);
                        SLog.w(TAG, sb.toString());
                    }

                    AdMonitor adMonitor = adRequest.getAdMonitor();
                    adMonitor.setAdType(1, true);
                    adMonitor.setOffline(String.valueOf(4));
                    adMonitor.setErrorCode(errorCode);
                    AdPing.doMonitorPing(adMonitor);

                    // Receives null when conversion failed, and onGetResponse then ignores it.
                    OfflineManager.onGetResponse(adResponse);
                }

                @Override
                public void onRequestFailed(LivesRequest request, LivesResponse response) {
                    StringBuilder sb = StringOptimizer.obtainStringBuilder();
                    sb.append("onRequestFailed:").append(response.error());
                    StringOptimizer.recycleStringBuilder(sb);
                    SLog.w(TAG, sb.toString());

                    // A failed request only reports the error; it stores nothing and does not
                    // update the last fetch time.
                    AdMonitor adMonitor = adRequest.getAdMonitor();
                    adMonitor.setAdType(1, true);
                    adMonitor.setErrorCode(response.error());
                    adMonitor.setOffline(String.valueOf(4));
                    AdPing.doMonitorPing(adMonitor);
                }
            });
        }
    }

    private static void setUpdateTime() {
        if (getSP() != null) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("setUpdateTime: ").append(System.currentTimeMillis());
            StringOptimizer.recycleStringBuilder(sb);
            SLog.d(TAG, sb.toString());
            getSP().edit().putLong(SP_KEY_LAST_UPDATE, System.currentTimeMillis()).apply();
        }
    }

    /**
     * Exponential backoff for fetching. A fetch is due when the time since the last update is at
     * least the stored interval, or when the clock reads at or before the last update; a due check
     * doubles and stores the interval, up to 7 days, before any fetch happens. Example: interval 2
     * h, last update 3 h ago, so it returns true and stores 4 h; one hour after the next
     * successful update, 1 h < 4 h gives false. No network returns false and leaves the interval
     * as it is.
     */
    public static boolean shoudleUpdate() {
        SLog.d(TAG, "shoudleUpdate");
        boolean result = false;
        if (!SystemUtil.isNetworkAvailable()) {
            SLog.d(TAG, "NetworkUNAvailable");
        } else {
            if (getSP() != null) {
                long updateTime = getSP().getLong(SP_KEY_UPDATE_INTERVAL, DEF_UPDATE_INTERVAL);
                long curTime = System.currentTimeMillis();
                long lastTime = getSP().getLong(SP_KEY_LAST_UPDATE, 0);
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("Update->").append(updateTime).append("--").append(curTime - lastTime);
                StringOptimizer.recycleStringBuilder(sb);
                SLog.d(TAG, sb.toString());
                if (curTime > lastTime && (curTime - lastTime) < updateTime) {
                    result = false;
                } else {
                    // The cap is reached after doubling 2, 4, 8, 16, 32, 64, 128 h: 256 h is then
                    // cut to 168 h.
                    updateTime = Math.min(MAX_UPDATE_INTERVAL, updateTime * 2);
                    getSP().edit().putLong(SP_KEY_UPDATE_INTERVAL, updateTime).apply();
                    result = true;
                }
            }
        }
        return result;
    }

    /**
     * Builds an offline response for a playing request from the stored r90 URL, index and orders.
     * Returns null when the request is null or no r90 URL is stored. The offline rule for the
     * video duration sets the slot count and a duration budget; a null rule or a zero slot count
     * gives error 605 instead of items.
     */
    public static OfflineResponse getAdResponse(AdRequest currentRequest) {
        OfflineResponse response = null;
        if (currentRequest != null) {
            int videoDura = currentRequest.getVideoDura();
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("getAdResponse: ").append(videoDura).append(adOrder);
            StringOptimizer.recycleStringBuilder(sb);
            SLog.d(TAG, sb.toString());

            sb = StringOptimizer.obtainStringBuilder();
            sb.append("getAdResponse: ").append(adIndex);
            StringOptimizer.recycleStringBuilder(sb);
            SLog.d(TAG, sb.toString());

            resetUpdateInternal();

            // 这个链接如果为空就代表此时无离线包资源,
            if (TextUtils.isEmpty(r90Url)) {
                return null;
            }

            response = new OfflineResponse(currentRequest, "", "", 1);

            // The rule is chosen by the current video's duration; getAdSum limits how many slots
            // are filled and getAdDura is the cached play time, in seconds, after which slots stop
            // using real ads.
            OfflineRule rule = AdConfig.getInstance().getOfflineRule(videoDura);
            sb = StringOptimizer.obtainStringBuilder();
            sb.append("getAdResponse: ").append(rule);
            StringOptimizer.recycleStringBuilder(sb);
            SLog.d(TAG, sb.toString());
            if (rule != null && rule.getAdSum() > 0) {
                if (adIndex == null || Utils.isEmpty(adIndex.indexes)) {// 无索引,只返回一个r90上报
                    AdItem item = new AdItem();
                    item.setOid(1);
                    item.setLcount(1);
                    item.setReportItem(new ReportItem(r90Url, 0));
                    response.setAdItemArray(new AdItem[] {
                            item
                    });
                } else if (adOrder == null || Utils.isEmpty(adOrder.getAdItems())) {
                    AdItem[] adItems = new AdItem[adIndex.indexes.size()];
                    int i = 0;
                    for (Index index : adIndex.indexes) {
                        AdItem item = new AdItem();
                        item.setOid(1);
                        item.setLcount(index.lcount);
                        item.setReportItem(new ReportItem(r90Url, 0));
                        adItems[i] = item;
                        i++;
                    }
                    response.setAdItemArray(adItems);
                } else {
                    // Fills slots 1..sum, where sum is the smaller of the index size and the
                    // rule's slot count. Once the cached seconds reach the rule's duration, each
                    // remaining slot gets an r96 item. Example: rule 3 slots and 30 s, index of 4
                    // entries, so sum is 3; a 15 s cached ad gives 15 s, a 20 s cached ad gives 35
                    // s, and slot 3 becomes r96.
                    ArrayList<AdItem> adItems = new ArrayList<AdItem>();
                    String r96Url = null;
                    // Stays -1 while no real ad has been seen; it counts cached real ads after
                    // that, so a 0 at the end means real ads were chosen but none were on disk.
                    int cacheSuc = -1;
                    int sum = Math.min(adIndex.indexes.size(), rule.getAdSum());
                    int actualDura = 0;
                    for (int index = 1; index <= sum; index++) {
                        Index tmp = adIndex.getIndex(index);
                        if (actualDura >= rule.getAdDura()) {
                            if (r96Url == null) {
                                // r96 is the r90 URL with its o=90 query parameter, in first or
                                // later position, rewritten to o=96; it is built once and reused.
                                r96Url = r90Url.replace("?o=90", "?o=96").replace("&o=90", "&o=96");
                            }
                            AdItem item = new AdItem();
                            item.setOid(1);
                            item.setReportItem(new ReportItem(r96Url, 0));
                            adItems.add(item);
                            continue;
                        }
                        if (tmp == null) {
                            // A missing index entry or no matching order ends the loop and returns
                            // the response whose item array has not been set yet.
                            return response;
                        }

                        // Picks, among the orders listed by this slot's index entry for today, one
                        // item from the entry's play round and sum, so addPlayRound changes which
                        // order later calls return.
                        ArrayList<AdItem> orders = adOrder.getTodayOrders(tmp.oidList);
                        AdItem item = adOrder.getOrder(tmp.playRound, tmp.sum, orders);
                        if (item == null) {
                            return response;
                        }

                        sb = StringOptimizer.obtainStringBuilder();
                        sb.append("item: ").append(item);
                        StringOptimizer.recycleStringBuilder(sb);
                        SLog.d(TAG, sb.toString());

                        // The slot position (starting at 1) is written as the item's lcount.
                        item.setLcount(index);
                        if (item.getOid() == 1) {// 返回r90
                            adItems.add(item);
                            continue;
                        }
                        if (cacheSuc < 0) {
                            cacheSuc = 0;
                        }

                        String cacheFile = getFileName(item.getVid());
                        sb = StringOptimizer.obtainStringBuilder();
                        sb.append("cacheFile: ").append(cacheFile);
                        StringOptimizer.recycleStringBuilder(sb);
                        SLog.d(TAG, sb.toString());
                        boolean status = false;
                        if (!TextUtils.isEmpty(cacheFile)) {
                            status = true;
                        }
                        // A cache hit or miss is recorded for every real ad, cached or not, using
                        // the format of the stored request.
                        CacheHit cacheHit = new CacheHit(item.getVid(), adRequest.getFmt(),
                                status);
                        currentRequest.getAdMonitor().getVideoCacheStat().addCacheHit(cacheHit);

                        if (!status) {// 没有缓存的广告不返回
                            continue;
                        }
                        cacheSuc++;
                        // getDuration is in milliseconds; dividing by 1000 drops the fraction, so
                        // 15,900 ms adds 15 s to the budget.
                        actualDura += item.getDuration() / 1000;
                        // The video item points at the local cache file both as save path and as
                        // its only URL, so playback reads from disk.
                        AdVideoItem adVideoItem = new AdVideoItem(item.getVid(), adRequest.getFmt());
                        adVideoItem.setSavePath(cacheFile);
                        adVideoItem.setDuration(item.getDuration());

                        ArrayList<String> urls = new ArrayList<>(1);
                        urls.add(cacheFile);
                        adVideoItem.setUrlList(urls);
                        adVideoItem.setIsCache(true);

                        item.setAdVideoItem(adVideoItem);
                        adItems.add(item);
                    }

                    sb = StringOptimizer.obtainStringBuilder();
                    sb.append("response:").append(adItems.toString());
                    StringOptimizer.recycleStringBuilder(sb);
                    SLog.d(TAG, sb.toString());

                    if (adItems.size() > 0) {
                        AdItem[] items = new AdItem[adItems.size()];
                        adItems.toArray(items);
                        response.setAdItemArray(items);
                    } else if (cacheSuc == 0) {
                        response.code = new ErrorCode(132,
                                "network status is unavailable, no ad due to no cache");

                    }
                }
            } else {
                response.code = new ErrorCode(605,
                        "The duration of current video is shorter than the MinVideoDurationForAd.");
            }
        }

        return response;
    }

    /**
     * Final path for an offline download: cache dir + vid + "_" + fmt + ".ol.mp4", e.g. vid "abc"
     * and fmt "hd" give "abc_hd.ol.mp4" after the dir. No separator is inserted, so the dir string
     * must end with one; the result is null when the dir is unknown or vid is empty.
     */
    private static String generateFileName(String vid, String fmt) {
        String fileName = null;
        String baseDir = AdVideoCache.getCacheDir();

        if (baseDir != null && !TextUtils.isEmpty(vid)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(baseDir).append(vid).append("_").append(fmt).append(".ol.mp4");
            StringOptimizer.recycleStringBuilder(sb);
            fileName = sb.toString();
        }

        return fileName;
    }

    /**
     * Temporary path for a download in progress, ending in ".mp4.ol.tmp"; deleteOldVideo matches
     * both suffixes.
     */
    private static String generateTempFileName(String vid, String fmt) {
        String fileName = null;
        String baseDir = AdVideoCache.getCacheDir();

        if (baseDir != null && !TextUtils.isEmpty(vid)) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(baseDir).append(vid).append("_").append(fmt).append(".mp4.ol.tmp");
            StringOptimizer.recycleStringBuilder(sb);
            fileName = sb.toString();
        }

        return fileName;
    }

    /**
     * Asks the video cache for a file first with the false flag, then with true, using the stored
     * request's format; null means the ad is not cached under either lookup.
     */
    private static String getFileName(String vid) {
        String fileName = null;
        if (!TextUtils.isEmpty(vid)) {
            String tmp = AdVideoCache.getCacheFileName(vid, adRequest.getFmt(), false);
            if (!TextUtils.isEmpty(tmp)) {
                fileName = tmp;
            } else {
                tmp = AdVideoCache.getCacheFileName(vid, adRequest.getFmt(), true);
                if (!TextUtils.isEmpty(tmp)) {
                    fileName = tmp;
                }
            }
        }

        return fileName;
    }

    /**
     * Merges fetched orders into the stored set under the class lock. An existing set first drops
     * expired entries; each item with enough weight replaces any stored order with the same oid,
     * so oids stay unique. After the lock it saves the orders, prunes cached files and downloads
     * in the calling thread. A null array does none of this.
     */
    private static void addOfflineOrdes(AdItem[] adItems, boolean isWithVMind) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("addOfflineOrdes").append(adItems);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        if (adItems != null) {
            synchronized (OfflineManager.class) {
                if (adOrder == null) {
                    adOrder = new OfflineAdOrder();
                } else {
                    adOrder.removeExpired();
                }
                for (AdItem item : adItems) {
                    if (item != null && item.getWeight() >= 1) {// 权重不能小于1.

                        sb = StringOptimizer.obtainStringBuilder();
                        sb.append("add:").append(item);
                        StringOptimizer.recycleStringBuilder(sb);
                        SLog.d(TAG, sb.toString());

                        AdItem ad = adOrder.getOrderByOid(item.getOid());
                        if (ad != null) {
                            adOrder.getAdItems().remove(ad);
                        }
                        if (adOrder.getAdItems() != null) {
                            adOrder.getAdItems().add(item);
                        }
                    }
                }
            }
            // Saved outside the lock, so a concurrent change can be written in the same file.
            save(adOrder, FILE_AD_ORDERS);

            // Runs after the merge, so files for vids that are still in an order survive.
            deleteOldVideo();

            download(!isWithVMind);// 未传VMID

        }

    }

    /**
     * Scans the cache dir for files with either offline suffix and reads the vid as the text
     * before the first underscore.
     */
    private static void deleteOldVideo() {
        String baseDir = AdVideoCache.getCacheDir();
        if (baseDir != null) {
            File file = new File(baseDir);
            if (file.exists() && file.isDirectory()) {
                File[] subFiles = file.listFiles();
                if (!Utils.isEmpty(subFiles)) {
                    for (File subFile : subFiles) {
                        if (subFile != null) {
                            String name = subFile.getName();
                            if (!TextUtils.isEmpty(name) && (name.endsWith(".ol.mp4")
                                    || name.endsWith(".mp4.ol.tmp"))) {
                                int index = name.indexOf("_");
                                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                                sb.append("file->").append(name);
                                StringOptimizer.recycleStringBuilder(sb);
                                SLog.d(TAG, sb.toString());

                                // A name with no underscore, or one at position 0, has no vid and
                                // is always deleted.
                                if (index <= 0 || !isCPDVideo(name.substring(0, index))) {// 保留CPD视频
                                    sb = StringOptimizer.obtainStringBuilder();
                                    sb.append("DELETE: ").append(name);
                                    StringOptimizer.recycleStringBuilder(sb);
                                    SLog.d(TAG, sb.toString());
                                    subFile.delete();
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Skipped while OfflineDownload is already running or when no request or orders are known;
     * otherwise download(true) runs on the background pool, so update() returns at once.
     */
    private static void execDownload() {
        if (!OfflineDownload.get().isRunning() && adRequest != null && adOrder != null
                && !Utils.isEmpty(adOrder.getAdItems())) {
            SLog.d(TAG, "execDownload");
            WorkThreadManager.getInstance().getBackgroundThreadPool().execute(new Runnable() {
                @Override
                public void run() {
                    download(true);
                }
            });
        }
    }

    /**
     * Downloads uncached videos for the stored orders, only on Wi-Fi. With useVMind the URLs come
     * from getVMind; otherwise from each item's own URL list, size and MD5. Each entry uses its
     * first URL only, and it must be HTTP; a fetch task then writes to the temp name and the final
     * name.
     */
    private static void download(boolean useVMind) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("download: ").append(useVMind);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        if (!SystemUtil.isWifiConnected()) {
            return;
        }
        if (adRequest == null || adOrder == null || Utils.isEmpty(adOrder.getAdItems())) {
            return;
        }

        // 去除r90及已缓存的广告
        ArrayList<AdItem> items;
        // The copy is taken under the lock, so the filtering below can't clash with
        // addOfflineOrdes.
        synchronized (OfflineManager.class) {
            items = new ArrayList<>(adOrder.getAdItems());
        }
        Iterator<AdItem> iterator = items.iterator();
        sb = StringOptimizer.obtainStringBuilder();
        sb.append("before filter: ").append(items);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        while (iterator.hasNext()) {
            AdItem item = iterator.next();
            if (item != null && item.getOid() != 1) {
                String cach = getFileName(item.getVid());
                sb = StringOptimizer.obtainStringBuilder();
                sb.append("checkCache:").append(cach);
                StringOptimizer.recycleStringBuilder(sb);
                SLog.d(TAG, sb.toString());

                if (!TextUtils.isEmpty(cach)) {
                    iterator.remove();
                }

            } else {
                // Null items and oid 1 items are removed, since oid 1 items are r90 placeholders
                // with no video to fetch.
                iterator.remove();
            }
        }
        sb = StringOptimizer.obtainStringBuilder();
        sb.append("after filter: ").append(items);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        if (Utils.isEmpty(items)) {
            SLog.d(TAG, "items is EMPTY!");
            return;
        }

        ArrayList<VidInfo.UrlItem> urlItems;

        if (useVMind) {
            urlItems = getVMind(items);
        } else {
            urlItems = new ArrayList<>(items.size());
            for (AdItem item : items) {
                if (item != null) {
                    urlItems.add(new VidInfo.UrlItem(item.getUrlList(),
                            item.getVid(), item.getFileSize(), item.getMd5()));
                }
            }
        }

        sb = StringOptimizer.obtainStringBuilder();
        sb.append("download urlList").append(urlItems);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());

        if (!Utils.isEmpty(urlItems)) {
            // The download executor is started before any task is queued.
            OfflineDownload.get().start();
            String videoFmt = adRequest.getFmt();
            for (VidInfo.UrlItem urlItem : urlItems) {
                if (urlItem != null && !Utils.isEmpty(urlItem.getUrlList())) {
                    String vid = urlItem.getVid();
                    String url = (String) urlItem.getUrlList().get(0);
                    if (!TextUtils.isEmpty(vid) && Utils.isHttpUrl(url)) {
                        sb = StringOptimizer.obtainStringBuilder();
                        sb.append("download ready: ").append(vid);
                        StringOptimizer.recycleStringBuilder(sb);
                        SLog.d(TAG, sb.toString());

                        OfflineFetchRunnable fetchRunnable = new OfflineFetchRunnable(vid,
                                generateFileName(vid, videoFmt),
                                generateTempFileName(vid, videoFmt), url, urlItem.getMd5());
                        OfflineDownload.get().execute(fetchRunnable);
                    }
                }
            }
        }
    }

    /**
     * Collects the distinct non-empty vids, joins them with "|", e.g. a, b, a becomes "a|b" or
     * "b|a" (set order), and gets URL items from a VidInfo built for them. The stored request is
     * set to offline 3, ad type 1 and cache on, and keeps those values. Returns null when there is
     * no request or no vid.
     */
    private static ArrayList<VidInfo.UrlItem> getVMind(ArrayList<AdItem> items) {
        ArrayList<VidInfo.UrlItem> urlItems = null;
        if (adRequest == null) {
            return null;
        }

        HashSet<String> vidSet = new HashSet<>();
        for (AdItem item : items) {
            if (item != null && !TextUtils.isEmpty(item.getVid())) {
                vidSet.add(item.getVid());
            }
        }
        if (Utils.isEmpty(vidSet)) {
            return null;
        }

        String vids = TextUtils.join("|", vidSet);
        adRequest.setOffline(3);
        adRequest.setAdType(1);
        adRequest.setCache(true);

        VidInfo vidInfo = new VidInfo(adRequest, vids);
        urlItems = vidInfo.getUrlItemList();

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("Offline: ").append(urlItems);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        return urlItems;
    }

    /**
     * Advances the rotation of the index entry at slot position adSum, the same positions
     * getAdResponse looks up from 1, and saves the index. The round wraps, e.g. 65535 becomes 0. A
     * zero or negative adSum, an empty index or a missing entry changes nothing.
     */
    public static void addPlayRound(int adSum) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("addPlayRound: ").append(adSum).append(adIndex);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        if (adIndex != null && !Utils.isEmpty(adIndex.indexes) && adSum > 0) {
            Index idx = adIndex.getIndex(adSum);
            sb = StringOptimizer.obtainStringBuilder();
            sb.append("addPlayRound: ").append(idx);
            StringOptimizer.recycleStringBuilder(sb);
            SLog.d(TAG, sb.toString());
            if (idx != null) {
                idx.playRound = (idx.playRound + 1) % ROUND_SUM;
                save(adIndex, FILE_AD_INDEX);
            }
        }
    }

    /**
     * One slot's entry in the persisted index: sum and playRound feed adOrder.getOrder, oidList
     * limits the candidate orders, and lcount is copied into placeholder items. The fixed
     * serialVersionUID keeps existing AD_INDEX files readable; if it changes, getAdIndex fails to
     * read them and the index stays unset.
     */
    public static class Index implements Serializable {

        private static final long serialVersionUID = -7087398694194028585L;

        int sum;
        String adType;
        ArrayList<String> oidList = new ArrayList<>(4);
        int lcount;
        /**
         * New entries start at a random round in [0, ROUND_SUM); entries read from disk keep their
         * saved round.
         */
        int playRound = (int) (Math.random() * ROUND_SUM);// [0, 65536)

        /**
         * Returns null unless both adSum and rNum pass Utils.isNumeric. The list is split on
         * commas and the pieces are kept as strings, so "11,22" gives ["11", "22"], and "a,,b"
         * keeps an empty middle entry.
         */
        public static Index fromParams(String adSum, String rNum, String adType, String list) {
            Index idx = null;
            if (Utils.isNumeric(adSum) && Utils.isNumeric(rNum)) {
                idx = new Index();
                if (!TextUtils.isEmpty(list)) {
                    String[] ids = list.split(",");
                    if (ids != null && ids.length > 0) {
                        for (String oid : ids) {
                            idx.oidList.add(oid);
                        }
                    }
                }
                idx.lcount = Integer.parseInt(rNum);
                idx.adType = adType;
                idx.sum = Integer.parseInt(adSum);
            }
            return idx;
        }

        /**
         * Unlike the string overload, this one always returns an entry.
         */
        public static Index fromParams(int adSum, int rNum, String adType, String list) {
            Index idx = new Index();
            if (!TextUtils.isEmpty(list)) {
                String[] ids = list.split(",");
                if (ids != null && ids.length > 0) {
                    for (String oid : ids) {
                        idx.oidList.add(oid);
                    }
                }
            }
            idx.adType = adType;
            idx.lcount = rNum;
            idx.sum = adSum;
            return idx;
        }

        public void setLcount(int lcount) {
            this.lcount = lcount;
        }

        public void setSum(int sum) {
            this.sum = sum;
        }

        /**
         * Gives adType-lcount-playRound-sum-oidList, e.g. "x-2-100-3-[11, 22]", for the log lines.
         */
        @Override
        public String toString() {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append(adType)
                    .append("-").append(lcount)
                    .append("-").append(playRound)
                    .append("-").append(sum)
                    .append("-").append(oidList);
            StringOptimizer.recycleStringBuilder(sb);
            return sb.toString();
        }
    }

    /**
     * Serializes obj into memory first and opens the file only after that succeeds, so a
     * serialization error leaves the existing file intact. The file goes under the data dir, which
     * must already exist. IO errors are logged and swallowed, so callers can't tell whether it was
     * saved.
     */
    private static void save(Object obj, String path) {
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("save: ").append(obj);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());
        if (obj == null || getDataDir() == null) {
            return;
        }
        File file = new File(getDataDir());
        if (! (file.exists() && file.isDirectory())) {
            return;
        }
        file = new File(file, path);
        ByteArrayOutputStream bos = null;
        FileOutputStream fos = null;
        ObjectOutputStream os = null;
        try {
            bos = new ByteArrayOutputStream(1024 * 4);
            os = new ObjectOutputStream(bos);
            os.writeObject(obj);
            os.flush();

            fos = new FileOutputStream(file);
            bos.writeTo(fos);
            bos.flush();
            sb = StringOptimizer.obtainStringBuilder();
            sb.append("save SUC-->").append(file.getAbsolutePath());
            StringOptimizer.recycleStringBuilder(sb);
            SLog.d(TAG, sb.toString());
        } catch (IOException e) {
            sb = StringOptimizer.obtainStringBuilder();
            sb.append("save offline:").append(e);
            StringOptimizer.recycleStringBuilder(sb);
            SLog.e(TAG, sb.toString());
        } finally {
            AdIO.close(os);
            AdIO.close(bos);
            AdIO.close(fos);
        }
    }

    /**
     * Restores the request, orders, index and r90 URL for the VIDEO app only; other apps start
     * with everything null. It runs inside the static initializer.
     */
    private static void recovery() {
        SLog.d(TAG, "recovery");
        if (AdSetting.getApp() != AdCoreSetting.APP.VIDEO) {
            SLog.w(TAG, "recovery stop, not qqlive");
            return;
        }

        getRequest();
        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("recovery: ").append(adRequest);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());

        getAdOrders();
        sb = StringOptimizer.obtainStringBuilder();
        sb.append("recovery: ").append(adOrder);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());

        getAdIndex();
        sb = StringOptimizer.obtainStringBuilder();
        sb.append("recovery: ").append(adIndex);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d(TAG, sb.toString());

        if (getSP() != null) {
            r90Url = getSP().getString(SP_KEY_R90, null);
        }
        sb = StringOptimizer.obtainStringBuilder();
        sb.append("recovery: ").append(r90Url);
        StringOptimizer.recycleStringBuilder(sb);

        SLog.d(TAG, sb.toString());
    }

    /**
     * Reads AD_INDEX and keeps it only when it deserializes to an OfflineAdIndex. A missing dir or
     * file, a corrupt file or any Throwable leaves adIndex as it was.
     */
    private static void getAdIndex() {
        SLog.d("getAdIndex1");
        if (getDataDir() == null) {
            SLog.d(TAG, "getDataDir() == null");
            return;
        }

        File dir = new File(getDataDir());
        if (!dir.exists() || !dir.isDirectory()) {
            SLog.d(TAG, "!file.exists() || !file.isDirectory()");
            return;
        }

        File file = new File(dir, FILE_AD_INDEX);
        if (!file.exists() || !file.isFile()) {
            SLog.d(TAG, "FILE_AD_INDEX NULL");
            return;
        }

        FileInputStream fis = null;
        BufferedInputStream bis = null;
        ObjectInputStream ois = null;

        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);

            SLog.d("getAdIndex2");
            ois = new ObjectInputStream(bis);
            SLog.d("getAdIndex3");
            Object obj = ois.readObject();
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("getAdIndex4:").append(obj);
            StringOptimizer.recycleStringBuilder(sb);
            SLog.d(sb.toString());

            if (obj instanceof OfflineAdIndex) {
                SLog.d("getAdIndex5");
                adIndex = (OfflineAdIndex) obj;
            }
        } catch (Throwable e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("recovery: ").append(e);
            StringOptimizer.recycleStringBuilder(sb);
            SLog.e(TAG, sb.toString());
        } finally {
            AdIO.close(ois);
            AdIO.close(bis);
            AdIO.close(fis);
        }

    }

    /**
     * Loads AD_ORDERS the same way and drops expired orders once loaded, so old orders are not
     * used after a restart.
     */
    private static void getAdOrders() {
        if (getDataDir() == null) {
            SLog.d(TAG, "getDataDir() == null");
            return;
        }

        File dir = new File(getDataDir());
        if (!dir.exists() || !dir.isDirectory()) {
            SLog.d(TAG, "!file.exists() || !file.isDirectory()");
            return;
        }

        File file = new File(dir, FILE_AD_ORDERS);
        if (!file.exists() || !file.isFile()) {
            SLog.d(TAG, "FILE_AD_ORDERS NULL");
            return;
        }

        FileInputStream fis = null;
        BufferedInputStream bis = null;
        ObjectInputStream ois = null;
        try {
            fis = new FileInputStream(file);
            bis = new BufferedInputStream(fis);
            ois = new ObjectInputStream(bis);

            Object obj = ois.readObject();

            if (obj instanceof OfflineAdOrder) {
                adOrder = (OfflineAdOrder) obj;
            }

        } catch (Throwable e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("recovery: ").append(e);
            StringOptimizer.recycleStringBuilder(sb);
            SLog.e(TAG, sb.toString());
        } finally {
            if (ois != null) {
                try {
                    ois.close();
                } catch (IOException e) {
                }
            }
            if (bis != null) {
                try {
                    bis.close();
                } catch (IOException e) {
                }
            }
            if (fis != null) {
                try {
                    fis.close();
                } catch (IOException e) {
                }
            }
        }

        if (adOrder != null) {
            adOrder.removeExpired();
        }
    }

    /**
     * Rebuilds the request from the JSON that setAdRequest stored; the field holds whatever
     * AdRequest.fromString returns for that string.
     */
    private static void getRequest() {
        if (getSP() != null) {
            String str = getSP().getString(SP_KEY_REQUEST, null);
            adRequest = AdRequest.fromString(str);
        }
    }
}
