// Stand-in for the hot-fix component's helpers (its util package is missing from the tree): room and memory
// checks for a patch, clearing the patch folders, ending the app's processes, a crash's text.
package com.tencent.qgame.component.hotfix.util;

import android.app.ActivityManager;
import android.content.Context;
import android.os.Environment;
import android.os.Process;

import com.tencent.tinker.loader.shareutil.SharePatchFileUtil;

import java.io.File;
import java.io.PrintWriter;
import java.io.StringWriter;

public class QgameHotFixUtils {
    /** 0 when the patch can be applied; -36 without the room it needs, -37 with under 45 MB of heap. */
    public static int checkForPatchRecover(long roomSize, int maxMemory) {
        if (Environment.getDataDirectory().getUsableSpace() < roomSize) {
            return -36;
        }
        return maxMemory < 45 ? -37 : 0;
    }

    public static void clearAllPatchInfo(Context context) {
        delete(new File(context.getApplicationInfo().dataDir, "tinker"));
        delete(SharePatchFileUtil.getPatchTempDirectory(context));
    }

    private static void delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        file.delete();
    }

    /** Ends the app's other processes, then this one. */
    public static void killQgameAllProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null && am.getRunningAppProcesses() != null) {
            for (ActivityManager.RunningAppProcessInfo info : am.getRunningAppProcesses()) {
                if (info.uid == Process.myUid() && info.pid != Process.myPid()) {
                    Process.killProcess(info.pid);
                }
            }
        }
        Process.killProcess(Process.myPid());
    }

    public static String getExceptionCauseString(Throwable throwable) {
        if (throwable == null) {
            return "";
        }
        StringWriter out = new StringWriter();
        throwable.printStackTrace(new PrintWriter(out));
        return out.toString();
    }
}
