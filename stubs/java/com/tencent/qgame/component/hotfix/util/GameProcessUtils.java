// Stand-in for the hot-fix component's process helpers (its util package is missing from the tree): this
// process's name, and whether it is the main process (named as the package).
package com.tencent.qgame.component.hotfix.util;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.os.Process;

public class GameProcessUtils {
    public static String myProcessName(Context context) {
        if (context == null) {
            return "";
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.pid == Process.myPid()) {
                    return info.processName;
                }
            }
        }
        return Application.getProcessName();
    }

    public static boolean isMainProcess(Context context) {
        return context != null && context.getPackageName().equals(myProcessName(context));
    }
}
