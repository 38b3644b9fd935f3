package com.tencent.ttpic.baseutils.bitmap;

import android.content.Context;

/** Stand-in for the AEKit/ttpic camera-effects SDK (not served): only the members the app calls. The context the SDK's bitmap helpers read resources with. */
public final class BitmapUtils {
    public static Context context;

    private BitmapUtils() {
    }
}
