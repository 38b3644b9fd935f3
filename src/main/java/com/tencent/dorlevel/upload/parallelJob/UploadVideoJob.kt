package com.tencent.dorlevel.upload.parallelJob

import android.os.Bundle
import android.text.TextUtils
import com.tencent.dorlevel.publisher.uploadapi.UploadClient
import com.tencent.dorlevel.upload.UploadConstants
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.ugc.TXUGCPublish
import com.tencent.ugc.TXUGCPublishTypeDef

/**
 * Uploads one video file (e.g. the composited dub video) through the video upload service: first a
 * signature from the back end, then the file itself.
 *
 * @param path the video file; when null or empty it is taken from the execute args ("key_of_path",
 * the result of the job before, e.g. CompositeDubVideoJob).
 *
 * Result: "key_of_path" the file, "key_of_id" the uploaded video's file id, "key_of_url" its url.
 */
class UploadVideoJob(path: String? = "") : SimpleJob(), UploadClient.FileUploadCallback {

    companion object {
        private const val TAG = "upload.UploadVideoJob"
    }

    private var mPath: String = path ?: ""

    private var publisher: TXUGCPublish? = null

    private val uploadParam = TXUGCPublishTypeDef.TXPublishParam()

    override fun execute(args: Bundle?) {
        super.execute(args)
        LogUtil.info(TAG, "execute uploading video job...")
        if (TextUtils.isEmpty(mPath)) {
            val path = args?.getString(UploadConstants.KEY_OF_PATH)
            if (TextUtils.isEmpty(path)) {
                notifyFailed(UploadConstants.ERROR_CODE_OF_INVALIDATE_ARGS, "upload video but path is empty.")
                return
            }
            mPath = path!!
        }
        upload()
    }

    override fun pause() {
        super.pause()
        LogUtil.info(TAG, "pause uploading video...")
        publisher?.stop()
    }

    override fun restart() {
        super.restart()
        LogUtil.info(TAG, "restart to upload video...")
        upload()
    }

    override fun cancel() {
        super.cancel()
        LogUtil.info(TAG, "cancel uploading video...")
        publisher?.stop()
    }

    private fun upload() {
        uploadParam.videoPath = mPath
        UploadClient.getSignature(true, 0, 0, "", object : UploadClient.GetSignatureCallback {
            override fun onGetSignature(signature: String?) {
                // status 1: the job is running
                if (getJobState() != 1) {
                    LogUtil.error(TAG, "receive signature while the job is not running.")
                    return
                }
                if (TextUtils.isEmpty(signature)) {
                    onError(-10001, "get signature failed.")
                    return
                }
                uploadParam.title = signature
                if (publisher == null) {
                    publisher = UploadClient.uploadFile(uploadParam, this@UploadVideoJob)
                } else {
                    val ret = publisher?.publish(uploadParam) ?: 0
                    if (ret != 0) {
                        onError(ret, "start to upload failed.")
                    }
                }
            }
        })
    }

    override fun onSuccess(id: String, url: String) {
        if (getJobState() != 1) {
            LogUtil.error(TAG, "upload video success while the job is not running.")
            return
        }
        LogUtil.info(TAG, "success to upload video. url = $url, id = $id")
        notifySuccess(Bundle().apply {
            putString(UploadConstants.KEY_OF_PATH, mPath)
            putString(UploadConstants.KEY_OF_ID, id)
            putString(UploadConstants.KEY_OF_URL, url)
        })
    }

    override fun onProgress(progress: Int) {
        if (getJobState() == 1) {
            notifyProgressChanged(progress)
        }
    }

    override fun onError(code: Int, result: String?) {
        if (getJobState() != 1) {
            LogUtil.error(TAG, "upload video failed while the job is not running.")
            return
        }
        LogUtil.error(TAG, "failed to upload video. path = $mPath, errCode = $code, errMsg = $result")
        notifyFailed(code, result)
    }
}
