/*
 * Loads a decoded image through the Fresco image pipeline and reports it to a callback as a cloned
 * reference. When the pipeline already has a result at request time, the callback runs at once on
 * the calling thread and only still bitmaps count as success; otherwise a subscriber is attached
 * and runs on one shared background thread, where animated images also count as success. The
 * callback receives its own clone and must close it, while this class closes the reference it read
 * itself.
 */
package com.tencent.dorlevel.utils;

import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.caster.lib.StringOptimizer;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FrescoImageUtil {

    /**
     * Calls arrive on the caller's thread for an immediate result and on the background executor
     * otherwise; the url argument is the uri's string form, which lets one callback tell
     * concurrent requests apart.
     */
    public interface BitmapCallback {
        void onBitmapSuccess(CloseableReference<CloseableImage> bitmap, String url);

        void onBitmapError(String errorMsg, Throwable e, String url);
    }

    /**
     * Created on the first asynchronous fetch and reused for all later ones, so subscriber
     * callbacks run one after another on a single thread.
     */
    private static ExecutorService executor;

    public static DataSource<CloseableReference<CloseableImage>>
    fetchBitmap(String url, final BitmapCallback
            callback) {
        // A null url logs a warning and returns null without calling the callback, so callers must
        // handle a null data source.
        if (url == null) {
            LogUtil.INSTANCE.warn("FrescoImageUtil", "get image failed, url is null");
            return null;
        }
        return fetchBitmap(Uri.parse(url), callback);
    }

    public static DataSource<CloseableReference<CloseableImage>>
    fetchBitmap(
            final Uri uri, final BitmapCallback callback) {
        if (uri == null) {
            LogUtil.INSTANCE.warn("FrescoImageUtil", "get image failed, uri is null");
            return null;
        }

        // Asks the decoder for the preview frame; the null passed with the request gives the
        // pipeline no caller context.
        ImageRequest imageRequest =
                ImageRequestBuilder.
                        newBuilderWithSource(uri).
                        setImageDecodeOptions(ImageDecodeOptions.
                                newBuilder().
                                setDecodePreviewFrame(true).
                                build()).
                        build();

        DataSource<CloseableReference<CloseableImage>> dataSource = Fresco.
                getImagePipeline().
                fetchDecodedImage(imageRequest, null);

        // getResult is non-null only when a result is already available at this point, so this
        // branch delivers the image without waiting.
        CloseableReference<CloseableImage> closeableRef = dataSource.getResult();
        if (null != closeableRef) {
            // This path accepts only CloseableBitmap images, while the subscriber also accepts
            // CloseableAnimatedImage.
            if (closeableRef.get() instanceof com.facebook.imagepipeline.image.CloseableBitmap) {
                if (null != callback) {
                    callback.onBitmapSuccess(closeableRef.clone(), uri.toString());
                }
            } else {
                if (null != callback) {
                    String error = "image_type_error";
                    LogUtil.INSTANCE.error("FrescoImageUtil", "getBitmap failure:" + error);
                    callback.onBitmapError(error, new Exception("get bitmap error"), uri.toString());
                }
            }
            // The reference is closed and the data source closed after the callback.
            // The caller therefore gets back a data source that has already passed through
            // close().
            CloseableReference.closeSafely(closeableRef);
            dataSource.close();
        } else {
            // Handles results that arrive later; a null result is ignored and the callback is not
            // called.
            BaseDataSubscriber<CloseableReference<CloseableImage>> subscriber = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // you can use the bitmap in onNewResultImpl
                    CloseableReference<CloseableImage> ref = dataSource.getResult();
                    if (ref != null) {
                        if (ref.get() instanceof com.facebook.imagepipeline.image.CloseableBitmap
                                || ref.get() instanceof com.facebook.imagepipeline.image.CloseableAnimatedImage) {
                            if (null != callback) {
                                callback.onBitmapSuccess(ref.clone(), uri.toString());
                            }
                        } else {
                            if (null != callback) {
                                String error = "image_type_error";
                                LogUtil.INSTANCE.error("FrescoImageUtil", "getBitmap failure:" + error);
                                callback.onBitmapError(error, new Exception("get bitmap error"), uri.toString());
                            }
                        }
                        // Closes this method's own reference after handing a clone to the
                        // callback, so the image stays alive only as long as the callback keeps
                        // its clone.
                        CloseableReference.closeSafely(ref);
                    }
                }

                // Reports only when a failure cause exists; if getFailureCause is null, the
                // callback never hears about the request.
                @Override
                public void onFailureImpl(DataSource dataSource) {
                    // handle failure
                    if (null != dataSource && null != dataSource.getFailureCause()) {
                        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder()
                                .append("downloadBitmap failure:").append(dataSource.getFailureCause().getMessage());
                        StringOptimizer.recycleStringBuilder(stringBuilder);
                        LogUtil.INSTANCE.error("FrescoImageUtil", stringBuilder.toString());
                        if (null != callback) {
                            callback.onBitmapError("image_download_error", dataSource.getFailureCause(), uri.toString());
                        }
                    }
                }
            };
            if (executor == null) {
                executor = Executors.newSingleThreadExecutor();
            }
            // Returns right after subscribing; results reach the subscriber later on the executor
            // thread.
            dataSource.subscribe(subscriber, executor);
        }
        // Returned in both branches so the caller keeps a handle on the request.
        return dataSource;
    }

}
