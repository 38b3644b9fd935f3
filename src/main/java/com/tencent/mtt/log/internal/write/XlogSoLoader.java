/*
 * Loads the native libraries from a given directory and initialises the native log once per
 * process, with the log home directory as the log directory and a cache path under the app's files
 * directory. The volatile initialized flag is checked before and inside the lock, so concurrent
 * callers load at most once. XlogWriter reads that flag to decide whether it may be created and
 * whether it writes at all. A failed attempt leaves the flag false, so a later call tries again.
 */
package com.tencent.mtt.log.internal.write;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mtt.log.internal.AppContextHolder;
import com.tencent.mtt.log.internal.file.LogFileManager;
import com.tencent.mtt.log.internal.logger.InternalLog;

import java.io.File;

public enum XlogSoLoader {
    INSTANCE;

    /**
     * Used only as a monitor.
     */
    private final Object lock = new int[0];
    /**
     * Volatile so that the unlocked check sees the value written inside the lock by another
     * thread.
     */
    private volatile boolean initialized = false;

    /**
     * 返回0表示加载成功
     * 返回1表示libc++_shared.so或libmarsxlog.so加载失败，或日志目录不存在
     * 返回2表示初始化失败
     * 返回3表示xlog.so已经加载成功，不用重复加载
     * 返回4表示xlog.so所在目录不存在
     */
    public int loadXlog(File xlogSoDirFile) {
        // Checked before the initialized flag, so a missing directory returns 4 even after an
        // earlier load succeeded.
        if (xlogSoDirFile == null || !xlogSoDirFile.exists()) {
            final StringBuilder errorMsg = StringOptimizer.obtainStringBuilder()
                .append("initXLog xlogSoDirFile is null or not exist! xlogSoDirFile=")
                .append(xlogSoDirFile);
            StringOptimizer.recycleStringBuilder(errorMsg);
            InternalLog.debug("LOGSDK_XlogSoLoader", errorMsg.toString());
            return 4;
        }

        if (initialized) {
            InternalLog.debug("LOGSDK_XlogSoLoader", "initXLog outer nativeWriter has benn Inited!");
            return 3;
        }

        synchronized (lock) {
            // A second thread that passed the outer check while the first was loading returns 3
            // here.
            if (initialized) {
                InternalLog.debug("LOGSDK_XlogSoLoader", "initXLog inner nativeWriter has benn Inited!");
                return 3;
            }

            try {
                // 1. load .so
                StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder()
                    .append(xlogSoDirFile.getAbsolutePath())
                    .append(File.separator)
                    .append("libc++_shared.so");
                StringOptimizer.recycleStringBuilder(pathBuilder);
                // libc++_shared.so is loaded before libmarsxlog.so, so the shared C++ runtime is
                // already in the process when the second library loads.
                System.load(pathBuilder.toString());

                pathBuilder = StringOptimizer.obtainStringBuilder()
                    .append(xlogSoDirFile.getAbsolutePath())
                    .append(File.separator)
                    .append("libmarsxlog.so");
                StringOptimizer.recycleStringBuilder(pathBuilder);
                System.load(pathBuilder.toString());
            } catch (Throwable t) {
                InternalLog.errorWithStack("LOGSDK_XlogSoLoader", "init xlog so failed!", t);
                return 1;
            }

            try {
                // 2. setLogDir
                final File file = LogFileManager.getLogHomeDir();
                // A missing log home directory gives 1 without calling init, and initialized stays
                // false.
                final String dir = null == file ? null : file.exists() ? file.getAbsolutePath() : null;
                if (null == dir) {
                    return 1;
                }

                // 3. setCacheDir
                StringBuilder pathBuilder = StringOptimizer.obtainStringBuilder()
                    .append(AppContextHolder.getContext()
                        .getFilesDir())
                    .append(File.separator)
                    .append("xlog");
                StringOptimizer.recycleStringBuilder(pathBuilder);

                final String pubkey = "70f759874a745cbabc033ef5d7028f8d0f7e77b6f16c9fdca7872334d1a981f2755346b1f57ea3691b62e5078bd460cc6b7c5438b2a9845274081ff2290179e1";
                // The cache path is the app files directory plus "/xlog", and the log directory is
                // the existing log home path.
                Xlog.init(0,
                    0,
                    pathBuilder.toString(),
                    dir,
                    0,
                    pubkey,
                    "");

                pathBuilder = StringOptimizer.obtainStringBuilder()
                    .append("NativeWriter test at:")
                    .append(System.currentTimeMillis());
                StringOptimizer.recycleStringBuilder(pathBuilder);
                // This runs while initialized is still false. With writer type 1,
                // XlogWriter.create returns null at this point, so this line only reaches a writer
                // if getWriter gives another kind.
                LogWriterManager.INSTANCE.logTest("LOGSDK_XlogSoLoader", pathBuilder.toString());

                // Set only after init and the test call return normally. Any Throwable before this
                // point returns 2 and leaves the flag false.
                initialized = true;
                InternalLog.debug("LOGSDK_XlogSoLoader", "init nativeWriter success!");
                return 0;
            } catch (Throwable t) {
                InternalLog.errorWithStack("LOGSDK_XlogSoLoader", "init xlog so failed!", t);
                return 2;
            }
        }
    }

    public boolean isInitialized() {
        return initialized;
    }
}
