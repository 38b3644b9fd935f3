package com.tencent.dorlevel.upload.parallelJob

import com.tencent.dorlevel.utils.getFileKey
import android.os.Bundle
import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.publisher.uploadapi.UploadClient
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.utils.AppDirectories
import com.tencent.dorlevel.utils.LogUtil
import okhttp3.ResponseBody
import retrofit2.Call
import java.io.File

/**
 * @Description a job uploading one image
 *
 * @param path path of the image
 */
class UploadImageJob(
    path: String? = null
): SimpleJob() {

    companion object {
        private const val TAG = "upload.UploadImageJob"
    }

    /**
     * path of the image
     */
    private var mPath: String = path ?: ""

    private var call: Call<ResponseBody>? = null

    /**
     * start to upload the image
     *
     * @param args optional arguments
     * "key_of_path" // String type optional argument, path of the image
     *
     * notification
     * "key_of_id" // String type, id of the image
     * "key_of_path" // String type, local path of the image
     * "key_of_url" // String type, url of the image
     */
    override fun execute(args: Bundle?) {
        super.execute(args)

        LogUtil.info(TAG, "execute uploading image job...")

        // 更新Path
        if (TextUtils.isEmpty(mPath)) {
            var path: String? = args?.getString("key_of_path")
            if (TextUtils.isEmpty(path)) {
                // 图片路径为空
                notifyFailed(100001, "upload image but path is empty.")
                // Returning after fail keeps uploadImage from running with an empty path.
                return
            } else {
                mPath = path!!
            }
        }

        uploadImage()
    }

    /**
     * pause to upload the image
     */
    override fun pause() {
        super.pause()
        LogUtil.info(TAG, "pause uploading image...")
        // mPath is kept, so restart can resend the same file through a new call.
        call?.cancel()
    }

    /**
     * restart to upload the image
     */
    override fun restart() {
        super.restart()
        LogUtil.info(TAG, "restart to upload image...")
        uploadImage()
    }

    /**
     * cancel to upload the image
     */
    override fun cancel() {
        super.cancel()
        LogUtil.info(TAG, "cancel uploading image...")
        call?.cancel()
    }

    /**
     * upload an image
     */
    private fun uploadImage() {
        LogUtil.info(TAG, StringOptimizer.obtainStringBuilder()
            .append("start to upload image. path = ")
            .append(mPath)
            .also {
                StringOptimizer.recycleStringBuilder(it)
            }
            .toString()
        )

        // 上传时间埋点
        var startTime = System.currentTimeMillis()

        // Each upload replaces the previous call handle, so pause and cancel only reach the most
        // recent request.
        call = UploadClient.uploadImage(mPath, false, object : UploadClient.ImageUploadCallback {
            override fun onSuccess(path: String, realPath: String, id: String?, url: String) {
                // status 1: the job is running
                if (getJobState() != 1) {
                    // 当前任务已结束
                    LogUtil.error(TAG, "receive upload image success event when the job is not running.")
                    return
                }

                // 上传时间埋点
                var cost = System.currentTimeMillis() - startTime

                LogUtil.info(TAG, StringOptimizer.obtainStringBuilder()
                    .append("success to upload image. url = ")
                    .append(url)
                    .append(", id = ")
                    .append(id)
                    .also {
                        StringOptimizer.recycleStringBuilder(it)
                    }
                    .toString()
                )
                notifyProgressChanged(100)
                val bundle = Bundle()
                bundle.putString("key_of_path", path)
                bundle.putString("key_of_url", url)
                bundle.putString("key_of_id", id)
                notifyResult(bundle)

                // 上传图片成功汇报
                doReport(cost = cost.toString())
            }

            override fun onFailure(path: String, realPath: String, errCode: Int, errMsg: String?) {
                // status 1: the job is running
                if (getJobState() != 1) {
                    // 当前任务已结束
                    LogUtil.error(TAG, "receive upload image failed event when the job is not running.")
                    return
                }

                // 上传时间埋点
                var cost = System.currentTimeMillis() - startTime

                LogUtil.error(TAG, StringOptimizer.obtainStringBuilder()
                    .append("failed to upload image: path = ")
                    .append(path)
                    .append(", errCode = ")
                    .append(errCode)
                    .append(", errMsg = ")
                    .append(errMsg)
                    .also {
                        StringOptimizer.recycleStringBuilder(it)
                    }
                    .toString()
                )
                // A null errMsg becomes an empty string for both fail and the report.
                notifyFailed(errCode, errMsg ?: "")

                // 上传图片失败汇报
                doReport(errCode, errMsg ?: "", cost.toString())
            }
        })
    }

    /**
     * 上传图片汇报
     *
     * @param result 结果
     * @param errMsg 错误日志
     * @param cost 上传耗时
     */
    private fun doReport(
        result: Int = 0,
        errMsg: String = "success",
        cost: String
    ) {
        // File.length gives 0 when the file does not exist. On success, result 0 and errMsg
        // "success" come from the parameter defaults.
        ReportManager2.report(
            "publisher",
            "upload_file",
            result.toString(),
            "1",
            File(mPath).length().toString(),
            AppDirectories.getFileKey(mPath, "jpeg"),
            errMsg,
            cost
        )
    }
}
