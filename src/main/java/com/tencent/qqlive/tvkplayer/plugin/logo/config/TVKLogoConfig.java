/*
 * Decides whether logo drawing may use hardware acceleration. isSupportLogoHardWareAccelerate
 * first checks the board platform against a comma-separated chip whitelist from player config and
 * returns true on a match. The board platform is read by reflection on
 * android.os.SystemProperties. Otherwise it requires API level 26 or higher plus the
 * enable_logo_draw_hardware switch, and it excludes one device model. The chip name is cached in a
 * static field after the first non-empty read.
 */
package com.tencent.qqlive.tvkplayer.plugin.logo.config;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.tvkplayer.tools.config.TVKMediaPlayerConfig;
import com.tencent.qqlive.tvkplayer.tools.utils.TVKLogUtil;

import java.lang.reflect.Method;

/**
 * Logo相关配置
 */
public class TVKLogoConfig {
    /**
     * Process-wide cache of the board platform string. Empty means it was not read yet or the read
     * gave nothing, so getCpuChip tries the reflective lookup again on the next call.
     */
    private static String mCpuChipModel = "";

    private static String getCpuChip(Context context) {
        String cpuStr = "";
        try {
            if (!TextUtils.isEmpty(mCpuChipModel)) {
                StringBuilder sb = StringOptimizer.obtainStringBuilder();
                sb.append("TVKLogoConfig").append(" chip=").append(mCpuChipModel);
                StringOptimizer.recycleStringBuilder(sb);
                TVKLogUtil.i("TVKLogoConfig", sb.toString());

                return mCpuChipModel;
            }
            // SystemProperties is a hidden platform class, so it is loaded by name and its static
            // get(String) is invoked reflectively. Any failure is caught below and leaves cpuStr
            // empty.
            Class<?> systemProperties = context.getClassLoader().loadClass("android.os.SystemProperties");
            Method get = systemProperties.getMethod("get", String.class);
            cpuStr = (String) get.invoke(systemProperties, "ro.board.platform");
        } catch (Exception e) {
            StringBuilder sb = StringOptimizer.obtainStringBuilder();
            sb.append("TVKLogoConfig").append(e.toString());
            StringOptimizer.recycleStringBuilder(sb);
            TVKLogUtil.i("TVKLogoConfig", sb.toString());
        }

        mCpuChipModel = cpuStr;

        return cpuStr;
    }

    private static boolean isWhiteListLogoHardWareAccelerate(Context context) {
        if (!TextUtils.isEmpty(TVKMediaPlayerConfig.PlayerConfig.logo_hardware_accelerate_chip_list.getValue())) {
            // Entries are compared case-insensitively and are not trimmed, so in a list like "a,
            // b" the second entry is " b" with a leading space.
            String[] array = TVKMediaPlayerConfig.PlayerConfig.logo_hardware_accelerate_chip_list.getValue().split(",");
            String cpuChip = getCpuChip(context);
            // An unreadable chip never matches, even if the list has an empty entry.
            if (TextUtils.isEmpty(cpuChip)) {
                return false;
            }

            for (int i = 0; i < array.length; i++) {
                if (cpuChip.equalsIgnoreCase(array[i])) {
                    TVKLogUtil.i("TVKLogoConfig", "TVKLogoConfig logo hardware accelerate chip " + " in white list!");
                    return true;
                }
            }
        }

        return false;
    }

    public static boolean isSupportLogoHardWareAccelerate(Context context) {
        if (isWhiteListLogoHardWareAccelerate(context)) {
            TVKLogUtil.i("TVKLogoConfig", "TVKLogoConfig chip" + " in white list!");
            return true;
        }

        // Outside the whitelist, hardware drawing needs both API level 26 or higher and the config
        // switch; if either is missing the result is false.
        if (Build.VERSION.SDK_INT < 26 || !TVKMediaPlayerConfig.PlayerConfig.enable_logo_draw_hardware.getValue()) {
            return false;
        }

        // 该机型不使用硬件绘制
        if ("SM-G9350".equals(Build.MODEL)) {
            return false;
        }

        TVKLogUtil.i("TVKLogoConfig", "TVKLogoConfig use hardware");
        return true;
    }
}
