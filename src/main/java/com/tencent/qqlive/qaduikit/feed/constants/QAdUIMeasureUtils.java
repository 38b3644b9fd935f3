package com.tencent.qqlive.qaduikit.feed.constants;

import android.graphics.Paint;
import android.text.TextUtils;

import com.tencent.qqlive.qaduikit.feed.utils.QAdUIUtils;

/**
 * Measures text as the feed card draws it, for text sizes given in dp.
 */
class QAdUIMeasureUtils {

    private static Paint paintOf(float textSizeDip) {
        Paint paint = new Paint();
        paint.setTextSize(QAdUIUtils.dip2px(textSizeDip));
        return paint;
    }

    /** The line height (descent minus ascent) of text of the given size, in px. */
    static float getFontHeightByDip(float textSizeDip) {
        Paint.FontMetrics fm = paintOf(textSizeDip).getFontMetrics();
        return fm.descent - fm.ascent;
    }

    /** The width of the text at the given size, in px; 0 for empty text. */
    static float getFontWidthByDip(String text, float textSizeDip) {
        if (TextUtils.isEmpty(text)) {
            return 0;
        }
        return paintOf(textSizeDip).measureText(text);
    }
}
