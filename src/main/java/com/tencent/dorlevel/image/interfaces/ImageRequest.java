/*
 * Describes one image fetch by URL, with a reference counter that starts at zero, a persistence
 * flag and optional headers.
 */
package com.tencent.dorlevel.image.interfaces;

import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 图片请求
 */
public class ImageRequest {
    public final String url;  // 图片uri
    /**
     * An AtomicInteger lets threads change the count without locking.
     */
    public final AtomicInteger refCount;  // 引用计数
    public final boolean persistent;  // 是否需要保存图片
    public final Map<String, String> headers;  // 图片headers

    /**
     * A shortcut for a non-persistent request with null headers.
     */
    public ImageRequest(String url) {
        this.url = url;
        this.refCount = new AtomicInteger(0);
        this.persistent = false;
        this.headers = null;
    }

    public ImageRequest(String url, boolean persistent, Map<String, String> headers) {
        this.url = url;
        this.refCount = new AtomicInteger(0);
        this.persistent = persistent;
        this.headers = headers;
    }
}
