package com.tencent.dorlevel.fresco.bigimage.loader;

import android.net.Uri;
import android.view.View;

import androidx.annotation.UiThread;

import com.tencent.dorlevel.fresco.bigimage.view.BigImageView;
import com.tencent.dorlevel.fresco.bigimage.view.GifImageView;

import java.io.File;

public interface ImageLoader {

    /**
     * Shows a thumbnail view for the image
     *
     * @param bigImageView The BigImageView
     * @param imageUri The image uri
     * @param scale The scale value
     */
    View showThumbnail(BigImageView bigImageView, Uri imageUri, int scale);

    /**
     * Create a gif imageView
     * @param bigImageView The BigImageView
     * @param rotate The rotate value
     */
    GifImageView createGifImageView(BigImageView bigImageView, int rotate);

    /**
     * Prefetches an image for later use
     */
    void prefetch(Uri imageUri);

    void loadImage(Uri imageUri, Callback callback);

    /**
     * Every method runs on the UI thread, so implementations may update views directly but must
     * not block.
     */
    @UiThread
    interface Callback {
        void onCacheHit(File imageFile);

        void onCacheMiss(File imageFile);

        void onStart();

        void onProgress(int progress);

        void onFinish();

        void onSuccess(File image);

        /**
         * Failure arrives as Exception, unlike ImageSaveCallback.onFail, which takes Throwable.
         */
        void onFail(Exception error);
    }
}
