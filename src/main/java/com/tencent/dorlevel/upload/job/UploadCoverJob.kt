/*
 * Uploads a publish record's pending cover images one at a time and hands control on through
 * RxBus. execute scans the media JSON array for the first entry that needs a cover upload. If
 * there is none, it posts an UploadEvent carrying an UploadPostJob; otherwise it starts
 * uploadImage. On success the returned url and id are written into that entry, the record is
 * saved, and a new UploadCoverJob is posted to scan again, so the chain ends when no entry
 * qualifies. pause sets a flag before cancelling the call, so the failure callback posts a pause
 * event instead of an error.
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
import com.tencent.dorlevel.utils.view.isNetResource
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.utils.view.toJSONArray
import okhttp3.ResponseBody
import org.json.JSONArray
import org.json.JSONObject
import retrofit2.Call
import java.io.File
import kotlin.properties.Delegates

class UploadCoverJob : UploadJob {

    /**
     * Set only by execute; calling restart first would throw because of the notNull delegate.
     */
    private var data by Delegates.notNull<PublishData>()

    /**
     * Stays -1 when no entry needs upload; each success posts a fresh job, so the index is found
     * again from scratch.
     */
    private var mediaIndex = -1

    /**
     * Kept so cancel and pause can abort the request in flight; null until uploadImage runs.
     */
    private var call: Call<ResponseBody>? = null

    /**
     * Set by pause and cleared by onFailure, which uses it to tell a pause from a real error.
     */
    private var isManualPause: Boolean = false

    override fun execute(context: UploadContext, data: PublishData) {
        LogUtil.debug(TAG, "start to execute upload cover job...")

        this.data = data

        //首先，检查本地集合中的封面
        val covers = JSONArray(data.media).toArrayList<Any>()
        if (covers.isEmpty()) {
            LogUtil.error(TAG, "no cover need to be uploaded")
            //直接调度下一个上传任务
            RxBus.post(UploadEvent(1, data,
                    UploadPostJob(data.postId.isNotEmpty())))
        } else {
            //定位需要上传的封面下标
            for (i in 0 until covers.size) {
                // With entries [ {coverUrl set}, {local jpg coverSource, empty coverUrl} ], the
                // first returns false, so mediaIndex becomes 1.
                if (needUpload(covers[i] as JSONObject)) {
                    mediaIndex = i
                    break
                }
            }
            if (mediaIndex < 0) {
                LogUtil.warn(TAG, "all covers had been uploaded.")
                //直接调度下一个上传任务
                RxBus.post(UploadEvent(1, data,
                        UploadPostJob(data.postId.isNotEmpty())))
            } else {
                uploadImage()
            }
        }
    }

    /**
     * An entry with coverSource "clip.mp4", with coverSource equal to source, or with a network
     * coverSource is skipped even when coverUrl is empty.
     */
    private fun needUpload(obj: JSONObject): Boolean {
        val coverSource = obj.optString("coverSource")
        val coverUrl = obj.optString("coverUrl")
        val contentPath = obj.optString("source")

        /**
         *
         * coverUrl非空，或者已经进入到此环节，说明已经上传过封面直接返回
         * 或者已经移除
         *
         *
         * */
        if (CheckUtil.INSTANCE.isBlank(coverSource) || !CheckUtil.INSTANCE.isBlank(coverUrl)) {
            return false
        }

        /* 视频、与内容源相同或网络资源的封面无需上传 */
        return !coverSource.endsWith("mp4") && contentPath != coverSource && !coverSource.isNetResource()
    }

    /**
     * 批量上传时，只有全部上传成功才继续
     */
    private fun uploadImage() {
        // curObj belongs to this freshly parsed list, so updating it and re-serialising the list
        // writes the result back into data.media.
        val covers = JSONArray(data.media).toArrayList<Any>()
        val curObj = covers[mediaIndex] as JSONObject
        val coverSource = curObj.optString("coverSource")
        LogUtil.info(TAG, "start to upload cover: $coverSource")

        val startTime = System.currentTimeMillis()
        call = UploadClient.uploadImage(coverSource, false, object : UploadClient.ImageUploadCallback {
            override fun onSuccess(path: String, realPath: String, id: String?, url: String) {
                val costTime = System.currentTimeMillis() - startTime
                LogUtil.info(TAG, "success to upload cover. url = $url, id = $id, cost=$costTime")
                curObj.put("coverUrl", url)
                curObj.put("imgId", id)
                data.media = covers.toJSONArray().toString()

                // The record is saved before the next job is posted, so the stored coverUrl
                // survives a restart.
                DaoImpl(PublishData().javaClass, "Laputa_DB", true).insertOrReplace(data)
                RxBus.post(
                        UploadEvent(1,
                                data, UploadCoverJob()))

                ReportManager2.report(
                        "publisher",
                        "upload_file",
                        "0",
                        "1",
                        File(realPath).length().toString(),
                        AppDirectories.getFileType(realPath, "jpeg"),
                        "success", costTime.toString())
            }

            override fun onFailure(path: String, realPath: String,
                                   errCode: Int, errMsg: String?) {
                // After cancel no event is posted.
                if (data.state == UploadState.CANCELED.ordinal) {
                    LogUtil.info(TAG, "failed to upload cover because user canceled.")
                } else if (isManualPause) {
                    LogUtil.info(TAG, "failed to upload cover because user paused.")
                    // Cleared so a later failure after restart is reported as an error.
                    isManualPause = false
                    RxBus.post(UploadEvent(UploadEvent.EVENT_ON_PAUSE, data))
                } else {
                    val costTime = System.currentTimeMillis() - startTime
                    LogUtil.error(TAG, "failed to upload picture: source = $coverSource, errCode = $errCode, errMsg = $errMsg")
                    val args = Bundle()
                    args.putInt(UploadEvent.KEY_ERROR_CODE, errCode)
                    args.putString(UploadEvent.KEY_ERROR_MSG,
                            UploadErrorMapper.getErrorMessage(errCode, data))
                    args.putString(UploadEvent.KEY_REAL_ERROR_MSG, errMsg)
                    // No next job is attached, so the chain stops here.
                    RxBus.post(UploadEvent(UploadEvent.EVENT_PUBLISH_FAILED, data, null, args))

                    ReportManager2.report(
                            "publisher",
                            "upload_file",
                            errCode.toString(), "1",
                            File(realPath).length().toString(),
                            AppDirectories.getFileType(realPath, "jpeg"),
                            "failed. caused-by: $errMsg",
                            costTime.toString())
                }
            }
        })
    }

    /**
     * Retries the same mediaIndex without rescanning; execute must have run first.
     */
    override fun restart() {
        uploadImage()
    }

    override fun cancel() {
        call?.cancel()
    }

    override fun pause() {
        // Only the first pause sets the flag and cancels.
        if (!isManualPause) {
            isManualPause = true
            call?.cancel()
        }
    }

    companion object {
        private const val TAG = "upload.UploadCoverJob"
    }
}
