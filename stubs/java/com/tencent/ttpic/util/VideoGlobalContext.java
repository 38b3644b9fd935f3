package com.tencent.ttpic.util;

import android.content.Context;

/** Stand-in for the AEKit/ttpic camera-effects SDK (not served): only the members the app calls. The application context the SDK works with. */
public final class VideoGlobalContext {
    private static Context context;

    private VideoGlobalContext() {
    }

    public static void setContext(Context ctx) {
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
