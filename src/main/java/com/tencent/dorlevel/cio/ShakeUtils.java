/*
 * Captures the current screen of an activity when the device is shaken, saves it as a JPEG under
 * AppSettings.SDCARD_PATH and, from a background thread, opens CIOSubmitActivity with the saved
 * path while a progress dialog is shown. It also copies an hour window of today's RaftLogEngine
 * log into the same directory, reporting through LogFileCallback, and shares a file through the
 * system chooser. A process-wide atomic flag records whether shaking is allowed; dealShake itself
 * does not read it, so callers check isAllowShake.
 */
package com.tencent.dorlevel.cio;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;

import androidx.core.content.FileProvider;

import com.tencent.dorlevel.AppSettings;
import com.tencent.dorlevel.BaseApplicationLike;
import com.tencent.dorlevel.R;
import com.tencent.dorlevel.thread.ThreadManager;
import com.tencent.dorlevel.utils.ImageUtil;
import com.tencent.dorlevel.utils.LogUtil;
import com.tencent.dorlevel.utils.TimeUtil;
import com.tencent.dorlevel.utils.LandedUtilsExtKt;
import com.tencent.raftlog.base.RaftLogEngine;
import com.tencent.dorlevel.zip.CIOSubmitActivity;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.concurrent.atomic.AtomicBoolean;

public class ShakeUtils {
    private static final String TAG = "ShakeUtils";
    /**
     * Starts true and changes only through compareAndSet, so repeating disAllowShake or resetShake
     * has no further effect.
     */
    private static AtomicBoolean sAllowShake = new AtomicBoolean(true);


    /**
     * Builds the decor view's drawing cache, takes its width and height, then makes a bitmap of
     * the region from 0,0 to that size. The cache is destroyed before returning. Errors propagate
     * through throws Throwable, and dealShake catches them.
     */
    public static Bitmap getScreenCapture(Activity activity) throws Throwable {
        Bitmap b = null;
        int w;
        int h;
        View v = activity.getWindow().getDecorView();
        v.buildDrawingCache();
        b = v.getDrawingCache();
        // When no cache bitmap was built, both sizes fall back to 0.
        w = b != null ? b.getWidth() : 0;
        h = b != null ? b.getHeight() : 0;

        v.setDrawingCacheEnabled(true);

        Bitmap bmp = Bitmap.createBitmap(v.getDrawingCache(), 0, 0, w, h);
        v.destroyDrawingCache();
        return bmp;
    }

