/*
 * Picks a target height from the label's corner position and hands it, with the label, to a
 * UVDrawBitmapHelper bound to the view, which does the drawing.
 */
package com.tencent.qqlive.qaduikit.common.mark;

import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;

public class UVImageIconDrawer {

    /**
     * 左上角图标默认高度
     */
    public static final int LEFT_TOP_DEFAULT_TARGET_HEIGHT = UVMarkLabelConstants.DP24;

    /**
     * 右上角图标默认高度
     */
    public static final int RIGHT_TOP_DEFAULT_TARGET_HEIGHT = UVMarkLabelConstants.DP24;

    /**
     * 底部图片高度
     */
    public static final int BOTTOM_IMAGE_TARGET_HEIGHT = UVMarkLabelConstants.DP15;

    /**
     * Owns the target height state; drawLabel resets it before every draw.
     */
    private UVDrawBitmapHelper mDrawBitmapHelper;

    public UVImageIconDrawer(View view) {
        mDrawBitmapHelper = new UVDrawBitmapHelper(view);
    }

    /**
     * setTargetHeight must come first, because drawUrlImage reads that height while sizing the
     * rect.
     */
    public void drawLabel(Canvas canvas, AdMarkLabelInfo markLabelInfo, int width, int height, int largeModeHeight,
            int smallModeHeight) throws Exception {
        int curTargetHeight = getCurTargetHeight(markLabelInfo.getPosition(), largeModeHeight, smallModeHeight);

        mDrawBitmapHelper.setTargetHeight(curTargetHeight);
        mDrawBitmapHelper.drawUrlImage(canvas, markLabelInfo, width, height);
    }

    /**
     * Top-left uses the large height, top-right the small one, and both bottom corners a fixed
     * 15dp; any other position gets WRAP_CONTENT, but the helper then throws when placing the
     * rect.
     */
    private int getCurTargetHeight(int position, int largeModeHeight, int smallModeHeight) {
        int curTargetHeight;
        switch (position) {
            case 0:
                curTargetHeight = largeModeHeight;
                break;

            case 1:
                curTargetHeight = smallModeHeight;
                break;

            case 2:
            case 3:
                curTargetHeight = BOTTOM_IMAGE_TARGET_HEIGHT;
                break;

            default:
                curTargetHeight = ViewGroup.LayoutParams.WRAP_CONTENT;
                break;
        }

        return curTargetHeight;
    }
}
