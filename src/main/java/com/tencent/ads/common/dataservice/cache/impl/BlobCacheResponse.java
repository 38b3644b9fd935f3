package com.tencent.ads.common.dataservice.cache.impl;

import com.tencent.ads.common.dataservice.cache.CacheResponse;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
public class BlobCacheResponse implements CacheResponse {
    private final long time;
    private final byte[] result;
    private final String extra;
    private final Object error;

    public BlobCacheResponse(long time, byte[] result, String extra, Object error) {
        this.time = time;
        this.result = result;
        this.extra = extra;
        this.error = error;
    }

    @Override
    public long time() {
        return time;
    }

    @Override
    public Object result() {
        return result;
    }

    @Override
    public String extra() {
        return extra;
    }

    @Override
    public Object error() {
        return error;
    }
}
