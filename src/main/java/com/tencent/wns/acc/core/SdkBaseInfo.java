/*
 * Holds process-wide SDK state in static fields and sets it up through init, which records the app
 * id, test-mode flag, pid, package and process names, then starts two background HandlerThreads
 * whose handlers other code reaches through the getters. The worker thread's first task refreshes
 * NetworkState and loads the app's version code and label. Until that task runs, appName and
 * appVersionCode keep their defaults. Methods that go through hostEnv, such as getContext and
 * getConfigInt, need init to have run first, because hostEnv is null until then.
 */
package com.tencent.wns.acc.core;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Process;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.wns.env.Environment2;
import com.tencent.wns.acc.core.net.InitParam;
import com.tencent.wns.acc.core.net.NetworkState;
import com.tencent.wns.env.impl.log.HlAccLogger;
import com.tencent.wns.env.impl.log.ProcessNameCache;
import com.tencent.wns.env.impl.log.SystemInfo;

public class SdkBaseInfo {
    private static int appId = 0;
    /**
     * Bound to the looper of the "HLAcc_Worker_<appId>" thread started in init; null before init.
     */
    private static Handler workerHandler;
    /**
     * Bound to the looper of the "HLAcc_Report_<appId>" thread started in init; null before init.
     */
    private static Handler reportHandler;
    private static Environment2 hostEnv;

    private static String packageName = "";
    public static String appName = "";
    public static int appVersionCode = 0;

    private static String processName = "";
    public static int pid = -1;
    private static boolean isMainProcess = false;
    private static String processTag = "";

    public static volatile boolean sdkReady = false;
    public static boolean enabled = true;

    private static boolean isTestMode = false;

    /**
     * Each call starts two new HandlerThreads and overwrites both handler fields. The initParam
     * argument is not read here; the app id comes from the appId parameter.
     */
    public static void init(int appId, final InitParam initParam, Environment2 environment) {
        StringBuilder stringBuilder = StringOptimizer.obtainStringBuilder();
        stringBuilder.append("initSDKBaseInfo,isTestMode:")
                .append(environment.isTestMode())
                .append(",appid:")
                .append(appId);
        StringOptimizer.recycleStringBuilder(stringBuilder);
        HlAccLogger.verbose("SDKBaseInfo", stringBuilder.toString());

        isTestMode = environment.isTestMode();

        pid = Process.myPid();
        Context context = environment.getContext();

        packageName = context.getPackageName();
        SdkBaseInfo.appId = appId;
        hostEnv = environment;

        // 获取进程名与子进程Tag，并判断是否是主进程
        processName = ProcessNameCache.getProcessName(context, packageName);
        // On the first call processTag is still empty, so the tag is taken from processName, the
        // part after the first ':'.
        processTag = getProcessTag();

        // Main process only when the process name equals the package name exactly. For example,
        // "com.example.app" is the main process and "com.example.app:push" is not.
        isMainProcess = packageName.equals(processName);

        StringBuilder workerThreadNameBuilder = StringOptimizer.obtainStringBuilder();
        // For appId 1000 the worker thread is named "HLAcc_Worker_1000"; the report thread below
        // follows the same pattern.
        workerThreadNameBuilder.append("HLAcc_Worker_").append(appId);
        StringOptimizer.recycleStringBuilder(workerThreadNameBuilder);
        String workerThreadName = workerThreadNameBuilder.toString();

        // start worker thread
        HandlerThread workerThread = new HandlerThread(workerThreadName, Process.THREAD_PRIORITY_BACKGROUND);
        workerThread.start();
        // getLooper blocks until the started thread has prepared its looper, so the Handler is
        // always bound to a live looper.
        Looper workerLooper = workerThread.getLooper();
        workerHandler = new Handler(workerLooper);

        StringBuilder reportThreadNameBuilder = StringOptimizer.obtainStringBuilder();
        reportThreadNameBuilder.append("HLAcc_Report_").append(appId);
        StringOptimizer.recycleStringBuilder(reportThreadNameBuilder);
        String reportThreadName = reportThreadNameBuilder.toString();

        // start report thread
        HandlerThread reportThread = new HandlerThread(reportThreadName, Process.THREAD_PRIORITY_BACKGROUND);
        reportThread.start();
        Looper reportLooper = reportThread.getLooper();
        reportHandler = new Handler(reportLooper);

        // Runs on the worker thread, so the network snapshot and package lookup stay off the
        // caller's thread. Any failure in the lookup is swallowed, which leaves appVersionCode at
        // 0 and appName empty.
        workerHandler.post(new Runnable() {
            @Override
            public void run() {
                NetworkState.refresh();
                try {
                    Context context = hostEnv.getContext();
                    PackageManager pm = context.getPackageManager();
                    PackageInfo packageInfo = pm.getPackageInfo(context.getPackageName(), 0);
                    appVersionCode = packageInfo.versionCode;
                    appName = packageInfo.applicationInfo.loadLabel(pm).toString();
                } catch (Throwable th) {
                }
            }
        });
    }

    /**
     * Throws NullPointerException if init has not run, since hostEnv is still null.
     */
    public static Context getContext() {
        return hostEnv.getContext();
    }

    public static boolean isTestMode() {
        return isTestMode;
    }

    public static int getAppId() {
        return appId;
    }

    public static void setAppId(int appId) {
        SdkBaseInfo.appId = appId;
    }

    public static String getPackageName() {
        return packageName;
    }

    /**
     * Passes the range and default straight to the host environment. Before init this throws
     * NullPointerException, which ParamClamper.getClampedConfig catches and turns into the
     * default.
     */
    public static int getConfigInt(String key, int min, int max, int def) {
        return hostEnv.getConfigInt(key, min, max, def);
    }

    /*
     * 子进程的Tag区分
     */
    public static String getProcessTag() {
        String tag = "";
        if (!SystemInfo.isBlank(processTag)) {
            tag = processTag;
        } else if (!SystemInfo.isBlank(processName) && processName.contains(":")) {
            int i = processName.indexOf(":");
            tag = processName.substring(i + 1);
        }
        return tag;
    }

    public static Handler getWorkerHandler() {
        return workerHandler;
    }

    public static Handler getReportHandler() {
        return reportHandler;
    }
}
