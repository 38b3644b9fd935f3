// Stand-in for DoKit's device utils (debug tool kit, not served in this generation): free/total space of the
// external storage and of the data partition as "free/total", and whether an su binary stands on the device.
package com.didichuxing.doraemonkit.util;

import android.content.Context;
import android.os.Environment;
import android.os.StatFs;
import android.text.format.Formatter;

import java.io.File;

public class DeviceUtils {

    public static String getSDCardSpace(Context context) {
        return space(context, Environment.getExternalStorageDirectory());
    }

    public static String getRomSpace(Context context) {
        return space(context, Environment.getDataDirectory());
    }

    private static String space(Context context, File dir) {
        try {
            StatFs stat = new StatFs(dir.getPath());
            return Formatter.formatFileSize(context, stat.getAvailableBytes()) + "/"
                    + Formatter.formatFileSize(context, stat.getTotalBytes());
        } catch (IllegalArgumentException e) {
            return "unknown";
        }
    }

    public static boolean isRoot(Context context) {
        for (String dir : new String[]{"/system/bin/", "/system/xbin/", "/sbin/", "/su/bin/"}) {
            if (new File(dir + "su").exists()) {
                return true;
            }
        }
        return false;
    }
}
