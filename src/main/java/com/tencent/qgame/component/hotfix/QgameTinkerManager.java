/*
 * Keeps Tinker's one-time setup state in static fields: the ApplicationLike that the caller
 * stores, a default uncaught-exception handler created on first use, and a flag that limits
 * installation to one run. setTinkerApplicationLike must run before getApplication or
 * setUpgradeRetryEnable, because both use the stored ApplicationLike. Either install method may be
 * used. The first one to finish sets isInstalled, and any later call to either method only logs a
 * warning and returns.
 */
package com.tencent.qgame.component.hotfix;

import android.app.Application;

import com.tencent.qgame.component.hotfix.reporter.QgameLoadReporter;
import com.tencent.qgame.component.hotfix.reporter.QgamePatchListener;
import com.tencent.qgame.component.hotfix.reporter.QgamePatchReporter;
import com.tencent.qgame.component.hotfix.service.QgameResultService;
import com.tencent.qgame.component.hotfix.util.QgameUncaughtExceptionHandler;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.patch.UpgradePatch;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.util.TinkerLog;
import com.tencent.tinker.lib.util.UpgradePatchRetry;

/**
 * 此类主要是用来安装Tinker的工具类
 */
public class QgameTinkerManager {

    private static final String TAG = "Tinker.QgameTinkerManager";

    /**
     * Null until setTinkerApplicationLike runs, so getApplication and setUpgradeRetryEnable throw
     * NullPointerException if they are called first.
     */
    private static ApplicationLike mApplicationLike = null;

    private static QgameUncaughtExceptionHandler mUncaughtExceptionHandler = null;

    // 是否加载过
    private static boolean isInstalled = false;

    public static void setTinkerApplicationLike(ApplicationLike appLike) {
        mApplicationLike = appLike;
    }

    public static ApplicationLike getTinkerApplicationLike() {
        return mApplicationLike;
    }

    public static Application getApplication() {
        return mApplicationLike.getApplication();
    }


    public static void initFastCrashProtect() {
        // Only the first call creates the handler and makes it the default for all threads; later
        // calls keep the one already installed.
        if (mUncaughtExceptionHandler == null) {
            mUncaughtExceptionHandler = new QgameUncaughtExceptionHandler();
            Thread.setDefaultUncaughtExceptionHandler(mUncaughtExceptionHandler);
        }
    }

    public static void setUpgradeRetryEnable(boolean enable) {
        // Passes the flag to Tinker's UpgradePatchRetry for this application.
        UpgradePatchRetry.getInstance(mApplicationLike.getApplication()).setRetryEnable(enable);
    }

    /**
     * Tinker 初始化
     */
    public static void installTinkerDefault(ApplicationLike appLike) {
        // This flag is shared with installTinker, so after either install method succeeds, a call
        // to either one is ignored.
        if (isInstalled) {
            TinkerLog.w(TAG, "install tinker, but has installed, ignore");
            return;
        }

        // 使用默认的初始化参数 完成安装
        TinkerInstaller.install(appLike);
        isInstalled = true;
    }

    /**
     * Tinker 初始化
     */
    public static void installTinker(ApplicationLike appLike) {
        if (isInstalled) {
            TinkerLog.w(TAG, "install tinker, but has installed, ignore");
            return;
        }

        // Installs Tinker with this package's load reporter, patch reporter, patch listener and
        // result service, plus a new UpgradePatch, in place of installTinkerDefault's default
        // parameters.
        TinkerInstaller.install(appLike,
                new QgameLoadReporter(appLike.getApplication()),
                new QgamePatchReporter(appLike.getApplication()),
                new QgamePatchListener(appLike.getApplication()),
                QgameResultService.class,
                new UpgradePatch());

        // The flag is set only after install returns, so if install throws, the flag stays false
        // and a later call tries again.
        isInstalled = true;
    }

}
