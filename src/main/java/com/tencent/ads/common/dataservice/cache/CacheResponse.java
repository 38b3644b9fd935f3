package com.tencent.ads.common.dataservice.cache;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public interface CacheResponse {
    long time();

    Object result();

    String extra();

    Object error();
}
