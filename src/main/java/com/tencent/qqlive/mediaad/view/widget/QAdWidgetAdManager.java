/*
 * Keeps an in-memory index of preloaded image ads and picks one ad per request in rotation.
 * handleAdResponse sends a response to one of two map sets by its adType: 17 goes to the rate maps
 * and every other value goes to the ordinary maps. handleData rebuilds that set from the
 * response's index and template lists, then starts a background download of the ad images.
 * selectAdItem later builds a key from media id, media type, today's date and ad type. It takes
 * the order id at the stored rotation position, advances the position and resolves the id to an ad
 * object, and getAdImage returns that ad's bitmap once its download has finished.
 */
package com.tencent.qqlive.mediaad.view.widget;

import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Pair;

import com.tencent.qqlive.ona.protocol.jce.AdInsideAdDateInfo;
import com.tencent.qqlive.ona.protocol.jce.AdInsideImageAdItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsideOrderAbstract;
import com.tencent.qqlive.ona.protocol.jce.AdInsideOrderIndexItem;
import com.tencent.qqlive.ona.protocol.jce.AdInsidePreloadAdIndex;
import com.tencent.qqlive.ona.protocol.jce.AdInsidePreloadAdResponse;
import com.tencent.qqlive.ona.protocol.jce.AdTempletItem;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadutils.QAdLog;
import com.tencent.qqlive.qadutils.Utils;
import com.tencent.qqlive.qadview.qadimageview.QAdFileFetcher;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;

/**
 * 广告数据管理类，负责解析和管理预加载广告的index数据
 */
public class QAdWidgetAdManager {

    private static final String TAG = QAdWidgetAdManager.class.getSimpleName();

    /**
     * Created lazily by getInstance; the constructor is private, so every caller shares this one
     * set of maps.
     */
    private static QAdWidgetAdManager instance = null;

    /**
     * rotMap 轮播图广告曝光轮序. key = mediaId_mediaType_adDate_adType,
     * value = 订单id集合
     */
    private Map<String, List<String>> rotMap = new HashMap<>();
    /**
     * roundMap 轮播图广告曝光轮序. key = mediaId_mediaType_adDate_adType.
     * value = 整数型，标识当前应该播放的轮序索引，如0,1,2,3 etc
     */
    private Map<String, Integer> roundMap = new HashMap<>();
    /**
     * orderMap 订单id到广告对象的映射
     */
    private Map<String, AdInsideImageAdItem> orderMap = new HashMap<>();


    /**
     * rotRateMap 等数据用于adType为17的广告
     */
    private Map<String, List<String>> rotRateMap = new HashMap<>();
    /**
     * Rotation positions for adType 17 keys, kept like roundMap: each value is the index of the
     * next order id to return from the matching rotRateMap list.
     */
    private Map<String, Integer> roundRateMap = new HashMap<>();
    /**
     * Order id to decoded ad for adType 17, filled from the same response's template list.
     */
    private Map<String, AdInsideImageAdItem> orderRateMap = new HashMap<>();


    /**
     * Keyed by image url and wrapped as synchronized because the download task writes it on a
     * worker thread while getAdImage reads it from callers. Whatever fetchImgSync returns, null
     * included, is stored under the url.
     */
    private Map<String, Bitmap> adImageMap = Collections.synchronizedMap(new HashMap<String, Bitmap>());
    private Map<String, Long> costMap = new HashMap<>();

    private String rateADReRequestId = "";

    private QAdFileFetcher fetcher;

    /**
     * The fetcher is created once, and every background download task from fetchFodder reuses it.
     */
    private QAdWidgetAdManager() {
        fetcher =  new QAdFileFetcher();
    }

    /**
     * Synchronized so that concurrent first calls cannot create two managers with separate maps.
     */
    public static synchronized QAdWidgetAdManager getInstance() {
        if(instance==null){
            instance = new QAdWidgetAdManager();
        }
        return instance;
    }

