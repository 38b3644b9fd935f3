/*
 * Uploads one zip file as a job and reports either its url or an error code. execute settles the
 * path, then uploadZip starts the request and keeps its Call, so pause and cancel can abort it;
 * restart sends a new request with the same path. Both callbacks first check that the job state is
 * 1 (running), so responses that arrive after the job stopped are only logged. On success the url
 * is read from the response JSON at data.file_url, and an empty url is treated as a failure.
 */
package com.tencent.dorlevel.upload.parallelJob

import android.os.Bundle
import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.publisher.uploadapi.UploadCallback
import com.tencent.dorlevel.publisher.uploadapi.UploadClient
import com.tencent.dorlevel.utils.LogUtil
import okhttp3.ResponseBody
import org.json.JSONObject
import retrofit2.Call

/**
 * @Description 上传Zip文件任务
 *
 * @param path zip文件路径
 */
class UploadZipJob(
        path: String? = ""
): SimpleJob() {

    companion object {
        private const val TAG = "upload.UploadZipJob"
    }

    /**
     * zip文件路径
     */
    private var mPath: String = path ?: ""

    /**
     * Holds the most recent request only; each uploadZip call replaces it, so pause and cancel
     * abort just the latest one.
     */
    private var call: Call<ResponseBody>? = null

    /**
     * 启动新任务
     *
     * @param args 可选参数
     * "key_of_path"             // String类型 zip文件路径，如果初始化为null或空字符串时需指定
     *
     * 回调参数
     * "key_of_path"             // String类型 zip文件路径
     * "key_of_url"              // String类型 zip文件链接，上传zip文件生成的网络链接
     */
    override fun execute(args: Bundle?) {
        super.execute(args)

        LogUtil.info(TAG, "execute uploading zip file job...")

        // 更新Path
        if (TextUtils.isEmpty(mPath)) {
            // Args are read only when the constructor left mPath empty, e.g. built with the
            // default "", so a constructor path always takes precedence.
            var path: String? = args?.getString("key_of_path")
            if (TextUtils.isEmpty(path)) {
                // zip文件路径为空
                notifyFailed(100001, "upload zip file but path is empty.")
                // Returns before any request is made, so call stays null and later pause or cancel
                // do nothing to the network.
                return
            } else {
                mPath = path!!
            }
        }

        uploadZip()
    }

    /**
     * 任务暂停
     */
    override fun pause() {
        super.pause()
        LogUtil.info(TAG, "pause uploading zip file...")
        call?.cancel()
    }

    /**
     * 任务重启
     */
    override fun restart() {
        super.restart()
        LogUtil.info(TAG, "restart to upload zip file...")
        // Reuses mPath as settled by execute; args are not read again here.
        uploadZip()
    }

    /**
     * 任务取消
     */
    override fun cancel() {
        super.cancel()
        LogUtil.info(TAG, "cancel uploading zip file...")
        call?.cancel()
    }

    /**
     * 上传文件
     */
    private fun uploadZip() {
        LogUtil.info(TAG, StringOptimizer.obtainStringBuilder()
            .append("start to upload zip file. path = ")
            .append(mPath)
            .also {
                StringOptimizer.recycleStringBuilder(it)
            }
            .toString()
        )

        call = UploadClient.uploadZip(mPath, object : UploadCallback() {
            // Failure keeps the server's errCode and msg unchanged for notifyFailed.
            override fun onFailure(errCode: Int, msg: String) {

                // status 1: the job is running
                if (getJobState() != 1) {
                    // 当前任务已结束
                    LogUtil.error(TAG, "upload zip file failed while the job is not running.")
                    return
                }

                LogUtil.error(TAG, StringOptimizer.obtainStringBuilder()
                    .append("upload zip file failed. path = ")
                    .append(mPath)
                    .append(", errCode = ")
                    .append(errCode)
                    .append(", errMsg = ")
                    .append(msg)
                    .also {
                        StringOptimizer.recycleStringBuilder(it)
                    }
                    .toString()
                )

                notifyFailed(errCode, msg)
            }

            override fun onSuccess(resp: String) {
                // status 1: the job is running
                if (getJobState() != 1) {
                    // 当前任务已结束
                    LogUtil.error(TAG, "upload zip file failed while the job is not running.")
                    return
                }

                // 解析返回数据
                var data: JSONObject? = JSONObject(resp)
                // optJSONObject gives null when "data" is absent, and the safe calls then leave
                // fileUrl null.
                var dataObj: JSONObject? = data?.optJSONObject("data")
                // optString gives "" when "file_url" is absent, so a missing data object and a
                // missing url both reach the empty check below.
                var fileUrl: String? = dataObj?.optString("file_url")

                LogUtil.info(TAG, StringOptimizer.obtainStringBuilder()
                    .append("upload zip file success. url = ")
                    .append(fileUrl)
                    .also {
                        StringOptimizer.recycleStringBuilder(it)
                    }
                    .toString()
                )

                // 返回为空
                if (TextUtils.isEmpty(fileUrl)) {
                    // For example, a response of {"data":{}} ends here with code 101001 instead of
                    // a result.
                    notifyFailed(101001, "upload zip return url empty.")
                    return
                }

                // Progress goes straight from nothing to 100, because no partial progress is
                // reported during the upload.
                notifyProgressChanged(100)
                val bundle = Bundle()
                bundle.putString("key_of_path", mPath)
                bundle.putString("key_of_url", fileUrl)
                notifyResult(bundle)
            }
        })
    }
}
