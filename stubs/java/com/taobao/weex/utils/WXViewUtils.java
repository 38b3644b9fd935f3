// Stand-in for the Weex SDK (pre-0.19 API; not served): the screen width a page's viewport scales from.
package com.taobao.weex.utils;

import android.content.Context;

public class WXViewUtils {
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }
}
