/*
 * Decides whether a view of the given size counts as reduced, by comparing it with the screen size
 * held in AdCoreUtils. Sides are compared as long and short, so rotation does not matter.
 */
package com.tencent.qqlive.util;

import android.content.Context;
import android.content.res.Configuration;

import com.tencent.qqlive.qadcore.utility.AdCoreUtils;

public class QAdAnchorUtils {

    public static boolean isMiniscape(Context context, int width, int height) {
        boolean isMiniscape = false;
        int standardWidth = Math.max(AdCoreUtils.sWidth, AdCoreUtils.sHeight);
        int standardHeight = Math.min(AdCoreUtils.sWidth, AdCoreUtils.sHeight);
        int realWidth = Math.max(width, height);
        int realHeight = Math.min(width, height);
        int orientation = Configuration.ORIENTATION_UNDEFINED;
        try {
            orientation = context.getResources().getConfiguration().orientation;
        } catch (Throwable e) {
            e.printStackTrace();
        }
        // Portrait always counts as reduced. Otherwise both sides must be under 80%: on a
        // 1920x1080 screen, 1500x800 qualifies.
        if (orientation == Configuration.ORIENTATION_PORTRAIT
                || (realWidth < standardWidth * 0.8
                && realHeight < standardHeight * 0.8)) {
            isMiniscape = true;
        }
        return isMiniscape;
    }
}
