/*
 * Loads decoded images for a URL through Fresco's image pipeline and turns them into Drawables.
 * Each getImage overload builds the same request, which asks the decoder for an animated image's
 * preview frame, then checks whether the data source already holds a result. If it does, the
 * callback runs at once on the calling thread and the reference and source are closed. If not, a
 * subscriber reports later on a single-thread executor shared by all overloads. The overloads
 * differ mainly in what onFinish receives, and createDrawable turns a received reference into a
 * BitmapDrawable.
 */
package com.tencent.vas.weex.image;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.net.Uri;

import com.facebook.common.references.CloseableReference;
import com.facebook.datasource.BaseDataSubscriber;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.core.ImagePipeline;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.tencent.vas.weex.WeexLog;

import java.lang.ref.WeakReference;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class FrescoImageUtil {
    private static final String TAG = "FrescoImageUtil";
    /**
     * These two strings are the errMsg values given to onError: the first for an image of an
     * unsupported class, the second when the pipeline fails with a cause.
     */
    private static final String ERROR_MSG_IMAGE_TYPE_ERROR = "image_type_error";
    private static final String ERROR_MSG_DOWNLOAD_ERROR = "image_download_error";

    /**
     * Created on the first fetch that is not already available and reused by every later one, so
     * all asynchronous callbacks from all three getImage overloads run on that one thread.
     */
    private static ExecutorService mExecutor;

    /**
     * The image types every getImage path hands to its callback; any other type is reported
     * through onError as a type error.
     */
    private static boolean isSupportedImage(CloseableImage image) {
        // A null image fails both instanceof checks, so it takes the type-error branch as well.
        return image instanceof CloseableBitmap || image instanceof CloseableAnimatedImage;
    }

    /**
     * onFinish receives a clone that the receiver owns and must close. Both methods may run on the
     * calling thread or on the executor thread.
     */
    public interface FrescoImageCallback {
        void onError(String errMsg, Throwable throwable, String url);

        void onFinish(CloseableReference<CloseableImage> imageReference, String url);
    }

    /**
     * Unlike FrescoImageCallback, onFinish receives the data source itself rather than a
     * reference, so the receiver reads the image through it.
     */
    public interface FrescoDataSourceCallback {
        void onError(String errMsg, Throwable throwable, String url);

        void onFinish(DataSource<CloseableReference<CloseableImage>> imageReference, String url);
    }

    /**
     * tagPtr and instanceId are the values passed to getImage, returned unchanged so the receiver
     * can match the result to its request.
     */
    public interface FrescoImageTagCallback {
        void onError(String url, String errMsg, Throwable throwable, WeakReference<Object> tagPtr, String instanceId);

        void onFinish(String url, CloseableReference<CloseableImage> imageReference, WeakReference<Object> tagPtr, String instanceId);
    }

    /**
     * Returns null for a null URL without calling the callback; otherwise it returns the data
     * source, which is already closed when the result was available at call time.
     */
    public static DataSource<CloseableReference<CloseableImage>> getImage(String url, FrescoImageCallback callback) {
        if (url == null) {
            WeexLog.w(TAG, "get image failed, url is null");
            return null;
        }
        Uri uri = Uri.parse(url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build())
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        // The null argument is the caller context, so no context object is attached to this fetch.
        final DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, null);
        // A non-null result means the image is already available now. This reference is closed
        // after the callback in both branches below.
        CloseableReference<CloseableImage> closeableImageReference = dataSource.getResult();
        if (closeableImageReference != null) {
            // This synchronous path accepts static bitmaps and animated images; any other type
            // found here is reported through onError as a type error.
            if (isSupportedImage(closeableImageReference.get())) {
                if (callback != null) {
                    // The clone gives the callback its own reference. Without it, the callback
                    // would hold the local reference, which is closed just below.
                    callback.onFinish(closeableImageReference.clone(), url);
                }
            } else {
                if (callback != null) {
                    WeexLog.e(TAG, "getBitmap failure:" + ERROR_MSG_IMAGE_TYPE_ERROR);
                    callback.onError(ERROR_MSG_IMAGE_TYPE_ERROR, new Exception("get bitmap error"), url);
                }
            }
            CloseableReference.closeSafely(closeableImageReference);
            // Closing the source here is possible because the result has already been delivered;
            // the caller still gets this closed source as the return value.
            dataSource.close();
        } else {
            //请求远程服务器进行下载
            BaseDataSubscriber<CloseableReference<CloseableImage>> dataSubscriber = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    // This runs later on the executor thread and reads a fresh reference from the
                    // source, closed again after the callback.
                    CloseableReference<CloseableImage> closeableImageReference = dataSource.getResult();
                    if (closeableImageReference != null) {
                        if (isSupportedImage(closeableImageReference.get())) {
                            if (callback != null) {
                                callback.onFinish(closeableImageReference.clone(), url);
                            }
                        } else {
                            if (callback != null) {
                                WeexLog.e(TAG, "getBitmap failure:" + ERROR_MSG_IMAGE_TYPE_ERROR);
                                callback.onError(ERROR_MSG_IMAGE_TYPE_ERROR, new Exception("get bitmap error"), url);
                            }
                        }
                        // Only the reference is closed on this path; the data source stays with
                        // the caller through the return value.
                        CloseableReference.closeSafely(closeableImageReference);
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    // A failure without a cause is only dropped here: nothing is logged and the
                    // callback is not told.
                    if (dataSource != null && dataSource.getFailureCause() != null) {
                        WeexLog.e(TAG, "downloadBitmap failure:" + dataSource.getFailureCause().getMessage());
                        if (callback != null) {
                            callback.onError(ERROR_MSG_DOWNLOAD_ERROR, dataSource.getFailureCause(), url);
                        }
                    }
                }
            };
            if (mExecutor == null) {
                mExecutor = Executors.newSingleThreadExecutor();
            }
            // subscribe returns at once, so getImage returns before either subscriber method has
            // run.
            dataSource.subscribe(dataSubscriber, mExecutor);
        }
        return dataSource;
    }

    /**
     * Same flow as the first overload, but the callback gets the data source instead of a cloned
     * reference.
     */
    public static DataSource<CloseableReference<CloseableImage>> getImage(String url, FrescoDataSourceCallback callback) {
        if (url == null) {
            WeexLog.w(TAG, "get image failed, url is null");
            return null;
        }
        Uri uri = Uri.parse(url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build())
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        final DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, null);
        CloseableReference<CloseableImage> closeableImageReference = dataSource.getResult();
        if (closeableImageReference != null) {
            if (isSupportedImage(closeableImageReference.get())) {
                if (callback != null) {
                    // On this path the source is closed right after onFinish returns, so the
                    // callback must read the result before returning and must not keep the source.
                    callback.onFinish(dataSource, url);
                }
            } else {
                if (callback != null) {
                    WeexLog.e(TAG, "getBitmap failure:" + ERROR_MSG_IMAGE_TYPE_ERROR);
                    callback.onError(ERROR_MSG_IMAGE_TYPE_ERROR, new Exception("get bitmap error"), url);
                }
            }
            CloseableReference.closeSafely(closeableImageReference);
            // The callback has finished by now, so closing the source here ends its use.
            dataSource.close();
        } else {
            //请求远程服务器进行下载
            BaseDataSubscriber<CloseableReference<CloseableImage>> dataSubscriber = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    CloseableReference<CloseableImage> closeableImageReference = dataSource.getResult();
                    if (closeableImageReference != null) {
                        if (isSupportedImage(closeableImageReference.get())) {
                            if (callback != null) {
                                // Here the source stays open after the callback; the local
                                // reference is closed below, and the callback gets its own
                                // reference by calling getResult on the source.
                                callback.onFinish(dataSource, url);
                            }
                        } else {
                            if (callback != null) {
                                WeexLog.e(TAG, "getBitmap failure:" + ERROR_MSG_IMAGE_TYPE_ERROR);
                                callback.onError(ERROR_MSG_IMAGE_TYPE_ERROR, new Exception("get bitmap error"), url);
                            }
                        }
                        CloseableReference.closeSafely(closeableImageReference);
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    if (dataSource != null && dataSource.getFailureCause() != null) {
                        WeexLog.e(TAG, "downloadBitmap failure:" + dataSource.getFailureCause().getMessage());
                        if (callback != null) {
                            callback.onError(ERROR_MSG_DOWNLOAD_ERROR, dataSource.getFailureCause(), url);
                        }
                    }
                }
            };
            if (mExecutor == null) {
                mExecutor = Executors.newSingleThreadExecutor();
            }
            // Uses the same shared executor as the other overloads.
            dataSource.subscribe(dataSubscriber, mExecutor);
        }
        return dataSource;
    }

    /**
     * 获取图片 并且回调给调用者。
     * @param url 图片url
     * @param callback 图片获取回调
     * @param tagPtr 任意tag
     * @param instanceId 回调时原样带回
     */
    public static void getImage(final String url, final FrescoImageTagCallback callback, final WeakReference<Object> tagPtr, final String instanceId) {
        // Unlike the other overloads, a null URL returns silently: nothing is logged, no callback
        // runs, and there is no data source to return.
        if (url == null) {
            return;
        }
        Uri uri = Uri.parse(url);
        ImageRequest request = ImageRequestBuilder.newBuilderWithSource(uri)
                .setImageDecodeOptions(ImageDecodeOptions.newBuilder().setDecodePreviewFrame(true).build())
                .build();
        ImagePipeline imagePipeline = Fresco.getImagePipeline();
        final DataSource<CloseableReference<CloseableImage>> dataSource = imagePipeline.fetchDecodedImage(request, null);
        CloseableReference<CloseableImage> closeableImageReference = dataSource.getResult();
        // Same immediate path as the first overload, with tagPtr and instanceId passed to
        // whichever callback method runs.
        if (closeableImageReference != null) {
            if (isSupportedImage(closeableImageReference.get())) {
                if (callback != null) {
                    callback.onFinish(url, closeableImageReference.clone(), tagPtr, instanceId);
                }
            } else {
                if (callback != null) {
                    WeexLog.w(TAG, "getBitmap failure:" + ERROR_MSG_IMAGE_TYPE_ERROR + ", url=" + url);
                    callback.onError(url, ERROR_MSG_IMAGE_TYPE_ERROR, new Exception("get bitmap fail"), tagPtr, instanceId);
                }
            }
            CloseableReference.closeSafely(closeableImageReference);
            // Nothing is returned, so closing here is the only close this source gets on the
            // immediate path.
            dataSource.close();
        } else {
            //请求远程服务器进行下载
            BaseDataSubscriber<CloseableReference<CloseableImage>> dataSubscriber = new BaseDataSubscriber<CloseableReference<CloseableImage>>() {
                @Override
                public void onNewResultImpl(DataSource<CloseableReference<CloseableImage>> dataSource) {
                    CloseableReference<CloseableImage> closeableImageReference = dataSource.getResult();
                    if (closeableImageReference != null) {
                        // The finally block closes the reference on every exit, including the
                        // early return below and an exception thrown by the callback.
                        try {
                            // A reference whose image has already been released is logged and
                            // skipped, so the callback never hears about this request.
                            if (!CloseableReference.isValid(closeableImageReference)) {
                                WeexLog.w(TAG, "image fetch failed, image is invalid, url=" + url);
                                return;
                            }
                            if (isSupportedImage(closeableImageReference.get())) {
                                if (callback != null) {
                                    callback.onFinish(url, closeableImageReference.clone(), tagPtr, instanceId);
                                }
                            } else {
                                if (callback != null) {
                                    WeexLog.e(TAG, "getBitmap failure:" + ERROR_MSG_IMAGE_TYPE_ERROR + ", url=" + url);
                                    callback.onError(url, ERROR_MSG_IMAGE_TYPE_ERROR, new Exception("get bitmap fail"), tagPtr, instanceId);
                                }
                            }
                        } finally {
                            CloseableReference.closeSafely(closeableImageReference);
                        }
                    }
                }

                @Override
                public void onFailureImpl(DataSource dataSource) {
                    // As in the other overloads, a failure with no cause produces no callback.
                    if (dataSource != null && dataSource.getFailureCause() != null) {
                        WeexLog.e(TAG, "downloadBitmap failure:" + dataSource.getFailureCause().getMessage());
                        if (callback != null) {
                            callback.onError(url, ERROR_MSG_DOWNLOAD_ERROR, dataSource.getFailureCause(), tagPtr, instanceId);
                        }
                    }
                }
            };
            if (mExecutor == null) {
                mExecutor = Executors.newSingleThreadExecutor();
            }
            dataSource.subscribe(dataSubscriber, mExecutor);
        }
    }


    /**
     * 根据图片Reference构建Drawable
     * 1、对于static，直接返回bitmap
     * 2、对于animated, 优先返回预览帧
     * 3、对于animated, 如果没有预览帧，尝试返回第0帧
     * @param imageRef 图片Reference
     * @param url tag
     * @return 构建的Drawable，失败返回null
     */
    public static Drawable createDrawable(final CloseableReference<CloseableImage> imageRef, final String url) {
        // Used only in log messages, so a null URL prints as "null" and does not fail string
        // building.
        String safeUrl = url == null ? "null" : url;

        // Returns null for a missing or released reference before reading any image from it.
        if (imageRef == null || !imageRef.isValid()) {
            return null;
        }
        Bitmap bm = null;
        CloseableImage closeableImage = imageRef.get();
        if (closeableImage instanceof CloseableBitmap) {
            // A static image uses its underlying bitmap directly, with no copy of its own.
            bm = ((CloseableBitmap) closeableImage).getUnderlyingBitmap();
            WeexLog.d(TAG, "createDrawable success, static bitmap, url =" + safeUrl);
        } else if (closeableImage instanceof CloseableAnimatedImage) {
            AnimatedImageResult closeableBitmap = ((CloseableAnimatedImage) closeableImage).getImageResult();
            // The preview frame can be present because every getImage request sets
            // decode-preview-frame. It is preferred over decoding a frame here.
            if (closeableBitmap.getPreviewBitmap() != null) {
                bm = closeableBitmap.getPreviewBitmap().get();
                WeexLog.i(TAG, "createDrawable, animated bitmap, use preview frame, url = " + safeUrl);
            } else {
                CloseableReference<Bitmap> bmReference = null;
                try {
                    // If the animation has no frames, this throws IndexOutOfBoundsException. The
                    // exception is caught and logged, bmReference stays null, and the method
                    // returns null.
                    bmReference = closeableBitmap.getDecodedFrame(0);
                } catch (IndexOutOfBoundsException e) {
                    WeexLog.e(TAG, "createDrawable, animate image ,image frame is empty, out of range, url=" + safeUrl);
                }
                if (bmReference != null) {
                    bm = bmReference.get();
                    // The frame reference is closed as soon as its Bitmap is taken, so only the
                    // Bitmap object goes into the drawable.
                    CloseableReference.closeSafely(bmReference);
                    WeexLog.i(TAG, "createDrawable success, animated bitmap, use first frame, url=" + safeUrl);
                } else {
                    WeexLog.w(TAG, "createDrawable, empty bm ref, url=" + safeUrl);
                }
            }
        }

        // Example: for a static image whose bitmap has been recycled, bm is non-null but
        // isRecycled() is true, so control goes to the warning and null is returned instead of a
        // drawable.
        if (bm != null && !bm.isRecycled()) {
            return new BitmapDrawable(bm);
        } else {
            // This warning is reached for any failure here: an unsupported image class, a missing
            // frame, or a recycled bitmap.
            WeexLog.w(TAG, "createDrawable failed, can't handle image type:" +
                    (closeableImage == null ? "null" : closeableImage.getClass().getSimpleName()) + ", url=" + safeUrl);
        }
        return null;
    }
}
