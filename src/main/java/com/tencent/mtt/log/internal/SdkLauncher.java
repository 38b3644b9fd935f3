/*
 * Runs the SDK lifecycle in two stages tracked by two atomic flags. coreInit is serialized on a
 * lock; it stores the context and host info, requires external storage and starts log writing. A
 * failure is recorded as an error code and leaves the core flag false. postInit needs a finished
 * core stage and then reloads the business whitelist, resumes unfinished uploads and registers for
 * network changes. exit tears this down only after core init, while reset just clears both flags
 * so the next init runs again.
 */
package com.tencent.mtt.log.internal;

import android.content.Context;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.util.DeviceInfo2;
import com.tencent.mtt.log.util.FileUtils;
import com.tencent.mtt.log.internal.error.InitException;
import com.tencent.mtt.log.internal.file.LogFileManager;
import com.tencent.mtt.log.internal.logger.InternalLog;
import com.tencent.mtt.log.internal.network.NetworkChangeReceiver;
import com.tencent.mtt.log.internal.upload.UploadManager;
import com.tencent.mtt.log.internal.write.LogWriterManager;
import com.tencent.mtt.log.internal.write.XlogSoLoader;

import java.io.File;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * 启动器，负责SDK的初始化、重置与退出
 */
public class SdkLauncher {

    private static final String TAG = "LOGSDK_SdkLauncher";

    // 核心初始化是否完成
    private static final AtomicBoolean coreInitDone = new AtomicBoolean(false);
    // 后期初始化是否完成
    private static final AtomicBoolean postInitDone = new AtomicBoolean(false);

    /**
     * Serializes coreInit calls, so two threads cannot both pass the already-initialized check in
     * doCoreInit and run it twice.
     */
    private static final Object lock = new int[0];

    /**
     * Holds the code of the most recent failed core init. It starts at 7000 and is overwritten by
     * each InitException.
     */
    private static final AtomicInteger errorCode = new AtomicInteger(7000);

    /**
     * 后期初始化
     */
    public static void postInit() {
        InternalLog.info(TAG, "postInit +++++++");

        // Post init is skipped entirely until core init has succeeded, so coreInit must be called
        // first.
        if (!isCoreInited()) {
            InternalLog.error(TAG, "coreInit failed, return");
            return;
        }

        if (isPostInited()) {
            InternalLog.warn(TAG, "postInit already success, return");
            return;
        }

        LogWriterManager.INSTANCE.reloadBusinessWhiteList();

        // The flag is raised before uploads are restored and the receiver is registered, so a
        // second postInit returns early from this point on.
        postInitDone.set(true);

        // 重启之前未完成的上传
        UploadManager.INSTANCE.restoreUnfinishedUploads();

        NetworkChangeReceiver.register();

        InternalLog.info(TAG, "postInit -------");
    }

    /**
     * 核心初始化
     */
    public static void coreInit(Context context, String pkgName, String version, String guid) {
        synchronized (lock) {
            StringBuilder builder = StringOptimizer.obtainStringBuilder().append("coreInit +++++++, pkgName: ").append(pkgName).append(", version: ").append(version).append(", guid: ").append(guid);
            StringOptimizer.recycleStringBuilder(builder);
            InternalLog.info(TAG, builder.toString());
            try {
                // Only InitException is caught here; any other exception propagates to the caller
                // with the core flag still false.
                doCoreInit(context, pkgName, version, guid);
            } catch (InitException e) {
                errorCode.set(e.getErrorCode());
                InternalLog.errorWithStack(TAG, "coreInit failed ", e);
            }
            InternalLog.info(TAG, "coreInit -------");
        }
    }

    /**
     * 初始化xLog
     *
     * @param soPath xlog so库地址，可以传null
     */
    public static void initXlog(File soPath) {
        // A null path falls back to the app's native library directory, read through the context
        // stored by coreInit.
        if (soPath == null) {
            soPath = new File(FileUtils.getNativeLibDir(AppContextHolder.getContext()));
        }

        int ret = XlogSoLoader.INSTANCE.loadXlog(soPath);

        StringBuilder builder = StringOptimizer.obtainStringBuilder().append("initXlog, ret: ").append(ret);
        StringOptimizer.recycleStringBuilder(builder);
        InternalLog.debug(TAG, builder.toString());

        // Only a return of 0 switches to writer type 1; any other result keeps the current writer.
        if (ret == 0) {
            LogWriterManager.selectWriterType(1);
        }
    }

    /**
     * 仅仅重置SDK内部标记
     */
    public static void reset() {
        InternalLog.debug(TAG, "reset");
        // Only the flags are cleared. Unlike exit, the writer and the network receiver are left
        // running.
        coreInitDone.set(false);
        postInitDone.set(false);
    }

    private static void doCoreInit(Context context, String pkgName, String version, String guid) throws InitException {
        if (isCoreInited()) {
            InternalLog.warn(TAG, "coreInit already success, return");
            return;
        }
        // Throws 7001 on a null context before any host info is set. The host values set next are
        // kept even if the storage check fails.
        AppContextHolder.setContext(context);
        LogHostManager.INSTANCE.setPackageName(pkgName);
        LogHostManager.INSTANCE.setVersion(version);
        LogHostManager.INSTANCE.setGuid(guid);

        // 1. 检查SD卡状态
        if (!FileUtils.isExternalStorageAvailable()) {
            // The core flag stays false, so a later coreInit retries every step from the start.
            throw new InitException(7004, "INIT_ERROR_NO_SDCARD");
        }

        // 2. 初始化进程名
        LogFileManager.initProcessName(AppContextHolder.getContext());

        // 3. 开启日志写入
        LogWriterManager.startLog();

        // 4. 非主进程刷新业务白名单
        if(!DeviceInfo2.isMainProcess(context)){
            // Only non-main processes reload the whitelist here; postInit reloads it again for any
            // process that calls it.
            LogWriterManager.INSTANCE.reloadBusinessWhiteList();
        }

        // Set last, so any exception above leaves core init marked as not done.
        coreInitDone.set(true);
    }

    /**
     * 退出SDK，释放相关资源
     */
    public static void exit() {
        if (isCoreInited()) {
            InternalLog.debug(TAG, "exit");

            // Flags are cleared first, so isReady and isCoreInited report false while teardown
            // runs.
            reset();

            NetworkChangeReceiver.unregister();

            // Flushes pending log data with no follow-up action before the writer is stopped.
            LogWriterManager.runWithFlush((Runnable) null);
            LogWriterManager.stopLog();
        }
    }

    public static String getXlogVersion() {
        String version;
        // Type 1 is the one initXlog selects after a successful load; every other type reports
        // 1.3.
        switch (LogWriterManager.getWriterType()) {
            case 1:
                version = "1.4";
                break;
            default:
                version = "1.3";
                break;
        }
        return version;
    }

    public static boolean isReady() {
        return coreInitDone.get() && postInitDone.get();
    }

    public static boolean isCoreInited() {
        return coreInitDone.get();
    }

    private static boolean isPostInited() {
        return postInitDone.get();
    }
}