    /**
     * @param adResponse
     */
    public void handleAdResponse(AdInsidePreloadAdResponse adResponse) {
        if (adResponse == null) {
            return;
        }
        // A response replaces only the map set for its kind, so refreshing adType 17 data leaves
        // the ordinary data in place, and the other way round.
        if (adResponse.adType == 17){
            handleData(adResponse, rotRateMap, roundRateMap, orderRateMap);
        } else {
            handleData(adResponse, rotMap, roundMap, orderMap);
        }

    }

    public String getRateADReRequestId() {
        return rateADReRequestId;
    }

    public void setRateADReRequestId(String requestId) {
        this.rateADReRequestId = requestId;
    }

    /**
     * 将indexList和templetItemList中的数据解析到map中
     * map.key = mediaId_mediaType_adDate_adType
     * map.value = 订单id集合
     * @param adResponse
     */
    private void handleData(AdInsidePreloadAdResponse adResponse, Map<String, List<String>> inRotMap,
                            Map<String, Integer> inRoundMap, Map<String, AdInsideImageAdItem> inOrderMap) {
        ArrayList<AdInsidePreloadAdIndex> indexList = adResponse.indexList;
        ArrayList<AdTempletItem> templetItemList = adResponse.templetItemList;

        // A missing or empty index or template list returns before anything is cleared, so this
        // set's previous data stays usable.
        if (indexList == null || indexList.size() == 0) {
            return;
        }

        if (templetItemList == null || templetItemList.size() == 0) {
            return;
        }

        // All three maps of the set are cleared together, so order ids, positions and ads come
        // from the same response.
        inRotMap.clear();
        inRoundMap.clear();
        inOrderMap.clear();
        Random random = new Random();
        for (AdInsidePreloadAdIndex info : indexList) {
            if (info.dateInfoList == null || info.dateInfoList.size() == 0) {
                continue;
            }

            for (AdInsideAdDateInfo adDateInfo : info.dateInfoList) {
                if (adDateInfo.orderAbstractList == null || adDateInfo.orderAbstractList.size() == 0) {
                    continue;
                }
                for (int realIndex = 0; realIndex < adDateInfo.orderAbstractList.size(); realIndex++) {
                    AdInsideOrderAbstract order = adDateInfo.orderAbstractList.get(realIndex);


                    // Orders under one date that share mediaId, mediaType, dateKey and adType
                    // append to one list. A duplicate order id stays in the list and gets an extra
                    // turn in the rotation.
                    String key = createRotMapKey(info.mediaId, info.mediaType, adDateInfo.dateKey, order.adType);
                    List<String> rot = inRotMap.get(key);
                    if (rot == null) {
                        rot = new ArrayList<>();
                        inRotMap.put(key, rot);
                    }
                    if (order.orderIndexItemList != null) {
                        for (AdInsideOrderIndexItem item : order.orderIndexItemList) {
                            rot.add(item.orderId);
                        }
                    }
                    // A start position is drawn once per date, after its last order, and stored
                    // under that last order's key. Other keys of the same date get no entry, and
                    // selectAdItem then picks a random start for them. For example, with three ids
                    // the start is 0, 1 or 2; with one id it is 0.
                    if (realIndex == adDateInfo.orderAbstractList.size() - 1) {
                        int round = 0;
                        if (rot.size() > 1) {
                            round = random.nextInt(rot.size());
                        }
                        inRoundMap.put(key, round);
                    }
                }
            }
        }

        // Each template item's bytes are decoded into an ad object and indexed by its order id;
        // items that decode to null or have no orderItem are skipped.
        for (AdTempletItem item : templetItemList) {
            AdInsideImageAdItem adInsideImageAdItem = convertAdItem(item);

            if (adInsideImageAdItem == null || adInsideImageAdItem.orderItem == null) {
                continue;
            }
            inOrderMap.put(String.valueOf(adInsideImageAdItem.orderItem.orderId), adInsideImageAdItem);
        }
        // Images are fetched after the order map is filled, so the download covers the ads this
        // set can return.
        fetchFodder(inOrderMap);
    }

