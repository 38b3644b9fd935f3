/*
 * Makes a TextureView-based video player fill an exactly sized box and crop the video instead of
 * stretching it. When both measure modes are EXACTLY and the video size is known, onMeasure fits
 * the video inside the box keeping its aspect ratio, derives a scale matrix around the centre,
 * applies it with setTransform and claims the full spec size. In every other case it falls back to
 * the parent's measuring.
 */
package com.tencent.tads.view;

import android.graphics.Matrix;
import android.os.Build;

import com.tencent.adcore.utility.SLog;
import com.tencent.caster.lib.StringOptimizer;

public class AdTextureVideoView extends TextureVideoView {

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Used only in the log line below.
        int width = getDefaultSize(mVideoWidth, widthMeasureSpec);
        int height = getDefaultSize(mVideoHeight, heightMeasureSpec);

        StringBuilder sb = StringOptimizer.obtainStringBuilder();
        sb.append("onMeasure, width: ");
        sb.append(width);
        sb.append(", height: ");
        sb.append(height);
        sb.append(", mVideoWidth: ");
        sb.append(mVideoWidth);
        sb.append(", mVideoHeight: ");
        sb.append(mVideoHeight);
        StringOptimizer.recycleStringBuilder(sb);
        SLog.d("AdTextureVideoView", sb.toString());

        if (mVideoWidth > 0 && mVideoHeight > 0) {
            int widthSpecMode = MeasureSpec.getMode(widthMeasureSpec);
            int widthSpecSize = MeasureSpec.getSize(widthMeasureSpec);
            int heightSpecMode = MeasureSpec.getMode(heightMeasureSpec);
            int heightSpecSize = MeasureSpec.getSize(heightMeasureSpec);

            StringBuilder sb1 = StringOptimizer.obtainStringBuilder();
            sb1.append("onMeasure, widthSpecMode: ");
            sb1.append(widthSpecMode);
            sb1.append(", widthSpecSize: ");
            sb1.append(widthSpecSize);
            sb1.append(", heightSpecMode: ");
            sb1.append(heightSpecMode);
            sb1.append(", heightSpecSize: ");
            sb1.append(heightSpecSize);
            StringOptimizer.recycleStringBuilder(sb1);
            SLog.d("AdTextureVideoView", sb1.toString());

            if (widthSpecMode == MeasureSpec.EXACTLY
                    && heightSpecMode == MeasureSpec.EXACTLY) {
                float videoWidth;
                float videoHeight;
                // Cross-multiplying compares the two aspect ratios without dividing; the branches
                // fit the video by height, by width, or exactly.
                if (mVideoWidth * heightSpecSize < mVideoHeight * widthSpecSize) {
                    // These products are int arithmetic, so the fitted size is truncated before
                    // becoming a float.
                    videoWidth = mVideoWidth * heightSpecSize / mVideoHeight;
                    videoHeight = heightSpecSize;
                } else if (mVideoWidth * heightSpecSize > mVideoHeight
                        * widthSpecSize) {
                    videoWidth = widthSpecSize;
                    videoHeight = mVideoHeight * widthSpecSize / mVideoWidth;
                } else {
                    videoWidth = widthSpecSize;
                    videoHeight = heightSpecSize;
                }

                StringBuilder sb2 = StringOptimizer.obtainStringBuilder();
                sb2.append("onMeasure, realVideoWidth: ");
                sb2.append(videoWidth);
                sb2.append(", realVideoHeight: ");
                sb2.append(videoHeight);
                StringOptimizer.recycleStringBuilder(sb2);
                SLog.d("AdTextureVideoView", sb2.toString());

                // create view matrix to zoom matrix vertex
                float scaleX = 1;
                float scaleY = 1;
                // The texture is stretched to the view, so scaling the axis that was left short
                // restores the aspect ratio and makes the other axis overflow. Example: a 1280x720
                // video in a 1080x1920 box fits to 1080x607, so the last branch sets scaleX to
                // 1920/607 ≈ 3.16. That makes the visible frame about 3416x1920, a 16:9 picture
                // with its sides cropped.
                if (videoWidth > widthSpecSize && videoHeight > heightSpecSize) {
                    scaleY = videoHeight / heightSpecSize;
                    scaleX = videoWidth / widthSpecSize;
                } else if (videoWidth < widthSpecSize
                        && videoHeight < heightSpecSize) {
                    scaleY = widthSpecSize / videoWidth;
                    scaleX = heightSpecSize / videoHeight;
                } else if (widthSpecSize > videoWidth) {
                    scaleY = widthSpecSize / videoWidth / (heightSpecSize / videoHeight);
                    scaleX = 1.0F;
                } else if (heightSpecSize > videoHeight) {
                    scaleY = 1.0F;
                    scaleX = heightSpecSize / videoHeight / (widthSpecSize / videoWidth);
                }

                // pivot point at the view centre
                int pivotPointX = widthSpecSize / 2;
                // Scaling about the centre crops both sides evenly.
                int pivotPointY = heightSpecSize / 2;

                Matrix matrix = new Matrix();
                matrix.setScale(scaleX, scaleY, pivotPointX, pivotPointY);

                StringBuilder sb3 = StringOptimizer.obtainStringBuilder();
                sb3.append("onMeasure, scaleX: ");
                sb3.append(scaleX);
                sb3.append(", scaleY: ");
                sb3.append(scaleY);
                sb3.append(", pivotPointX: ");
                sb3.append(pivotPointX);
                sb3.append(", pivotPointY: ");
                sb3.append(pivotPointY);
                StringOptimizer.recycleStringBuilder(sb3);
                SLog.d("AdTextureVideoView", sb3.toString());

                // setTransform on TextureView exists only from API level 14.
                if (Build.VERSION.SDK_INT >= 14) {
                    setTransform(matrix);
                }

                // Always claims the full exact size; the matrix alone controls how the frame fits.
                setMeasuredDimension(widthSpecSize, heightSpecSize);
            } else {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            }
        } else {
            // Before the video size is known, the parent's default measuring applies.
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        }
    }

    protected AdTextureVideoView() {
        super(null, null);
    }

}
