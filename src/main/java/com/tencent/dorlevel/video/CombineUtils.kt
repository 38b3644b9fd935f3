/*
 * Turns a community feed's video into a saved gallery file. It asks a WNS service for the download
 * URL and downloads the video to one fixed cache file. It then either copies that file straight to
 * the export folder or appends an end clip with TAVKit and exports the result. getVideoDownloadUrl
 * starts the chain, downloadVideo branches on a remote config flag, startCombine builds the
 * composition through combineVideoWithTAVKit, and export writes it asynchronously. Progress and
 * outcome reach the UI only as VideoDownloadEvent posts on RxBus, while the object-level size and
 * progress fields are shared across these steps and reset by clearGeneratingCache.
 */
package com.tencent.dorlevel.video

import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri

import com.tencent.dorlevel.AppConfig
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.recording.record.audio.audio.AudioConstants
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.ColorUtil
import com.tencent.dorlevel.utils.FileUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.wns.protocols.community.SGetVideoDownloadInfoReq
import com.tencent.dorlevel.wns.protocols.community.SGetVideoDownloadInfoRsp
import com.tencent.qgame.component.hotfix.okhttp.FileDownloadCallback
import com.tencent.qgame.component.hotfix.okhttp.HttpRequest
import com.tencent.tav.asset.URLAsset
import com.tencent.tav.core.AssetExportSession
import com.tencent.tav.coremedia.CGRect
import com.tencent.tav.coremedia.CGSize
import com.tencent.tav.coremedia.CMTime
import com.tencent.tav.coremedia.CMTimeRange
import com.tencent.tav.decoder.EncoderWriter
import com.tencent.tavkit.ciimage.CIImage
import com.tencent.tavkit.composition.TAVClip
import com.tencent.tavkit.composition.TAVComposition
import com.tencent.tavkit.composition.builder.TAVCompositionBuilder
import com.tencent.tavkit.composition.model.TAVTransition
import com.tencent.tavkit.composition.model.TAVVideoConfiguration
import com.tencent.tavkit.composition.resource.TAVEmptyResource
import com.tencent.tavkit.utils.ListUtils
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient

import io.reactivex.android.schedulers.AndroidSchedulers

import java.io.File
import java.io.IOException
import java.text.SimpleDateFormat
import java.util.GregorianCalendar
import java.util.Locale

object CombineUtils {

    private const val TAG = "CombineUtils"

    /**
     * Cache folder for the download. VIDEO_PATH below is a single fixed file inside it, so
     * startCombine, exportNoEndVideo and clearGeneratingCache all act on whatever the latest
     * download wrote there.
     */
    private val VIDEO_CACHE_PATH: String = StringBuilder().append(AppConfig.CACHE_PATH).append("video/")
            .toString()
    private val VIDEO_PATH: String = StringBuilder().append(VIDEO_CACHE_PATH).append("download_video.mp4")
            .toString()

    /**
     * Base size of a portrait frame. Every user of this pair swaps it for landscape, so the
     * defaults give 1080x1920 vertical and 1920x1080 horizontal. clearGeneratingCache restores
     * these values.
     */
    var videoWidth: Int = 1080
    var videoHeight: Int = 1920


    /**
     * Highest download percentage already posted, so onProgress posts only rises. It is zeroed on
     * done, on failure and on cache clear.
     */
    var downloadProgress = 0

    /**
     * Last export progress value (0 to 1) that was posted. It is zeroed when an export completes
     * or ends in any other status.
     */
    var combineProgress = 0f

