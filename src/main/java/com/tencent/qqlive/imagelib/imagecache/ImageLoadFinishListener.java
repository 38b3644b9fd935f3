/*
 * Listener base whose failure and cancellation callbacks do nothing, so subclasses implement only
 * requestCompleted.
 */
package com.tencent.qqlive.imagelib.imagecache;

public abstract class ImageLoadFinishListener implements ImageCacheRequestListener {
    /**
     * 不会有实现
     */
    @Override
    public void requestFailed(String imageUrl) {

    }

    /**
     * 不会有实现
     */
    @Override
    public void requestCancelled(String imageUrl) {

    }

}
