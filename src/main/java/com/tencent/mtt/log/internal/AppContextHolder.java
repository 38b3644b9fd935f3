/*
 * Keeps one process-wide Android Context for the SDK: setContext stores the application context
 * and rejects null with error 7001, and getContext returns null until then.
 */
package com.tencent.mtt.log.internal;

import android.content.Context;

import com.tencent.mtt.log.internal.error.InitException;

public class AppContextHolder {

    private static Context context;

    public static Context getContext() {
        return context;
    }

    static void setContext(Context context) throws InitException {
        if (context == null) {
            throw new InitException(7001, "INIT_ERROR_CONTEXT_NULL");
        }
        AppContextHolder.context = context.getApplicationContext();
    }
}
