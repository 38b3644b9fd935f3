package com.tencent.qqlive.qaduikit.common.mark;

import android.graphics.Rect;

import com.tencent.qqlive.utils.AppUIUtils;

/**
 * Sizes (dp converted to px with the app's density) and label types used to draw mark labels.
 */
public class UVMarkLabelConstants {
    public static final int DP1 = AppUIUtils.dip2px(1);
    public static final int DP2 = AppUIUtils.dip2px(2);
    public static final int DP3 = AppUIUtils.dip2px(3);
    public static final int DP4 = AppUIUtils.dip2px(4);
    public static final int DP6 = AppUIUtils.dip2px(6);
    public static final int DP7 = AppUIUtils.dip2px(7);
    public static final int DP8 = AppUIUtils.dip2px(8);
    public static final int DP11 = AppUIUtils.dip2px(11);
    public static final int DP12 = AppUIUtils.dip2px(12);
    public static final int DP15 = AppUIUtils.dip2px(15);
    public static final int DP24 = AppUIUtils.dip2px(24);
    public static final int DP38 = AppUIUtils.dip2px(38);
    public static final int DP64 = AppUIUtils.dip2px(64);

    /** The zero-size rect: a label drawn into it does not show. */
    public static final Rect EMPTY_RECT = new Rect();

    /** Values of AdMarkLabelType. */
    public static class VideoLabelType {
        public static final int TEXT_SINGLE = 1;
        public static final int IMG_ICON = 2;
    }
}
