package com.tencent.ads.view.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.ads.AdManager;
import com.tencent.ads.data.AdItem;
import com.tencent.ads.data.AdParam;
import com.tencent.ads.service.AdResponse;
import com.tencent.ads.utility.Utils;
import com.tencent.ads.view.AdRequest;
import com.tencent.caster.lib.StringOptimizer;

import java.security.InvalidParameterException;

/**
 * Wraps one AdItem with the request, response and exposure flag used for reporting. adItem is
 * never null after construction.
 */
public class WidgetAd {
    private AdItem adItem;
    private AdRequest adRequest;
    private AdResponse adResponse;
    private boolean isExposure;

    /**
     * The WidgetAd contructor.
     * 
     * @param adItem the adItem
     */
    WidgetAd(AdItem adItem) {
        // Rejecting null here lets every other method read adItem without a check.
        if (null == adItem) {
            throw new InvalidParameterException("Create an videoAd from a null adItem is invalid !");
        }
        this.adItem = adItem;
    }

    /**
     * Get the adItem.
     * 
     * @return the adItem
     */
    AdItem getAdItem() {
        return adItem;
    }

    /**
     * Set the AdRequest.
     * 
     * @param adRequest the AdRequest param
     */
    void setAdRequest(AdRequest adRequest) {
        this.adRequest = adRequest;
    }

    /**
     * Get the AdRequest.
     * 
     * @return the AdRequest param
     */
    AdRequest getAdRequest() {
        return adRequest;
    }

    /**
     * Set the adResponse.
     * 
     * @param adResponse the AdResponse param
     */
    void setAdResponse(AdResponse adResponse) {
        this.adResponse = adResponse;
    }

    /**
     * Get the AdResponse.
     * 
     * @return the AdResponse param
     */
    AdResponse getAdResponse() {
        return adResponse;
    }

    /**
     * Get the reqId.
     * 
     * @return the reqId
     */
    public String getRequestId() {
        // Null until setAdRequest has been given a request.
        return adRequest == null ? null : adRequest.getRequestId();
    }

    /**
     * Get the ad exposure status.
     * 
     * @return the ad exposure status
     */
    public boolean isExposure() {
        return isExposure;
    }

    /**
     * Set the ad exposure status.
     * 
     * @param isExposure the ad exposure status.
     */
    public void setExposure(boolean isExposure) {
        this.isExposure = isExposure;
    }

    /**
     * Get the ad image.
     * 
     * @return the ad image
     */
    public Drawable getAdImage() {
        if (adItem.getAdImage() == null) {
        }

        // progress bar ad
        if (getAdType() == 11) {
            BitmapDrawable bitmapDrawable = new BitmapDrawable(AdManager.getContext().getResources(),
                    zoomBitmap(adItem.getAdImage(), Utils.dip2px(32)));
            return genFadeAnimationDrawable(bitmapDrawable, 6);
        }

        return new BitmapDrawable(adItem.getAdImage());
    }

    /**
     * Get the ad title.
     * 
     * @return the ad title
     */
    public String getAdTitle() {
        return adItem.getTitle();
    }

    /**
     * Get the ad type.
     * 
     * @return the ad type: 10 video loading, 11 progress bar, 12 definition, 0 otherwise
     */
    public int getAdType() {
        // The mapping is 10 for video loading, 11 for progress bar, 12 for definition, and 0 for
        // any other type, including null.
        int adType = 0;

        String type = adItem.getType();

        if (AdParam.AD_TYPE_VIDEO_LOADING.equals(type)) {
            adType = 10;
        } else if (AdParam.AD_TYPE_PROGRESS_BAR.equals(type)) {
            adType = 11;
        } else if (AdParam.AD_TYPE_DIFINITION.equals(type)) {
            adType = 12;
        } else {
            adType = 0;
        }
        return adType;
    }

    /**
     * Generate a one-shot fade-in animation from the drawable.
     * 
     * @param drawable the drawable
     * @param repeat the number of frames
     * @return the animation drawable, or null if it can't be built
     */
    private AnimationDrawable genFadeAnimationDrawable(Drawable drawable, int repeat) {
        if (drawable == null || repeat < 1) {
            return null;
        }
        Drawable.ConstantState constantState = drawable.getConstantState();
        // Frames are copies made from the constant state, so without one no animation can be
        // built.
        if (constantState == null) {
            return null;
        }

        AnimationDrawable animationDrawable = new AnimationDrawable();

        // With 6 frames the step is 51, giving alphas 0, 51, 102, 153, 204 and 255. A single frame
        // is shown at full alpha.
        double alphaStep = repeat == 1 ? 0 : 255 / (double) (repeat - 1);

        for (int i = 0; i < repeat; i++) {
            // mutate() gives each frame its own state. Without it, setting alpha on one copy could
            // change the other frames too.
            Drawable newDrawable = constantState.newDrawable().mutate();
            int alpha = (int) Math.round(alphaStep == 0 ? 255 : i * alphaStep);
            newDrawable.setAlpha(alpha);

            // With 6 frames the total time is 10 + 4 × 50 + 10 = 220 ms.
            int duration = (i == 0 || i == repeat - 1) ? 10 : 50;

            animationDrawable.addFrame(newDrawable, duration);

        }

        // Plays once and stays on the last frame, which is fully opaque.
        animationDrawable.setOneShot(true);

        return animationDrawable;
    }

    /**
     * 图片缩放.
     * 
     * @param bitmap 图片
     * @param max 目标宽度
     * @return 图片
     */
    private Bitmap zoomBitmap(Bitmap bitmap, int max) {
        if (null == bitmap) {
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        // 计算缩放比例
        if (width != max) {
            Matrix matrix = new Matrix();
            // The scale keeps the aspect ratio. For example, 200×100 with max 64 gives a scale of
            // 0.32 and a 64×32 result.
            float scale = (float) max / width;
            matrix.postScale(scale, scale);
            // 得到新的图片
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);

            // The scaled bitmap is stored back into adItem, so later calls find width == max and
            // skip scaling.
            adItem.setAdImage(bitmap);// 记录转换之后的adImage
        }

        return bitmap;
    }

    @Override
    public String toString() {
        if (null != adItem) {
            final StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("oid:").append(adItem.getOid());
            StringOptimizer.recycleStringBuilder(sb);
            String s = sb.toString();
            return s;
        }

        return super.toString();
    }
}
