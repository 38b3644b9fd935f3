/*
 * Uploads the pictures listed in a PublishData's media JSON one at a time, as one step of an
 * upload job chain driven through RxBus. execute finds the first media item with no "url", and
 * uploadImage sends that item's source through UploadClient, keeping the returned Call so pause
 * and cancel can abort it. On success the item gets its url and imgId, progress is saved to the
 * database, and a fresh UploadImageJob is posted to handle the next picture; once no picture is
 * pending an UploadPostJob is posted instead. Failures are posted with error details unless the
 * data is canceled or the job was paused manually.
 */
package com.tencent.dorlevel.upload.job

import com.tencent.dorlevel.utils.getFileType
import android.os.Bundle
import com.tencent.dorlevel.data.dao.DaoImpl
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.publisher.uploadapi.UploadClient
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.upload.PublishData
import com.tencent.dorlevel.upload.error.UploadErrorMapper
import com.tencent.dorlevel.utils.AppDirectories
import com.tencent.dorlevel.utils.CheckUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.utils.view.toJSONArray
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import java.io.File
import kotlin.properties.Delegates

class UploadImageJob : UploadJob {

    /**
     * The in-flight request, kept so pause and cancel can abort it; null until uploadImage has
     * run.
     */
    private var call: Call<ResponseBody>? = null
    /**
     * Index of the picture being uploaded; it stays -1 when execute finds no item without a url.
     */
    private var mediaIndex = -1
    /**
     * Must be set by execute before uploadImage or restart runs, or the notNull delegate throws
     * IllegalStateException.
     */
    private var data: PublishData by Delegates.notNull()
    /**
     * Set by pause so the failure callback from the aborted call is treated as a pause; cleared
     * once that callback consumes it.
     */
    private var isManualPause = false

    override fun execute(context: UploadContext, data: PublishData) {
        LogUtil.instance.debug(TAG, "start to execute upload image job...")

        this.data = data
        val mediaArray = JSONArray(data.media).toArrayList<Any>()
        if (mediaArray.isEmpty()) {
            LogUtil.instance.error(TAG, "no picture need to upload")
            // Nothing to upload, so control passes straight to the post step, told whether a
            // postId already exists.
            val postJob = UploadPostJob(data.postId.isNotEmpty())
            RxBus.instance.post(UploadEvent(1, data, postJob))
            return
        }
        val size = mediaArray.size - 1
        // find the first picture that has no uploaded url yet
        loop@ for ((i, obj) in mediaArray.withIndex()) {
            val mediaItem = obj as JSONObject
            val url = mediaItem.optString("url")
            if (CheckUtil.INSTANCE.isEmpty(url)) {
                mediaIndex = i
                break@loop
            }
            if (i == size) {
                break@loop
            }
        }
        // For example, with three items that all have a url, mediaIndex stays -1 and the post step
        // is posted.
        if (mediaIndex < 0) {
            LogUtil.instance.warn(TAG, "all pictures had been uploaded.")
            val postJob = UploadPostJob(data.postId.isNotEmpty())
            RxBus.instance.post(UploadEvent(1, data, postJob))
            return
        }
        uploadImage()
    }

    private fun uploadImage() {
        // The media list is parsed again from data.media on each call, so a restart works from the
        // stored state.
        val mediaArray = JSONArray(data.media).toArrayList<Any>()
        val mediaItem = mediaArray[mediaIndex] as JSONObject
        val source = mediaItem.optString("source")
        // data.extra must parse as JSON; the watermark is requested only when isWaterMark equals
        // 1.
        val isWatermask = JSONObject(data.extra).optInt("isWaterMark") == 1

        LogUtil.instance.info(TAG, "start to upload picture. source = $source, watermask = $isWatermask")
        var timestamp = System.currentTimeMillis()
        call = UploadClient.uploadImage(source, isWatermask, object : UploadClient.ImageUploadCallback {

            override fun onSuccess(path: String, realPath: String, id: String?, url: String) {
                val cost = (System.currentTimeMillis() - timestamp)
                LogUtil.instance.info(TAG, "success to upload picture. url = $url, id = $id")

                mediaItem.put("url", url)
                mediaItem.put("imgId", id)
                data.media = mediaArray.toJSONArray().toString()
                // Progress counts finished pictures: after index 0 succeeds, the numerator becomes
                // 1.
                data.progressNumerator = mediaIndex + 1
                DaoImpl(PublishData().javaClass, "Laputa_DB", true).insertOrReplace(data)

                RxBus.instance.post(UploadEvent(4, data))
                // A new job continues the chain, and its execute skips every item that now has a
                // url.
                RxBus.instance.post(UploadEvent(1, data, UploadImageJob()))

                // 报编辑器组件打点
                ReportManager2.instance.report("publisher", "upload_file",
                        "0", "1",
                        File(realPath).length().toString(), AppDirectories.getFileType(realPath, "jpeg"), "success",
                        cost.toString())
            }

            override fun onFailure(path: String, realPath: String, errorCode: Int, errorMsg: String?) {
                // A canceled upload ends silently, with no event and no report.
                if (data.state == UploadState.CANCELED.ordinal) {
                    LogUtil.instance.info(TAG, "failed to upload picture because user canceled.")
                    return
                }
                if (isManualPause) {
                    LogUtil.instance.info(TAG, "failed to upload picture because user paused.")
                    // Cleared so that a real failure after a restart is reported as an error, not
                    // as a pause.
                    isManualPause = false

                    RxBus.instance.post(UploadEvent(5, data))
                } else {
                    val cost = (System.currentTimeMillis() - timestamp)
                    LogUtil.instance.error(TAG, "failed to upload picture: source = $source, errCode = $errorCode, errMsg = $errorMsg")

                    val info = Bundle().apply {
                        putInt("keyErrorCode", errorCode)
                        // A user-facing message mapped from the code, kept apart from the raw
                        // message stored next.
                        putString("keyErrorMsg", UploadErrorMapper.getErrorMessage(errorCode, data, mediaIndex))
                        putString("keyRealErrorMsg", errorMsg)
                    }
                    RxBus.instance.post(UploadEvent(3, data, null, info))

                    // 报编辑器组件打点
                    ReportManager2.instance.report("publisher", "upload_file",
                            errorCode.toString(), "1",
                            File(realPath).length().toString(), AppDirectories.getFileType(realPath, "jpeg"),
                            "failed. caused-by: $errorMsg",
                            cost.toString())
                }
            }

        })
    }

    override fun pause() {
        // The guard makes repeated pause calls do nothing until the failure callback clears the
        // flag.
        if (!isManualPause) {
            isManualPause = true
            call?.cancel()
        }
    }

    override fun restart() {
        // Retries the same mediaIndex with a new call.
        uploadImage()
    }

    override fun cancel() {
        // Unlike pause, no flag is set, so the failure callback is silent only if data.state is
        // already CANCELED.
        call?.cancel()
    }

    companion object {
        private const val TAG = "upload.UploadImageJob"
    }
}
