/*
 * Keeps two in-memory stores for ad refresh. The first holds per-id lists of refresh context
 * strings, each capped at MAX_FRESH_NUM with the oldest entries dropped first. The second is a
 * queue of ad ids that have been hit, capped at MAX_AD_NUM. The context lists are guarded by
 * locking the map and the id queue by locking the queue itself, and both getters return copies.
 * addHasGetAdId also forwards the same ids to AdOutSideRequestFilterManager, which keeps its own
 * separately capped history; removeAdList clears ids only from the queue here.
 */
package com.tencent.qqlive.qadcore.adfresh;

import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.adInfo.QAdFeedAdConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;
import com.tencent.qqlive.qadconfig.util.QADUtil;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.service.QADServiceHandler;
import com.tencent.qqlive.qadutils.QAdLog;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class QAdRefreshUtils {

    public static final String AD_REFRESH_TAG = "adRefreshContextTag";
    public static final String DETAIL_AD_FRESH_DATA_LIST = "detailAdFreshDataList";
    public static final String MAX_AD_SPA_NUM = "max_ad_spa_num";
    //所有命中过的广告id队列最大size
    private static int MAX_AD_NUM = -1;

    // 以id作为键的广告刷新数据列表
    private static final HashMap<String, LinkedList<String>> adFreshContextListMap = new HashMap<>();
    // 每个列表保持刷新数据的最大数量
    private static int MAX_FRESH_NUM = 6;

    // 最近x次命中过的adid
    private static final Queue<String> adIdQueue = new LinkedList<>();

    static {
        // Runs once at class load, so the per-list cap reflects the feed config at that moment and
        // stays 6 if none is available.
        QAdFeedAdConfig qAdFeedAdConfig = QAdCommonConfigManager.shareInstance().getFeedAdConfig();
        if (qAdFeedAdConfig != null){
            MAX_FRESH_NUM = qAdFeedAdConfig.freshDataListMaxCount;
        }

    }

    public static void addAdFreshContext(String id, List<String> freshData, boolean cleanOld) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("add[").append(id).append("][").append(cleanOld).append("]:").append(freshData);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d("AdFreshContext", builder.toString());
        // A null list changes nothing, not even creating an entry for the id; cleanOld clears only
        // a list that already exists.
        if (freshData != null) {
            synchronized (adFreshContextListMap) {
                LinkedList<String> list = adFreshContextListMap.get(id);
                if (list == null) {
                    list = new LinkedList<String>();
                    adFreshContextListMap.put(id, list);
                } else if (cleanOld) {
                    list.clear();
                }
                final int size = freshData.size();
                for (int i = 0; i < size; ++i) {
                    final String context = freshData.get(i);
                    // Empty or null strings are skipped. With a cap of 6 and a list of 5, adding
                    // x, an empty string and y appends x, skips the empty one, then drops the
                    // oldest before appending y, leaving 6 entries.
                    if (!TextUtils.isEmpty(context)) {
                        if (list.size() >= MAX_FRESH_NUM) {
                            list.poll();
                        }
                        list.offer(context);
                    }
                }
            }
        }
    }

    /**
     * Returns a new list, empty when the id has no entry, so callers can change it without
     * touching the stored one.
     */
    public static ArrayList<String> getAdFreshContext(String id) {
        final ArrayList<String> ret = new ArrayList<String>();
        synchronized (adFreshContextListMap) {
            final LinkedList<String> list = adFreshContextListMap.get(id);
            if (list != null) {
                for (final String context : list) {
                    ret.add(context);
                }
            }
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("get[").append(id).append("]").append(ret);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d("AdFreshContext", builder.toString());
        return ret;
    }

    public static void insertAdFreshContext(String id, int index, String freshData) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("insert[").append(id).append("][").append(index).append("]:").append(freshData);
        StringOptimizer.recycleStringBuilder(builder);
        QAdLog.d("AdFreshContext", builder.toString());
        if (!TextUtils.isEmpty(freshData)) {
            synchronized (adFreshContextListMap) {
                LinkedList<String> list = adFreshContextListMap.get(id);
                if (list == null) {
                    list = new LinkedList<String>();
                    adFreshContextListMap.put(id, list);
                }

                // An index outside 0..size is ignored, though an empty list for the id has already
                // been created above; an index equal to size appends.
                if (index >= 0 && index <= list.size()) {
                    if (index == list.size()) {
                        list.offer(freshData);
                    } else {
                        list.add(index, freshData);
                    }

                    // Trimming runs after the insert and removes the head, which is the new
                    // element when index is 0 and the list was already full.
                    if (list.size() > MAX_FRESH_NUM) {
                        list.poll();
                    }
                }
            }
        }
    }

    // 添加命中过的广告id
    public static void addHasGetAdId(List<String> adId) {
        if (adId != null) {
            final int size = adId.size();
            synchronized (adIdQueue) {
                // The cap is loaded inside the queue lock, so only one thread performs the lookup.
                if (MAX_AD_NUM < 0) {
                    QADServiceHandler serviceHandler = QADUtilsConfig.getServiceHandler();
                    MAX_AD_NUM = 6;
                    Object spaNum = serviceHandler.getConfig(MAX_AD_SPA_NUM, MAX_AD_NUM);
                    if (spaNum != null) {
                        MAX_AD_NUM = (int) spaNum;
                    }
                }
                for (int i = 0; i < size; ++i) {
                    String id = adId.get(i);
                    // Already-seen ids are not moved to the tail, so eviction follows first-hit
                    // order.
                    if (!adIdQueue.contains(id)) {
                        if (adIdQueue.size() >= MAX_AD_NUM) {
                            adIdQueue.poll();
                        }
                        adIdQueue.offer(id);
                    }
                }
            }
        }
        // Runs outside the lock and even when adId is null; saveHistory ignores a null list.
        AdOutSideRequestFilterManager.getInstance().saveHistory(adId);
    }

    // 获取命中过的广告id
    public static ArrayList<String> getHasAdList() {
        final ArrayList<String> ret = new ArrayList<>();
        synchronized (adIdQueue) {
            for (String adId : adIdQueue) {
                ret.add(adId);
            }
        }
        return ret;
    }

    /**
     * 从命中过的广告id队列中移除指定的广告Id
     */
    public static synchronized void removeAdList(Collection<String> oids) {
        // Skipped when QADUtil.isEmpty reports the collection as empty; otherwise removeAll drops
        // every occurrence of each given id.
        if (!QADUtil.isEmpty(oids)) {
            synchronized (adIdQueue) {
                adIdQueue.removeAll(oids);
            }
        }
    }
}
