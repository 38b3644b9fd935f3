/*
 * Downloads an image or file to a local path, reusing an existing copy when it passes an MD5
 * check, and reports the outcome to one listener. Each fetch runs loadFile, which falls back to
 * fetchFromNet when the file is missing or fails validation. The result is then checked and sent
 * to the listener. The error code, HTTP response code and computed MD5 are instance fields shared
 * by the network callback, the checks and the listener call, so they belong to the fetcher, not to
 * a single fetch. The instance lock guards both the listener call and replacing the listener.
 */
package com.tencent.qqlive.qadview.qadimageview;

import android.graphics.Bitmap;
import android.text.TextUtils;

import com.tencent.caster.lib.StringOptimizer;
import com.tencent.qqlive.qadconfig.util.QADUtilsConfig;
import com.tencent.qqlive.qadcore.thread.QAdThreadManager;
import com.tencent.qqlive.qadutils.PauseAdUtils;
import com.tencent.qqlive.qadutils.QAdLog;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class QAdFileFetcher implements IQAdFileFetcher {
    public static final String TAG = "QAdFileFetcher";


    /**
     * Source retention only: it marks int values such as onFetchFailed's errorCode as one of these
     * codes and leaves nothing in the class file.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface FectchCode {
         int FectchOK =0; //ok
         int FectchTimeout = 1; // 下载超时
         int FectchMd5Error = 2; // 下载出来的文件和MD5不匹配
         int OtherError = 3; // 其他错误
    }


    public interface FileFetcherListener {
        void onFetchImgSuccessed(Bitmap bitmap, String loadTime,String url,boolean isNativeCache);
        void onFetchFileSuccessed(File file, String loadTime, boolean isNativeCache);
        void onFetchFailed(@FectchCode int errorCode, String loadTime,int responseCode,String calculatedMd5,String url);
    }
    /**
     * Set to FectchOK at the start of each loadFile, to FectchTimeout by the network error
     * callback and to FectchMd5Error by getBitmapFromFile.
     */
    private int ErrorCode = 0; // 0 ok 1 下载超时 2 md5 不匹配 3 其他错误
    /**
     * Written only when the network callback reports an error; other paths leave the previous
     * value in place.
     */
    private int responseCode;
    /**
     * MD5 of the local file from updateFileMd5, or an empty string when none could be computed.
     */
    private String calculatedMd5;
    private FileFetcherListener fileFetcherListener;

    @Override
    public void fetchImg(final String url, final String md5) {
        // The local path is derived from the URL, so repeated fetches of one URL use one file.
        final String fileName = QAdFileManager.getImageFileName(url);
        fetchImg(url,md5,fileName);
    }
    //开始下载
    @Override
    public void fetchImg(final String url, final String md5, final String fileName) {
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                // An empty name ends the task with no listener call at all.
                if (TextUtils.isEmpty(fileName)) {
                    QAdLog.d("QAdFileFetcher", "file name is null ");
                    return;
                }

                long time0 = System.currentTimeMillis();
                // Checked before loadFile, so the flag tells whether a valid copy existed before
                // this fetch, not after downloading.
                boolean isNativeCache = isFileExists(fileName, md5);
                loadFile(url, md5, fileName, false);
                Bitmap bitmap = getBitmapFromFile(fileName, md5);
                // Runs before the null check below, so the handler is given null when loading
                // failed.
                QADUtilsConfig.getServiceHandler().transformQADImageViewBitmap(bitmap);
                long time1 = System.currentTimeMillis();
                // Milliseconds to seconds: 1500 ms becomes 1.5, passed on as the string "1.5".
                double loadTime = (time1 - time0) / 1000.0;
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("fetch img loading time = ").append(String.valueOf(loadTime));
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d("QAdFileFetcher", builder.toString());
                // Held across the check and the call, so setFileFetcherListenner cannot swap the
                // listener in between.
                synchronized(QAdFileFetcher.this) {
                    if(fileFetcherListener != null) {
                        if (bitmap != null) {

                            fileFetcherListener.onFetchImgSuccessed(bitmap, String.valueOf(loadTime),url, isNativeCache);
                        } else {
                            // ErrorCode can still be FectchOK here when the file downloaded and
                            // matched but decoding returned null.
                            fileFetcherListener.onFetchFailed(ErrorCode, String.valueOf(loadTime),responseCode,calculatedMd5,url);
                        }
                    }
                }
            }
        };
        QAdThreadManager.INSTANCE.execTask(runnable);
    }

    @Override
    public Bitmap fetchImgSync(final String url,final  String md5) {
        Bitmap bitmap = null;
        final String fileName = QAdFileManager.getImageFileName(url);
        if (TextUtils.isEmpty(fileName)) {
            QAdLog.d("QAdFileFetcher", "file name is null ");
        } else {
            loadFile(url, md5, fileName, false);
            bitmap = getBitmapFromFile(fileName, md5);
            // Called after every attempt, whether or not a bitmap was produced.
            QAdFileManager.updateCacheFiles();
            if (bitmap != null) {
                QAdLog.d("QAdFileFetcher", "[SUCCESSED]fetch img successed");
            } else {
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("[FAILED]fetch img failed, error code = ").append(ErrorCode);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d("QAdFileFetcher", builder.toString());
            }
        }
        return bitmap;
    }

    @Override
    public void fetchFile(final String url, final String md5) {
        // Uses the video naming scheme for the local path, unlike fetchImg.
        final String fileName = QAdFileManager.getVideoFileName(url);
        fetchFile(url,md5,fileName);
    }

    @Override
    public void fetchFile(String url, String md5, String fileName) {
        fetchFile(url,md5,fileName,false);
    }

    @Override
    public void fetchZipFile(String url, String md5, String fileName) {
        // Same flow as fetchFile, with the zip flag passed through to the network fetch.
        fetchFile(url,md5,fileName,true);
    }


    private void fetchFile(final String url, final String md5, final String fileName,final boolean isZip) {
        // An empty URL returns with no task and no listener call.
        if (TextUtils.isEmpty(url)) {return;}

        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                long time0 = System.currentTimeMillis();
                boolean isNativeCache = isFileExists(fileName, md5);
                // loadFile returns the File object even when the download failed, so a non-null
                // file does not prove success.
                File file = loadFile(url, md5, fileName,isZip);
                long time1 = System.currentTimeMillis();
                double loadTime = (time1 - time0) / 1000.0;
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("fetch file loading time = ").append(String.valueOf(loadTime));
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.d(TAG, builder.toString());
                synchronized(QAdFileFetcher.this) {
                    if(fileFetcherListener != null) {
                        // Validated again after loading: success means a file matching md5 is on
                        // disk, whatever the download reported.
                        if (isFileExists(fileName, md5)) {
                            QAdLog.d(TAG, "[SUCCESSED]fetch file successed");
                            fileFetcherListener.onFetchFileSuccessed(file, String.valueOf(loadTime), isNativeCache);
                        } else {
                            StringBuilder failBuilder = StringOptimizer.obtainStringBuilder()
                                    .append("[FAILED]fetch file failed, error code = ").append(ErrorCode);
                            StringOptimizer.recycleStringBuilder(failBuilder);
                            QAdLog.d(TAG, failBuilder.toString());
                            fileFetcherListener.onFetchFailed(ErrorCode, String.valueOf(loadTime),responseCode,calculatedMd5,url);
                        }
                    }
                }
                // Runs outside the lock, after the listener has been told.
                QAdFileManager.updateCacheFiles();
            }
        };
        QAdThreadManager.INSTANCE.execTask(runnable);
    }

    private File loadFile(final String url, final String md5, final String fileName,boolean isZipFile) {
        File file = null;
        // On a null name nothing is reset, so ErrorCode keeps its previous value.
        if (fileName == null) {
            return file;
        }
        QAdLog.d(TAG, "fetch img by using local file");
        file = new File(fileName);
        // Reset before loading, so a failure from an earlier fetch is not reported for this one.
        ErrorCode = 0;
        // A null md5 skips validation, so any existing file is reused; an existing file that fails
        // validation is fetched again to the same path.
        if (!file.exists() || (md5 != null && !QAdFileManager.validateFile(fileName, md5))) {
            QAdLog.d(TAG, "fetch file by using http");
            fetchFromNet(url, fileName,isZipFile);
        } else {
            // For a reused file the MD5 is recorded now, since no download will produce one.
            updateFileMd5(file);
        }
        return file;
    }

    private boolean isFileExists(String fileName, String md5) {
        // Unlike loadFile, this passes md5 to validateFile even when it is null.
        return fileName != null &&
                new File(fileName).exists() && QAdFileManager.validateFile(fileName, md5);
    }

    private void fetchFromNet(final String url, final String fileName,boolean isZip) {
        // The callback writes ErrorCode and responseCode, which getBitmapFromFile and the listener
        // call read once loadFile returns.
        QAdFileManager.fetchToFile(url, fileName,isZip, new QAdFileManager.FetcherEventListener() {
            @Override
            public void httpResponseError(final Exception e,int code) {
                // Every HTTP error reported here is recorded as FectchTimeout, whatever its cause.
                ErrorCode = FectchCode.FectchTimeout;
                responseCode = code;
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("fetchFromNet FetchTimeout. response code = ").append(responseCode);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.e(TAG, builder.toString());
            }
        });
    }

    private Bitmap getBitmapFromFile(final String fileName, final String md5) {
        // Recomputed because loadFile sets the MD5 only when it reuses a cached file; after a
        // download the field would still hold an older value.
        updateFileMd5(new File(fileName));
        Bitmap bitmap = null;
        // After a network error decoding is skipped and FectchTimeout stays as the reported code.
        if(ErrorCode == FectchCode.FectchOK) {
            // The three-argument form is given the freshly computed MD5 along with the expected
            // one.
            if (md5 == null || QAdFileManager.validateFile(fileName, md5, calculatedMd5)) {

                bitmap = QAdFileManager.fromFileToBitmap(fileName);
            } else {
                ErrorCode = FectchCode.FectchMd5Error;
                StringBuilder builder = StringOptimizer.obtainStringBuilder()
                        .append("Md5 check error,calculatedMd5 = ").append(calculatedMd5)
                        .append(",Md5 = ").append(md5);
                StringOptimizer.recycleStringBuilder(builder);
                QAdLog.e(TAG, builder.toString());
            }
        }
        return bitmap;
    }

    private void updateFileMd5(File file) {
        calculatedMd5 = PauseAdUtils.getFileMD5(file);
        // Null becomes "" so the value can be logged and handed to the listener without a null.
        calculatedMd5 = (calculatedMd5 == null? "" : calculatedMd5);
    }

    public void setFileFetcherListenner(FileFetcherListener listenner) {
        // The same lock the fetch tasks hold while calling the listener, so a replacement waits
        // for a callback in progress.
        synchronized(this) {
            fileFetcherListener = listenner;
        }
    }



}
