/*
 * Drives hot patching for the app through one process-wide instance. The host injects app info,
 * downloader, log, thread manager, report and preference helpers through the setters, then calls
 * init. init installs Tinker, records the current process name and starts a dedicated handler
 * thread. updatePatch hands patch requests to QgamePatchManager. notifySwitchFrontAndBack
 * schedules or cancels a KillProcessTask on that thread, and the task reads the static flags
 * mHasPatchUpdate and mIsNeedClearPatch only when it runs, not when it is posted.
 */
package com.tencent.qgame.component.hotfix;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qgame.component.hotfix.common.IAppInfo;
import com.tencent.qgame.component.hotfix.common.IDownLoader;
import com.tencent.qgame.component.hotfix.common.IReport;
import com.tencent.qgame.component.hotfix.okhttp.OkHttpFinal;
import com.tencent.qgame.component.hotfix.okhttp.OkHttpFinalConfiguration;
import com.tencent.qgame.component.hotfix.util.GameProcessUtils;
import com.tencent.qgame.component.hotfix.util.QgameHotFixUtils;
import com.tencent.shareprefrence.core.SharedPrefConfig;
import com.tencent.interfaces.thread.IThreadManager;
import com.tencent.tinker.entry.ApplicationLike;
import com.tencent.tinker.lib.library.TinkerLoadLibrary;
import com.tencent.tinker.lib.tinker.Tinker;
import com.tencent.tinker.lib.tinker.TinkerInstaller;
import com.tencent.tinker.lib.tinker.TinkerLoadResult;
import com.tencent.tinker.lib.util.TinkerLog;

/**
 * HotFixManager管理
 */
@SuppressLint("CreateNewThread")
public class HotFixManager {

    private static final String TAG = "HotFixManager";

    private IAppInfo appInfo;
    private IDownLoader downLoaderProxy;
    private TinkerLog.TinkerLogImp logProxy;

    private IThreadManager threadManager;
    private com.tencent.qgame.component.hotfix.common.IReport reportProxy;
    private com.tencent.shareprefrence.core.SharedPrefConfig mSPUtils;
    /**
     * Created in init on the hotfix_thread looper and null until then, so notifySwitchFrontAndBack
     * must not be called before init.
     */
    public Handler mHotfixHandler;

    public Application application;

    //区别补丁在前台还是后台
    public static final int FOREGROUND = 0;
    public static final int BACKGROUND = 1;
    /**
     * Filled in init from GameProcessUtils.myProcessName and stays empty until then.
     */
    public static String mProcessName = "";
    public static int switchType = FOREGROUND;
    public static boolean mHasPatchUpdate = false;
    public static boolean mIsNeedClearPatch = false;  //是否需要清除当前的所有补丁
    /**
     * Created on the first switch notification and reused afterwards, so removeCallbacks on a
     * return to the foreground cancels the same Runnable that was posted.
     */
    private KillProcessTask mKillAllProcess;


    /**
     * Holder idiom: the JVM creates instance when Holder is first touched, which is the first
     * getInstance call, and class initialization makes this thread-safe without locking.
     */
    private static class Holder {
        private static final HotFixManager instance = new HotFixManager();
    }

    public static HotFixManager getInstance() {
        return HotFixManager.Holder.instance;
    }

    private HotFixManager() {
    }

    public IAppInfo getAppInfo() {
        return appInfo;
    }

    public void setAppInfo(IAppInfo appInfo) {
        this.appInfo = appInfo;
    }

    public IDownLoader getDownLoaderProxy() {
        return downLoaderProxy;
    }

    public void setDownLoaderProxy(IDownLoader downLoader) {
        downLoaderProxy = downLoader;
    }

    public TinkerLog.TinkerLogImp getLogProxy() {
        return logProxy;
    }

    public void setLogProxy(TinkerLog.TinkerLogImp logProxy) {
        this.logProxy = logProxy;
    }

    public void setThreadManagerProxy(IThreadManager threadManager) {
        this.threadManager = threadManager;
    }

    public IThreadManager getThreadManagerProxy() {
        return threadManager;
    }

    public IReport getReportProxy() {
        return reportProxy;
    }

    public void setReportProxy(IReport reportProxy) {
        this.reportProxy = reportProxy;
    }

    public void setSPUtils(SharedPrefConfig utils) {
        mSPUtils = utils;
    }

    public SharedPrefConfig getSPUtils() {
        return mSPUtils;
    }

    /**
     * Prefers the injected SharedPrefConfig and falls back to the platform Context preferences
     * when none was set.
     */
    public SharedPreferences getSharedPreferences(Context context, String name, int mode) {
        return (mSPUtils == null) ? context.getSharedPreferences(name, mode) : mSPUtils.getSharedPreferences(context, name, mode);
    }

