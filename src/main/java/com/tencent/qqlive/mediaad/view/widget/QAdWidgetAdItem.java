/*
 * Holds one widget ad in one of two forms: an AdInsideImageAdItem, or an opaque object read
 * through SdkDependency. The constructor picks the form with instanceof, and the title, image and
 * type getters check the opaque form first. The image for the new form comes from the bitmap set
 * with setAdImage. The exposure flag is only stored here for callers to set and read.
 */
package com.tencent.qqlive.mediaad.view.widget;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.graphics.drawable.AnimationDrawable;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.ona.protocol.jce.AdInsideImageAdItem;
import com.tencent.qqlive.qadcore.productflavors.qqlive.SdkDependency;

public class QAdWidgetAdItem {
    private Object oldAd; // 用于兼容qadcore老版本包

    private AdInsideImageAdItem newAdItem;
    private Bitmap adImage;

    private boolean isExposure;


    public QAdWidgetAdItem(Object ad) {
        // A null ad lands in the oldAd branch and leaves both forms null. The getters then give
        // the stored bitmap or null, an empty title, and type 0.
        if (ad instanceof AdInsideImageAdItem) {
            newAdItem = (AdInsideImageAdItem) ad;
        } else {
            oldAd = ad;
        }
    }

    public void setAdImage(Bitmap bitmap) {
        adImage = bitmap;
    }

    public AdInsideImageAdItem getAdItem() { return newAdItem; }

    public Object getOldAd() {
        return oldAd;
    }

    public boolean isExposure() {
        return isExposure;
    }

    public void setExposure(boolean isExposure) {
        this.isExposure = isExposure;
    }

    public Drawable getAdImage() {
        if (oldAd != null) {
            return SdkDependency.getWidgetAdImage(oldAd);
        } else {
            // Each call wraps the stored bitmap in a new BitmapDrawable.
            return (adImage == null) ? null : new BitmapDrawable(adImage);
        }
    }

    public String getAdTitle() {
        if (oldAd != null) {
            return SdkDependency.getWidgetAdTitle(oldAd);
        }
        return (newAdItem != null) ? newAdItem.adTitle : "";
    }

    /**
     * Builds a one-shot fade-in from alpha 0 to 255 over frameCount copies of the drawable. For
     * frameCount 3 the step is 127.5, giving alphas 0, 128 and 255 with durations 10, 50 and 10
     * ms. A frameCount of 1 gives a step of 0 and a single fully opaque 10 ms frame. A null
     * drawable, a frameCount below 1 or no constant state gives null.
     */
    private AnimationDrawable genFadeAnimationDrawable(Drawable drawable, int frameCount) {
        final int minFrame = 1;
        if (drawable == null || frameCount < minFrame) {
            return null;
        }

        Drawable.ConstantState state = drawable.getConstantState();
        if (state == null) {
            return null;
        }

        AnimationDrawable ad = new AnimationDrawable();
        final int minAlpha = 0;
        final int maxAlpha = 255;
        double alphaStep = (frameCount == minFrame) ? minAlpha : ((maxAlpha - minAlpha)/ (double) (frameCount - 1));
        for (int i = 0; i < frameCount; ++i) {
            // mutate gives each frame its own state, so setting one frame's alpha does not change
            // the others.
            Drawable d = state.newDrawable().mutate();
            d.setAlpha((int) Math.round((alphaStep == minAlpha) ? maxAlpha : (i * alphaStep)));

            // first and last frames are shorter
            int interval = (i == minFrame - 1) || (i == frameCount - minFrame) ? 10 : 50;
            ad.addFrame(d, interval);
        }
        ad.setOneShot(true);
        return ad;
    }

    /**
     * 适配: 缩放
     */
    private Bitmap zoomBitmap(Bitmap bitmap, int expectWidth) {
        if (bitmap == null) {
            return null;
        }

        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        if (width != expectWidth) {
            Matrix matrix = new Matrix();
            final float scale = expectWidth / (float) width;
            matrix.postScale(scale, scale);
            bitmap = Bitmap.createBitmap(bitmap, 0, 0, width, height, matrix, true);
            adImage = bitmap;
        }
        return bitmap;
    }

    /**
     * The new form wins when both could apply; with neither form present the type is 0.
     */
    public int getAdType() {
        return newAdItem != null ? newAdItem.orderItem.adType :
                (oldAd != null) ? SdkDependency.getWidgetAdType(oldAd) : 0;
    }

    @Override
    public String toString() {
        // The image URL is only known for the new form; otherwise it prints as "null".
        String imageUrl = (newAdItem == null || newAdItem.imageInfo == null) ? null : newAdItem.imageInfo.url;
        StringBuilder builder = StringOptimizer.obtainStringBuilder();
        builder.append("title=").append(getAdTitle()).append("; type=").append(getAdType())
                .append("; image=").append(imageUrl);
        StringOptimizer.recycleStringBuilder(builder);
        return builder.toString();
    }
}
