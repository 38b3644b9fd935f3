/*
 * Detects a display cutout by trying three vendor-specific probes, and reads the status bar height
 * from the platform's dimension resources. hasNotchInScreen ORs the three probes. Each probe
 * catches its own failures and returns false, so a device without a probe's class or feature adds
 * nothing to the result. No state is kept between calls.
 */
package com.tencent.qqlive.qadutils.tools;

import android.content.Context;
import android.os.Build;

import com.tencent.qqlive.qadutils.QAdLog;

import java.lang.reflect.Method;

public class CameraNotchFitUtil {
    /**
     * Passed as the argument to the isFeatureSupport method that hasNotchInScreenAtVoio finds by
     * reflection.
     */
    public static final int NOTCH_IN_SCREEN_VOIO = 32;
    public static final int ROUNDED_IN_SCREEN_VOIO = 8;

    public static boolean hasNotchInScreen(Context context) {
        // The OR short-circuits, so later probes run only while the earlier ones return false.
        return (hasNotchInOppo(context) || hasNotchInScreenAtVoio(context) || hasNotchInHuaWei(context));
    }


    /**
     * 判断华为手机是否刘海屏
     */
    public static boolean hasNotchInHuaWei(Context context) {
        boolean ret = false;
        try {
            ClassLoader cl = context.getClassLoader();
            // Loaded by name through the context's class loader, so the code runs on any device;
            // where the class is absent, ClassNotFoundException is caught and false is returned.
            Class HwNotchSizeUtil = cl.loadClass("com.huawei.android.util.HwNotchSizeUtil");
            Method get = HwNotchSizeUtil.getMethod("hasNotchInScreen");
            // The Class object is passed as receiver, which invoke accepts only for a static
            // method; any failure falls into the catch blocks and leaves ret false.
            ret = (boolean) get.invoke(HwNotchSizeUtil);
        } catch (ClassNotFoundException e) {
            QAdLog.e("test", "hasNotchInScreen ClassNotFoundException");
        } catch (NoSuchMethodException e) {
            QAdLog.e("test", "hasNotchInScreen NoSuchMethodException");
        } catch (Exception e) {
            QAdLog.e("test", "hasNotchInScreen Exception");
        }
        return ret;
    }

    public static boolean hasNotchInOppo(Context context) {
        boolean ret = false;
        try {
            // A PackageManager feature query; a device that does not declare the feature gets
            // false.
            ret = context.getPackageManager()
                    .hasSystemFeature("com.oppo.feature.screen.heteromorphism");
        } catch (Exception e) {
            QAdLog.e("test", "hasNotchInScreen Exception");
        }
        return ret;
    }

    /**
     * VIVO判断是否有刘海屏
     */
    public static boolean hasNotchInScreenAtVoio(Context context) {
        boolean ret = false;
        try {
            ClassLoader classLoader = context.getClassLoader();
            Class FtFeature = classLoader.loadClass("android.util.FtFeature");
            // Scans the declared methods for the first case-insensitive name match instead of
            // looking up an exact signature; if nothing matches, ret stays false.
            Method[] methods = FtFeature.getDeclaredMethods();
            if (methods != null) {
                for (int i = 0; i < methods.length; i++) {
                    Method method = methods[i];
                    if (method.getName().equalsIgnoreCase("isFeatureSupport")) {
                        ret = (boolean) method.invoke(FtFeature, NOTCH_IN_SCREEN_VOIO);
                        break;
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return ret;
    }

    /**
     * 判断是不是 android p以上
     */
    public static boolean isAndroidPNotch(Context context) {
        // API level 28 is Android 9 (Pie).
        return Build.VERSION.SDK_INT >= 28;
    }


    /**
     * 获取状态栏的高度
     *
     * @return 高度px
     */
    public static int getStatusBarHeight(Context context) {
        // Stays -1 when the platform resource is not found, so callers must handle a negative
        // height.
        int statusBarHeight = -1;
        int resourceId = context.getResources()
                .getIdentifier("status_bar_height", "dimen", "android");

        // 根据资源ID获取响应的尺寸值
        if (resourceId > 0) {
            // getDimensionPixelOffset truncates the dimension to whole pixels.
            statusBarHeight = context.getResources().getDimensionPixelOffset(resourceId);
        }
        return statusBarHeight;
    }


}
