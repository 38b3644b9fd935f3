/*
 * Copies the current hour's log from the log engine into the app log directory on a background
 * thread. It reports the copied file, or an error, through LogCallback. shareFile sends a file
 * through a system chooser, typing it by its extension. The static enabled flag is shared with
 * ShakeDetector, which checks it and clears it when a shake fires, so the log flow is gated until
 * enable is called.
 */
package com.tencent.dorlevel.zip;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;

import androidx.core.content.FileProvider;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.dorlevel.AppConfig;
import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.thread.ThreadManager2;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.TimeUtils;
import com.tencent.raftlog.base.RaftLogEngine;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShakeLogger {
    /**
     * Starts on; AtomicBoolean lets the sensor thread and other threads read and switch it.
     */
    private static AtomicBoolean enabled = new AtomicBoolean(true) ;

    public interface LogCallback {
        public void onLogFileReady(File logFile);

        public void onError(String message);
    }

    /**
     * 输出当前的错误日志.
     */
    public static void exportLogFile(LogCallback callback) {
        // Hours above 23 are held at 23, and the window is [hour, hour + 1]; e.g. hour 14 asks for
        // 14 to 15, and an hour of 24 asks for 23 to 24.
        int currHour = TimeUtils.INSTANCE.getHour(true);
        int hour = 0;
        if (currHour > 23) {
            hour = 23;
        } else {
            hour = currHour;
        }
        writeLogFile(hour, hour + 1, callback);
    }

    private static void writeLogFile(final int hourStart, final int hourEnd, LogCallback callback) {
        // The queued task keeps the callback alive until it has run.
        final WeakReference<LogCallback> weakCallback = new WeakReference<LogCallback>(callback);
        final LogCallback strongCallback = callback;
        ThreadManager2.INSTANCE.postOnSubThread(new Runnable() {

            @Override
            public void run() {
                // Uses the weak reference's target while it is set and falls back to the strong
                // one; both hold the same callback object.
                LogCallback callback = strongCallback;
                if (weakCallback.get() != null) {
                    callback = weakCallback.get();
                }
                RaftLogEngine engine = RaftLogEngine.getInstance();
                // If the engine or the log file is null, onError is invoked with no message.
                if (engine != null) {
                    // Asks the engine for today's log covering the given hour range; a null result
                    // means there is nothing to copy.
                    File logFile = engine.getLog(TimeUtils.INSTANCE.currentDate(), hourStart, hourEnd);
                    if (logFile != null) {
                        StringBuilder sb = StringOptimizer.obtainStringBuilder();
                        // No separator is added between the directory path and the file name, so
                        // logDirPath must end with one for the copy to land inside the directory.
                        sb.append(AppConfig.logDirPath).append(logFile.getName());
                        StringOptimizer.recycleStringBuilder(sb);
                        String logFilePathString = sb.toString();
                        // 日志文件的导出路径
                        File dest = new File(logFilePathString);
                        BufferedInputStream fin = null;
                        BufferedOutputStream fout = null;
                        boolean writeSucceed = false;
                        byte[] buffer = new byte[4096];
                        try {
                            fin = new BufferedInputStream(new FileInputStream(logFile));
                            // false truncates any existing file at the destination instead of
                            // appending to it.
                            fout = new BufferedOutputStream(new FileOutputStream(dest, false));
                            int length;
                            // Copies in 4096-byte chunks until read returns -1 at end of stream.
                            while ((length = fin.read(buffer)) != -1) {
                                fout.write(buffer, 0, length);
                            }
                            fout.flush();
                            writeSucceed = true;
                            LogUtil.INSTANCE.debug("ShakeUtils", "write file success, path=" + dest.getAbsolutePath());
                        } catch (Exception e) {
                            // Keeps onLogFileReady from being called after a failed copy; the
                            // caller gets onError with the exception message instead.
                            writeSucceed = false;
                            e.printStackTrace();
                            LogUtil.INSTANCE.debug("ShakeUtils", "write file error:" + e.getMessage());
                            if (callback != null) {
                                callback.onError(e.getMessage());
                            }
                        } finally {
                            // Each stream is closed in its own try, so a failure closing the input
                            // still lets the output close.
                            if (fin != null) {
                                try {
                                    fin.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                            if (fout != null) {
                                try {
                                    fout.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // Reached only after the whole file was copied and flushed.
                        if (callback != null && writeSucceed) {
                            callback.onLogFileReady(dest);
                        }
                    } else if (callback != null) {
                        callback.onError(null);
                    }
                } else if (callback != null) {
                    callback.onError(null);
                }
            }

        });
    }

    public static void shareFile(Activity context, File file) {
        // A null activity or file is silently ignored.
        if (context == null || file == null) {
            return;
        }
        Intent shareIntent = new Intent(Intent.ACTION_SEND);
        Uri uri;
        if (Build.VERSION.SDK_INT <= 23) {
            uri = Uri.fromFile(file);
        } else {
            uri = FileProvider.getUriForFile(BaseApplicationLike.gApplicationLike.getApplication(), "com.tencent.dorlevel.fileprovider", file);
        }
        // Picks the MIME type from the URI's ending: .gz, .txt, or a generic binary type for
        // anything else.
        if (uri.toString().endsWith(".gz")) {
            shareIntent.setType("application/x-gzip");
        } else if (uri.toString().endsWith(".txt")) {
            shareIntent.setType("text/plain");
        } else {
            shareIntent.setType("application/octet-stream");
        }
        shareIntent.putExtra(Intent.EXTRA_STREAM, uri);
        context.startActivity(Intent.createChooser(shareIntent, "Share"));
        // Finishes the calling activity right after the chooser is launched.
        context.finish();
    }

    public static void disable() {
        // Changes the flag only if it is currently on, so calling this when it is already off does
        // nothing.
        enabled.compareAndSet(true, false) ;
    }

    public static void enable() {
        enabled.compareAndSet(false, true) ;
    }

    public static boolean isEnabled() {
        return enabled.get();
    }
}
