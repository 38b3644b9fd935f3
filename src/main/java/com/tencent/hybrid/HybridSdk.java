/*
 * A static facade that hands out the SDK's shared services (logging, settings, threads, downloads,
 * auth, reporting, URL config, device APIs). Each accessor forwards to the HybridManager singleton
 * at call time and caches nothing, so callers always get whatever the manager currently holds.
 */
package com.tencent.hybrid;

import android.app.Application;

import com.tencent.hybrid.config.UrlConfigInterface;
import com.tencent.hybrid.interfaces.AppSettingInterface;
import com.tencent.hybrid.interfaces.AuthorInterface;
import com.tencent.hybrid.interfaces.DeviceApiInterface;
import com.tencent.hybrid.interfaces.DownloadInterface;
import com.tencent.hybrid.interfaces.LogInterface;
import com.tencent.hybrid.interfaces.ReportInterface;
import com.tencent.hybrid.interfaces.ThreadInterface;

public class HybridSdk {

    /**
     * Process-wide switch that starts false and is read or set directly by other code.
     */
    public static boolean sIsJsApiDebuggable = false;
    public static boolean enableConsoleLogEvent = false;

    public static Application application() {
        return HybridManager.getInstance().getApplication();
    }

    public static boolean isDebugVersion() {
        // Shortcut for appSettings().isDebugVersion(); it reads through the same settings object
        // on every call.
        return HybridManager.getInstance().getAppSetting().isDebugVersion();
    }

    /**
     * Log Support
     * @return LogInterface
     */
    public static LogInterface logger() {
        return HybridManager.getInstance().getLogInterface();
    }

    /**
     * Config Support
     * 某个app的配置信息
     * @return appConfig
     */
    public static AppSettingInterface appSettings() {
        return HybridManager.getInstance().getAppSetting();
    }

    /**
     * Task Support
     * 任务处理
     * @return  {@link ThreadInterface}
     */
    public static ThreadInterface threadManager() {
        return HybridManager.getInstance().getThreadManager();
    }

    /**
     * Download Support
     * 下载处理
     * @return {@link DownloadInterface}
     */
    public static DownloadInterface downloader() { return HybridManager.getInstance().getDownloader(); }

    /**
     * Returns the manager's author service with no doc comment of its own; it follows the same
     * live lookup as the accessors above.
     */
    public static AuthorInterface author(){ return HybridManager.getInstance().getAuthor(); }

    /**
     * Report Support
     * 错误上报
     * @return  ReportInterface 定义错误上报接口
     */
    public static ReportInterface reporter(){return HybridManager.getInstance().getReporter();}

    /**
     * 获取配置管理类
     * @return UrlConfigInterface urlConfig配置文件
     */
    public static UrlConfigInterface configManager(){return HybridManager.getInstance().getUrlConfigManager();}

    /**
     * Device API access, resolved through the singleton on each call like every other accessor
     * here.
     */
    public static DeviceApiInterface deviceApi(){return HybridManager.getInstance().getDeviceApiInterface();}
}
