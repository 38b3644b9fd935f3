/*
 * Static entry points that forward each call to an internal component. Plugin registration and
 * dispatch go to SdkPluginManager.INSTANCE, host callbacks are stored on LogHostManager.INSTANCE,
 * and native-log loading, init and writer choice go to their own helpers. The class keeps no state
 * of its own.
 */
package com.tencent.mtt.log.access;

import com.tencent.mtt.log.internal.LogHostManager;
import com.tencent.mtt.log.internal.SdkLauncher;
import com.tencent.mtt.log.internal.SdkPluginManager;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.internal.result.TaskExecutor;
import com.tencent.mtt.log.internal.storage.SettingsHelper2;
import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.internal.write.XlogSoLoader;

import java.io.File;

public final class LogSdkExt {
    /**
     * The first-init flag is cleared before logging, so only a call made while the flag is still
     * set writes the first-launch user action; every later call does nothing.
     */
    static void checkFirstLaunch() {
        if (SettingsHelper2.isFirstInit()) {
            SettingsHelper2.setFirstInit(false);
            Logs.logUserAction(LogConstant.TAG_FOR_STATE_CHANGE, "[ID_INFO_0001] first launch");
        }
    }

    public static void addPlugin(int i, LogInterfaces.ITeslyPlugin plugin) {
        SdkPluginManager.INSTANCE.addPlugin(i, plugin);
    }

    public static void enableSdkLog(boolean enabled) {
        InternalLog.setDebugEnabled(enabled);
    }

    /**
     * Returns the same LogHostManager singleton that setNetworkMonitor, setPrinter and setToaster
     * configure.
     */
    public static LogInterfaces.IHostStateListener getHostStateListener() {
        return LogHostManager.INSTANCE;
    }

    public static LogInterfaces.IPluginTaskExecutor getPluginTaskExecutor() {
        return TaskExecutor.INSTANCE;
    }

    public static LogInterfaces.ISharedPreference getSharedPreference() {
        return SettingsHelper2.getSharedPreference();
    }

    /**
     * Native-log init is started with a null argument to SdkLauncher.initXlog.
     */
    public static void initXlog() {
        SdkLauncher.initXlog(null);
    }

    public static int loadXlogSo(File file) {
        return XlogSoLoader.INSTANCE.loadXlog(file);
    }

    /**
     * The varargs array goes unchanged to SdkPluginManager.callPlugins, the same manager that
     * addPlugin registers plugins with.
     */
    public static void onUserAction(Object... args) {
        SdkPluginManager.INSTANCE.callPlugins(args);
    }

    public static void printReservedLog(String tag, String message) {
        Logs.logReserved(tag, message);
    }

    public static void printUserAction(String tag, String message) {
        Logs.logUserAction(tag, message);
    }

    public static void selectWriterType(int i) {
        LogWriterManager.selectWriterType(i);
    }

    public static void setNetworkMonitor(LogInterfaces.LogSDKNetworkMonitor monitor) {
        LogHostManager.INSTANCE.setNetworkMonitor(monitor);
    }

    public static void setPrinter(LogInterfaces.IExternalInfoPrinter printer) {
        LogHostManager.INSTANCE.setExternalInfoPrinter(printer);
    }

    public static void setToaster(LogInterfaces.IToaster toaster) {
        LogHostManager.INSTANCE.setToaster(toaster);
    }
}
