package com.tencent.qqlive.qadutils;

import com.tencent.qqlive.qadconfig.util.QADUtil;

import java.io.File;

/** Stand-in (the ad SDK's pause-ad helpers, missing from the tree): the MD5 names its file cache uses. */
public class PauseAdUtils {
    public static String getFileMD5(File file) {
        return file == null ? null : QADUtil.toMd5(file);
    }

    public static String getStrMd5(String str) {
        return QADUtil.toMd5(str);
    }
}
