package com.tencent.qqlive.imagelib.imagecache;

import android.graphics.Bitmap;

/**
 * Stand-in (the image library's base of its image getters, missing from the tree): a getter gives a cached image at
 * once, else fetches it and tells the listener.
 */
public abstract class BaseGetThumbnail {
    public abstract Bitmap getThumbnail(String url, ImageCacheRequestListener listener);
}
