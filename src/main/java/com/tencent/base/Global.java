package com.tencent.base;

import android.content.Context;

/**
 * Holds the application context of the WNS base library, set once at start.
 */
public final class Global {

    private static Context context;

    private Global() {
    }

    public static void init(Context ctx) {
        context = ctx.getApplicationContext() != null ? ctx.getApplicationContext() : ctx;
    }

    /** As {@link #init(Context)}; the debug platform passes no second argument (null). */
    public static void init(Context ctx, Object unused) {
        init(ctx);
    }
}
