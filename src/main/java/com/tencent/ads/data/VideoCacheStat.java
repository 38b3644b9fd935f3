package com.tencent.ads.data;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// The ad video cache as reported: how many videos it holds, the oldest one's time, and the hits
// and misses of this request.
public class VideoCacheStat {
    private final ArrayList<CacheHit> cacheHits = new ArrayList<>();
    private int totalNumber;
    private long oldestCacheTimestamp;

    public synchronized void addCacheHit(CacheHit cacheHit) {
        if (cacheHit != null) {
            cacheHits.add(cacheHit);
        }
    }

    public void setTotalNumber(int totalNumber) {
        this.totalNumber = totalNumber;
    }

    public void setOldestCacheTimestamp(long oldestCacheTimestamp) {
        this.oldestCacheTimestamp = oldestCacheTimestamp;
    }

    public synchronized JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("total", totalNumber);
        json.put("oldest", oldestCacheTimestamp);
        JSONArray hits = new JSONArray();
        for (CacheHit cacheHit : cacheHits) {
            JSONObject hit = new JSONObject();
            hit.put("vid", cacheHit.getVid());
            hit.put("fmt", cacheHit.getFmt());
            hit.put("hit", cacheHit.isHit() ? 1 : 0);
            hits.put(hit);
        }
        json.put("hits", hits);
        return json;
    }
}
