/*
 * Receives one event per call with the activity and class names, a view description, and view and
 * bitmap sizes; url, view patterns and module may be null.
 */
package com.tencent.dorlevel.bitmapmonitor;

import androidx.annotation.Nullable;

public interface EventReporter {

    /**
     * 报告事件
     */

    public void report(String activityName,
        String className,
        String viewDesc,
        int viewSizeWidth,
        int viewSizeHeight,
        int bitmapSizeWidth,
        int bitmapSizeHeight,
        @Nullable String url,
        @Nullable String viewPatterns,
        @Nullable String module);

}
