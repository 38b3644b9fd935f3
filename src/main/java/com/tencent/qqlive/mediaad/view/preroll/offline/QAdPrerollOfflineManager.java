/*
 * Keeps an offline pre-roll ad package: it fetches the package on a growing interval, caches it to
 * file, prefetches its videos over Wi-Fi, and later picks one order per rule level for playback.
 * On the new-SDK path, updateOfflineAd stores the request's definition and then either requests a
 * fresh package or downloads material from the cached one. A fresh response has its expired orders
 * removed, is saved to file, gets a random index per level and drives the downloads.
 * selectOfflineAdOrder reads the cached package on a worker thread and, for each level of
 * offlineIndexItemList, takes the filtered order at that level's stored index if its video is on
 * disk, or else an empty order; afterwards every index moves forward by one. Shared state lives in
 * QADOrderStorage (definition, interval, indices) and in static fields filled by the private
 * constructor.
 */
package com.tencent.qqlive.mediaad.view.preroll.offline;

import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.common.AdGrayConfigManager;
import com.tencent.qqlive.mediaad.cache.FileCacheManager;
import com.tencent.qqlive.mediaad.cache.QADOrderStorage;
import com.tencent.qqlive.mediaad.cache.QAdVideoCache;
import com.tencent.qqlive.mediaad.cache.strategy.PrerollOfflineCacheStrategy;
import com.tencent.qqlive.ona.protocol.jce.AdInsideEmptyItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideOfflineIndexItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideOrderIndexItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoRequest;
import com.tencent.qqlive.ona.protocol.jce.AdInsideVideoResponse;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.ona.protocol.jce.AdTimeRange;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadcore.productflavors.QAdOldSdkRequest;
import com.tencent.qqlive.qadcore.productflavors.qqlive.SdkDependency;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadcore.utility.AdCoreSystemUtil;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.QAdVidUrlInfo;
import com.tencent.qqlive.qadview.qadimageview.QAdFileFetcher;
import com.tencent.qqlive.util.QADInsideDataHelper;
import com.tencent.qqlive.utils.Utils;

import java.io.File;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Description: 预加载离线包的Manager
 */
public class QAdPrerollOfflineManager {
    private static final String TAG = "QAdPrerollOfflineManager";

    /**
     * Storage key for the definition string taken from the last saved request; it is read back by
     * getDefnFromStorage for cache lookups, video-info requests and downloads.
     */
    private static final String OFFLINE_DEFN_PARAMS = "offline_defn_params";
    /**
     * Storage key for the per-level playRound indices, kept as a single string produced by
     * QAdPrerollOfflineDataHelper.convertToString.
     */
    private static final String PLAYROUNDS = "offline_playrounds";
    /**
     * Storage key for the current minimum wait between package requests; shouldUpdate doubles it
     * and resetUpdateInternal puts it back to the strategy's max cache duration.
     */
    private static final String SP_KEY_UPDATE_INTERVAL = "update_interval";
    /**
     * Cache name passed to FileCacheManager both when the package response is saved and when it is
     * read back.
     */
    private static final String CACHE_PATH = "tad_cache";
    /**
     * Definition used when no definition has been stored yet or when the storage is null.
     */
    private static final String DEFN_DEFAULT = "fhd";

    /**
     * Volatile so the double-checked locking in getInstance never hands another thread a partly
     * built instance.
     */
    private volatile static QAdPrerollOfflineManager sQAdPrerollOfflineManager;
    /**
     * Assigned only in the private constructor, so it stays null until getInstance first runs;
     * most methods check it for null before use.
     */
    private static QADOrderStorage sOrderStorage = null;
    private static PrerollOfflineCacheStrategy sOfflineCacheStrategy = null;


    /**
     * 获取单例模式
     */
    public static QAdPrerollOfflineManager getInstance() {
        // Double-checked locking: the unlocked check skips the monitor once the instance exists,
        // and the second check inside the lock stops two racing threads from both constructing it.
        if (sQAdPrerollOfflineManager == null) {
            synchronized (QAdPrerollOfflineManager.class) {
                if (sQAdPrerollOfflineManager == null) {
                    sQAdPrerollOfflineManager = new QAdPrerollOfflineManager();
                }
            }
        }
        return sQAdPrerollOfflineManager;
    }

    /**
     * Builds the cache strategy first, because the order storage is opened under the storage name
     * that strategy supplies.
     */
    private QAdPrerollOfflineManager() {
        sOfflineCacheStrategy = new PrerollOfflineCacheStrategy();
        sOrderStorage = QADOrderStorage.getInstance(sOfflineCacheStrategy.getAdStorageName());
    }

    /**
     * 兼容老的sdk错误流程，适配
     */
    public void updateOfflineAd(AdInsideVideoRequest adInsideVideoRequest, QAdOldSdkRequest qAdOldSdkRequest) {
        // The gray switch chooses between this class's offline flow and the older SDK path, which
        // takes the separate QAdOldSdkRequest instead of the inside request.
        if (AdGrayConfigManager.shareInstance().enableRequestNewSdk(2)) {
            updatePreOfflineInfo(adInsideVideoRequest);
        } else {
            SdkDependency.updateOfflineAd(qAdOldSdkRequest);
        }
    }


