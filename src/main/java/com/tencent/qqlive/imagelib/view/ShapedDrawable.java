/*
 * Drawable that paints a bitmap clipped to a rounded rectangle, to a pill rounded only on the
 * right, or by default to a centred square rounded by its own side length. For the Circle shape
 * the constructor first crops a non-square bitmap to a square, then binds the bitmap to an
 * anti-aliased paint through a clamping BitmapShader. onBoundsChange must run before draw: it
 * stretches the shader over the bounds and computes the rectangle that draw fills.
 * setCornersRadius affects only ROUND_CORNER and is read on every draw.
 */
package com.tencent.qqlive.imagelib.view;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.Drawable;

import com.tencent.qqlive.imagelib.utils.UIUtils;

public class ShapedDrawable extends Drawable {

    private final BitmapShader mBitmapShader;
    private final int mBitmapWidth;
    private final int mBitmapHeight;
    private final RectF mRect;
    private final Bitmap mBitmap;
    private final Paint mPaint;
    private final Matrix mMirrorMatrix;

    private final TXImageView.TXImageShape mImageShape;
    private int mBoundWidth;
    private int mBoundHeight;
    /**
     * In the default shape this is the side of the centred square, and it also serves as that
     * square's corner radius.
     */
    private int mRadius;

    //圆角幅度
    private float cornerRadius = 0;

    public ShapedDrawable(Bitmap bitmap, TXImageView.TXImageShape shape) {
        mBitmap = convertBitmap(bitmap, shape);
        mBitmapShader = new BitmapShader(mBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        mImageShape = shape;

        mBitmapWidth = mBitmap.getWidth();
        mBitmapHeight = mBitmap.getHeight();

        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setShader(mBitmapShader);
        mMirrorMatrix = new Matrix();
        mRect = new RectF();
    }

    @Override
    protected void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        mBoundWidth = bounds.width();
        mBoundHeight = bounds.height();
        mMirrorMatrix.reset();
        // The shader maps the bitmap onto the whole bounds without keeping its aspect ratio. For
        // example, a 100x50 bitmap in 200x200 bounds at (10,10) is scaled by 2 and 4, then moved
        // to (10,10).
        mMirrorMatrix.postScale(mBoundWidth / (float) mBitmapWidth, mBoundHeight / (float) mBitmapHeight);
        mMirrorMatrix.postTranslate(bounds.left, bounds.top);
        mPaint.getShader().setLocalMatrix(mMirrorMatrix);

        switch (mImageShape) {
            case ROUND_CORNER:
            case ROUND_RIGHT:
                mRect.set(bounds.left, bounds.top, bounds.left + mBoundWidth,
                        bounds.top + mBoundHeight);
                break;
            default:
                // Default shapes use the largest square centred in the bounds: 200x100 bounds at
                // the origin give mRadius 100 and rect (50, 0, 150, 100).
                mRadius = Math.min(mBoundWidth, mBoundHeight);
                mRect.set(bounds.left + (mBoundWidth - mRadius) / 2, bounds.top
                                + (mBoundHeight - mRadius) / 2, bounds.left + (mBoundWidth + mRadius) / 2,
                        bounds.top + (mBoundHeight + mRadius) / 2);
                break;
        }
    }

    @Override
    public void draw(Canvas canvas) {
        switch (mImageShape) {
            case ROUND_CORNER:
                //和bound一样宽，高的就是正好是高
                canvas.drawRoundRect(mRect, cornerRadius, cornerRadius, mPaint);
                break;
            case ROUND_RIGHT:
                //右边的全部圆弧，左边是直角的
                RectF right = new RectF();
                //对于一个宽200，高100的矩形来说，[100 0 200 100]是右边的半圆
                right.set(mRect.right - mBoundHeight,
                        mRect.top, mRect.right, mRect.bottom);
                //注意最后两个参数是高底的一半，这里绘制圆角
                canvas.drawRoundRect(right, mBoundHeight / 2, mBoundHeight / 2, mPaint);

                RectF left = new RectF();
                // The square part ends at the middle of the right cap, so the two overlap and
                // leave no gap. mBoundHeight / 2 is integer division.
                left.set(mRect.left, mRect.top, mRect.right - mBoundHeight / 2, mRect.bottom);
                //注意只需要绘制一个方形，不需要圆角
                canvas.drawRect(left, mPaint);
                break;
            default:
                // Passes the square's full side as both corner radii.
                canvas.drawRoundRect(mRect, mRadius, mRadius, mPaint);
                break;
        }
    }


    @Override
    public int getOpacity() {
        return -3;
    }

    @Override
    public void setAlpha(int alpha) {
        mPaint.setAlpha(alpha);
    }

    @Override
    public int getIntrinsicWidth() {
        // The intrinsic size comes from the bitmap after any Circle squaring, not from the bitmap
        // passed in.
        return mBitmapWidth;
    }

    @Override
    public int getIntrinsicHeight() {
        return mBitmapHeight;
    }

    public Bitmap getBitmap() {
        return mBitmap;
    }

    @Override
    public void setColorFilter(ColorFilter cf) {
        mPaint.setColorFilter(cf);
    }


    private Bitmap convertBitmap(Bitmap bitmap, TXImageView.TXImageShape shape) {
        //针对图片的高度不等于图片的宽度，进行裁剪成正方形的Bitmap
        if (bitmap != null) {
            // Null bitmaps, non-Circle shapes and already square bitmaps are returned unchanged.
            // Otherwise the centred square of side min(width, height) is copied into a new
            // ARGB_8888 bitmap; for example, a 300x200 bitmap gives a 200x200 crop of columns 50
            // to 250.
            if (shape.equals(TXImageView.TXImageShape.Circle)) {
                if (bitmap.getHeight() != bitmap.getWidth()) {
                    int diameter = Math.min(bitmap.getWidth(), bitmap.getHeight());
                    Bitmap output = Bitmap.createBitmap(diameter, diameter, Bitmap.Config.ARGB_8888);
                    Canvas canvas = new Canvas(output);

                    final Rect rect = new Rect(0, 0, diameter, diameter);
                    final Paint paint = new Paint();

                    canvas.drawBitmap(bitmap, UIUtils.getSrcRect(bitmap, diameter, diameter), rect, paint);
                    return output;
                }
            }
        }


        return bitmap;
    }

    public void setCornersRadius(float cornerRadius) {
        this.cornerRadius = cornerRadius;
    }
}
