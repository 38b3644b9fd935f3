/*
 * Uploads one pending audio or video file of a publish task and hands the task on through RxBus
 * events. execute scans the media JSON array for the first entry whose url key is blank, keeps its
 * position in index and calls restart, which checks the local file and then either fetches a
 * signature or starts uploading. The signature is kept in uploadParam.title with a five-minute
 * expiry in sigExpireTimeMillis, so a restart after a pause reuses it until then. UploadClient
 * reports back through onProgress, onSuccess and onError, which update data, persist it and post
 * events. execute must run first, because data is a notNull delegate and index starts at -1.
 */
package com.tencent.dorlevel.upload.job

import android.media.MediaMetadataRetriever
import android.os.Bundle
import com.tencent.dorlevel.data.dao.DaoImpl
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.im.utils.FileUtils
import com.tencent.ugc.TXUGCPublish
import com.tencent.ugc.TXUGCPublishTypeDef
import com.tencent.dorlevel.publisher.uploadapi.UploadClient
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.dorlevel.upload.error.UploadErrorMapper
import com.tencent.dorlevel.upload.PublishData
import com.tencent.dorlevel.utils.AppDirectories
import com.tencent.dorlevel.utils.CheckUtil
import com.tencent.dorlevel.utils.FilePathUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.utils.view.toIntOrDefault
import com.tencent.dorlevel.utils.view.toJSONArray
import org.json.JSONArray
import org.json.JSONObject
import java.io.File
import kotlin.properties.Delegates

/**
 * 视频上传任务。
 */
class UploadAVJob : UploadClient.FileUploadCallback, UploadJob {

    companion object {
        private const val TAG = "upload.UploadAVJob"
    }

    /**
     * 上传任务。
     */
    private var data: PublishData by Delegates.notNull()

    /**
     * 视频上传器。
     */
    private var publisher: TXUGCPublish? = null

    /**
     * 记录完成进度。
     */
    private var progress = 0

    /**
     * 签名过期时间
     */
    private var sigExpireTimeMillis = 0L

    /**
     * 正在执行上传动作的视频索引。
     */
    private var index = -1

    /**
     * 上传参数。
     */
    private val uploadParam = TXUGCPublishTypeDef.TXPublishParam()

    override fun execute(context: UploadContext, data: PublishData) {
        this.data = data

        LogUtil.debug(TAG, "start to execute upload video job...")
        val media = JSONArray(data.media).toArrayList<Any>()

        // With no media at all, the cover step is skipped and UploadPostJob is queued directly,
        // given whether postId is non-empty.
        if (media.isEmpty()) {
            LogUtil.error(TAG, "no video need to be uploaded")

            RxBus.post(
                UploadEvent(
                    1, data,
                    UploadPostJob(data.postId.isNotEmpty())
                )
            )

        } else {
            // Reset so a value left from an earlier run cannot send an all-uploaded task into
            // restart.
            index = -1
            // 找到第一条没有处理的数据索引。
            for (i in 0..media.size - 1) {
                // Assumes every element of media is a JSONObject; any other element throws
                // ClassCastException here.
                val item = media[i] as JSONObject
                val url = item.optString(getKeyOfUrl())
                // Example: for entries [{videoUrl set}, {videoUrl blank}] index becomes 1. Only
                // this one entry is uploaded per run, since onSuccess moves on to the cover job
                // instead of scanning again.
                if (CheckUtil.INSTANCE.isBlank(url)) {
                    index = i
                    break
                }
            }

            // Every entry already has a url, so uploading resumes at the cover step.
            if (index < 0) {
                LogUtil.warn(TAG, "all videos had been uploaded.")

                // 视频均已上传，直接进入上传封面步骤。
                RxBus.post(UploadEvent(1, data, UploadCoverJob()))
            } else {
                restart()
            }
        }
    }

    /**
     * Both cancel and pause only stop the running publisher and do nothing if no upload has
     * started; the outcome is handled in onError.
     */
    override fun cancel() {
        publisher?.stop()
    }

    override fun pause() {
        publisher?.stop()
    }

    override fun restart() {
        val media = JSONArray(data.media).toArrayList<Any>()

        // media is parsed again from data, so index must still point at the same entry found by
        // execute.
        uploadParam.videoPath = (media[index] as JSONObject).optString("source")

        if (!FileUtils.isFileExist(uploadParam.videoPath)) {
            onError(1014, "file not found.")
        } else if (CheckUtil.INSTANCE.isBlank(uploadParam.title) || System.currentTimeMillis() >= sigExpireTimeMillis) {
            // Reached when no signature is stored yet or its window has passed. Example: a
            // signature got at time t is reused by a restart at t+299 s but refetched at t+300 s.
            getSignature()
        } else {
            startUpload()
        }
    }

