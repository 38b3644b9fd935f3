// Stand-in for the WNS SDK base library (not in the tree; the WNS server and the SDK service that talks to it
// can't be had): the base library's screen state.
package com.tencent.base.os.info;

import android.content.Context;
import android.os.PowerManager;

import com.tencent.base.AppContext;

public final class ScreenUtil {
    private ScreenUtil() {
    }

    public static boolean isScreenOn() {
        PowerManager manager = (PowerManager) AppContext.getContext().getSystemService(Context.POWER_SERVICE);
        return manager != null && manager.isInteractive();
    }
}