    /**
     * 刷新离线包信息
     * 1.保存最新Preroll请求
     * 2.判断是否需要执行离线包拉单
     * 3.拉离线包单
     */
    private void updatePreOfflineInfo(AdInsideVideoRequest adInsideVideoRequest) {

        // Without a request or a network, nothing is saved and no download starts, so the stored
        // definition keeps its previous value.
        if (adInsideVideoRequest == null || !AdCoreSystemUtil.isNetworkAvailable()) {
            QAdLog.d(TAG, "[PreOffline] Network unAvailable");
            return;
        }

        //保存最新的请求数据
        saveOfflineRequest(adInsideVideoRequest);
        // The definition is saved before this check, so downloads on either branch use the
        // definition of the request that triggered them.
        if (shouldUpdate()) {
            QAdLog.d(TAG, "[PreOffline] shouldUpdate offlineAd");
            loadOfflineAd(adInsideVideoRequest);
        } else {
            QAdLog.d(TAG, "[PreOffline] should not update offlineAd, check downFile");
            // When it is not yet time to request again, the cached package is reused so that
            // downloads interrupted earlier, for example by losing Wi-Fi, get another try.
            AdInsideVideoResponse adInsideVideoResponse = getOfflineCache();

            if (adInsideVideoResponse != null && adInsideVideoResponse.videoAdItemList != null) {
                //不满足离线包拉单的条件，开始按照缓存结果下载物料
                downloadFile(QAdPrerollOfflineDataHelper.convertResponse(adInsideVideoResponse.videoAdItemList));
            }
        }
    }

    /**
     * 保存离线包最新请求信息
     */
    private void saveOfflineRequest(AdInsideVideoRequest adInsideVideoRequest) {
        QAdLog.d(TAG, "[PreOffline] saveOfflineRequest");

        // A request without adVideoInfo leaves the previously stored definition unchanged.
        if (adInsideVideoRequest == null ||
                adInsideVideoRequest.adVideoInfo == null ||
                sOrderStorage == null) {
            return;
        }

        sOrderStorage.put(OFFLINE_DEFN_PARAMS, adInsideVideoRequest.adVideoInfo.defn);
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("[PreOffline] saveOfflineRequest finish ,defn =").append(adInsideVideoRequest.adVideoInfo.defn);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.d(TAG, stringBuilder.toString());
    }


    /**
     * 判断是否需要更新离线包
     */
    private boolean shouldUpdate() {
        QAdLog.d(TAG, "shouldUpdate");
        boolean shouldUpdate = false;

        //当前无网络，返回不能拉单
        if (!AdCoreSystemUtil.isNetworkAvailable()) {
            QAdLog.d(TAG, "NetworkUNAvailable");
            return false;
        }

        // Returning false here means no request is made while the storage or strategy has not been
        // set up.
        if (sOrderStorage == null || sOfflineCacheStrategy == null) {
            return shouldUpdate;
        }

        //拉单间隔时间
        long intervalTime = sOrderStorage.get(SP_KEY_UPDATE_INTERVAL, sOfflineCacheStrategy.getMaxCacheDuration());

        //当前时间
        long now = System.currentTimeMillis();

        // A stored value of 0 means no update time has been recorded, which makes the elapsed time
        // below equal to now and so always at least the interval.
        long lastUpdateTime = sOrderStorage.get(sOfflineCacheStrategy.getLastUpdateTimeKey(), 0L);

        //上次请求与此次请求时间比较，大于缓存间隔拉单
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("[PreOffline] Update->").append(intervalTime).append("--").append(now - lastUpdateTime);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.d(TAG, stringBuilder.toString());
        // Also updates when now is not after the stored time, for example after the device clock
        // moves backwards. Example: interval 1h, last update 3h ago, so 3h >= 1h and an update is
        // due.
        if (now <= lastUpdateTime || (now - lastUpdateTime >= intervalTime)) {
            long duration;
            // Backoff: after a recorded update the next interval doubles, capped by the strategy's
            // max update interval. Example: interval 1h and cap 4h give 2h, then 4h, then 4h
            // again; with no recorded time the interval is stored unchanged, capped.
            if (lastUpdateTime != 0) {
                duration = Math.min(sOfflineCacheStrategy.getMaxUpdateInterval(), intervalTime * 2);
            } else {
                duration = Math.min(sOfflineCacheStrategy.getMaxUpdateInterval(), intervalTime);
            }
            // The interval grows here, before the request is sent, so a failed request still
            // lengthens the wait; selecting an offline order resets it through
            // resetUpdateInternal.
            sOrderStorage.put(SP_KEY_UPDATE_INTERVAL, duration);
            shouldUpdate = true;
        }

        return shouldUpdate;
    }


    /**
     * 开始加载离线包
     */
    private void loadOfflineAd(AdInsideVideoRequest adInsideVideoRequest) {
        QAdLog.d(TAG, "[PreOffline] loadOfflineAd");

        if (adInsideVideoRequest == null) {
            return;
        }

        // Success is handled on a worker thread; failure only reports the error code, so the
        // cached package and the stored indices stay as they were.
        QAdPrerollOfflineRequestMaker.requestOfflineAdInfo(adInsideVideoRequest,
                new QAdPrerollOfflineRequestMaker.RequestOfflineAdListener() {
            @Override
            public void onRequestAdSuccess(final AdInsideVideoResponse response) {
                QAdThreadManager.INSTANCE.execTask(new Runnable() {
                    @Override
                    public void run() {
                        // Holds the class lock, the same lock selectOfflineAdOrder holds, so
                        // saving a new package and playRounds never overlaps with selecting from
                        // them.
                        synchronized (QAdPrerollOfflineManager.class) {
                            loadOfflineAdInner(response);
                        }
                    }
                });
            }

            @Override
            public void onRequestAdFail(int err) {
                QAdPrerollOfflineDataHelper.doPreOfflineLoadFailMTAReport(err);
            }
        });
    }

