package com.tencent.qqlive.imagelib.imagecache;

/**
 * Result of an image request; called on the main thread.
 */
public interface ImageCacheRequestListener {
    void requestCompleted(RequestResult result);

    void requestFailed(String imageUrl);

    void requestCancelled(String imageUrl);
}