    /**
     * 保存截屏图像
     *
     * @param bmp 图像位图
     * @param filename 文件名称
     * @param quality 图像质量
     * @return 返回保存路径
     */
    public static String storeImageToFile(Bitmap bmp, String filename, int quality) {
        // Bad input returns null, the same result as an IO failure, so callers test the result
        // with TextUtils.isEmpty.
        if (bmp == null || TextUtils.isEmpty(filename)) {
            return null;
        }
        // The name is appended directly, with no separator added. dealShake passes a name with no
        // extension, such as "MainActivity" followed by the current milliseconds, so the file has
        // no ".jpg" suffix.
        String temp = AppSettings.SDCARD_PATH + filename;
        LogUtil.INSTANCE.d(TAG, "截图路径 " + "   " + temp);

        File file = new File(temp);
        BufferedOutputStream buf_out = null;
        try {
            // A missing file is created through ImageUtil; an existing one is truncated by
            // FileOutputStream and overwritten.
            if (!file.exists()) {
                ImageUtil.INSTANCE.createNewFile(temp);
            }
            buf_out = new BufferedOutputStream(new FileOutputStream(file));
            // The output is always JPEG, whatever the name. quality is the 0 to 100 scale of
            // Bitmap.compress, and dealShake passes 100.
            bmp.compress(Bitmap.CompressFormat.JPEG, quality, buf_out);
            // The stream is closed before the path is returned, so a failed final write yields
            // null.
            buf_out.close();
            return temp;
        } catch (IOException e) {
            LogUtil.INSTANCE.i(TAG, "storeImageToFile, ioexception:" + e.getMessage());
            e.printStackTrace();
        } finally {
            try {
                if (buf_out != null) {
                    buf_out.close();
                }
            } catch (IOException e) {
                LogUtil.INSTANCE.i(TAG, "storeImageToFile, ioexception:" + e.getMessage());
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * 获取日志文件
     *
     * @param callback 日志生成的结果回调
     */
    public static void generateLogFile(final LogFileCallback callback) {

        // The queued task keeps the callback alive until it has run.
        final WeakReference<LogFileCallback> callbackRef = new WeakReference<>(callback);

        // The copy runs on a ThreadManager sub thread, so both callbacks are invoked on that
        // thread rather than the caller's.
        ThreadManager.INSTANCE.executeOnSubThread(new Runnable() {
            @Override
            public void run() {
                // run() reads callback itself, so callbackRef.get() can only return this same
                // object, and callbackVar is the caller's callback.
                LogFileCallback callbackVar = callback;
                if (callbackRef.get() != null) {
                    callbackVar = callbackRef.get();
                }
                // The window is one hour long and ends at hour + 1. Values above 23 are clamped,
                // so 24 becomes 23 and the range is 23 to 24, while 14 gives 14 to 15.
                int hour = LandedUtilsExtKt.hour(TimeUtil.INSTANCE, true);
                hour = hour > 23 ? 23 : hour;
                // A null log file ends the task with onError.
                File logFile = RaftLogEngine.getInstance().getLog(LandedUtilsExtKt.day(TimeUtil.INSTANCE), hour, hour + 1);
                if (logFile != null) {
                    String path = AppSettings.SDCARD_PATH + logFile.getName();
                    File newFile = new File(path);

                    BufferedInputStream bis = null;
                    BufferedOutputStream bos = null;
                    boolean isSuccess = false;
                    try {
                        bis = new BufferedInputStream(new FileInputStream(logFile));
                        bos = new BufferedOutputStream(new FileOutputStream(newFile, false));

                        // Copies in 4 KB chunks until read returns -1 at end of stream.
                        byte[] buf = new byte[1024 * 4];
                        int len;
                        while ((len = bis.read(buf)) != -1) {
                            bos.write(buf, 0, len);
                        }

                        bos.flush();
                        LogUtil.INSTANCE.d(TAG, "write file success, path="
                                + newFile.getAbsolutePath());
                        isSuccess = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.INSTANCE.d(TAG, "write file error:" + e.getMessage());
                        if (callbackVar != null) {
                            callbackVar.onError(e.getMessage());
                        }
                        isSuccess = false;
                    } finally {
                        // Each stream is closed on its own, so a stream that was opened before a
                        // later open failed is still released. Close errors are only printed.
                        if (bis != null) {
                            try {
                                bis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (callbackVar != null && isSuccess) {
                        callbackVar.onLogFileReady(newFile);
                    }
                } else if (callbackVar != null) {
                    callbackVar.onError("log file not found");
                }
            }
        });

    }

    /**
     * 获取日志文件
     *
     * @param callback 日志生成的结果回调
     */
    public static void generateLogFileWithTime(final int startHour, final int endHour, final LogFileCallback callback) {

        final WeakReference<LogFileCallback> callbackRef = new WeakReference<>(callback);

        ThreadManager.INSTANCE.executeOnSubThread(new Runnable() {
            @Override
            public void run() {
                // run() reads only the weak reference, so this task does not keep the callback
                // alive. If the callback has been collected, the copy still runs but nothing is
                // reported.
                LogFileCallback callbackVar = null;
                if (callbackRef.get() != null) {
                    callbackVar = callbackRef.get();
                }
                File logFile = RaftLogEngine.getInstance().getLog(LandedUtilsExtKt.day(TimeUtil.INSTANCE), startHour, endHour);
                // There is no else branch, so a missing log produces no callback at all, unlike
                // generateLogFile.
                if (logFile != null) {
                    String path = AppSettings.SDCARD_PATH + logFile.getName();
                    File newFile = new File(path);

                    BufferedInputStream bis = null;
                    BufferedOutputStream bos = null;
                    boolean isSuccess = false;
                    try {
                        bis = new BufferedInputStream(new FileInputStream(logFile));
                        bos = new BufferedOutputStream(new FileOutputStream(newFile, false));

                        byte[] buf = new byte[1024 * 4];
                        int len;
                        while ((len = bis.read(buf)) != -1) {
                            bos.write(buf, 0, len);
                        }

                        bos.flush();
                        LogUtil.INSTANCE.d(TAG, "write file success, path="
                                + newFile.getAbsolutePath());
                        isSuccess = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.INSTANCE.d(TAG, "write file error:" + e.getMessage());
                        if (callbackVar != null) {
                            callbackVar.onError(e.getMessage());
                        }
                        isSuccess = false;
                    } finally {
                        if (bis != null) {
                            try {
                                bis.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                        if (bos != null) {
                            try {
                                bos.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (callbackVar != null && isSuccess) {
                        callbackVar.onLogFileReady(newFile);
                    }
                }
            }
        });

    }

    /**
     * 分享日志文件
     *
     * @param activity context类
     * @param logFile 日志文件
     */
    public static void shareLogFile(Activity activity, File logFile) {
        // Null arguments return quietly without starting anything.
        if (activity == null || logFile == null) {
            return;
        }
        Intent sendIntent = new Intent(Intent.ACTION_SEND);

        Uri path;
        // On API 23 and below a file Uri is used. Higher versions get a content Uri from
        // FileProvider, whose authority must match a provider declared for the app. getUriForFile
        // throws IllegalArgumentException for a file outside the provider's configured paths.
        if (Build.VERSION.SDK_INT <= 23) {
            path = Uri.fromFile(logFile);
        } else {
            path = FileProvider.getUriForFile(BaseApplicationLike.gApplicationLike.getApplication(),
                    "com.tencent.dorlevel.fileprovider", logFile);
        }
        // The MIME type is chosen by the Uri's suffix. A name ending ".log.gz" gets
        // application/x-gzip, ".txt" gets text/plain, and anything else is sent as
        // application/octet-stream.
        if (path.toString().endsWith(".gz")) {
            sendIntent.setType("application/x-gzip");
        } else if (path.toString().endsWith(".txt")) {
            sendIntent.setType("text/plain");
        } else {
            sendIntent.setType("application/octet-stream");
        }
        sendIntent.putExtra(Intent.EXTRA_STREAM, path);
        activity.startActivity(Intent.createChooser(sendIntent, "Share"));

        // The calling activity is finished right after the chooser starts, so callers must pass an
        // activity that may close.
        activity.finish();
    }

    /**
     * 摇一摇处理
     */
    public static void dealShake(Activity activity) {
        // The capture runs on the calling thread, because it reads the view's drawing cache, which
        // Android expects on the UI thread.
        if (activity == null || activity.isFinishing()) {
            LogUtil.INSTANCE.w(TAG, "dealShake wrong, activity is null or finishing");
            return;
        }

        Bitmap capture = null;
        try {
            capture = getScreenCapture(activity);
        } catch (Throwable e) {
            LogUtil.INSTANCE.e(TAG, "dealShake error:" + e.getMessage());
            e.printStackTrace();
        }
        // A failed or null capture returns here, before the dialog is created, so no dialog is
        // left on screen.
        if (capture == null || capture.isRecycled()) {
            LogUtil.INSTANCE.w(TAG, "dealShake wrong, capture is null or recycled");
            return;
        }

        // The dialog cannot be cancelled by the user, so it stays up until the background task
        // dismisses it; each return path in run() does so.
        ProgressDialog progressDialog = new ProgressDialog(activity);
        progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        progressDialog.setTitle(activity.getResources().getString(R.string.sake_tips));
        progressDialog.setMessage(activity.getResources().getString(R.string.sake_short_cutting));
        progressDialog.setCanceledOnTouchOutside(false);
        progressDialog.setCancelable(false);
        progressDialog.show();

        // Weak references keep the sub thread from holding the activity or the dialog alive; the
        // bitmap is held strongly until it is saved.
        final WeakReference<ProgressDialog> dialogPtr = new WeakReference<>(progressDialog);

        final WeakReference<Activity> activityRef = new WeakReference<>(activity);
        final Bitmap captureBitmap = capture;

        ThreadManager.INSTANCE.executeOnSubThread(new Runnable() {
            @Override
            public void run() {
                // Checked again because the activity may have finished or been collected while the
                // task waited in the queue.
                Activity activity = activityRef.get();
                if (activity == null || activity.isFinishing()) {
                    LogUtil.INSTANCE.w(TAG, "dealShake wrong before save pic, activity is null or finishing");
                    dismissDialog(dialogPtr);
                    return;
                }

                // The bitmap is checked again because it may have been recycled elsewhere while
                // the task waited.
                Bitmap capture = captureBitmap;
                if (capture == null || capture.isRecycled()) {
                    LogUtil.INSTANCE.w(TAG, "dealShake wrong before save pic, capture is null or recycled");
                    dismissDialog(dialogPtr);
                    return;
                }

                // The simple class name followed by the current milliseconds gives each capture a
                // distinct file name, and storeImageToFile saves it at full quality 100.
                String fileName = activity.getClass().getSimpleName() + System.currentTimeMillis();
                String picFilePath = ShakeUtils.storeImageToFile(capture, fileName, 100);
                if (TextUtils.isEmpty(picFilePath)) {
                    LogUtil.INSTANCE.w(TAG, "dealShake wrong, storeImage error");
                    dismissDialog(dialogPtr);
                    return;
                }
                // The submit screen gets the saved path; the dialog is dismissed only after this
                // start call.
                CIOSubmitActivity.Companion.start(activity, picFilePath);
                if (dialogPtr.get() != null && dialogPtr.get().isShowing()) {
                    dialogPtr.get().dismiss();
                }

            }
        });
    }

    /**
     * Reads the weak reference once, so the null check and dismiss act on the same dialog object.
     */
    private static void dismissDialog(WeakReference<ProgressDialog> dialogPtr) {
        ProgressDialog dialog = dialogPtr.get();
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    /**
     * 关闭摇一摇
     */
    public static void disAllowShake() {
        // Clears the flag if it is set; isAllowShake then returns false until resetShake.
        sAllowShake.compareAndSet(true, false);
    }

    /**
     * 重新允许摇一摇
     */
    public static void resetShake() {
        // Sets the flag back to true only if it was false.
        sAllowShake.compareAndSet(false, true);
    }

    /**
     * 判断是否允许摇一摇
     *
     * @return boolean 允许标志,默认true
     */
    public static boolean isAllowShake() {
        return sAllowShake.get();
    }

    /**
     * onError gets either an exception message, which may be null, or the fixed text "log file not
     * found". onLogFileReady gets the copy in SDCARD_PATH, not the engine's source file.
     */
    public interface LogFileCallback {

        void onError(String errMsg);

        void onLogFileReady(File logFile);
    }
}
