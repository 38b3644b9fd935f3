package com.tencent.qqlive.imagelib.imagecache;

import android.graphics.Bitmap;

/**
 * A loaded image: the bitmap, its url and whether it came from the cache.
 */
public class RequestResult {
    public Bitmap mBitmap;
    public String mUrl;
    public boolean isCache;

    public RequestResult(Bitmap bitmap, String url, boolean isCache) {
        this.mBitmap = bitmap;
        this.mUrl = url;
        this.isCache = isCache;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }
}
