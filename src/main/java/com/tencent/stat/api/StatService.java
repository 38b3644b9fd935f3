package com.tencent.stat.api;

import android.content.Context;

import com.tencent.O00000oo.O00000Oo.O000000o.exception.ErrorReporter;

/** The player analytics SDK's entry for its own failures: they go to the SDK's error reporter. */
public class StatService {
    public static void reportException(Context context, String message, Throwable throwable, int code) {
        ErrorReporter.getInstance(context).report(throwable, code, message);
    }
}
