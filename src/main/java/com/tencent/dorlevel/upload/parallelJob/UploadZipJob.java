/*
 * Uploads one zip file through UploadClient as a job, taking the path from the constructor or, if
 * that is empty, from the execute bundle under "key_of_path". execute resolves the path once and
 * starts the upload. pause and cancel abort the in-flight retrofit call, and restart sends a new
 * request for the same path. Both callbacks ignore results unless getJobState() returns 1. On
 * success the job reports progress 100 and passes on a bundle carrying both the path and the file
 * URL the server returned.
 */
package com.tencent.dorlevel.upload.parallelJob;

import android.os.Bundle;
import android.text.TextUtils;

import com.tencent.dorlevel.publisher.uploadapi.UploadCallback;
import com.tencent.dorlevel.publisher.uploadapi.UploadClient;
import com.tencent.dorlevel.utils.LogUtil;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.ResponseBody;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Call;

/**
 * Desc: 上传压缩文件的任务
 */

public final class UploadZipJob extends SimpleJob {
    private static final String TAG = "upload.UploadZipJob";
    public static final Companion Companion = new Companion();
    /**
     * Empty means the path comes from the execute bundle instead; once set it is kept, so restart
     * reuses it without reading any bundle.
     */
    private String mPath;
    /**
     * The request currently in flight. Each uploadZip call replaces it, and pause and cancel abort
     * it; it stays null until the first upload starts.
     */
    private Call<ResponseBody> call;

    public UploadZipJob() {
        this("");
    }

    public UploadZipJob(String mPath) {
        this.mPath = mPath == null ? "" : mPath;
    }

    @Override
    public void execute(@Nullable Bundle data) {
        super.execute(data);
        LogUtil.INSTANCE.i(TAG, "execute uploading zip file job...");

        // A path given to the constructor wins over any bundle value, because the bundle is only
        // read while mPath is empty.
        if (TextUtils.isEmpty(mPath)) {
            String path = data != null ? data.getString("key_of_path") : null;
            if (TextUtils.isEmpty(path)) {
                notifyFailed(100001, "upload zip file but path is empty.");
                return;
            }
            if (path == null) {
                Intrinsics.throwNpe();
            }
            mPath = path;
        }
        uploadZip();
    }

    @Override
    public void pause() {
        super.pause();
        LogUtil.INSTANCE.i(TAG, "pause uploading zip file...");

        // call is still null if pause arrives before any upload has started.
        if (call != null) {
            call.cancel();
        }
    }

    @Override
    public void restart() {
        super.restart();
        LogUtil.INSTANCE.i(TAG, "restart to upload zip file...");

        // Sends a fresh request with whatever mPath holds rather than resuming the aborted call.
        uploadZip();
    }

    @Override
    public void cancel() {
        super.cancel();
        LogUtil.INSTANCE.i(TAG, "cancel uploading zip file...");

        if (call != null) {
            call.cancel();
        }
    }

    private final void uploadZip() {
        LogUtil.INSTANCE.i(TAG, "start to upload zip file. path = " + mPath);

        // Keeping the returned Call is what lets pause and cancel abort this request.
        call = UploadClient.INSTANCE.uploadZip(mPath, new UploadCallback() {
            @Override
            public void onFailure(int errCode, @NotNull String errMsg) {
                Intrinsics.checkParameterIsNotNull(errMsg, "msg");

                // 1 表示任务正在运行
                if (getJobState() != 1) {
                    LogUtil.INSTANCE.e(TAG, "upload zip file failed while the job is not running.");
                    return;
                }

                LogUtil.INSTANCE.e(TAG, "upload zip file failed. path = " + mPath + ", errCode = "
                        + errCode + ", errMsg = " + errMsg);
                notifyFailed(errCode, errMsg);
            }

            /**
             * Http响应成功，解析服务器返回的response字符串
             */
            @Override
            public void onSuccess(@NotNull String resp) throws JSONException {
                Intrinsics.checkParameterIsNotNull(resp, "resp");
                // Same guard as onFailure: a response that arrives while the job is not in state 1
                // is logged and discarded.
                if (getJobState() != 1) {
                    LogUtil.INSTANCE.e(TAG, "upload zip file failed while the job is not running.");
                    return;
                }
                // A body that is not valid JSON throws JSONException out of this callback instead
                // of reaching notifyFailed.
                JSONObject respJson = new JSONObject(resp);
                JSONObject data = respJson.optJSONObject("data");
                // The expected shape is {"data":{"file_url":...}}. A missing data object gives
                // null and a missing key gives an empty string, and both end in the 101001 failure
                // below.
                String url = data != null ? data.optString("file_url") : null;
                LogUtil.INSTANCE.i(TAG, "upload zip file success. url = " + url);

                if (TextUtils.isEmpty(url)) {
                    notifyFailed(101001, "upload zip return url empty.");
                    return;
                }

                // This job reports progress only once, at 100, and only after the URL check
                // passes.
                notifyProgressChanged(100);
                Bundle uploadData = new Bundle();
                // The result reuses the same key_of_path key the job reads its input from,
                // alongside key_of_url.
                uploadData.putString("key_of_path", mPath);
                uploadData.putString("key_of_url", url);
                notifySuccess(uploadData);
            }
        });
    }

    public static final class Companion {
        private Companion() {
        }

    }
}
