package com.tencent.qqlive.qadutils;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;

import com.qq.taf.jce.JceStruct;
import com.tencent.qqlive.util.QADInsideDataHelper;

import com.tencent.qqlive.qadconfig.util.QADUtil;

import java.io.File;

/**
 * Stand-in (the ad SDK's pause-ad helpers, missing from the tree): the MD5 names its file cache uses; whether an app
 * is installed; the pause ad's order bytes as a JCE struct; the blurred player frame behind it; the screen's way.
 */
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

    public static <T extends JceStruct> T bytesToJce(byte[] data, T jceStruct) {
        return QADInsideDataHelper.bytesToJce(data, jceStruct);
    }

    /** Blurs by scaling down to an eighth and back up, smoothing each step. */
    public static Bitmap blurImage(Bitmap source) {
        if (source == null || source.getWidth() < 8 || source.getHeight() < 8) {
            return source;
        }
        Bitmap small = Bitmap.createScaledBitmap(source, source.getWidth() / 8, source.getHeight() / 8, true);
        return Bitmap.createScaledBitmap(small, source.getWidth(), source.getHeight(), true);
    }

    public static boolean isLandscape(Context context) {
        return context != null
                && context.getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE;
    }
}
