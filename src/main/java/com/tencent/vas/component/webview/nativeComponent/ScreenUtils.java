package com.tencent.vas.component.webview.nativeComponent;

import android.content.res.Resources;

/**
 * dp to pixel conversion with the system display density, rounded to the nearest pixel.
 */
class ScreenUtils {

    static int dpToPx(double dp) {
        return (int) Math.round(dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
