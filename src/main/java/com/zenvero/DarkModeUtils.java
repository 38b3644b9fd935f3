package com.zenvero;

import android.app.Activity;
import android.view.Window;
import androidx.core.graphics.ColorUtils;
import android.view.WindowManager;

import java.lang.reflect.Field;

/** Sets the ROM-specific dark bar flags that RomUtils detects, and tells dark colours from light ones. */
public class DarkModeUtils {
    /** Whether color's luminance, in percent, is below threshold. */
    public static boolean isDarkColor(int color, int threshold) {
        return ColorUtils.calculateLuminance(color) * 100 < threshold;
    }

    static void setWindowExtraFlag(Window window, String flagName, boolean dark) {
        try {
            Class<?> params = Class.forName("android.view.MiuiWindowManager$LayoutParams");
            int flag = params.getField(flagName).getInt(params);
            window.getClass().getMethod("setExtraFlags", int.class, int.class)
                    .invoke(window, dark ? flag : 0, flag);
        } catch (Exception e) {
            // not supported by this ROM
        }
    }

    static void setActivityDarkMode(Activity activity, boolean dark) {
        try {
            WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
            Field darkFlag = WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            Field meizuFlags = WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            darkFlag.setAccessible(true);
            meizuFlags.setAccessible(true);
            int bit = darkFlag.getInt(null);
            int value = meizuFlags.getInt(lp);
            meizuFlags.setInt(lp, dark ? (value | bit) : (value & ~bit));
            activity.getWindow().setAttributes(lp);
        } catch (Exception e) {
            // not supported by this ROM
        }
    }
}
