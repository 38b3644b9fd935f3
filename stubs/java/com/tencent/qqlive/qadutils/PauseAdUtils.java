package com.tencent.qqlive.qadutils;

import android.content.Context;

import com.tencent.qqlive.qadconfig.util.QADUtil;

import java.io.File;

/** Stand-in (the ad SDK's pause-ad helpers, missing from the tree): the MD5 names its file cache uses; whether an app is installed. */
public class PauseAdUtils {
    public static String getFileMD5(File file) {
        return file == null ? null : QADUtil.toMd5(file);
    }

    public static String getStrMd5(String str) {
        return QADUtil.toMd5(str);
    }

    public static boolean isAppInstalled(Context context, String packageName) {
        return Utils.isAppInstalled(context, packageName, 0);
    }
}
