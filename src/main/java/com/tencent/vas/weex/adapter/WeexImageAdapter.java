/*
 * Fetches images through FrescoImageUtil and puts a single bitmap into plain ImageViews, acting as
 * both the loader and the result callback. setImage records in mImageMap the latest URL requested
 * for each view hash, then starts the fetch with the view held weakly as its tag. onFinish moves
 * delivery to the main thread. handleImage sets a bitmap only if the result's URL is still the one
 * recorded for that view, so a late result from an earlier request cannot overwrite a newer image.
 * Entries are removed when their result or error arrives.
 */
package com.tencent.vas.weex.adapter;

import android.graphics.Bitmap;
import android.os.Looper;
import android.text.TextUtils;
import android.util.SparseArray;
import android.widget.ImageView;

import com.facebook.common.references.CloseableReference;
import com.facebook.imagepipeline.animated.base.AnimatedImageResult;
import com.facebook.imagepipeline.image.CloseableAnimatedImage;
import com.facebook.imagepipeline.image.CloseableBitmap;
import com.facebook.imagepipeline.image.CloseableImage;
import com.taobao.weex.adapter.IWXImgLoaderAdapter;
import com.taobao.weex.common.WXImageStrategy;
import com.taobao.weex.dom.WXImageQuality;
import com.tencent.hybrid.HybridSdk;
import com.tencent.vas.weex.WeexLog;
import com.tencent.vas.weex.image.FrescoImageUtil;

import java.lang.ref.WeakReference;

public class WeexImageAdapter implements IWXImgLoaderAdapter, FrescoImageUtil.FrescoImageTagCallback{
    private static final String TAG = "WeexImageAdapter";

    /**
     * Key is the view's hashCode; value is the most recent URL requested for that view.
     */
    private SparseArray<String> mImageMap = new SparseArray<String>();

    public WeexImageAdapter() {
    }

    @Override
    public void setImage(final String url, final ImageView view, WXImageQuality quality, final WXImageStrategy strategy) {
        // A null or empty URL starts nothing and leaves any pending entry for the view in place.
        if(!TextUtils.isEmpty(url)) {
            // append replaces any earlier URL under the same key, which makes the earlier
            // request's result stale.
            mImageMap.append(view.hashCode(), url);
            // 先查找对应URL的ImageRequest
            FrescoImageUtil.getImage(url, this, new WeakReference<Object>(view), strategy == null ? "" : strategy.instanceId);
        }
    }

    @Override
    public void onFinish(final String url,final CloseableReference<CloseableImage> imageReference, final WeakReference<Object> tagPtr, final String instanceId) {
        // myLooper is null on threads without a looper; only the main thread handles the image
        // inline.
        if(Looper.myLooper() != null && Looper.myLooper() == Looper.getMainLooper()) {
            try {
                // handleImage owns and closes this clone, while the finally block closes the
                // reference passed in, so each is released once on both paths.
                handleImage(url, imageReference.clone(), tagPtr, instanceId);
            } finally {
                CloseableReference.closeSafely(imageReference);
            }
        } else {
            HybridSdk.threadManager().postOnUiThread(new Runnable() {
                @Override
                public void run() {
                    try {
                        handleImage(url, imageReference.clone(), tagPtr, instanceId);
                    } finally {
                        CloseableReference.closeSafely(imageReference);
                    }
                }
            });
        }
    }


    private void handleImage(String url, CloseableReference<CloseableImage> imageReference, WeakReference<Object> tagPtr, String instanceId){
        // With no tag there is no view to update, so the clone is released at once.
        if(tagPtr == null) {
            CloseableReference.closeSafely(imageReference);
            return;
        }

        try {
            Object obj = tagPtr.get();
            // Stays 0 when the view has been collected; the cleanup below uses that to skip the
            // map.
            int objHashCode = 0;
            if(obj != null) {
                objHashCode = obj.hashCode();
            }
            if (obj instanceof ImageView) {
                ImageView imageView = (ImageView) obj;
                if(imageReference == null || !imageReference.isValid()) {
                    //image error
                } else {

                    // A further clone pins the image while its bitmap is read, and is closed after
                    // the view is set.
                    CloseableReference<CloseableImage> closeableImageRef = imageReference.clone();

                    CloseableImage img = closeableImageRef.get();
                    Bitmap bm = null;
                    if(img instanceof CloseableBitmap) {
                        bm = ((CloseableBitmap) img).getUnderlyingBitmap();
                        WeexLog.d(TAG, "image fetch success, static bitmap, url=" + url);
                    } else if(img instanceof CloseableAnimatedImage){
                        // gif or webp
                        AnimatedImageResult result = ((CloseableAnimatedImage)img).getImageResult();
                        // Animated images show one still frame: the preview bitmap if the result
                        // kept one, otherwise decoded frame 0.
                        if(result.getPreviewBitmap() != null){
                            bm = result.getPreviewBitmap().get();
                            WeexLog.i(TAG, "image fetch success, animated bitmap, use preview frame, url=" + url);
                        } else {
                            CloseableReference<Bitmap> bmRef = null;
                            try {
                                bmRef = result.getDecodedFrame(0);
                            }catch(IndexOutOfBoundsException e){
                                WeexLog.e(TAG, "fetch animate image ,image frame is empty, out of range, url=" +url);
                            }
                            if(bmRef != null) {
                                bm = bmRef.get();
                                WeexLog.i(TAG, "image fetch success, animated bitmap, use first frame, url=" + url);
                            } else {
                                WeexLog.w(TAG, "fetch empty bm ref, url=" + url);
                            }
                            CloseableReference.closeSafely(bmRef);
                        }
                    }
                    if(bm != null && !bm.isRecycled()) {
                        String trustUrl = mImageMap.get(objHashCode);
                        // Example: a view asks for A, then B, so the map holds B. When A's result
                        // arrives it fails this check and is only logged.
                        if(TextUtils.equals(url, trustUrl)) {
                            imageView.setImageBitmap(bm);
                            WeexLog.i(TAG, "set image bitmap success, url=" + url);
                        } else {
                            WeexLog.w(TAG, "url invalid, url=" + url + ", trustUrl=" + trustUrl);
                        }
                    } else {
                        WeexLog.w(TAG, "image fetch failed, can't handle image type:" + (img == null? "null" : img.getClass().getSimpleName()) + ", url=" + url);
                    }
                    CloseableReference.closeSafely(closeableImageRef);


                }
            }

            // The entry is cleared whether or not a bitmap was set, as long as it still holds this
            // URL, so the map does not grow. A hash of 0 means the view was already gone.
            if(objHashCode != 0 && TextUtils.equals(url, mImageMap.get(objHashCode))) {
                mImageMap.remove(objHashCode);
            }
        } finally {
            CloseableReference.closeSafely(imageReference);
        }

    }

    @Override
    public void onError(final String url, final String errMsg, final Throwable e, final WeakReference<Object> tagPtr, final String instanceId) {
        WeexLog.e(TAG, "image load error, url=" + url + ", msg=" + (errMsg == null? "null" : errMsg ));
        // On error the view's pending URL is cleared if it is still this URL, and the view itself
        // is left unchanged.
        if(tagPtr != null) {
            Object obj = tagPtr.get();
            if(obj != null && TextUtils.equals(url, mImageMap.get(obj.hashCode()))) {
                mImageMap.remove(obj.hashCode());
            }
        }
    }

}
