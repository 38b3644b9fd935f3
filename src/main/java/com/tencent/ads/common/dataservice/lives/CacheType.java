package com.tencent.ads.common.dataservice.lives;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// How a lives request uses the ad cache.
public enum CacheType {
    DISABLED, CACHE_FIRST, CACHE_ONLY, HTTP_FIRST
}
