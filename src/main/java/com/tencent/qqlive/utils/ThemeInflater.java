package com.tencent.qqlive.utils;

import android.content.res.Resources;

/**
 * The theme the app's views are inflated with: the Application's theme.
 */
public class ThemeInflater {
    public static Resources.Theme getCurrentTheme() {
        return UtilsConfig.getAppContext() == null ? null : UtilsConfig.getAppContext().getTheme();
    }
}
