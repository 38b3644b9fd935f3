/*
 * Implements ILogger on top of Mars Xlog. Each message goes straight to the native writer, while
 * flush and close go through the Log implementation captured at construction. Packaging collects
 * the .xlog files in the configured log folder, newest first, and hands them to LogUtils. Every
 * Xlog call swallows throwables, so logging failures never reach callers.
 */
package com.tencent.qqlive.log;

import android.os.Looper;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.mars.xlog.Xlog;

import java.io.File;
import java.io.FilenameFilter;
import java.io.IOException;
import java.io.OutputStream;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

class XLogger implements ILogger{
    private static final String TAG = "QQLiveXLogger";
    /**
     * Sorts by last-modified time, newest first. Comparing the sign of the long difference avoids
     * overflow from casting it to int; for example, times 200 and 100 give -1, so the newer file
     * comes first.
     */
    private static final Comparator<File> FILEMODIFYTIMECOMPARETOR = new Comparator<File>() {
        @Override
        public int compare(File file, File newFile) {
            return file.lastModified() - newFile.lastModified() > 0? -1
                    :file.lastModified() - newFile.lastModified() < 0? 1:0;
        }
    };

    private static final FilenameFilter FILE_NAME_FILTER = new FilenameFilter() {
        @Override
        public boolean accept(File dir, String filename) {
            return filename.endsWith(".xlog");
        }
    };
    /**
     * Taken once in the constructor and used by flush, syncFlush and quit.
     */
    com.tencent.mars.xlog.Log.LogImp logImp;

    XLogger() {
        logImp = com.tencent.mars.xlog.Log.getImpl();
        StringBuilder appAddBuilder = StringOptimizer.obtainStringBuilder();
        appAddBuilder.append("XLogger init, logInp is ")
                .append(logImp);
        StringOptimizer.recycleStringBuilder(appAddBuilder);
        android.util.Log.i(TAG, appAddBuilder.toString());
    }

    @Override
    public void log(String module, String tag, String message, int logLevel) {
        try {
             // File name, function name and line are passed as empty or zero, and the main looper
             // thread id is sent alongside the current thread id.
             Xlog.logWrite2(logLevel, tag, "", "", 0,
                     android.os.Process.myPid(), Thread.currentThread().getId(),
                     Looper.getMainLooper().getThread().getId(), message);
        } catch (Throwable ex) {
        }
    }

    @Override
    public boolean syncFlush(long flushTimeoutMillisecond) {
        try {
            logImp.appenderFlush(true);
        } catch (Throwable ignore) {
        }
        return true;
    }

    @Override
    public void flush() {
        try {
            logImp.appenderFlush(false);
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void quit() {
        try {
            logImp.appenderClose();
        } catch (Throwable ignore) {
        }
    }

    @Override
    public void packageLog(OutputStream outputStream, boolean isMix, long maxSize, List<File> specifiedFileList) throws IOException {
        LogUtils.writeLogPackage(outputStream, isMix, selectLatestLogFile(LoggerConfig.getLogFolder()), maxSize, specifiedFileList);
    }

    /**
     * Returns null when the folder is missing or cannot be listed; otherwise it returns the .xlog
     * files sorted newest first. That value goes to LogUtils as is.
     */
    private static List<File> selectLatestLogFile(String parentFolder) {
        File folder = new File(parentFolder);
        if (folder.exists()) {
            File[] files = folder.listFiles(FILE_NAME_FILTER);
            if (files != null) {
                /*
                 * 最近修改的放前面
                 */
                Arrays.sort(files, FILEMODIFYTIMECOMPARETOR);
                return Arrays.asList(files);
            }
        }
        return null;
    }
}
