package com.tencent.ads.common.dataservice.lives.impl;

import com.tencent.ads.common.dataservice.cache.impl.BlobCacheResponse;

// Written from its callers in this project (legacy ad SDK class missing from the tree); only the members they use.
// A cache entry with the object read from its bytes and what the request's injector made of it.
public class LivesCacheResponse extends BlobCacheResponse {
    private final Object bean;
    private Object convertResponse;

    public LivesCacheResponse(long time, byte[] result, String extra, Object error, Object bean) {
        super(time, result, extra, error);
        this.bean = bean;
    }

    public Object getBean() {
        return bean;
    }

    public Object getConvertResponse() {
        return convertResponse;
    }

    public void setConvertResponse(Object convertResponse) {
        this.convertResponse = convertResponse;
    }
}
