/*
 * Holds the inputs for an object-recognition getter request: a vid, a time in milliseconds from
 * the start of that vid, and a box on the screen. The nested box clamps each value to zero or more
 * when it is set. When a value is read back, it is moved slightly away from any whole number it
 * sits very close to. The getter type is 1, the same value the object-recognition response
 * reports. toString prints all three fields, and the box prints itself through its getters, so
 * logs show the adjusted values.
 */
package com.tencent.qqlive.tvkplayer.richmedia.logic.request;

import androidx.annotation.NonNull;

import com.tencent.caster.lib.StringOptimizer;

import java.util.Locale;

/**
 * 物体识别getter请求参数类
 */

public class TVKObjectRecognitionInfoGetterRequestParam extends TVKRichMediaInfoGetterRequestParam {

    // 保证double相等性问题的阈值。
    private final static double MIN_DIFF = 1e-6;

    // 需要物体识别的时刻相对于vid起始时间
    private long mTimeMs;

    // 需要查找的原点坐标
    private TVKObjectRecognitionInfoGetterBox mBox;
    private String mVid;

    @Override
    public int getRichMediaGetterType() {
        // The value 1 marks an object-recognition request, and
        // TVKObjectRecognitionInfoGetterResponse returns the same number.
        return 1;
    }

    public String getVid() {
        return mVid;
    }

    public void setVid(String vid) {
        this.mVid = vid;
    }

    public long getTimeMs() {
        return mTimeMs;
    }

    public void setTimeMs(long timeMs) {
        this.mTimeMs = timeMs;
    }

    public TVKObjectRecognitionInfoGetterBox getBox() {
        return mBox;
    }

    public void setBox(TVKObjectRecognitionInfoGetterBox mBox) {
        this.mBox = mBox;
    }

    @NonNull
    @Override
    public String toString() {
        // Locale.ENGLISH keeps the number formatting independent of the device locale. A box that
        // was never set prints as "null" through %s.
        return String.format(Locale.ENGLISH, "vid:%s, time:%d, box:%s", mVid, mTimeMs, mBox);
    }

    /**
     * 原点坐标参数
     */
    public static class TVKObjectRecognitionInfoGetterBox {
        // 非负，相对屏幕左上角的 x 坐标，必须在[0-totalWidth]范围内
        private double mUpperLeftX;
        // 非负，相对屏幕左上角的y坐标，必须在[0-totalHeight]范围内
        private double mUpperLeftY;
        // 非负，box 区域宽度
        private double mWidth;
        // 非负，box 区域高度
        private double mHeight;
        // 非负，屏幕的宽度
        private double mTotalWidth;
        // 非负，屏幕的高度
        private double mTotalHeight;

        public double getUpperLeftX() {
            return getCompatibleValue(mUpperLeftX);
        }

        public void setUpperLeftX(double upperLeftX) {
            // Every setter in the box clamps in the same way: -3.5 becomes 0, and so does NaN,
            // because NaN > 0 is false.
            this.mUpperLeftX = upperLeftX > 0 ? upperLeftX : 0;
        }

        public double getUpperLeftY() {
            return getCompatibleValue(mUpperLeftY);
        }

        public void setUpperLeftY(double upperLeftY) {
            this.mUpperLeftY = upperLeftY > 0 ? upperLeftY : 0;
        }

        public double getWidth() {
            return getCompatibleValue(mWidth);
        }

        public void setWidth(double width) {
            this.mWidth = width > 0 ? width : 0;
        }

        public double getHeight() {
            return getCompatibleValue(mHeight);
        }

        public void setHeight(double height) {
            this.mHeight = height > 0 ? height : 0;
        }

        public double getTotalWidth() {
            return getCompatibleValue(mTotalWidth);
        }

        public void setTotalWidth(double totalWidth) {
            this.mTotalWidth = totalWidth > 0 ? totalWidth : 0;
        }

        public double getTotalHeight() {
            return getCompatibleValue(mTotalHeight);
        }

        public void setTotalHeight(double totalHeight) {
            this.mTotalHeight = totalHeight > 0 ? totalHeight : 0;
        }

        // 保证 double 的相等性。当判断表达式 （double1 == double2 )时，任何精度的扰动都会导致判断错误，同时使用 double1 - double2的最小误差来判断两个数的相等性，是不合理的。
        // 所以需要在传递参数时，给定精度扰动范围，若扰动范围判断为相等，则将此值偏移一个微小的值，以确保在扰动范围处于相等边界时，两个值可以准确判断。
        private double getCompatibleValue(double originValue) {
            // Round to the nearest whole number so the code can tell whether the value sits within
            // MIN_DIFF of it.
            long roundValue = Math.round(originValue);
            // For example, 2.0000004 rounds to 2, and its distance of 4e-7 is below 1e-6, so it
            // gets moved. A value of 2.5 is 0.5 away and comes back unchanged.
            if (Math.abs(originValue - roundValue) < MIN_DIFF) {
                // A value just under the whole number moves further down (1.9999995 becomes
                // 1.9999985). A value at or above it moves further up (2.0 becomes 2.000001), so
                // an exact integer is never returned.
                if (originValue < roundValue) {
                    originValue = originValue - MIN_DIFF;
                } else {
                    originValue = originValue + MIN_DIFF;
                }
            }
            return originValue;
        }

        @NonNull
        @Override
        public String toString() {
            StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
            // The values are read through the getters, so the printed numbers already include the
            // adjustment from getCompatibleValue.
            stringBuilder.append("upperLeftX:").append(getUpperLeftX())
                    .append(", upperLefxY:").append(getUpperLeftY())
                    .append(", widht:").append(getWidth())
                    .append(", height:").append(getHeight())
                    .append("totalWidth:").append(getTotalWidth())
                    .append("totalHeight:").append(getTotalHeight());
            StringOptimizer.recycleStringBuilder(stringBuilder);
            return stringBuilder.toString();
        }
    }
}
