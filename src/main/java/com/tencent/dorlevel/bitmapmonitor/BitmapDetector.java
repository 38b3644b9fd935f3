/*
 * Decides whether an image's real pixel size is too large for the view showing it, and which
 * overlay color marks such views; DefaultDetector compares each dimension against the view size
 * times a static, writable threshold and always returns one fixed color.
 */
package com.tencent.dorlevel.bitmapmonitor;

import android.graphics.Color;

public interface BitmapDetector {

    Boolean exceedsThreshold(int realSizeWidth, int realSizeHeight, int viewSizeWidth, int viewSizeHeight);

    int getHighlightColor(int realSizeWidth, int realSizeHeight, int viewSizeWidth, int viewSizeHeight);

    class DefaultDetector implements BitmapDetector {
        // 可用尺寸的1.5倍
        public static float threshold = 1.5f;
        public static int highlightColor = Color.argb(140, 234, 34, 50);

        @Override
        public Boolean exceedsThreshold(int realSizeWidth, int realSizeHeight, int viewSizeWidth, int viewSizeHeight) {
            // Either dimension alone suffices: with a 300x100 view and threshold 1.5, a 400x160
            // image is flagged because 160 > 150, although 400 < 450.
            return realSizeWidth > viewSizeWidth * threshold || realSizeHeight > viewSizeHeight * threshold;
        }

        @Override
        public int getHighlightColor(int realSizeWidth, int realSizeHeight, int viewSizeWidth, int viewSizeHeight) {
            return highlightColor;
        }
    }
}
