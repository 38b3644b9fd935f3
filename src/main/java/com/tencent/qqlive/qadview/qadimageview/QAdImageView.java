/*
 * Shows an ad image from a URL: a default resource is displayed while QAdFileFetcher downloads the
 * image, then the bitmap is swapped in through a posted task, with rounded corners if a radius is
 * set. Every updateImageView overload fills a UIParams and ends in the two-argument version. That
 * version stores the params and the URL in fields that the fetch callbacks read later.
 * mImageUrlString marks the request still awaited: a result for any other URL is ignored, and the
 * field is cleared once its result arrives.
 */
package com.tencent.qqlive.qadview.qadimageview;

import android.content.Context;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.widget.ImageView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import com.tencent.qqlive.utils.HandlerUtils;

import java.io.File;

public class QAdImageView extends ImageView {

    public static final String TAG = QAdImageView.class.getSimpleName();
    private UIParams                                  mParams                = null;
    private QAdFileFetcher                            mQAdFileFetcher        = new QAdFileFetcher();
    private String                                    mImageUrlString        = null;
    /**
     * Zero or less means square corners. It is read inside the posted success task, so a radius
     * set after the fetch starts still applies.
     */
    private volatile int                              mCornerRadius          = -1;
    private QAdFileFetcher.FileFetcherListener        mFileFetcherListener;

    public QAdImageView(Context context) {
        this(context, null);
    }

    public QAdImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QAdImageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setCornersRadius(int cornerRadius) {
        mCornerRadius = cornerRadius;
    }

    /**
     * 更新一个图片
     */
    public void updateImageView(int resId) {
        // An empty URL takes the no-URL branch, so only the resource is shown and nothing is
        // fetched.
        updateImageView("", resId);
    }

    public void updateImageView(String urlString, int resid) {
        updateImageView(urlString, ScaleType.CENTER_CROP, resid,false);
    }

    public void updateImageView(String urlString, ScaleType imgStype,
            int resid) {
        updateImageView(urlString, imgStype,resid,false);
    }

    public void updateImageView(String urlString, int resid,boolean isNinePatch) {
        updateImageView(urlString, ScaleType.CENTER_CROP, resid,isNinePatch);
    }

    public void updateImageView(String urlString, ScaleType imgStype,
        int resid,boolean isNinePatch) {
        updateImageView(urlString,imgStype, resid,ScaleType.CENTER_CROP, isNinePatch);
    }

    public void updateImageView(String urlString, ScaleType imgStype,
                                int resid,ScaleType defStype) {
        updateImageView(urlString,imgStype, resid,defStype,false);
    }

    public void updateImageView(String urlString, ScaleType imgStype,
        int resid,ScaleType defStype,boolean isNinePatch) {
        UIParams params = new UIParams();
        params.imageScaleType = imgStype;
        params.defaultImageResId = resid;
        params.defaultScaleType = defStype;
        params.isDefaultNinePatch = isNinePatch;
        updateImageView(urlString, params);
    }

    protected final boolean isValidBitmap(Bitmap bitmap) {
        return (null != bitmap && !bitmap.isRecycled());
    }

    /**
     * 更新图片的显示
     *
     * @param urlString 图片url地址
     * @param params    参数
     */
    public void updateImageView(String urlString, UIParams params) {
        // Null params clear the image and skip fetching.
        mParams = params;
        if (null == mParams) {
            setImageBitmap(null);
            return;
        }

        // With no URL, a positive resource id shows the default image. Otherwise the image is
        // cleared and imageScaleType is applied.
        if (TextUtils.isEmpty(urlString)) {//url无效时处理
            if (mParams.defaultImageResId > 0) {
                //默认为9图片的时候拉伸整个view
                if (mParams.isDefaultNinePatch) {
                    setScaleType(ScaleType.FIT_XY);
                } else {
                    setScaleType(mParams.defaultScaleType);
                }
                setImageResource(mParams.defaultImageResId);
            } else {
                setScaleType(mParams.imageScaleType);
                setImageBitmap(null);
            }
            return;
        }

        // The default stays on screen until a successful fetch replaces it; onFetchFailed leaves
        // it in place.
        if (mParams.defaultImageResId >= 0) {//显示默认图片
            //默认为9图片的时候拉伸整个view
            if (mParams.isDefaultNinePatch) {
                setScaleType(ScaleType.FIT_XY);
            } else {
                setScaleType(mParams.defaultScaleType);
            }

            setImageResource(mParams.defaultImageResId);
        }
        // Overwriting the awaited URL means callbacks from any earlier request on this view fail
        // the equality checks below and are dropped.
        mImageUrlString = urlString;
        // A new listener is created for every request, and the same fetcher instance is reused.
        mFileFetcherListener = new QAdFileFetcher.FileFetcherListener() {

            @Override
            public void onFetchImgSuccessed(final Bitmap bmp, String targetPath,
                                            final String url, boolean inCache) {
                // View changes are posted through HandlerUtils instead of being made directly
                // inside the callback.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(mImageUrlString)) {
                            // Both branches apply imageScaleType to a valid bitmap.
                            if (mCornerRadius > 0 && isValidBitmap(bmp)) {
                                RoundedBitmapDrawable drawable =
                                    RoundedBitmapDrawableFactory.create(getResources(), bmp);
                                //圆角
                                drawable.setCornerRadius(mCornerRadius);
                                if (null != mParams) {
                                    setScaleType(mParams.imageScaleType);
                                }
                                setImageDrawable(drawable);
                            } else {
                                setImageWithBitmap(bmp);
                            }
                            // Cleared so that a repeated callback for the same URL cannot set the
                            // image again.
                            mImageUrlString = null;
                        }
                    }
                });
            }


            @Override
            public void onFetchFailed(int errorCode, String errorInfo,
                                      int httpResponseCode, String detail, final String url) {
                // Posted to the main thread like the success path. The default image stays shown.
                HandlerUtils.post(new Runnable() {
                    @Override
                    public void run() {
                        if (url.equals(mImageUrlString)) {
                            mImageUrlString = null;
                        }
                    }
                });
            }

            // File results are not used by this view.
            @Override
            public void onFetchFileSuccessed(File file, String url,
                                             boolean copyFile) {

            }

        };
        mQAdFileFetcher.setFileFetcherListenner(mFileFetcherListener);
        mQAdFileFetcher.fetchImg(urlString, "");

    }

    /**
     * An invalid or recycled bitmap clears the view; the default image is not shown again.
     */
    private void setImageWithBitmap(Bitmap bitmap) {
        if (isValidBitmap(bitmap)) {
            if (null != mParams) {
                setScaleType(mParams.imageScaleType);
            }
            setImageBitmap(bitmap);
        } else {
            setImageBitmap(null);
        }
    }

    /**
     * Defaults are center-crop for both the fetched image and the default image, no default
     * resource (0), and not nine-patch.
     */
    public static class UIParams {
        public ScaleType imageScaleType = ScaleType.CENTER_CROP;     //图片显示的缩放类型
        public int defaultImageResId =0;
        public boolean isDefaultNinePatch = false;//defaultImageResId所在图片是否为9图
        public ScaleType defaultScaleType = ScaleType.CENTER_CROP;// defaultImageResId 默认缩放类型
    }
}