    private AdInsideImageAdItem convertAdItem(AdTempletItem item) {
        AdInsideImageAdItem res = Utils.bytesToJce(item.data, new AdInsideImageAdItem());
        return res;
    }

    /**
     * Joins the four parts with underscores: mediaId m1, mediaType v, date d and adType 5 give
     * m1_v_d_5, and a null part appears as the text null. handleData and selectAdItem both build
     * keys here, which is what lets lookups match.
     */
    private String createRotMapKey(String mediaId, String mediaType, String adDate, int adType) {
        String key = "";
        try {
            StringBuilder keyBuilder = new StringBuilder();
            key = keyBuilder.append(mediaId).append("_").append(mediaType).append("_").append(adDate).append("_").append(adType).toString();
        } catch (Throwable e) {
            // do nothing
        }

        return key;
    }

    private void fetchFodder(Map<String, AdInsideImageAdItem> inOrderMap) {
        QAdLog.i(TAG, "fetchFodder");
        // Urls are copied into a local list on the calling thread, so the worker never iterates
        // the order map that a later handleData may clear.
        final ArrayList<Pair<String, String>> urls = new ArrayList<>();
        for (AdInsideImageAdItem item : inOrderMap.values()) {
            if(item == null || item.imageInfo == null){
                continue;
            }
            urls.add(new Pair<>(item.imageInfo.url, item.imageInfo.md5));
        }

        // The task downloads the images one after another with the blocking fetch and stores each
        // result under its url. Until an ad's result is stored, getAdImage returns null for that
        // ad.
        Runnable task = new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                for(Pair<String, String> t : urls){
                    QAdLog.i(TAG, "fetch image=" + t.first + ", md5=" + t.second);
                    bitmap = fetcher.fetchImgSync(t.first, t.second);
                    adImageMap.put(t.first, bitmap);
                }
            }
        };

        QAdThreadManager.INSTANCE.execTask(task);
    }

    /**
     * 根据当前日期，选择应该播放的广告对象
     *
     * @return 广告对象
     */
    public AdInsideImageAdItem selectAdItem(String mediaId, String mediaType, int adType) {
        AdInsideImageAdItem item = null;

        if (TextUtils.isEmpty(mediaId)) {
            String logMsg = String.format("selectAdItem(mediaId=%s, adType=%d) return null: empty mediaId", mediaId, adType);
            QAdLog.w(TAG, logMsg);
            return item;
        }
        String adDate = "";
        try {
            // Today's date in the device's default time zone as yyyy-MM-dd; a response's dateKey
            // must use this exact form for the key to match. If formatting throws, the date part
            // stays empty.
            SimpleDateFormat logTimeFormat = new SimpleDateFormat("yyyy-MM-dd");
            adDate = logTimeFormat.format(new Date());
        } catch (Throwable e){
            QAdLog.e(TAG, e);
        }
        String key = createRotMapKey(mediaId, mediaType, adDate, adType);

        // adType 17 reads the rate map set and every other type reads the ordinary set; both
        // branches rotate the same way.
        if (adType == 17) {
            List<String> rot = rotRateMap.get(key);
            if (rot == null || rot.size() == 0) {
                String logMsg = String.format("selectAdItem(mediaId=%s, adType=%d) return null: empty rots", mediaId, adType);
                QAdLog.w(TAG, logMsg);
                return item;
            }
            Integer round = roundRateMap.get(key);
            // No stored position means handleData gave this key none, so a random start is used,
            // or 0 when there is a single id.
            if (round == null) {
                if (rot.size() > 1) {
                    Random random = new Random();
                    round = random.nextInt(rot.size());
                } else {
                    round = 0;
                }
            }
            String oid = null;
            // An out-of-range position restarts at 0. Worked example: list [A, B, C] with stored 2
            // returns C, then 3 wraps to 0 and 0 is stored for the next call. The round printed in
            // the log messages is this already advanced value.
            if (round >= rot.size()) {
                round = 0;
            }
            oid = rot.get(round);
            round++;
            if (round >= rot.size()) {
                round = 0;
            }
            roundRateMap.put(key, round);

            // The position is advanced before the id is checked, so an id rejected by isEmptyItem
            // still uses up its turn and the next call moves on.
            if (isEmptyItem(oid)) {
                String logMsg = String.format("selectAdItem(mediaId=%s, adType=%d, round=%d, total=%d) return null: 90 oid", mediaId, adType, round, rot.size());
                QAdLog.w(TAG, logMsg);
                return item;
            }

            item = orderRateMap.get(oid);
            if (item == null) {
                String logMsg = String.format("selectAdItem(mediaId=%s, adType=%d, round=%d, total=%d) return null: not found oid=%s", mediaId, adType, round, rot.size(), oid);
                QAdLog.w(TAG, logMsg);
                return item;
            } else {
                String logMsg = String.format("selectAdItem(mediaId=%s, adType=%d, round=%d, total=%d) return oid=%s", mediaId, adType, round, rot.size(), oid);
                QAdLog.i(TAG, logMsg);
            }
            return item;
        }
        // Ordinary set: the same rotation as the adType 17 branch above, using rotMap, roundMap
        // and orderMap.
        List<String> rot = rotMap.get(key);
        if (rot == null || rot.size() == 0) {
            String logMsg = String.format("selectAdItem(mediaId=%s, adType=%d) return null: empty rots", mediaId, adType);
            QAdLog.w(TAG, logMsg);
            return item;
        }
        Integer round = roundMap.get(key);
        if (round == null) {
            if (rot.size() > 1) {
                Random random = new Random();
                round = random.nextInt(rot.size());
            } else {
                round = 0;
            }
        }

        String oid = null;
        if (round >= rot.size()) {
            round = 0;
        }
        oid = rot.get(round);
        round++;
        if (round >= rot.size()) {
            round = 0;
        }
        roundMap.put(key, round);
        if (isEmptyItem(oid)) {
            String logMsg = String.format("selectAdItem(mediaId=%s, adType=%d, round=%d, total=%d) return null: 90 oid", mediaId, adType, round, rot.size());
            QAdLog.w(TAG, logMsg);
            return item;
        }
        item = orderMap.get(oid);
        if (item == null) {
            String logMsg = String.format("selectAdItem(mediaId=%s, adType=%d, round=%d, total=%d) return null: not found oid=%s", mediaId, adType, round, rot.size(), oid);
            QAdLog.w(TAG, logMsg);
            return item;
        } else {
            String logMsg = String.format("selectAdItem(mediaId=%s, adType=%d, round=%d, total=%d) return oid=%s", mediaId, adType, round, rot.size(), oid);
            QAdLog.i(TAG, logMsg);
        }
        return item;
    }

    /**
     * An empty id, "90" or "1" still occupies a slot in the rotation, but selectAdItem returns
     * null when that slot comes up.
     */
    private boolean isEmptyItem(String oid) {
        return TextUtils.isEmpty(oid) || "90".equals(oid) || "1".equals(oid);
    }


    /**
     * Looks up by the ad's image url only, so a bitmap is found only after fetchFodder's task has
     * stored it.
     */
    public Bitmap getAdImage(AdInsideImageAdItem item) {
        if(item == null || item.imageInfo == null){
            return null;
        }
        Bitmap bitmap = adImageMap.get(item.imageInfo.url);
        return bitmap;
    }

    /**
     * Clears the rotation lists, positions and order maps of both sets, while adImageMap keeps its
     * downloaded images. Afterwards selectAdItem returns null until handleAdResponse loads new
     * data.
     */
    public void resetData() {
        rotMap.clear();
        roundMap.clear();
        orderMap.clear();
        rotRateMap.clear();
        roundRateMap.clear();
        orderRateMap.clear();
    }
}
