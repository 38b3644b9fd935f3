/*
 * Loads Weex images into Android views, building a Fresco request for FrescoImageView targets and
 * handing every other ImageView to a WeexImageAdapter. setImage posts its work to the UI thread
 * and holds the view only through a weak reference, so a view collected before the task runs is
 * skipped. For Fresco views, the target size comes from layout params minus padding. The view's
 * border radii decide the decode config and whether a clipping postprocessor is attached. A
 * controller listener copies the decoded image's natural size back onto the view and notifies the
 * strategy's image listener.
 */
package com.tencent.vas.weex.adapter;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.widget.ImageView;

import com.facebook.cache.common.CacheKey;
import com.facebook.common.references.CloseableReference;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.interfaces.DraweeController;
import com.facebook.drawee.view.DraweeView;
import com.facebook.imagepipeline.bitmaps.PlatformBitmapFactory;
import com.facebook.imagepipeline.common.ImageDecodeOptions;
import com.facebook.imagepipeline.common.ImageDecodeOptionsBuilder;
import com.facebook.imagepipeline.common.ResizeOptions;
import com.facebook.imagepipeline.common.RotationOptions;
import com.facebook.imagepipeline.image.ImageInfo;
import com.facebook.imagepipeline.image.QualityInfo;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.facebook.imagepipeline.request.Postprocessor;
import com.taobao.weex.WXSDKManager;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;
import com.taobao.weex.utils.ImageDrawable;
import com.tencent.vas.weex.WeexLog;
import com.tencent.vas.weex.view.FrescoImageView;

import java.lang.ref.WeakReference;

public class FrescoImageAdapter implements IWXImgLoaderAdapter {
    private static final String TAG = "FrescoImageAdapter";



    /**
     * Fallback loader for views that are not FrescoImageView. It is created once per adapter, so
     * its per-view URL map persists across calls.
     */
    private WeexImageAdapter mNormalAdapter = new WeexImageAdapter();

