/*
 * Holds device details in static fields that init fills from android.os.Build and the context's
 * package name; until init runs they are empty strings and osType is -1.
 */
package com.tencent.wns.report.send;

import android.content.Context;
import android.os.Build;

/**
 * 设备信息
 *
 */
public class DeviceInfo2 {

    /**
     * 设备信息
     */
    public static String deviceInfo = "";

    /**
     * 操作系统类型
     *
     */
    public static byte osType = -1;

    public static String packageName = "";

    public static String brand = "";

    public static String model = "";


    public static void init(final Context context) {
        deviceInfo = buildDeviceInfo();
        osType = 1;
        packageName = context.getPackageName();

        brand = getBrand();
        model = getModel();
    }



    /**
     * Produces the form "MODEL;Android RELEASE,level SDK".
     */
    private static String buildDeviceInfo() {
        StringBuffer deviceInfo = new StringBuffer();
        String model = getModel();
        deviceInfo.append(model);
        deviceInfo.append(";Android ").append(getOsRelease()).append(",level ")
                .append(getSdkVersion());
        return deviceInfo.toString();
    }

    /**
     * Each getter returns the literal "null" when reading Build throws, except getBrand, which
     * returns a null reference.
     */
    private static String getModel() {
        String ret = "null";
        try {
            ret = Build.MODEL;
        } catch (Throwable e) {
        }
        return ret;
    }

    private static String getOsRelease() {
        String ret = "null";
        try {
            ret = Build.VERSION.RELEASE;
        } catch (Throwable e) {
        }
        return ret;
    }

    private static String getSdkVersion() {
        String ret = "null";
        try {
            ret = Build.VERSION.SDK;
        } catch (Throwable e) {
        }
        return ret;
    }

    private static String getBrand() {
        String ret = null;
        try {
            ret = Build.BRAND;
        } catch (Throwable e) {
        }
        return ret;
    }

}
