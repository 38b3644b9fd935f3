/*
 * Reads a MID from Settings.System under the key for the type, logging each read.
 */
package com.tencent.report.mid;

import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.device.util.DebugLog;

public class SettingsMidProvider extends MidProvider {

    public SettingsMidProvider(Context context) {
        super(context);
    }

    @Override
    protected boolean isSupported() {
        // The provider is off from API 23 onward; below that it is used only when the app holds
        // WRITE_SETTINGS.
        return Build.VERSION.SDK_INT >= 23 ? false : ReportUtils.hasPermission(this.context, "android.permission.WRITE_SETTINGS");
    }

    @Override
    protected String readValue(int type) {
        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("read mid type ").append(type).append("  from Settings.System");
        StringOptimizer.recycleStringBuilder(builder);
        DebugLog.logDebug(builder.toString());
        try {
            return Settings.System.getString(this.context.getContentResolver(), getKey(type));
        } catch (Throwable e) {
            return "";
        }
    }
}
