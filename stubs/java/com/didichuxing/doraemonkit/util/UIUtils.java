// Stand-in for DoKit's UI utils (debug tool kit, not served in this generation): the display's density, width
// and full (real) height in pixels.
package com.didichuxing.doraemonkit.util;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.view.WindowManager;

import com.tencent.dorlevel.BaseApplicationLike;

public class UIUtils {

    public static float getDensity() {
        return Resources.getSystem().getDisplayMetrics().density;
    }

    public static int getWidthPixels() {
        return Resources.getSystem().getDisplayMetrics().widthPixels;
    }

    public static int getRealHeightPixels() {
        WindowManager wm = (WindowManager) BaseApplicationLike.gApplicationLike.getApplication()
                .getSystemService(Context.WINDOW_SERVICE);
        Point size = new Point();
        wm.getDefaultDisplay().getRealSize(size);
        return size.y;
    }
}
