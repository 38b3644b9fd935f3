package com.tencent.acstat.common;

import android.app.Application;
import android.content.Context;

/** Stand-in (the statistics SDK's helper, not served): a key is kept per process (another process's keys get its name). */
public final class StatCommonHelper {
    public static String getTagForConcurrentProcess(Context context, String tag) {
        String process = Application.getProcessName();
        return process == null || process.equals(context.getPackageName()) ? tag : tag + "_" + process;
    }
}