    /**
     * Step order matters: expired orders are removed from the response before it is saved, so the
     * cached file holds only orders that are still live, and playRounds are written from the same
     * response's rule levels.
     */
    private void loadOfflineAdInner(AdInsideVideoResponse response) {

        if (response == null) {
            QAdLog.d(TAG, "onRequestAdSuccess, response is null");
            return;
        }

        // The wrapper list is built once and is not changed by deleteInVaildOrder, so downloadFile
        // gets every wrapper and relies on its own isOrderValid check.
        ArrayList<AdOfflineVideoItemWrapper> offlineVideoItemWrappers = QAdPrerollOfflineDataHelper
                .convertResponse(response.videoAdItemList);

        QAdPrerollOfflineDataHelper.doPreOfflineLoadSuccessMTAReport(offlineVideoItemWrappers);

        //删除不满足投放时间的订单
        deleteInVaildOrder(response, offlineVideoItemWrappers);

        //保存离线包信息
        saveOfflineOrder(response);

        //生成playRound值
        savePlayRound(response);

        //清理老离线包的缓存文件
        deleteOldVideo();

        //开始预下载资源
        downloadFile(offlineVideoItemWrappers);
    }

    /**
     * 生成订单随机选择因子
     */
    private void savePlayRound(AdInsideVideoResponse response) {
        QAdLog.d(TAG, "[PreOffline] savePlayRound");
        // No playRounds are written when the response has no rule levels, so any previously stored
        // string stays in place.
        if (response == null
                || response.extraInfo == null
                || response.extraInfo.offlineIndexItemList == null
                || sOrderStorage == null) {
            return;
        }
        ArrayList<AdInsideOfflineIndexItem> insideOfflineIndexItems = response.extraInfo.offlineIndexItemList;

        // One entry is added per rule level, even for broken levels, so list positions line up
        // with level indices when read back in getPlayRoundWithIndex.
        int size = insideOfflineIndexItems.size();

        ArrayList<Integer> playRouds = new ArrayList<>(size);
        for (int i = 0; i < size; i++) {
            AdInsideOfflineIndexItem item = Utils.get(insideOfflineIndexItems, i);
            if (item != null && item.orderIndexItemList != null) {
                int orderSize = item.orderIndexItemList.size();
                // Random start index in [0, orderSize). Example: 3 orders and Math.random() 0.7
                // give (int) 2.1 = 2; an empty order list always gives 0.
                int playRound = (int) (Math.random() * orderSize);
                playRouds.add(playRound);
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("[PreOffline] savePlayRound,index = ")
                        .append(i)
                        .append(" ,playRound = ")
                        .append(playRound);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                QAdLog.d(TAG, stringBuilder.toString());
            } else {
                // Placeholder 0 for a null level or one without an order list, so the following
                // levels keep their positions.
                playRouds.add(0);
            }
        }

        if (playRouds.size() > 0) {
            String playRoundsValue = QAdPrerollOfflineDataHelper.convertToString(playRouds);
            if (!TextUtils.isEmpty(playRoundsValue)) {
                sOrderStorage.put(PLAYROUNDS, playRoundsValue);
            }
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("[PreOffline] savePlayRound, finish, playround size = ").append(playRouds.size());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            QAdLog.d(TAG, stringBuilder.toString());
        }

    }

    /**
     * 删除不满足投放时间的订单
     */
    private void deleteInVaildOrder(AdInsideVideoResponse response, ArrayList<AdOfflineVideoItemWrapper> offlineVideoItemWrappers) {
        // Removal works on response.videoAdItemList, the list later saved to cache; the wrapper
        // list only provides which templet items to drop.
        if (response == null || response.videoAdItemList == null || offlineVideoItemWrappers == null) {
            QAdLog.d(TAG, "[PreOffline] deleteInVaildOrder return : response or offlineVideoItemWrappers is null");
            return;
        }

        List<AdTempletItem> needRemoveItems = new ArrayList<>();
        for (AdOfflineVideoItemWrapper wrapper : offlineVideoItemWrappers) {
            // isOrderOutOfDate returns true when some time range still ends in the future, so this
            // collects orders whose every range has ended, and those with a null ad item or no
            // ranges.
            if (!isOrderOutOfDate(wrapper.adItem)) {
                needRemoveItems.add(wrapper.adTempletItem);
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("[PreOffline] isOrderOutOfDate, needRemoveItems size =").append(needRemoveItems.size());
                StringOptimizer.recycleStringBuilder(stringBuilder);
                QAdLog.d(TAG, stringBuilder.toString());
            }
        }
        // removeAll uses equals on AdTempletItem, so any list entry equal to a collected templet
        // item is dropped too.
        response.videoAdItemList.removeAll(needRemoveItems);
    }


    /**
     * 保存服务端下发的离线包信息
     */
    private void saveOfflineOrder(AdInsideVideoResponse response) {
        QAdLog.d(TAG, "[PreOffline] saveOfflineOrder");
        // Without a strategy the response is not written, and the next getOfflineCache reads
        // whatever was saved before.
        if (sOfflineCacheStrategy == null) {
            return;
        }
        FileCacheManager fileCacheManager = new FileCacheManager(sOfflineCacheStrategy);
        fileCacheManager.saveCache(CACHE_PATH, response);
    }

