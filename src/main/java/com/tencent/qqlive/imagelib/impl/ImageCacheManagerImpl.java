/*
 * Adapts the public image-cache interface to the internal ImageCacheManager singleton, forwarding
 * every call to it unchanged. Calls that take an ImageRequestListener wrap it in
 * LinkImageCacheRequestListener, which turns the internal result into the API's RequestResult and
 * relays cancel and failure by URL. The adapter itself is a singleton reached through getInstance.
 */
package com.tencent.qqlive.imagelib.impl;

import android.graphics.Bitmap;

import com.tencent.qqlive.imagelib.imagecache.ImageCacheManager;
import com.tencent.qqlive.imagelib.imagecache.ImageCacheRequestListener;
import com.tencent.qqlive.imagelib.imagecache.RequestResult;
import com.tencent.qqlive.imagelibapi.IImageCacheManager;
import com.tencent.qqlive.imagelibapi.ImageRequestListener;

import java.util.HashMap;

public class ImageCacheManagerImpl implements IImageCacheManager {

    /**
     * The holder class is initialised on the first getInstance call, so the JVM creates INSTANCE
     * once, without explicit locking.
     */
    private static class InstanceHolder {
        private static final ImageCacheManagerImpl INSTANCE = new ImageCacheManagerImpl();
    }

    @Override
    public void prefetchToBitmapCache(String imgUrl) {
        ImageCacheManager.getInstance().prefetchToBitmapCache(imgUrl);
    }

    @Override
    public Bitmap getBitmapFromCache(String url) {
        return ImageCacheManager.getInstance().getThumbnailFromCache(url);
    }

    @Override
    public Bitmap getBitmap(String url) {
        return ImageCacheManager.getInstance().getThumbnail(url);
    }

    @Override
    public Bitmap getBitmap(String url, ImageRequestListener listener) {
        return ImageCacheManager.getInstance().getThumbnail(url, new LinkImageCacheRequestListener(url, listener));
    }

    @Override
    public Bitmap getBitmap(String url, ImageRequestListener listener, int decodeSize) {
        // decodeSize is passed through as given; this adapter neither checks nor changes it.
        return ImageCacheManager.getInstance().getThumbnail(url, new LinkImageCacheRequestListener(url, listener), decodeSize);
    }

    @Override
    public void cancel(String url) {
        ImageCacheManager.getInstance().cancel(url);
    }

    /**
     * 把外面的{@link ImageRequestListener}和里面的{@link ImageCacheRequestListener}链接起来
     */
    private static class LinkImageCacheRequestListener implements ImageCacheRequestListener {

        /**
         * Keyed by URL, so there is at most one entry per URL: a second request for the same URL
         * replaces the earlier wrapper's entry. Each entry is kept until one of that wrapper's
         * callbacks runs.
         */
        private static HashMap<String, ImageCacheRequestListener> sListenerHashMap = new HashMap<>();

        private final ImageRequestListener mListener;
        private final String mUrl;

        public LinkImageCacheRequestListener(String url, ImageRequestListener listener) {
            mListener = listener;
            mUrl = url;
            sListenerHashMap.put(mUrl, this);
        }

        @Override
        public void requestCompleted(RequestResult requestResult) {
            // Copies the bitmap, URL and cache flag field by field into the API's RequestResult
            // type before passing it to the caller's listener.
            mListener.requestCompleted(
                    new com.tencent.qqlive.imagelibapi.RequestResult(requestResult.mBitmap, requestResult.mUrl, requestResult.isCache));
            sListenerHashMap.remove(mUrl);
        }

        @Override
        public void requestCancelled(String url) {
            mListener.requestCancelled(url);
            sListenerHashMap.remove(mUrl);
        }

        @Override
        public void requestFailed(String url) {
            mListener.requestFailed(url);
            sListenerHashMap.remove(mUrl);
        }
    }

    private ImageCacheManagerImpl() {
    }

    public static ImageCacheManagerImpl getInstance() {
        return InstanceHolder.INSTANCE;
    }
}