    /**
     * Builds a two-channel composition. Channel one is the main video with its audio. Channel two
     * waits silently for the main video's length, shows a blank frame carrying a transition, then
     * plays the end clip, so the end clip follows the main video instead of overlapping it.
     */
    private fun combineVideoWithTAVKit(videoUrl: String, endVideoPath: String, isVertical: Boolean): TAVComposition {
        val videoAsset = URLAsset(videoUrl)
        val videoClip = TAVClip(videoAsset)
        videoClip.videoConfiguration = TAVVideoConfiguration()

        val endVideoAsset = URLAsset(endVideoPath)
        val endVideoClip = TAVClip(endVideoAsset)
        // The end clip is given the main clip's video configuration rather than a fresh one.
        endVideoClip.videoConfiguration = videoClip.videoConfiguration

        // Landscape swaps the stored pair, so with the defaults a horizontal blank frame is 1920
        // wide and 1080 high.
        val width = if (isVertical) videoWidth else videoHeight
        val height = if (isVertical) videoHeight else videoWidth
        val blankBitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        // If ColorUtil.parseColor yields null, the bitmap is erased to 0.
        val colorInt: Int = ColorUtil.parseColor("#99AAAAAA")?.toInt() ?: 0
        blankBitmap.eraseColor(colorInt)
        val image = CIImage(blankBitmap)
        // 1000 / 3 is integer division, so the blank clip lasts 333/1000 of a second; the
        // transition below uses the same length.
        val duration: CMTime = CMTime(1000 / 3L, 1000)
        val blankClip = TAVClip(image, duration)
        blankClip.videoConfiguration.setFrame(CGRect(0f, 0f, width.toFloat(), height.toFloat()))

        val transitionDuration = CMTime(1000 / 3L, 1000)

        val transition = TAVTransition(transitionDuration)
        transition.videoTransition = VideoTransition(transition.duration,
                isVertical)
        blankClip.transition = transition

        val composition = TAVComposition()
        composition.addVideoChannel(listOf(videoClip))
        composition.addAudioChannel(listOf(videoClip))

        // the empty clip keeps the second channel silent until the main video has played
        val blankClipTime = CMTime(videoClip.duration.timeSeconds)
        // Order matters: first the empty resource, then the blank clip, then the end clip. The
        // same list feeds both the video and the audio channel, so the end clip's sound starts
        // with its picture.
        val endClips = ListUtils.listWithObjects<TAVClip>(
                TAVClip(TAVEmptyResource(blankClipTime)), blankClip, endVideoClip)
        composition.addVideoChannel(endClips)
        composition.addAudioChannel(endClips)

        return composition
    }

    /**
     * Stacks each decodable image from maskPath over the video as its own video channel. Each
     * image is framed to the full render size and lasts as long as the video, and the render size
     * follows the same orientation swap as combineVideoWithTAVKit. Paths that decode to null or to
     * an empty bitmap are logged and skipped, so an empty maskPath returns the plain video
     * composition.
     */
    fun videoAddMask(videoPath: String,
                     vararg maskPath: String,
                     isVertical: Boolean = true): TAVComposition {

        val width = (if (isVertical) videoWidth else videoHeight).toFloat()
        val height = (if (isVertical) videoHeight else videoWidth).toFloat()
        val composition = TAVComposition()
        composition.renderSize = CGSize(width, height)

        val videoClip = TAVClip(URLAsset(videoPath))
        val videoFrame = CGRect(0f, 0f, width, height)
        videoClip.videoConfiguration.setFrame(videoFrame)
        val videoClips = listOf(videoClip)
        composition.addVideoChannel(videoClips)
        composition.addAudioChannel(videoClips)

        for (path in maskPath) {
            LogUtil.instance.debug(TAG, "combing... maskPath: ${path}")
            val bitmap = BitmapFactory.decodeFile(path)
            if (bitmap != null && bitmap.byteCount > 0) {
                val ciImage = CIImage(bitmap)
                val maskClip = TAVClip(ciImage, videoClip.duration)
                maskClip.videoConfiguration.setFrame(videoFrame)
                composition.addVideoChannel(listOf(maskClip))
            } else {
                LogUtil.instance.error(TAG, "combing mask... decode file null! path:${path}")
            }
        }
        return composition
    }

    /**
     * The encoder target size follows the same orientation swap used when building compositions,
     * so the output frame matches the render size; the frame rate is fixed at 25.
     */
    private fun getOutPutConfig(isVertical: Boolean): EncoderWriter.OutputConfig {
        val videoConfig = EncoderWriter.OutputConfig()
        if (isVertical) {
            videoConfig.VIDEO_TARGET_WIDTH = videoWidth
            videoConfig.VIDEO_TARGET_HEIGHT = videoHeight
        } else {
            videoConfig.VIDEO_TARGET_WIDTH = videoHeight
            videoConfig.VIDEO_TARGET_HEIGHT = videoWidth
        }
        videoConfig.VIDEO_FRAME_RATE = 25
        return videoConfig
    }

