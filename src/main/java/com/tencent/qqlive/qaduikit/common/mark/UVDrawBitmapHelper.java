/*
 * Draws one mark label into a corner of a bar on a canvas. Depending on the label's image string,
 * it paints a solid color block, a drawable resource or a cached network bitmap. drawUrlImage
 * picks the path, and every path places its rectangle through setRectByPosition, which maps
 * positions 0 to 3 to top-left, top-right, bottom-left and bottom-right and throws for any other
 * value. setTargetHeight must be called before drawing, because the stored height sizes every
 * rectangle. When a bitmap is not cached yet, a load is started and the view is invalidated on
 * completion, so a later draw finds it.
 */
package com.tencent.qqlive.qaduikit.common.mark;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.imagelib.imagecache.ImageCacheManager;
import com.tencent.qqlive.imagelib.imagecache.ImageLoadFinishListener;
import com.tencent.qqlive.imagelib.imagecache.RequestResult;
import com.tencent.qqlive.utils.ColorUtils;
import com.tencent.qqlive.utils.StringUtils;
import com.tencent.qqlive.utils.Utils;

class UVDrawBitmapHelper {

    /**
     * Shared by every instance; bitmap filtering smooths the bitmaps that drawUrlBitmap scales
     * into the destination rect.
     */
    private static final Paint BITMAP_PAINT = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);

    /**
     * Created on first use and reset on each call, so a returned rect is only valid until the next
     * draw.
     */
    private Rect mColorRect;

    private Rect mDestRect;

    private Rect mSrcRect;

    protected View mView;

    /**
     * Pixel height of the mark; a negative value such as WRAP_CONTENT makes the bitmap and
     * drawable paths use the source height, while any value <= 0 makes the color block empty.
     */
    private int mTargetHeight;

    /**
     * postInvalidate may be called off the UI thread; the redraw it schedules runs getBitmap
     * again, which then finds the bitmap in the cache.
     */
    private ImageLoadFinishListener mListener = new ImageLoadFinishListener() {
        @Override
        public void requestCompleted(RequestResult requestResult) {
            if (mView != null) {
                mView.postInvalidate();
            }
        }
    };

    public UVDrawBitmapHelper(View view) {
        mView = view;
    }

    public void setTargetHeight(int targetHeight) {
        mTargetHeight = targetHeight;
    }

    /**
     * An empty string means a plain color block, an all-digit string is treated as a resource id,
     * and anything else as an image URL; an unsupported position or a color-parsing error
     * propagates to the caller.
     */
    public void drawUrlImage(Canvas canvas, AdMarkLabelInfo attribute, int barWidth, int barHeight)
            throws Exception {

        final String url = attribute.getMark_image_url();
        if (TextUtils.isEmpty(url)) {
            drawBgColor(canvas, attribute, barWidth, barHeight);
        } else {
            if (StringUtils.isNumeric(url)) {
                drawResDrawable(canvas, attribute, barWidth, barHeight);
            } else {
                drawUrlBitmap(canvas, attribute, barWidth, barHeight);
            }
        }
    }

    /**
     * The clip confines drawColor to the corner rect, and save/restore removes the clip so later
     * drawing on the same canvas is unaffected.
     */
    private void drawBgColor(Canvas canvas, AdMarkLabelInfo attr, int barWidth, int barHeight) throws Exception {
        Rect colorRect = getColorRect(barWidth, barHeight, attr.getPosition());
        canvas.save();
        canvas.clipRect(colorRect);
        canvas.drawColor(ColorUtils.parseColor(attr.getBg_color()));
        canvas.restore();
    }

    /**
     * The numeric string is resolved to a drawable whose bounds keep its intrinsic aspect ratio at
     * the target height.
     */
    private void drawResDrawable(Canvas canvas, AdMarkLabelInfo attr, int barWidth, int barHeight) throws Exception {
        Resources resources = Utils.getResources();
        final int resId = StringUtils.toInt(attr.getMark_image_url(), 0);
        Drawable drawable = resources.getDrawable(resId);
        if (drawable != null) {
            drawable.setFilterBitmap(true);
            drawable.setBounds(getDestRect(drawable, barWidth, barHeight, attr.getPosition()));
            drawable.draw(canvas);
        }
    }

    /**
     * Nothing is drawn until the bitmap is in the cache; the whole bitmap is scaled into the
     * destination rect.
     */
    private void drawUrlBitmap(Canvas canvas, AdMarkLabelInfo attr, int barWidth, int barHeight) throws Exception {
        Bitmap bmp = getBitmap(attr.getMark_image_url());
        if (bmp != null) {
            Rect srcRect = getSrcRect(bmp);
            Rect destRect = getDestRect(bmp, barWidth, barHeight, attr.getPosition());
            canvas.drawBitmap(bmp, srcRect, destRect, BITMAP_PAINT);
        }
    }

    protected Bitmap getBitmap(String url) {
        if (StringUtils.isNumeric(url)) {
            final StringBuilder builder = StringOptimizer.obtainStringBuilder();
            url = builder.append("res:///").append(url).toString();
            StringOptimizer.recycleStringBuilder(builder);
        }

        // 获取缓存图片
        Bitmap bmt = null;
        final ImageCacheManager cacheManager = ImageCacheManager.getInstance();
        bmt = cacheManager.getThumbnailFromCache(url);
        if (bmt == null) { // 如果没有缓存，则发起请求异步获取
            cacheManager.getThumbnail(url, mListener);
        }

        return bmt;
    }

    protected Rect getSrcRect(Bitmap bmp) {
        if (mSrcRect == null) {
            mSrcRect = new Rect();
        }
        mSrcRect.set(0, 0, bmp.getWidth(), bmp.getHeight());

        return mSrcRect;
    }

    private Rect getDestRect(Drawable drawable, int barWidth, int barHeight, int position)
            throws Exception {
        return getDestRect(barWidth, barHeight, position, drawable.getIntrinsicWidth(),
                drawable.getIntrinsicHeight());
    }

    private Rect getDestRect(Bitmap bmp, int barWidth, int barHeight, int position)
            throws Exception {
        return getDestRect(barWidth, barHeight, position, bmp.getWidth(), bmp.getHeight());
    }

    /**
     * The zero-height check runs before the division below. Example: target 48, source 120x60
     * gives width 48*120/60 = 96; integer division truncates, so a source of 100x30 gives 160.
     */
    private Rect getDestRect(int barWidth, int barHeight, int position, int srcWidth, int srcHeight)
            throws Exception {
        if (mDestRect == null) {
            mDestRect = new Rect();
        }

        // 如果源高度为0，则设置为最小矩形，不显示
        if (srcHeight == 0) {
            return UVMarkLabelConstants.EMPTY_RECT;
        }

        final int targetHeight = getTargetHeight(mTargetHeight, srcHeight);
        final int targetWidth = targetHeight * srcWidth / srcHeight;

        setRectByPosition(mDestRect, barWidth, barHeight, targetWidth, targetHeight, position);

        return mDestRect;
    }

    /**
     * The block is a square with mTargetHeight on each side.
     */
    private Rect getColorRect(int barWidth, int barHeight, int position) throws Exception {
        if (mColorRect == null) {
            mColorRect = new Rect();
        }

        // 如果mTargetHeight<=0，则设置为最小矩形，不显示
        if (mTargetHeight <= 0) {
            return UVMarkLabelConstants.EMPTY_RECT;
        }

        setRectByPosition(mColorRect, barWidth, barHeight, mTargetHeight, mTargetHeight, position);

        return mColorRect;
    }

    /**
     * Example: bar 300x200 with target 96x48 gives (0,0,96,48) for 0, (204,0,300,48) for 1,
     * (0,152,96,200) for 2 and (204,152,300,200) for 3.
     */
    private void setRectByPosition(Rect rect, int barWidth, int barHeight, int targetWidth, int targetHeight,
            int position) throws Exception {
        switch (position) {
            case 0:
                rect.set(0, 0, targetWidth, targetHeight);
                break;

            case 1:
                rect.set(barWidth - targetWidth, 0, barWidth, targetHeight);
                break;

            case 2:
                rect.set(0, barHeight - targetHeight, targetWidth, barHeight);
                break;

            case 3:
                rect.set(barWidth - targetWidth, barHeight - targetHeight, barWidth, barHeight);
                break;

            default:
                final StringBuilder builder = StringOptimizer.obtainStringBuilder();
                final String errMsg =
                        builder.append("Un-support, style = DrawBitmap, position = ")
                                .append(position).toString();
                StringOptimizer.recycleStringBuilder(builder);
                throw new Exception(errMsg);
        }
    }

    /**
     * Any non-negative requested height wins; for example, -2 with a source height of 60 yields
     * 60.
     */
    private int getTargetHeight(int tempTargetHeight, int srcHeight) {
        return tempTargetHeight >= 0 ? tempTargetHeight : srcHeight;
    }
}