    /**
     * 判断订单是否满足投放时间
     */
    private boolean isOrderOutOfDate(AdInsideVideoItem adInsideVideoItem) {
        // A null item counts as having no live range, so deleteInVaildOrder removes its templet
        // item.
        if (adInsideVideoItem == null) {
            return false;
        }
        // Converted to seconds because it is compared against timeEnd in this method; the
        // comparison assumes timeEnd uses the same unit.
        long now = System.currentTimeMillis() / 1000;

        //时间范围列表
        ArrayList<AdTimeRange> timeRanges = adInsideVideoItem.timeRange;
        if (timeRanges != null) {
            Iterator<AdTimeRange> it = timeRanges.iterator();
            while (it.hasNext()) {
                AdTimeRange item = it.next();
                // Any single range still open is enough: the first range whose end lies after now
                // decides the result, whatever its start time.
                if (now < item.timeEnd) {
                    QAdLog.d(TAG, "[PreOffline] order is vaild");
                    return true;
                }
            }
        }
        // Also reached for a null range list, which makes the order count as expired.
        return false;
    }


    /**
     * Refreshes the offline cache files through both the cache manager and QAdVideoCache; it runs
     * right after the new package is saved and before new downloads start.
     */
    private void deleteOldVideo() {
        QAdLog.d(TAG, "[PreOffline] deleteOldVideo");
        FileCacheManager fileCacheManager = new FileCacheManager(sOfflineCacheStrategy);
        fileCacheManager.updateCacheFiles();
        QAdVideoCache.updateOfflineCacheFiles();
    }