    /**
     * Writes a composition to filePath/fileName as mp4 in the background. isEnd marks an export
     * whose completion continues into startCombine instead of finishing the save. In that mode,
     * progress is not posted and failures only reach the log.
     */
    fun export(tavComposition: TAVComposition,
               filePath: String?,
               fileName: String?,
               isVertical: Boolean = true,
               isEnd: Boolean = false) {
        // A missing name of either kind ends the export before any work, posting the same event 1
        // that download and copy failures post.
        if (fileName.isNullOrEmpty() || filePath.isNullOrEmpty()) {
            LogUtil.instance.debug(TAG, "[export] file string is null! filePath:$filePath, fileName:$fileName")
            RxBus.instance.post(VideoDownloadEvent(1))
            return
        }

        val builder = TAVCompositionBuilder(tavComposition)
        val source = builder.buildSource()
        val output = getOutPutConfig(isVertical)
        val asset = source.asset
        val exportSession = AssetExportSession(asset, output)
        // The range runs from zero over the asset's whole duration, so nothing is trimmed.
        exportSession.setTimeRange(CMTimeRange(CMTime.CMTimeZero, asset.duration))
        LogUtil.instance.debug(TAG, "export duration = ${asset.duration.timeSeconds}")

        // mkdirs is called only when the folder is missing, and its result is not checked.
        val dir = File(filePath)
        if (!dir.exists()) {
            dir.mkdirs()
        }
        val file = File(dir, fileName)
        try {
            // Export continues only when FileUtils.deleteFile returns true for the target file. A
            // false result or an IOException logs and returns without posting any event.
            if (!FileUtils.deleteFile(file)) {
                LogUtil.instance.error(TAG, "export real end video file success")
                return
            }
        } catch (e: IOException) {
            LogUtil.instance.error(TAG, "export real end video file fail, e:${e.message}")
            return
        }
        exportSession.setOutputFilePath(file.absolutePath)
        exportSession.setOutputFileType("mp4")
        exportSession.videoComposition = source.videoComposition
        // The handler receives the session and branches on its status. Exporting reports progress,
        // completed finishes or chains, and any other status is handled as a failure.
        exportSession.exportAsynchronouslyWithCompletionHandler({ exportSession ->
            val exportState = exportSession.status
            val progress = exportSession.progress
            when (exportState) {
                // Non-end progress is posted only after it rises by more than 0.1 over the last
                // posted value. For example, from 0, a progress of 0.15 posts 0.915 and stores
                // 0.15, and the next post needs more than 0.25.
                AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusExporting -> {
                    LogUtil.instance.debug(TAG, "real ${if (isEnd) "end" else ""} video exporting...${progress}")
                    // exporting covers the last tenth of the overall progress
                    if (!isEnd && (progress - combineProgress) > 0.1f) {
                        combineProgress = progress
                        RxBus.instance.post(VideoDownloadEvent(2, 0.9f + 0.1f * progress))
                    }
                }
                AssetExportSession.AssetExportSessionStatus.AssetExportSessionStatusCompleted -> {
                    LogUtil.instance.debug(TAG, "real ${if (isEnd) "end " else ""} video export success")
                    combineProgress = 0f
                    // Completion of an end export means the end clip file now exists, so combining
                    // starts again with the same orientation.
                    if (isEnd) {
                        startCombine(isVertical)
                    } else {
                        // The media-scanner broadcast makes the new file visible to other apps;
                        // then the download cache and shared fields are cleared.
                        RxBus.instance.post(VideoDownloadEvent(0))
                        BaseApplicationLike.gApplicationLike.getApplication().sendBroadcast(
                                Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(file)))
                        clearGeneratingCache()
                    }
                }
                else -> {
                    LogUtil.instance.debug(TAG, "real ${if (isEnd) "end" else ""} video export ${exportState}")
                    combineProgress = 0f
                    // Event 1 and the failure toast are only for the main export, while
                    // combineProgress is reset in both cases.
                    if (!isEnd) {
                        RxBus.instance.post(VideoDownloadEvent(1))
                        ToastUtil2.instance.show2(BaseApplicationLike.gApplicationLike.getApplication(), "视频导出失败")
                    }
                }
            }
        })
    }

    /**
     * Called after a completed main export and after every exportNoEndVideo attempt, whether or
     * not its copy worked. It asks EndVideoManager to clear its cache, deletes the downloaded
     * video, and returns the frame size and progress counters to their defaults for the next
     * request.
     */
    private fun clearGeneratingCache() {
        EndVideoManager.clearGeneratingCache()
        val file = File(VIDEO_PATH)
        if (file.exists()) {
            file.delete()
        }
        videoWidth = 1080
        videoHeight = 1920
        downloadProgress = 0
        combineProgress = 0f
        LogUtil.instance.debug(TAG, "clear finish")
    }

    /**
     * Entry point: it stores the name and avatar URL in EndVideoManager before asking for the
     * feed's download info, then starts the download from the response.
     */
    @SuppressLint("CheckResult")
    fun getVideoDownloadUrl(feedsId: Long, name: String, avatarUrl: String) {
        EndVideoManager.setName(name)
        EndVideoManager.setAvatarUrl(avatarUrl)

        val request = SGetVideoDownloadInfoReq()
        request.feedsId = feedsId
        val sendMsg = ToServiceMsg.create<SGetVideoDownloadInfoReq> {
            cmd = "community.PostMtServer.PostMtObj/getVideoDownloadInfo"
            requestPacket = request
        }
        // The request runs on the WNS scheduler and results arrive on the main thread, where the
        // toasts are shown.
        WnsClient.instance.sendWnsRequest(sendMsg, SGetVideoDownloadInfoRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    if (rsp.data.ret == 0) {
                        // Only the first entry of the list is used; an empty list shows the
                        // still-generating toast and starts nothing.
                        val videoDesc = rsp.data.videoList.list.firstOrNull()
                        if (videoDesc != null) {
                            val url = videoDesc.downloadUrl
                            // A square video counts as vertical, because equal height and width
                            // pass the >= test.
                            val isVertical = videoDesc.videoHeight >= videoDesc.videoWidth
                            RxBus.instance.post(VideoDownloadEvent(3))
                            LogUtil.instance.debug(TAG, "[getVideoDownloadUrl] feedsId:${feedsId}, url:${url}, isVertical:${isVertical}")
                            downloadVideo(url, isVertical)
                        } else {
                            ToastUtil2.instance.show2(BaseApplicationLike.gApplicationLike.getApplication(), "视频链接正在生成中，请稍后再试哦~")
                        }
                    } else {
                        LogUtil.instance.debug(TAG, "[getVideoDownloadUrl] error! feedsId:${feedsId}, ret:${rsp.data.ret}, msg:${rsp.data.errmsg}")
                        ToastUtil2.instance.show2(BaseApplicationLike.gApplicationLike.getApplication(), "视频链接请求出错，请稍后再试哦~")
                    }
                }, { e ->
                    LogUtil.instance.error(TAG, "[getVideoDownloadUrl] error:${e?.message}")
                    ToastUtil2.instance.show2(BaseApplicationLike.gApplicationLike.getApplication(), "网络出错，请检查网络哦~")
                })
    }

    /**
     * Downloads into VIDEO_PATH. The forbidden_end flag is read once here, so the progress scaling
     * and the choice made in onDone use the same value for this download.
     */
    private fun downloadVideo(url: String, isVertical: Boolean) {
        val downloadFile = File(VIDEO_PATH)
        // when the end clip is forbidden, the downloaded video is saved without combining
        val blackEnable = CommonConfig.RemoteConfig.isBlackApi("download_video_config", "forbidden_end")
        HttpRequest.download(url, downloadFile, object : FileDownloadCallback() {

            override fun onFailure() {
                super.onFailure()
                LogUtil.instance.debug(TAG, "download video failed")
                downloadProgress = 0
                RxBus.instance.post(VideoDownloadEvent(1))
                ToastUtil2.instance.show2(BaseApplicationLike.gApplicationLike.getApplication(), "视频下载出错")
            }

            override fun onProgress(progress: Int, networkSpeed: Long) {
                super.onProgress(progress, networkSpeed)
                if (progress > downloadProgress) {
                    downloadProgress = progress
                    // When no end clip is added, the download is the whole job and 100 maps to
                    // 1.0. With combining, 100 maps to 0.9, leaving the last tenth for export; for
                    // example, 50 gives 0.45.
                    val finalProgress = progress * if (blackEnable) 0.01f else 0.009f
                    RxBus.instance.post(VideoDownloadEvent(2,
                            finalProgress))
                }
            }

            // Resetting downloadProgress lets a later download post its progress from zero again.
            override fun onDone() {
                super.onDone()
                downloadProgress = 0
                LogUtil.instance.debug(TAG, "download video finish")
                if (blackEnable) {
                    exportNoEndVideo()
                } else {
                    startCombine(isVertical)
                }
            }
        })
    }

    /**
     * Needs both the downloaded video and the orientation-specific end clip in EndVideoManager's
     * cache. A missing download only logs and returns. A missing end clip asks EndVideoManager to
     * generate one and returns; within this object, export's isEnd completion branch is the path
     * that calls startCombine again.
     */
    fun startCombine(isVertical: Boolean = true) {
        val videoFile = File(VIDEO_PATH)
        if (!videoFile.exists()) {
            LogUtil.instance.debug(TAG, "[startCombine] video not exists")
            return
        }
        val endFile = if (isVertical) {
            File(StringBuilder().append(EndVideoManager.getEndVideoCachePath())
                    .append("real_video_end_v.mp4").toString())
        } else {
            File(StringBuilder().append(EndVideoManager.getEndVideoCachePath())
                    .append("real_video_end_h.mp4").toString())
        }
        if (!endFile.exists()) {
            LogUtil.instance.debug(TAG, "[startCombine] end video not exists")
            EndVideoManager.generatingEndVideo(isVertical)
            return
        }

        // Building the composition and starting the export happen on an IO task, off the thread
        // that called startCombine.
        ThreadManager2.executeOnIOTask {
            val videoPath = videoFile.absolutePath
            val endVideoPath = endFile.absolutePath
            val tavComposition = combineVideoWithTAVKit(videoPath, endVideoPath, isVertical)
            // The file name is the local time to the second plus AudioConstants.FILE_EXTENSION, so
            // two exports in the same second get the same name.
            val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(GregorianCalendar().time)
            val exportPath = AppConfig.EXPORT_PATH
            val fileName = StringBuilder().append(timeStamp).append(AudioConstants.FILE_EXTENSION).toString()
            LogUtil.instance.debug(TAG, "[export] export filePath:$exportPath, fileName:$fileName")
            export(tavComposition, exportPath, fileName, isVertical, false)
        }
    }

    /**
     * Saves the download without an end clip. It copies VIDEO_PATH to a timestamped file in the
     * export folder, then posts event 0 and a media-scanner broadcast on success or event 1 on
     * failure, and clears the cache in either case.
     */
    fun exportNoEndVideo() {
        val timeStamp = SimpleDateFormat("yyyyMMddHHmmss", Locale.getDefault()).format(GregorianCalendar().time)
        val exportPath = AppConfig.EXPORT_PATH
        // Here the export folder is joined into the name, giving a full path in one string, while
        // startCombine passes folder and name to export separately.
        val fileName = StringBuilder().append(exportPath)
                .append(timeStamp).append(AudioConstants.FILE_EXTENSION).toString()
        val realVideoFile = File(fileName)
        val copyResult = FileUtils.copyFile(VIDEO_PATH, realVideoFile.absolutePath)
        if (copyResult) {
            RxBus.instance.post(VideoDownloadEvent(0))
            BaseApplicationLike.gApplicationLike.getApplication().sendBroadcast(
                    Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(realVideoFile)))
        } else {
            RxBus.instance.post(VideoDownloadEvent(1))
        }
        clearGeneratingCache()
    }
}
