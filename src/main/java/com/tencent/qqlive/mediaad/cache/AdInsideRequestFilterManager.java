/*
 * Keeps a bounded history of ad ids returned per request, grouped by ad style, so later requests
 * can read back every id already served. saveHistory records one request's ids under mLock and
 * evicts the oldest request id once more than CACHE_SIZE ids are tracked. getHistory flattens each
 * style's per-request lists into one list per style. The request-id queue and the
 * style-to-request-to-ids map are shared state, and they are kept in step only inside the lock.
 */
package com.tencent.qqlive.mediaad.cache;

import com.tencent.qqlive.util.QAdInsideConfigHelper;
import com.tencent.qqlive.utils.Utils;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

public class AdInsideRequestFilterManager
{
    private static class HOLDER
    {
        static AdInsideRequestFilterManager instance = new AdInsideRequestFilterManager();
    }
    private AdInsideRequestFilterManager() {}
    public static AdInsideRequestFilterManager getInstance() {
        return HOLDER.instance;
    }

    /**
     * Outer key is ad style, inner key is request id, value is the id list passed in by the
     * caller, stored without copying.
     */
    private final ConcurrentHashMap<String, ConcurrentHashMap<Integer, ArrayList<String>>> mFilterMap = new ConcurrentHashMap<>();
    private final Object mLock = new Object();
    /**
     * Request ids in arrival order, so the head is always the oldest entry to evict.
     */
    private final LinkedList<Integer> mCachedRequestIds = new LinkedList<>();
    private final int CACHE_SIZE = QAdInsideConfigHelper.getMaxCacheResponseListTimes();

    public void saveHistory(int requestId, Map<String, ArrayList<String>>  idsMap)
    {
        if (Utils.isEmpty(idsMap))
        {
            return;
        }

        synchronized (mLock)
        {
            // A request id already seen is ignored as a whole, so a second save for the same id
            // adds nothing to any style.
            if (!mCachedRequestIds.contains(requestId))
            {
                // 存储请求的requestId
                mCachedRequestIds.offer(requestId);

                Set<Map.Entry<String, ArrayList<String>>> entrySet = idsMap.entrySet();
                for (Map.Entry<String, ArrayList<String>> entry : entrySet)
                {
                    if (entry == null)
                    {
                        continue;
                    }
                    String adStyle = entry.getKey();
                    ArrayList<String> adIds = entry.getValue();
                    if (Utils.isEmpty(adIds))
                    {
                        continue;
                    }
                    // Runs under mLock, so getInnerMap's check-then-put is not raced by another
                    // saveHistory call.
                    ConcurrentHashMap<Integer, ArrayList<String>> innerMap = getInnerMap(adStyle);
                    if (!innerMap.containsKey(requestId))
                    {
                        innerMap.put(requestId, adIds);
                        // The size check runs only after a list is stored. At most one id is
                        // evicted per call, because one poll brings the size back to CACHE_SIZE.
                        // For example, with CACHE_SIZE 3 and ids 1,2,3 queued, saving 4 pushes the
                        // size to 4, so id 1 is polled and its lists are removed from every style.
                        if (mCachedRequestIds.size() > CACHE_SIZE)
                        {
                            Integer cleanRequestId = mCachedRequestIds.poll();
                            if (cleanRequestId != null)
                            {
                                removeCacheByRequestId(cleanRequestId);
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Reads without mLock and relies on ConcurrentHashMap iteration. Duplicate ids across requests
     * stay in the merged list, and each style maps to a new list.
     */
    public HashMap<String, ArrayList<String>> getHistory()
    {
        HashMap<String, ArrayList<String>> endMap = new HashMap<>();
        Set<Map.Entry<String, ConcurrentHashMap<Integer, ArrayList<String>>>> entrySet = mFilterMap.entrySet();
        for (Map.Entry<String, ConcurrentHashMap<Integer, ArrayList<String>>> entry : entrySet)
        {
            endMap.put(entry.getKey(), getCachedAdIdsFromSubMap(entry.getValue()));
        }

        return endMap;
    }

    private ConcurrentHashMap<Integer, ArrayList<String>> getInnerMap(String adStyle)
    {
        ConcurrentHashMap<Integer, ArrayList<String>> innerMap = mFilterMap.get(adStyle);
        if (innerMap == null)
        {
            innerMap = new ConcurrentHashMap<>();
            mFilterMap.putIfAbsent(adStyle, innerMap);
        }
        return innerMap;
    }

    /**
     * Concatenates every request's list for one style in map iteration order. A null submap yields
     * an empty list.
     */
    private ArrayList<String> getCachedAdIdsFromSubMap(ConcurrentHashMap<Integer, ArrayList<String>> subMap)
    {
        ArrayList<String> endList = new ArrayList<>();
        if (subMap != null)
        {
            Collection<ArrayList<String>> values = subMap.values();
            for (ArrayList<String> list :values)
            {
                endList.addAll(list);
            }
        }
        return endList;
    }

    /**
     * Removes the id from every style's map, because one request may have stored lists under
     * several styles.
     */
    private void removeCacheByRequestId(Integer requestId)
    {
        Collection<ConcurrentHashMap<Integer, ArrayList<String>>> values = mFilterMap.values();
        for (ConcurrentHashMap<Integer, ArrayList<String>> map : values)
        {
            map.remove(requestId);
        }
    }
}