    /**
     * 下载物料资源
     */
    private void downloadFile(final ArrayList<AdOfflineVideoItemWrapper> offlineVideoItemWrappers) {

        QAdLog.d(TAG, "[PreOffline] downloadFile");
        // download runs a video-info request and file fetches, so calls made on the main thread
        // are moved to the worker pool; calls from worker threads run inline.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            QAdThreadManager.INSTANCE.execTask(new Runnable() {
                @Override
                public void run() {
                    download(offlineVideoItemWrappers);
                }
            });
        } else {
            download(offlineVideoItemWrappers);
        }
    }


    /**
     * Synchronized on the instance, not on the class lock used by loadOfflineAdInner and
     * selectOfflineAdOrder, so concurrent download calls run one at a time with each other only.
     */
    private synchronized void download(ArrayList<AdOfflineVideoItemWrapper> offlineVideoItemWrappers) {
        QAdLog.d(TAG, "[PreOffline] download");
        if (offlineVideoItemWrappers == null) {
            QAdLog.d(TAG, "response is null");
            return;
        }

        //如果不是wifi，return
        if (!AdCoreSystemUtil.isWifiConnected()) {
            // Material is fetched only on Wi-Fi; on other networks the call just returns, and a
            // later updatePreOfflineInfo call retries from the cache.
            QAdLog.d(TAG, "[PreOffline] is not WifiConnected");
            return;
        }

        //可离线的视频列表
        ArrayList<String> vids = new ArrayList<>();

        // Collects each distinct vid of orders that pass isOrderValid. Example: three orders
        // sharing two videos yield two vids, each fetched once.
        for (AdOfflineVideoItemWrapper wrapper : offlineVideoItemWrappers) {
            AdInsideVideoItem adInsideVideoItem = wrapper.adItem;

            //判断物料时间是否生效
            if (QAdPrerollOfflineDataHelper.isOrderValid(adInsideVideoItem)) {

                //需要下载的视频
                String vid = adInsideVideoItem.videoItem.vid;
                if (!vids.contains(vid)) {
                    vids.add(vid);
                }
            }
        }

        // Read once so the video-info request and every fetch in this run use the same definition.
        String defn = getDefnFromStorage();

        if (QADUtil.isEmpty(vids)) {
            QAdLog.d(TAG, "[PreOffline] download, vids is empty, return.");
            return;
        }

        //过滤已经下载好的视频ID,不在进行下载流程
        filterDownloadedItem(vids);

        // Checked again because filterDownloadedItem can remove every vid when all videos are
        // already cached for the stored definition.
        if (QADUtil.isEmpty(vids)) {
            QAdLog.d(TAG, "[PreOffline] download, after filterDownloadedItem, vids is empty, return.");
            return;
        }

        // All pending vids go into one video-info request, joined by "|". Example: vids a and b
        // become "a|b".
        String pendingFetchVideoIds = TextUtils.join("|", vids);
        ArrayList<QAdVidUrlInfo.Video> pendingFetchVideos = getVideoInfos(pendingFetchVideoIds, defn);
        // No fetch starts when the info request returns no videos, so the vids are tried again on
        // a later call.
        if (QADUtil.isEmpty(pendingFetchVideos)) {
            QAdLog.d(TAG, "[PreOffline] download, videos is empty, return.");
            return;
        }
        //下载资源
        for (QAdVidUrlInfo.Video video : pendingFetchVideos) {
            if (video != null) {
                // Each fetch uses the URL and md5 from the info response together with the stored
                // definition, which selects the local file path.
                fetchFodder(video.vid, defn, video.url, video.md5);
            }
        }
    }


    /**
     * Removes, in place, every vid for which QAdVideoCache already reports a file name under the
     * stored definition.
     */
    private void filterDownloadedItem(ArrayList<String> vids) {
        if (QADUtil.isEmpty(vids)) {
            return;
        }

        Iterator<String> iterator = vids.iterator();
        while (iterator.hasNext()) {
            String vid = iterator.next();
            // A non-empty name means a cached file exists for this vid and definition; the same
            // lookup is used by isOfflineFileExist during selection.
            if (!TextUtils.isEmpty(QAdVideoCache.getFileName(vid, getDefnFromStorage(), false))) {
                iterator.remove();
            }
        }
    }

    /**
     * Builds one QAdVidUrlInfo for the joined vid string and definition, runs its request and
     * parse, then returns the parsed video list.
     */
    private ArrayList<QAdVidUrlInfo.Video> getVideoInfos(String pendingFetchVideoIds, String defn) {
        QAdVidUrlInfo vidUrlInfo = new QAdVidUrlInfo(pendingFetchVideoIds, defn);
        vidUrlInfo.requestAndParseVideoInfo();
        return vidUrlInfo.getVideos();
    }

    /**
     * 从url下载资料
     */
    private void fetchFodder(final String vid, final String defn, final String url, final String md5) {
        // A fetch needs a URL, an md5 and a vid; an empty but non-null md5 is still passed on to
        // the fetcher.
        if (TextUtils.isEmpty(url) || md5 == null || vid == null) {
            QAdLog.w(TAG, "[PreOffline] [RESPONSE]fetchFodder fail, url or md5 or fileFetcher is empty");
            return;
        }

        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();

        stringBuilder.append("[PreOffline] fetchFodder, vid =").append(vid).append(",url = ").append(url);

        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.d(TAG, stringBuilder.toString());

        // 下载资源
        String path = QAdVideoCache.getVideoFileName(vid, defn, true);
        // A new fetcher is made for each file, so the listener below belongs to this download
        // only.
        QAdFileFetcher fileFetcher = new QAdFileFetcher();

        // The target path comes from getVideoFileName with its last argument true, while the
        // already-downloaded checks use getFileName with false.
        fileFetcher.fetchFile(url, md5, path);
        // Every callback only logs; success and failure change no state here, so whether the video
        // was downloaded is decided later by the file lookup.
        fileFetcher.setFileFetcherListenner(new QAdFileFetcher.FileFetcherListener() {
            @Override
            public void onFetchFileSuccessed(File file, String url, boolean isFromCache) {
                QAdLog.d(TAG, "[PreOffline] fetchFodder file success");
            }

            @Override
            public void onFetchImgSuccessed(Bitmap bmp, String md5, String path, boolean isFromCache) {
                QAdLog.d(TAG, "[PreOffline] fetchFodder image success");
            }

            @Override
            public void onFetchFailed(int errorCode, String md5, int indexFail, String url, String path) {
                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("[PreOffline] fetchFodder fail, errorcode = ").append(errorCode);
                StringOptimizer.recycleStringBuilder(stringBuilder);

                QAdLog.d(TAG, stringBuilder.toString());
            }
        });
    }

    /**
     * 选择符合条件的离线订单，结果通过listener回调
     */
    public void selectOfflineAdOrder(final OnQAdPrerollOrderSelectListener listener) {
        // The result is always delivered through the listener on a worker thread; a null response
        // means no offline order could be chosen.
        QAdLog.d(TAG, "[PreOffline] start selectOfflineAdOrder");

        QAdThreadManager.INSTANCE.execTask(new Runnable() {
            @Override
            public void run() {
                // The class lock keeps selection and its playRound update from interleaving with
                // loadOfflineAdInner saving a new package.
                synchronized (QAdPrerollOfflineManager.class) {
                    AdInsideVideoResponse response = selectOfflineAdOrderInner();
                    if (listener != null) {
                        listener.onSelectSuccess(response);
                    }
                }
            }
        });
    }

    /**
     * Returns the cached response with videoAdItemList replaced by the chosen items, or null when
     * nothing was chosen; playRounds advance only on a non-null result.
     */
    private AdInsideVideoResponse selectOfflineAdOrderInner() {
        QAdLog.d(TAG, "[PreOffline] start selectOfflineAdOrderInner");
        // 获取服务端配置的离线包
        AdInsideVideoResponse response = getOfflineCache();
        // getOfflineCache as written always returns a new response object, so a cache miss reaches
        // the selection step with an empty response.
        if (response == null) {
            return null;
        }

        // 重置拉单间隔
        resetUpdateInternal();

        // 筛选有效的离线包订单
        ArrayList<AdTempletItem> selectedVideoItems = selectValidVideoItems(response);
        // An empty selection returns null, so playRounds do not advance and the next selection
        // tries the same indices.
        if (!Utils.isEmpty(selectedVideoItems)) {
            // 最终有效的单子
            response.videoAdItemList = selectedVideoItems;
        } else {
            return null;
        }

        //更新playround值
        updatePlayRound(response);
        return response;
    }

    /**
     * Creates a new response and lets FileCacheManager fill it from the CACHE_PATH entry, so
     * callers always get a fresh object that can be modified freely.
     */
    private AdInsideVideoResponse getOfflineCache() {
        QAdLog.d(TAG, "[PreOffline] getOfflineCache, return AdInsideVideoResponse");
        FileCacheManager fileCacheManager = new FileCacheManager(sOfflineCacheStrategy);
        AdInsideVideoResponse insideVideoResponse = new AdInsideVideoResponse();
        fileCacheManager.getOfflineCache(CACHE_PATH, insideVideoResponse);
        return insideVideoResponse;
    }

    /**
     * 重置拉单间隔
     */
    public void updateInternal() {
        // Same gray switch as updateOfflineAd, so the interval reset goes to whichever flow is
        // active.
        if (AdGrayConfigManager.shareInstance().enableRequestNewSdk(2)) {
            resetUpdateInternal();
        } else {
            SdkDependency.resetUpdateInternal();
        }
    }

    /**
     * Puts the update interval back to the strategy's max cache duration, undoing the doubling
     * done in shouldUpdate.
     */
    private void resetUpdateInternal() {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("[PreOffline] resetUpdateInternal，")
                .append(" time =")
                .append(sOfflineCacheStrategy.getMaxCacheDuration());
        StringOptimizer.recycleStringBuilder(stringBuilder);
        QAdLog.d(TAG, stringBuilder.toString());

        // Only the storage is null-checked; the strategy is used directly here and in the log
        // above.
        if (sOrderStorage != null) {
            sOrderStorage.put(SP_KEY_UPDATE_INTERVAL, sOfflineCacheStrategy.getMaxCacheDuration());
        }
    }

    /**
     * 筛选有有效的离线包订单
     *
     * @param adResponse 服务端的离线包
     * @return 选择出来的有效的离线包
     */
    private ArrayList<AdTempletItem> selectValidVideoItems(AdInsideVideoResponse adResponse) {
        // The result keeps level order and has at most one item per level; levels with no usable
        // order add nothing.
        QAdLog.d(TAG, "[PreOffline] selectValidVideoItems");

        // Without extraInfo there are no rule levels, so an order-less report is sent and null is
        // returned.
        if (adResponse == null || adResponse.extraInfo == null) {
            QAdLog.d(TAG, "selectValidVideoItems fail: adResponse or extraInfo is null");
            QAdPrerollOfflineDp3Helper.reportWithoutOrder(null, 0, 0);
            return null;
        }

        // The empty order must be captured before levels are processed, because
        // getRandomSingleOrderItem falls back to it.
        ArrayList<AdTempletItem> selectVidoeItems = new ArrayList<>();
        // 先筛一遍没有素材的空单
        saveEmptyItemWrapper(adResponse.videoAdItemList);

        // 转换为订单包装列表
        ArrayList<AdOfflineVideoItemWrapper> offlineVideoItemWrappers = QAdPrerollOfflineDataHelper
                .convertResponse(adResponse.videoAdItemList);

        // 获取每一级的选单规则
        ArrayList<AdInsideOfflineIndexItem> insideOfflineIndexItems = adResponse.extraInfo.offlineIndexItemList;
        // Levels are processed in list order and each passes its index and the level count, which
        // the reports and the playRound lookup use.
        if (!Utils.isEmpty(insideOfflineIndexItems)) {
            // 存在选单规则首先要遍历每一级选单规则,并且筛选出每一级中选中的单子
            for (int i = 0; i < insideOfflineIndexItems.size(); i++) {
                // offlineIndexItem 就是其中一级的选单规则
                AdTempletItem singleOfflineVideoItem = selectSingleVideoItem(insideOfflineIndexItems.get(i),
                        offlineVideoItemWrappers, i, insideOfflineIndexItems.size());
                if (singleOfflineVideoItem != null) {
                    selectVidoeItems.add(singleOfflineVideoItem);
                }
            }

            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            stringBuilder.append("[PreOffline] final sum = ")
                    .append(selectVidoeItems.size());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            QAdLog.d(TAG, stringBuilder.toString());
        } else {
            // 不存在选单规则生成空单上报
            QAdPrerollOfflineDp3Helper.reportWithoutOrder(null, 0, 0);
            QAdLog.d(TAG, "[PreOffline] no insideOfflineIndexItems");
            return null;
        }
        // Can be an empty list when no level yields an item; selectOfflineAdOrderInner treats that
        // like null.
        return selectVidoeItems;
    }

    /**
     * 筛选其中一级投放规则中最终选定的单子
     */
    private AdTempletItem selectSingleVideoItem(AdInsideOfflineIndexItem adInsideOfflineIndexItem, List<AdOfflineVideoItemWrapper> offlineVideoItemWrapper,
                                                int index, int sum) {
        // Two steps: keep this level's orders that are present and servable, then take the one at
        // the level's stored playRound index.
        QAdLog.d(TAG, "[PreOffline] selectSingleVideoItem");

        // A null filter result, from a broken level or a null wrapper list, makes the next step
        // return null.
        List<AdOfflineVideoItemWrapper> indexValidItemWrappper = filterValidVideoItemWrapper(adInsideOfflineIndexItem, offlineVideoItemWrapper, index, sum);
        return getRandomSingleOrderItem(indexValidItemWrappper, index, sum);
    }

    /**
     * 1.筛选出投放规则中存在，并且投放时间也在可投放时间内的离线包单
     */
    private List<AdOfflineVideoItemWrapper> filterValidVideoItemWrapper(AdInsideOfflineIndexItem adInsideOfflineIndexItem,
                                                                        List<AdOfflineVideoItemWrapper> offlineVideoItemWrapper,
                                                                        int index, int sum) {
        // Output follows the level's order list: for each order index item, the first matching
        // wrapper that passes the checks is added, so the list has at most one entry per index
        // item.
        QAdLog.d(TAG, "[PreOffline] filterValidVideoItemWrapper");

        // Returns null instead of an empty list, which getRandomSingleOrderItem handles as
        // 'nothing selected'.
        if (adInsideOfflineIndexItem == null
                || adInsideOfflineIndexItem.orderIndexItemList == null
                || offlineVideoItemWrapper == null) {
            QAdLog.d(TAG, "[PreOffline] filterValidVideoItemWrapper fail ");
            return null;
        }

        // orderIndexItemList其中一级的所有订单释
        ArrayList<AdInsideOrderIndexItem> validOrderIndexItems = adInsideOfflineIndexItem.orderIndexItemList;
        List<AdOfflineVideoItemWrapper> outList = new ArrayList<>();

        // Outer loop over the level's order ids, inner loop over all cached wrappers, so the cost
        // is order ids times wrappers.
        for (AdInsideOrderIndexItem indexItem : validOrderIndexItems) {

            // 遍历下发的离线包单
            for (AdOfflineVideoItemWrapper vi : offlineVideoItemWrapper) {

                // 匹配离线包单
                if (indexItem.orderId == null || !indexItem.orderId.equals(vi.orderId)) {
                    // Index items without an order id never match, and wrappers with other ids are
                    // skipped.
                    continue;
                }

                // 满足可投时间
                if (vi.viewType != 4 || !QADInsideDataHelper.isOrderTimeVaild(vi.adItem)) {
                    // A matching wrapper that is not view type 4 or is outside its time window is
                    // reported as no order for this level, and the search goes on with the
                    // remaining wrappers for the same order id.
                    StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                    stringBuilder.append("[PreOffline] invalidOrderIndexItems: time invalid, index =")
                            .append(index);
                    StringOptimizer.recycleStringBuilder(stringBuilder);
                    QAdLog.d(TAG, stringBuilder.toString());
                    QAdPrerollOfflineDp3Helper.reportWithoutOrder(vi.adItem, index, sum);
                    continue;
                }

                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("[PreOffline] validOrderIndexItems， orderId =")
                        .append(vi.orderId);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                QAdLog.d(TAG, stringBuilder.toString());
                // Break after the first usable match so one order id adds at most one wrapper even
                // if the cache holds duplicates.
                outList.add(vi);
                break;
            }
        }

        // The list may be shorter than the level's order list, so a stored playRound drawn against
        // the full order count can point past its end.
        return outList;
    }

    /**
     * Picks the wrapper at the stored index for this level. Example: playRound 1 with two filtered
     * wrappers takes the second; playRound 2 with two falls through to the empty order.
     */
    private AdTempletItem getRandomSingleOrderItem(List<AdOfflineVideoItemWrapper> itemWrappers, int index, int sum) {
        int playRound = getPlayRoundWithIndex(index);

        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("[PreOffline] getRandomSingleOrderItem, playRound =")
                .append(playRound);
        StringOptimizer.recycleStringBuilder(stringBuilder);

        QAdLog.d(TAG, stringBuilder.toString());

        // Checked after the playRound lookup, so a null filter result never reaches the
        // empty-order fallback and gives null.
        if (itemWrappers == null) {
            return null;
        }


        // An index that is in range but whose video is not on disk returns null and does not fall
        // back to the empty order.
        if (playRound < itemWrappers.size()) {
            AdOfflineVideoItemWrapper itemWrapper = itemWrappers.get(playRound);

            // A null wrapper at the chosen index returns null through the final statement.
            if (itemWrapper != null) {

                //该订单存在离线资源
                if (isOfflineFileExist(itemWrapper.adItem)) {
                    StringBuilder stringBuilder1 = StringOptimizer.obtainStringBuilder();
                    stringBuilder1.append("[PreOffline] final select: index = ")
                            .append(index)
                            .append(",getRandomSingleOrderItem success, playRound = ")
                            .append(playRound)
                            .append(",order = ")
                            .append(itemWrapper.orderId);
                    StringOptimizer.recycleStringBuilder(stringBuilder1);
                    QAdLog.d(TAG, stringBuilder1.toString());
                    // The templet item is returned, not the wrapper, so the caller receives the
                    // same element type videoAdItemList holds.
                    return itemWrapper.adTempletItem;
                } else {
                    StringBuilder stringBuilder2 = StringOptimizer.obtainStringBuilder();
                    stringBuilder2.append("[PreOffline] final select: index = ")
                            .append(index)
                            .append(" material not exist，")
                            .append(" orderId = ")
                            .append(itemWrapper.orderId);
                    StringOptimizer.recycleStringBuilder(stringBuilder2);

                    QAdLog.d(TAG, stringBuilder2.toString());
                    // Reports the missing material against this level before giving up on it.
                    QAdPrerollOfflineDp3Helper.reportWithoutMaterial(itemWrapper.adItem, index, sum);
                    return null;
                }
            }
        } else if (sAdInsideEmptyItemWrapper != null) {
            // Reached only when the index is past the filtered list and an empty order was
            // captured; the same empty templet item can be returned for several levels.
            QAdLog.d(TAG, "[PreOffline] final select: get Empty Order");
            return sAdInsideEmptyItemWrapper.adTempletItem;
        }

        return null;
    }

    /**
     * Static and set at most once: after the first empty order is captured, later packages do not
     * replace it.
     */
    private static AdOfflineVideoItemWrapper sAdInsideEmptyItemWrapper;

    /**
     * Looks only at the first view type 3 item and stops there, even when decoding it fails, so a
     * later empty item in the list is never considered.
     */
    private void saveEmptyItemWrapper(ArrayList<AdTempletItem> adVideoAdItemList) {
        if (sAdInsideEmptyItemWrapper == null && adVideoAdItemList != null) {
            Iterator<AdTempletItem> iterator = adVideoAdItemList.iterator();
            while (iterator.hasNext()) {
                AdTempletItem templetItem = iterator.next();

                // 只处理第一个空单
                if (templetItem != null && templetItem.viewType == 3) {
                    // The item's bytes are decoded into AdInsideEmptyItem; the wrapper is created
                    // only when the decoded order item is present.
                    AdInsideEmptyItem adInsideEmptyItem = QADInsideDataHelper.bytesToJce(templetItem.data, new AdInsideEmptyItem());
                    if (adInsideEmptyItem != null && adInsideEmptyItem.orderItem != null) {
                        sAdInsideEmptyItemWrapper = new AdOfflineVideoItemWrapper(adInsideEmptyItem.orderItem.orderId, templetItem.viewType, null, templetItem);
                    }
                    return;
                }
            }
        }
    }


    /**
     * 判断该订单是否存在离线资源
     */
    private boolean isOfflineFileExist(AdInsideVideoItem item) {
        QAdLog.d(TAG, "[PreOffline] isOfflineFileExist");
        // Needs both an ad item and its videoItem; otherwise the order counts as having no local
        // material.
        if (item != null &&
                item.videoItem != null) {

            String defn = getDefnFromStorage();

            // Same lookup filterDownloadedItem uses, so videos skipped as downloaded there are the
            // ones that pass here.
            String localPath = QAdVideoCache.getFileName(item.videoItem.vid, defn, false);

            return !TextUtils.isEmpty(localPath);
        } else {
            return false;
        }
    }

    /**
     * Missing entries map to 0, so a level with no stored value starts with its first filtered
     * order.
     */
    private int getPlayRoundWithIndex(int index) {
        QAdLog.d(TAG, "[PreOffline] getPlayRoundWithIndex");
        List<Integer> playRouds = getPlayRounds();
        // Utils.get is called twice: once for the null check and once for the value that is
        // unboxed.
        return Utils.get(playRouds, index) != null ? Utils.get(playRouds, index) : 0;
    }

    /**
     * Returns null only when storage is missing; otherwise the stored string, "" when unset, is
     * parsed by the helper.
     */
    private List<Integer> getPlayRounds() {
        String playRoundValue;

        if (sOrderStorage != null) {
            playRoundValue = sOrderStorage.get(PLAYROUNDS, "");
            return QAdPrerollOfflineDataHelper.convertFromString(playRoundValue);
        }

        return null;
    }

    /**
     * 选单后，同步更新离线包的playRound值
     */
    private void updatePlayRound(AdInsideVideoResponse response) {
        // Advances each level's index by one so the next selection picks the following order at
        // that level, cycling through the level.
        QAdLog.d(TAG, "[PreOffline] updatePlayRound");

        if (response == null || sOrderStorage == null) {
            return;
        }

        ArrayList<AdInsideOfflineIndexItem> insideOfflineIndexItems = QAdPrerollOfflineDataHelper
                .getOfflineIndexItems(response);

        // The indices are read again from storage, not taken from the selection, so they reflect
        // what savePlayRound or an earlier update wrote.
        List<Integer> playRounds = getPlayRounds();

        if (playRounds != null && insideOfflineIndexItems != null) {

            // Iterates the stored indices; a level that is null or lacks an order list keeps its
            // old value.
            for (int i = 0; i < playRounds.size(); i++) {
                AdInsideOfflineIndexItem item = Utils.get(insideOfflineIndexItems, i);
                if (item != null && item.orderIndexItemList != null) {
                    int orderSize = item.orderIndexItemList.size();

                    // Levels with no orders are skipped, which also avoids a modulo by zero.
                    if (orderSize > 0) {
                        // Wraps around the level's full order count. Example: index 2 with 3
                        // orders becomes (2 + 1) % 3 = 0.
                        int playRound = (playRounds.get(i) + 1) % orderSize;
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                        stringBuilder.append("[PreOffline] updatePlayRound ")
                                .append("index = ")
                                .append(i)
                                .append(",playround before = ")
                                .append(playRounds.get(i))
                                .append(",playround after = ")
                                .append(playRound);
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        QAdLog.d(TAG, stringBuilder.toString());
                        playRounds.set(i, playRound);
                    }
                }
            }
            // The whole list is written back, including unchanged entries, so level positions stay
            // aligned.
            String playRoundValue = QAdPrerollOfflineDataHelper.convertToString(playRounds);

            if (!TextUtils.isEmpty(playRoundValue)) {
                sOrderStorage.put(PLAYROUNDS, playRoundValue);
            }
        }
    }


    /**
     * Falls back to DEFN_DEFAULT both when the storage is null and when no definition has been
     * stored.
     */
    private String getDefnFromStorage() {
        return sOrderStorage != null ? sOrderStorage.get(OFFLINE_DEFN_PARAMS, DEFN_DEFAULT) : DEFN_DEFAULT;
    }

    /**
     * Returns true when any order in the cached offline package has a video id equal to the given
     * one.
     */
    public boolean isCPDVideo(String videoId) {
        if (!AdGrayConfigManager.shareInstance().enableRequestNewSdk(2)) {
            return SdkDependency.isCPDVideo(videoId);
        }

        // Reads the file cache on every call, on the caller's thread and without the class lock.
        AdInsideVideoResponse response = getOfflineCache();

        if (videoId == null || response == null || response.videoAdItemList == null) {
            return false;
        }

        ArrayList<AdOfflineVideoItemWrapper> wrappers = QAdPrerollOfflineDataHelper
                .convertResponse(response.videoAdItemList);

        // Checked in addition to the response list check above, so a null from the conversion
        // helper returns false.
        if (wrappers == null) {
            return false;
        }

        for (AdOfflineVideoItemWrapper wrapper : wrappers) {
            // equals is called on videoId, which is checked for null above, so a wrapper whose vid
            // resolves to null does not match.
            if (videoId.equals(QAdPrerollOfflineDataHelper.getVidFromVideoItem(wrapper.adItem))) {

                StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
                stringBuilder.append("[PreOffline] isCPDVideo, vid = ")
                        .append(videoId);
                StringOptimizer.recycleStringBuilder(stringBuilder);
                QAdLog.d(TAG, stringBuilder.toString());
                return true;
            }
        }

        return false;
    }
}
