/*
 * Tracks how many ad requests each channel and page pair has made in a feed, and when an ad last
 * played, so callers can decide whether to hold an ad back. recordRequestQuantity counts requests
 * under a "channel-page" key, clearRecordExcept drops counts for other channels or pages when the
 * user moves, and clearRecord resets everything. reachNoAdLimit compares a pair's count with
 * AdConfig's feeds no-ad limit, and reachTimeLimit compares the time since recordPlay with
 * AdConfig's feeds ad interval. All state sits in the single INSTANCE, with no locking.
 */
package com.tencent.ads.service;

import android.text.TextUtils;

import com.tencent.adcore.utility.SLog;
import com.tencent.ads.utility.Utils;
import com.tencent.caster.lib.StringOptimizer;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

/**
 * [in feeds] 用来控制信息流中反出广告的时间间隔以及次数
 */
public enum VideoAdInFeedsController {
    // 单例
    INSTANCE;

    private static final String TAG = VideoAdInFeedsController.class.getSimpleName();

    private static final String SPLIT = "-";

    // channelId + page
    private HashMap<String, Integer> pageRecordMap = new HashMap<>();

    /**
     * Wall-clock time of the last recordPlay; 0 means no play since startup or since clearRecord.
     */
    private long lastRecordTime = 0;

    /**
     * Last channel and page passed to clearRecordExcept, used to skip pruning when nothing
     * changed; clearRecord resets both to empty.
     */
    private String curChannel = "";

    private String curPage = "";

    /**
     * The old count is read before the optional clear, so a cleanup keeps counting: if "news-1"
     * held 2 and isCleanUpRecord is true, the map ends holding only "news-1" = 3.
     */
    public void recordRequestQuantity(String channelId, String page, boolean isCleanUpRecord) {

        if (pageRecordMap == null) {
            pageRecordMap = new HashMap<>();
        }

        String key = generateRecordKey(channelId, page);

        int oldRecord = 0;
        if (pageRecordMap.containsKey(key)) {
            oldRecord = pageRecordMap.get(key);
        }

        if (isCleanUpRecord) {
            pageRecordMap.clear();
        }

        // 记录请求的次数
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("record: ")
                .append("key: ").append(key)
                .append(", value: ").append(String.valueOf(oldRecord + 1));
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        pageRecordMap.put(key, ++oldRecord);

    }

    /**
     * Keeps only entries whose key starts with a prefix: one id keeps a whole channel (prefix
     * "news-"), two ids keep one channel and page pair. An empty call, more than two ids, or the
     * same channel (and page) as the previous call leave the map as it is.
     */
    public void clearRecordExcept(String... ids) {
        if (!Utils.isEmpty(ids)) {
            if (pageRecordMap == null) {
                pageRecordMap = new HashMap<>();
                return;
            } else {
                String turnTo = "";
                if (ids.length == 1) {
                    // equalsIgnoreCase with a null id returns false, so a null id is never taken
                    // as the current channel.
                    if (curChannel.equalsIgnoreCase(ids[0])) {
                        return;
                    }
                    curChannel = Utils.nonNullString(ids[0]);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder().append(curChannel).append(SPLIT);
                    StringOptimizer.recycleStringBuilder(builder);
                    turnTo = builder.toString();
                    StringBuilder logBuilder = StringOptimizer.obtainStringBuilder()
                            .append("clearRecordExcept channelId: ").append(ids[0]);
                    StringOptimizer.recycleStringBuilder(logBuilder);
                    SLog.d(TAG, logBuilder.toString());
                } else if (ids.length == 2) {
                    if (curChannel.equalsIgnoreCase(ids[0]) && curPage.equalsIgnoreCase(ids[1])) {
                        return;
                    }
                    curChannel = Utils.nonNullString(ids[0]);
                    curPage = Utils.nonNullString(ids[1]);
                    // The raw ids go to generateRecordKey, and matching is by prefix, so ("news",
                    // "1") keeps both "news-1" and "news-10".
                    turnTo = generateRecordKey(ids[0], ids[1]);
                    StringBuilder builder = StringOptimizer.obtainStringBuilder()
                            .append("clearRecordExcept key: ").append(turnTo);
                    StringOptimizer.recycleStringBuilder(builder);
                    SLog.d(TAG, builder.toString());
                } else {
                    return;
                }
                // Removing through the iterator avoids the ConcurrentModificationException that
                // removing through the map during the loop would throw.
                Iterator<Map.Entry<String, Integer>> it = pageRecordMap.entrySet().iterator();
                while (it.hasNext()) {
                    Map.Entry<String, Integer> entry = it.next();
                    if (!entry.getKey().startsWith(turnTo)) {
                        it.remove();
                    }
                }
            }
        }

    }

    public void recordPlay() {

        // 记录上次播放时间戳
        SLog.d(TAG, "recordPlay");
        lastRecordTime = System.currentTimeMillis();
    }

    public void clearRecord() {

        SLog.d(TAG, "clearRecord");
        if (pageRecordMap != null) {
            pageRecordMap.clear();
        }
        lastRecordTime = 0;
        this.curChannel = "";
        this.curPage = "";
    }

    /**
     * @param channelId 当前频道
     * @param page      当前页面
     * @return 是否到达禁反界限次数
     */
    public boolean reachNoAdLimit(String channelId, String page) {

        boolean result = false;

        if (pageRecordMap != null) {

            String key = generateRecordKey(channelId, page);

            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reachNoAdLimit: ")
                    .append("key: ").append(key);
            StringOptimizer.recycleStringBuilder(builder);
            SLog.d(TAG, builder.toString());

            if (pageRecordMap.containsKey(key) && pageRecordMap.get(key) <= AdConfig.getInstance().getFeedsNoAdLimit()) {
                result = true;
            }
        }
        // 是否到达禁反次数
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reachNoAdLimit: ")
                .append("result: ").append(result);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        return result;
    }

    /**
     * @return 是否 达到禁反时间
     */
    public boolean reachTimeLimit() {

        // 是否到达禁反时间
        boolean result = (System.currentTimeMillis() - lastRecordTime < AdConfig.getInstance().getFeedsAdInterVal() * 1000l);
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("reachTimeLimit: ")
                .append("result: ").append(result);
        StringOptimizer.recycleStringBuilder(builder);
        SLog.d(TAG, builder.toString());
        return result;
    }

    /**
     * Builds channel + "-" + page, leaving out null or empty parts but always keeping the dash:
     * ("news", "1") gives "news-1", ("news", null) gives "news-", and (null, null) gives "-".
     */
    private String generateRecordKey(String channelId, String page) {
        String record = "";
        if (!TextUtils.isEmpty(channelId)) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append(record).append(channelId);
            StringOptimizer.recycleStringBuilder(builder);
            record = builder.toString();
        }
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append(record).append(SPLIT);
        StringOptimizer.recycleStringBuilder(builder);
        record = builder.toString();
        if (!TextUtils.isEmpty(page)) {
            StringBuilder pageBuilder = StringOptimizer.obtainStringBuilder().append(record).append(page);
            StringOptimizer.recycleStringBuilder(pageBuilder);
            record = pageBuilder.toString();
        }
        return record;
    }

}