    /**
     * 获取签名。
     */
    private fun getSignature() {
        var videoWidth = 0
        var videoHeight = 0
        var mimeType = ""
        // Metadata is read only for type 3; other types send width 0, height 0 and an empty mime
        // type.
        val isVideo = data.type == 3
        if (isVideo) {
            val retriever = MediaMetadataRetriever()
            try {
                retriever.setDataSource(uploadParam.videoPath)
                // 获取视频宽度
                videoWidth =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH)
                                .toIntOrDefault()
                // 获取视频高度
                videoHeight =
                        retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT)
                                .toIntOrDefault()
                // 获取视频格式
                mimeType = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_MIMETYPE)
                // 获取视频旋转角度
                var videoRotation =
                    retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION)
                        .toIntOrDefault(-1)

                // 交换宽高
                if (videoRotation == 90 || videoRotation == 270) {
                    // Rotated videos report swapped dimensions, so 1920x1080 at rotation 90 is
                    // sent as 1080x1920. A missing rotation defaults to -1 and causes no swap.
                    val width = videoWidth
                    videoWidth = videoHeight
                    videoHeight = width
                }
                LogUtil.info(
                    TAG, "extract meta data success. videoWidth = ${videoWidth}, videoHeight = ${videoHeight}," +
                            " mimeType = $mimeType. videoRotation = $videoRotation"
                )
            } catch (e: Exception) {
                // A failed extraction is only logged; the signature request still goes out with
                // whatever values were read before the exception.
                LogUtil.error(TAG, "extract meta data error. ${e.message}")
            } finally {
                // Released in finally so the retriever is freed whether extraction succeeded or
                // threw.
                retriever.release()
            }
        }

        UploadClient.getSignature(
            isVideo, videoWidth, videoHeight, mimeType,
            object : UploadClient.GetSignatureCallback {
                override fun onGetSignature(signature: String?) {
                    // A null signature counts as blank and ends in onError.
                    if (!CheckUtil.INSTANCE.isBlank(signature ?: "")) {
                        LogUtil.info(TAG, "get signature success.")
                        uploadParam.title = signature
                        // The window is 300 × 1000 ms, that is five minutes from now.
                        sigExpireTimeMillis = System.currentTimeMillis() + 300 * 1000
                        startUpload()
                    } else {
                        LogUtil.error(TAG, "get signature failed.")
                        onError(-10001, "get signature failed.")
                    }
                }
            })

    }

    private fun startUpload() {
        LogUtil.info(
            TAG,
            "start uploading video. videoPath = ${uploadParam.videoPath}"
        )
        // The first upload creates the publisher and registers this job as its callback; after a
        // pause the same publisher is reused with the current parameters.
        if (publisher == null)
            publisher = UploadClient.uploadFile(uploadParam, this)
        else
            publisher?.publish(uploadParam)
    }

    override fun onProgress(progress: Int) {
        // Repeated reports of the same value are dropped, so no duplicate events are posted.
        if (this.progress != progress) {
            this.progress = progress
            // Clamped to 0..99, so a reported 100 is stored as 99.
            data.progressNumerator = Math.max(Math.min(progress, 99), 0)
            // The database is written only at multiples of ten: 37 is skipped and 40 is written,
            // while events are posted for every change.
            if (progress % 10 == 0) {
                DaoImpl(PublishData::class.java, "Laputa_DB", true).update(data)
            }
            RxBus.post(UploadEvent(4, data))
        }
    }

    override fun onSuccess(id: String, url: String) {
        LogUtil.info(TAG, "success to upload video. url = $url, id = $id")
        // The entry at index gets its fileId and url and is persisted before the next job is
        // queued, so a later execute skips it.
        val media = JSONArray(data.media).toArrayList<Any>()
        (media[index] as JSONObject).apply {
            put("fileId", id)
            put(getKeyOfUrl(), url)
        }
        data.media = media.toJSONArray().toString()
        DaoImpl(PublishData::class.java, "Laputa_DB", true).update(data)

        // 开始上传封面。
        RxBus.post(UploadEvent(1, data, UploadCoverJob()))
        ReportManager2.report(
            "publisher",
            "upload_file",
            "0",
            data.type.toString(),
            File(uploadParam.videoPath).length().toString(),
            FilePathUtil.extractFileNameWithSuffix(uploadParam.videoPath),
            "success"
        )
    }

    override fun onError(code: Int, msg: String?) {
        // When the task is already canceled the failure is only logged, with no event and no
        // report.
        if (data.state == UploadState.CANCELED.ordinal) {
            //用户取消
            LogUtil.info(TAG, "failed to upload video because user canceled.")
        } else if (msg?.contains("request is cancelled by manual pause") == true) {
            //用户暂停
            LogUtil.info(TAG, "failed to upload video because user paused.")
            // A pause is recognised only by this substring in msg; any other message is treated as
            // a real failure.
            RxBus.post(UploadEvent(5, data))
        } else {
            LogUtil.error(TAG, "failed to upload video. errCode = $code, errMsg = $msg")
            // Carries the raw code, a message from UploadErrorMapper for code and data, and the
            // raw msg.
            val bundlePublishFail = Bundle().apply {
                putInt("keyErrorCode", code)
                putString(
                    "keyErrorMsg",
                    UploadErrorMapper.getErrorMessage(code, data)
                )
                putString(
                    "keyRealErrorMsg",
                    msg
                )
            }

            RxBus.post(
                UploadEvent(
                    3, data, null,
                    bundlePublishFail
                )
            )
            ReportManager2.report(
                "publisher",
                "upload_file",
                code.toString(),
                data.type.toString(),
                File(uploadParam.videoPath).length().toString(),
                FilePathUtil.extractFileNameWithSuffix(uploadParam.videoPath),
                "failed. caused-by: $msg"
            )
        }
    }

    private fun getKeyOfUrl(): String {
        // Type 3 stores its link under videoUrl; every other type uses audioUrl, both in the scan
        // and in onSuccess.
        return when (data.type) {
            3 -> "videoUrl"
            else -> "audioUrl"
        }
    }
}