    @Override
    public void setImage(final String url, final ImageView view, final WXImageQuality quality, final WXImageStrategy strategy) {
        final WeakReference<ImageView> viewPtr = new WeakReference<ImageView>(view);
        WXSDKManager.getInstance().postOnUiThread(new Runnable() {
            @Override
            public void run() {
                ImageView imageView = viewPtr.get();
                // Without layout params there is no size to read, and the size step below depends
                // on it.
                if (imageView == null || imageView.getLayoutParams() == null) {
                    WeexLog.w(TAG, "set image failed, imageView empty");
                    return;
                }
                String tarUrl = url;
                // Scheme-relative URLs that begin with two slashes get an http prefix, so
                // Uri.parse yields an absolute URI.
                if (tarUrl != null && tarUrl.startsWith("//")) {
                    tarUrl = "http:" + tarUrl;
                }

                // Example: a layout width of 200 with 10 of padding on each side gives 180.
                // MATCH_PARENT and WRAP_CONTENT are negative constants, so views sized that way
                // fail the check below and load nothing.
                final int width = imageView.getLayoutParams().width - imageView.getPaddingLeft() - imageView.getPaddingRight();
                final int height = imageView.getLayoutParams().height - imageView.getPaddingTop() - imageView.getPaddingBottom();
                if (width > 0 && height > 0) {
                    WeexLog.i(TAG, "setImage width=" + width + ", height=" + height);
                } else {
                    WeexLog.w(TAG, "set image failed, size empty");
                    return;
                }

                if (imageView instanceof FrescoImageView) {
                    // Testing the raw url is equivalent to testing tarUrl, because the prefix is
                    // only added to a non-empty string.
                    if (TextUtils.isEmpty(url)) {
                        WeexLog.w(TAG, "set image failed, url empty");
                        return;
                    }
                    Uri uri = Uri.parse(tarUrl);

                    float[] borderRadius = ((FrescoImageView) imageView).getBorderRadius();
                    // Radii are read once here to pick the decode config and decide on the
                    // postprocessor; the postprocessor reads them again when it runs.
                    boolean needBorder = checkBorderRadiusValid(borderRadius);

                    Bitmap.Config config;
                    if (needBorder) {
                        // 圆角开启alpha通道
                        config = Bitmap.Config.ARGB_8888;
                    } else {
                        // Without rounded corners no transparency is needed, so the
                        // two-byte-per-pixel format without alpha is used.
                        config = Bitmap.Config.RGB_565;
                    }

                    ImageDecodeOptionsBuilder imageBuilder = ImageDecodeOptions.newBuilder();
                    if (needBorder) {
                        // 支持圆角处理 最小间隔
                        imageBuilder.setMinDecodeIntervalMs(101);
                    }
                    imageBuilder.setBitmapConfig(config);
                    ImageDecodeOptions renderBuilder = imageBuilder.build();



                    // Clips the decoded bitmap to rounded corners by drawing it through an
                    // ImageDrawable onto a new bitmap. That bitmap is width by height, using the
                    // values captured when setImage ran rather than the view's size at processing
                    // time.
                    Postprocessor clipProcessor = new Postprocessor() {
                        @Override
                        public String getName() {
                            return "WeexImageClipProcessor";
                        }

                        @Override
                        public CloseableReference<Bitmap> process(Bitmap sourceBitmap, PlatformBitmapFactory bitmapFactory) {
                            ImageView innerImageView = viewPtr.get();
                            CloseableReference<Bitmap> clipRef = null;
                            // If the view is gone or is not a FrescoImageView, or the source is
                            // recycled or empty, a plain copy of the source is returned so the
                            // pipeline still gets an owned bitmap.
                            if (!(innerImageView instanceof FrescoImageView) || sourceBitmap == null || sourceBitmap.isRecycled() ||
                                    sourceBitmap.getWidth() <= 0 || sourceBitmap.getHeight() <= 0) {

                                return bitmapFactory.createBitmap(sourceBitmap);
                            }


                            float[] borderRadius = ((FrescoImageView) innerImageView).getBorderRadius();
                            // The radii may have been reset to zero after the request was built;
                            // in that case nothing is clipped.
                            if (!checkBorderRadiusValid(borderRadius)) {
                                return bitmapFactory.createBitmap(sourceBitmap);
                            }

                            Drawable imgDrawable = ImageDrawable.createImageDrawable(sourceBitmap, innerImageView.getScaleType(), borderRadius, width, height,

                                    false);
                            imgDrawable.setBounds(0, 0, width, height);

                            // The new bitmap keeps the source config, which is ARGB_8888 whenever
                            // this postprocessor is attached, so the clipped corners stay
                            // transparent.
                            clipRef = bitmapFactory.createBitmap(width, height, sourceBitmap.getConfig());
                            Canvas canvas = new Canvas(clipRef.get());
                            imgDrawable.draw(canvas);

                            return clipRef;
                        }

                        @Nullable
                        @Override
                        public CacheKey getPostprocessorCacheKey() {
                            return null;
                        }
                    };


                    // Decodes with the options above, rotates by EXIF orientation, may go as far
                    // as a network fetch, skips progressive scans and downsamples toward width by
                    // height.
                    ImageRequestBuilder builder = ImageRequestBuilder.newBuilderWithSource(uri)
                            .setImageDecodeOptions(renderBuilder)
                            .setRotationOptions(RotationOptions.autoRotate())
                            .setLocalThumbnailPreviewsEnabled(true)
                            .setLowestPermittedRequestLevel(ImageRequest.RequestLevel.FULL_FETCH)
                            .setProgressiveRenderingEnabled(false)
                            .setResizeOptions(new ResizeOptions(width, height));

                    // Square images skip the postprocessor and its extra bitmap copy.
                    if (needBorder) {
                        builder.setPostprocessor(clipProcessor);
                    }

                    ImageRequest request = builder.build();

                    WeexLog.d(TAG, "img load: " + url);
                    BaseControllerListener<ImageInfo> imageLoadListener = new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, @Nullable ImageInfo imageInfo,
                                                    @Nullable Animatable anim) {
                            if (imageInfo == null) {
                                WeexLog.w(TAG, "on final image failed ,image info is null, url=" + url);
                                return;
                            }
                            QualityInfo qualityInfo = imageInfo.getQualityInfo();
                            WeexLog.d(TAG, "Final image received! " +
                                    "Size " + imageInfo.getWidth() + " x " + imageInfo.getHeight() + ", Quality level:" + qualityInfo.getQuality() +
                                    ", good enough: " + qualityInfo.isOfGoodEnoughQuality() + ", full quality: " +
                                    qualityInfo.isOfFullQuality() + ", url=" + url);
                            ImageView innerImageView = viewPtr.get();
                            if (innerImageView == null) {
                                WeexLog.w(TAG, "on final image failed ,image view is null, url=" + url);
                                return;
                            }
                            // The cast holds because this listener is only built in the
                            // FrescoImageView branch, on the same weakly held view.
                            FrescoImageView fImageView = (FrescoImageView) innerImageView;
                            // This is the decoded image's size, which can differ from the view
                            // size because of the resize options.
                            fImageView.setNaturalHeight(imageInfo.getHeight());
                            fImageView.setNaturalWidth(imageInfo.getWidth());
                            // notify
                            if (strategy.getImageListener() != null) {
                                strategy.getImageListener().onImageFinish(url, innerImageView, true, null);
                            }
                        }

                        @Override
                        public void onIntermediateImageSet(String id, @Nullable ImageInfo imageInfo) {
                            WeexLog.d(TAG, "Intermediate image received, url=" + url);
                        }

                        @Override
                        public void onFailure(String id, Throwable throwable) {
                            // Failures are only logged here; the strategy's image listener is not
                            // called.
                            WeexLog.e(TAG, "Error loading id=" + id + " , error=" + throwable.toString() + ", url=" + url);
                        }
                    };

                    DraweeController controller = Fresco.newDraweeControllerBuilder()
                            .setAutoPlayAnimations(true)
                            .setControllerListener(imageLoadListener)
                            .setUri(uri)
                            .setImageRequest(request)
                            .build();

                    ((DraweeView)imageView).setController(controller);
                } else {
                    WeexLog.d(TAG, "image load: " + url);
                    ImageView innerImageView = viewPtr.get();
                    // Non-Fresco views get the original url, not tarUrl, so the two-slash prefix
                    // fix does not apply to them.
                    mNormalAdapter.setImage(url, innerImageView, quality, strategy);
                }
            }
        }, 0);
    }

    /**
     * Returns true when any radius differs from zero by more than 1e-7; null or empty arrays give
     * false. Example: {0, 0, 4, 0} returns true at the third entry.
     */
    private static boolean checkBorderRadiusValid(float[] borderRadius) {
        boolean need = false;
        if (borderRadius == null || borderRadius.length <= 0) {
            return need;
        }
        for (float borderRadiu : borderRadius) {
            if (Math.abs(borderRadiu - 0.0f) > 0.0000001f) {
                need = true;
                break;
            }
        }
        return need;
    }

}