    /**
     * Call after setLogProxy and setThreadManagerProxy. The log proxy is handed on here, and a
     * missing thread manager makes the newFreeHandlerThread call below throw.
     */
    public void init(ApplicationLike applicationLike, Application application) {
        this.application = application;
        QgameTinkerManager.setTinkerApplicationLike(applicationLike);
        QgameTinkerManager.initFastCrashProtect();
        QgameTinkerManager.setUpgradeRetryEnable(true);
        TinkerInstaller.setLogIml(logProxy);
        //OkhttpFinal下载工具类参数设置
        OkHttpFinalConfiguration.Builder builder = new OkHttpFinalConfiguration.Builder();
        OkHttpFinal.getInstance().init(builder.build());
        //安装tinker
        try {
            // Any Throwable from Tinker installation or native library setup is reported and
            // swallowed, so the rest of init still runs and the handler thread is still created.
            QgameTinkerManager.installTinker(applicationLike);
            TinkerLoadLibrary.installNavitveLibraryABI(application, "armeabi-v7a");
        } catch (Throwable e) {
            e.printStackTrace();
            TDWReportUtils.reportException(e.getStackTrace()[1].getClassName(), e.getMessage(), Thread.currentThread().getName());
        }
        mProcessName = GameProcessUtils.myProcessName(application);
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("processName = ").append(mProcessName);
        StringOptimizer.recycleStringBuilder(logBuilder);
        TinkerLog.i(TAG, logBuilder.toString());
        //启动补丁处理线程
        HandlerThread hotfixThread = threadManager.newFreeHandlerThread("hotfix_thread", 0);
        hotfixThread.start();
        mHotfixHandler = new Handler(hotfixThread.getLooper());
    }


    /**
     * 加载补丁
     */
    public void updatePatch(long patchId) {
        try {
            // Patch updates run only in the main process once Tinker is installed; otherwise the
            // call does nothing. Throwables from the patch manager are caught here and never reach
            // the caller.
            if (Tinker.isTinkerInstalled() && GameProcessUtils.isMainProcess(application)) {
                TinkerLog.i(TAG, "main process , try to updatePatch");
                QgamePatchManager.getInstance(application).updatePatch(patchId);
            }
        } catch (Throwable e) {
            e.printStackTrace();
            TinkerLog.e(TAG, "updatePatch error ", e);
        }
    }

    /**
     * 通知前后台切换，切到后台后按配置的延时执行杀进程任务
     */
    public void notifySwitchFrontAndBack(int type) {
        StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("now is ").append((type == BACKGROUND) ? "background" : "foreground");
        StringOptimizer.recycleStringBuilder(logBuilder);
        TinkerLog.i(TAG, logBuilder.toString());
        switchType = type;
        if (mKillAllProcess == null) {
            mKillAllProcess = new KillProcessTask();
        }
        // postDelayed takes milliseconds. For example, with getProKillTime returning 30000, the
        // task runs 30 s after the app goes to the background unless a FOREGROUND call removes it
        // first.
        if (type == BACKGROUND) {
            mHotfixHandler.postDelayed(mKillAllProcess, QgamePatchManager.getInstance(application).getProKillTime());
        } else if (type == FOREGROUND) {
            mHotfixHandler.removeCallbacks(mKillAllProcess);
        } else {
            // Any other type is still stored in switchType and logged as foreground, but schedules
            // and cancels nothing.
            TinkerLog.i(TAG, "handleSwitchFrontAndBack type is error!");
        }
    }

    /**
     * 判断补丁是否加载成功
     * return boolean
     */
    public boolean isPatchLoadSuccess() {
        boolean isLoadSuccess = false;
        // A null load result counts as failure; otherwise only loadCode 0 is treated as success.
        TinkerLoadResult hotFixPlugin = Tinker.with(application).getTinkerLoadResultIfPresent();
        //加载结果
        if (hotFixPlugin != null && hotFixPlugin.loadCode == 0) {
            isLoadSuccess = true;
        }
        return isLoadSuccess;

    }


    /**
     * A pending clear takes precedence over a plain update: both paths kill all app processes, but
     * only the clear path wipes patch info first. With neither flag set, the task does nothing.
     */
    private class KillProcessTask implements Runnable {
        @Override
        public void run() {
            StringBuilder logBuilder = StringOptimizer.obtainStringBuilder().append("mIsNeedClearPatch = ").append(mIsNeedClearPatch).append(" , mHasPatchUpdate = ").append(mHasPatchUpdate);
            StringOptimizer.recycleStringBuilder(logBuilder);
            TinkerLog.i(TAG, logBuilder.toString());
            if (mIsNeedClearPatch) {
                TinkerLog.d(TAG, "clear all patch , kill all process");
                QgameHotFixUtils.clearAllPatchInfo(application);
                QgameHotFixUtils.killQgameAllProcess(application);
            } else if (mHasPatchUpdate) {
                TinkerLog.d(TAG, "kill all process");
                QgameHotFixUtils.killQgameAllProcess(application);
            }
        }
    }


}
