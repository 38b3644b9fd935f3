package com.zenvero;

import android.view.Window;
import android.view.WindowManager;

/**
 * ROM hooks for dark status bar text below API 23: window extra flags (MIUI) or the dark-icon
 * layout flag (Flyme).
 */
class RomUtils {
    static boolean supportsExtraFlagDarkMode() {
        try {
            Class.forName("android.view.MiuiWindowManager$LayoutParams");
            Window.class.getMethod("setExtraFlags", int.class, int.class);
            return true;
        } catch (Exception e) {
            return false;
        }
    }

    static boolean supportsActivityDarkMode() {
        try {
            WindowManager.LayoutParams.class.getDeclaredField("MEIZU_FLAG_DARK_STATUS_BAR_ICON");
            WindowManager.LayoutParams.class.getDeclaredField("meizuFlags");
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
