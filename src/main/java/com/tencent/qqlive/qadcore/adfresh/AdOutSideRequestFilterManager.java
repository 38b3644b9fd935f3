/*
 * Keeps a bounded, duplicate-free, first-in-first-out record of ad ids behind a lazily created
 * singleton. saveHistory appends ids not yet present and evicts the oldest once the cap is
 * reached. getHistory returns a snapshot copy in insertion order. Both lock on the queue, so they
 * can be called from any thread.
 */
package com.tencent.qqlive.qadcore.adfresh;

import com.tencent.qqlive.qadconfig.adInfo.QAdInsideVideoConfig;
import com.tencent.qqlive.qadconfig.common.QAdCommonConfigManager;

import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;

public class AdOutSideRequestFilterManager {

    private AdOutSideRequestFilterManager() {
    }

    // 静态内部类实现单例
    private static class HOLDER {
        static AdOutSideRequestFilterManager instance = new AdOutSideRequestFilterManager();
    }

    public static AdOutSideRequestFilterManager getInstance() {
        return HOLDER.instance;
    }

    // 最近x次命中过的adid
    private final Queue<String> adIdQueue = new LinkedList<String>();

    /**
     * Reads the cap from the inside-video config on each call, falling back to 3 when no config is
     * available.
     */
    public static int getMaxCacheResponseListTimes(){
        QAdInsideVideoConfig qAdInsideVideoConfig =  QAdCommonConfigManager.shareInstance().getInsideVideoConfig();
        int maxCacheResponseListTimes = 3;
        if (qAdInsideVideoConfig != null){
            maxCacheResponseListTimes = qAdInsideVideoConfig.maxCacheResponseListTimes;
        }
        return maxCacheResponseListTimes;
    }
    /**
     * Read once when the singleton is built, so later config changes do not resize the queue.
     */
    private final int CACHE_SIZE = getMaxCacheResponseListTimes();

    public void saveHistory(List<String> adIdList) {
        if (adIdList != null) {
            final int size = adIdList.size();
            synchronized (adIdQueue) {
                for (int i = 0; i < size; ++i) {
                    String id = adIdList.get(i);
                    // An id already present is skipped and keeps its old position: with a cap of 3
                    // and queue [a, b, c], saving [b, d] leaves [b, c, d].
                    if (!adIdQueue.contains(id)) {
                        if (adIdQueue.size() >= CACHE_SIZE) {
                            adIdQueue.poll();
                        }
                        adIdQueue.offer(id);
                    }
                }
            }
        }
    }

    public ArrayList<String> getHistory(){
        synchronized (adIdQueue) {
            return new ArrayList<>(adIdQueue);
        }
    }

}
