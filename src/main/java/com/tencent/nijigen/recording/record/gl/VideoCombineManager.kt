/*
 * Builds a video from a list of VideoCoverInfo with VideoEncoder, then combines the encoded video
 * with a mixed AAC audio file into one output file, and reports progress, success or failure to an
 * ICombineVideo listener with code 101002 on every failure. Video encoding and audio mixing finish
 * on their own schedules. Whichever of generateSuccess or mixSuccess runs second finds the other's
 * file on disk and starts muxVideo. If the video finishes first, this object registers itself with
 * AudioTaskHandler so that mixSuccess picks up the work. compositeVideo sets uniqueId and
 * combineVideoListener, and every callback reads them, so a second call before the first finishes
 * points all later callbacks at the new id and listener.
 */
package com.tencent.nijigen.recording.record.gl

import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import com.dorlevel.audio.AudioProcessorManager
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.nijigen.im.util.ImFileUtils
import com.tencent.nijigen.recording.record.audio.audio.AudioMixListener
import com.tencent.dorlevel.recording.record.audio.audio.AudioTaskHandler
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.nijigen.recording.record.audio.audio.data.VideoCoverInfo
import com.tencent.nijigen.utils.AppStateUtils
import com.tencent.nijigen.utils.FileUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.toArrayList
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import org.json.JSONArray

/**
 * 视频合成管理器
 * @param defaultVideoMuxerPath 外部指定的输出路径，为空时使用默认输出路径
 */
class VideoCombineManager(private val defaultVideoMuxerPath: String? = null) : RenderHandler, AudioMixListener {
    companion object {
        private const val TAG = "VideoCombineManager"

        // 视频编码宽高
        private const val WIDTH = 576
        /**
         * Frame size passed to VideoEncoder.prepare: 576 wide by 1024 high, so the output is
         * taller than it is wide.
         */
        private const val HEIGHT = 1024
    }

    /**
     * Receives every result from this class; while it is null, progress, success and failure are
     * dropped.
     */
    private var combineVideoListener: ICombineVideo? = null
    /**
     * Used to derive the encoded video path, the mixed AAC path and the default output path.
     */
    private var uniqueId: String = ""

    /**
     * Entry point. Encoding results come back asynchronously through the RenderHandler callbacks
     * on this object, not as a return value. A null or empty list fails at once without changing
     * uniqueId or the listener.
     */
    fun compositeVideo(id: String, list: ArrayList<VideoCoverInfo>?, listener: ICombineVideo?, needWaterMark: Boolean = false) {
        if (list == null || list.isEmpty()) {
            listener?.generateFail(101002, "videoInfo list is empty")
            return
        }
        // Set before init because the callbacks read uniqueId to locate their files.
        uniqueId = id
        combineVideoListener = listener
        val videoEncoder = VideoEncoder()
        val videoDir = RecordFileUtils.getVideoDir(uniqueId)
        FileUtils.createDir(videoDir)
        // Preparing and combining only run when init succeeds. An IOException from prepare or
        // startCombine is logged and reported to the listener.
        val result = videoEncoder.init(uniqueId, list, this)
        if (result) {
            try {
                videoEncoder.prepare(WIDTH, HEIGHT, needWaterMark)
                videoEncoder.startCombine()
            } catch (e: IOException) {
                LogUtil.i(TAG, "compositeVideo exception: ${e.message}", e)
                listener?.generateFail(101002, "compositeVideo exception: ${e.message}")
            }
        }
    }

    /**
     * Video encoding finished: mux now if the mixed AAC already exists, otherwise wait for
     * mixSuccess.
     */
    override fun generateSuccess() {
        LogUtil.d(TAG, "generate video success, current uniqueid=$uniqueId")
        if (RecordFileUtils.checkFileExist(RecordFileUtils.getMixAacFile(uniqueId))) {
            muxVideo(RecordFileUtils.getVideoFile(uniqueId), RecordFileUtils.getMixAacFile(uniqueId), uniqueId)
        } else {
            // 混音还没结束，先注册混音最后监听
            AudioTaskHandler.setAudioMixListener(this)
        }
    }

    /**
     * The caller sees the encoder's message wrapped in its own failure text under code 101002.
     */
    override fun generateFail(msg: String) {
        LogUtil.d(TAG, "generate video Fail, because of msg, current uniqueid=$uniqueId")
        combineVideoListener?.generateFail(101002, "generate video fail, because of $msg")
    }

    /**
     * Progress from the encoder is passed to the listener unchanged.
     */
    override fun generateUpdateProgress(progress: Int) {
        combineVideoListener?.generateUpdateProgress(progress)
    }

    /**
     * Audio mix finished: mux only if the encoded video already exists. If it does not,
     * generateSuccess will find the AAC file later and mux then.
     */
    override fun mixSuccess() {
        LogUtil.d(TAG, "mix audio success, current uniqueid=$uniqueId")
        // 可能先回调音频合成成功，在回调视频合成成功
        if (RecordFileUtils.checkFileExist(RecordFileUtils.getVideoFile(uniqueId))) {
            muxVideo(RecordFileUtils.getVideoFile(uniqueId), RecordFileUtils.getMixAacFile(uniqueId), uniqueId)
        }
    }

    override fun mixFail() {
        LogUtil.d(TAG, "mix audio Fail, current uniqueid=$uniqueId")
        combineVideoListener?.generateFail(101002, "mix audio fail")
    }

    /**
     * Chooses the muxing method, then always clears the AudioTaskHandler listener, whether muxing
     * succeeded or not, so a later mix callback cannot mux a second time.
     */
    private fun muxVideo(videoPath: String?, accPath: String?, id: String?) {
        // A path given to the constructor wins; when it is null, the output path is derived from
        // the id.
        val videoMuxerPath: String = defaultVideoMuxerPath ?: RecordFileUtils.getOutputVideoFile(id)
        if (useFFmpegMuxer()) {// ffmpeg 方式
            muxVideoWithFFmpeg(videoPath, accPath, videoMuxerPath)
        } else {// 安卓自带的mediamuxer
            muxVideoWithMediaMuxer(videoPath, accPath, videoMuxerPath)
        }
        AudioTaskHandler.setAudioMixListener(null) // 确保只注册一次（只需要使用一次）
    }

    /**
     * 使用ffmpeg封装是音频和视频
     * @param videoPath  视频路径
     * @param accPath    音频路径
     * @param videoMuxerPath  输出路径
     */
    private fun muxVideoWithFFmpeg(videoPath: String?, accPath: String?, videoMuxerPath: String) {
        // These existence flags are only used to explain a failure in the message.
        val inputfileExist = RecordFileUtils.checkFileExist(videoPath)
        val inputAccExist = RecordFileUtils.checkFileExist(accPath)
        // Note the argument order: audio path first, then video path, then output.
        val result = AudioProcessorManager.muxAuidoAndVideo(accPath, videoPath, videoMuxerPath)
        val outputfileExist = ImFileUtils.isFileExist(videoMuxerPath)
        // Success needs both a zero result and an output file on disk. A zero result with no file
        // still reports failure.
        if (result == 0 && outputfileExist) {
            combineVideoListener?.generateSuccess(videoMuxerPath)
        } else {
            val msg = "use ffmpeg mux failed, [videoExist=$inputfileExist,aacExist=$inputAccExist,outputfileExist=$outputfileExist]"
            LogUtil.e(TAG, msg)
            combineVideoListener?.generateFail(101002, msg)
        }
    }

    /**
     * 使用mediamuxer封装音频和视频
     * @param videoPath  视频路径
     * @param aacPath    音频路径
     * @param videoMuxerPath  输出路径
     */
    private fun muxVideoWithMediaMuxer(videoPath: String?, aacPath: String?, videoMuxerPath: String) {
        // Checked up front so the catch block can report which inputs were present.
        val inputVideoFileExist = RecordFileUtils.checkFileExist(videoPath)
        val inputAudioFileExist = RecordFileUtils.checkFileExist(aacPath)
        // These stay -1 when no matching track is found, and the failure message shows them.
        var videoTrackIndex = -1
        var audioTrackIndex = -1
        // Declared outside the try so the catch block can release whichever of these were created
        // before an exception.
        var openVideoExtractor: MediaExtractor? = null
        var openAudioExtractor: MediaExtractor? = null
        var openMuxer: MediaMuxer? = null
        try {
            //1 创建提取视频的MediaExtractor
            val videoExtractor = MediaExtractor()
            openVideoExtractor = videoExtractor
            //2 配置视频文件路径
            videoExtractor.setDataSource(videoPath)

            var videoFormat: MediaFormat? = null
            // Takes the first track whose MIME type starts with "video/"; later video tracks are
            // ignored.
            for (trackIndex in 0 until videoExtractor.trackCount) {
                val format = videoExtractor.getTrackFormat(trackIndex)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime.startsWith("video/")) {
                    videoTrackIndex = trackIndex
                    videoFormat = format
                    break
                }
            }
            // 创建提取音频的MediaExtractor
            val audioExtractor = MediaExtractor().apply {
                openAudioExtractor = this
                // 配置音频文件路径
                setDataSource(aacPath)
            }
            var audioFormat: MediaFormat? = null
            // Same search over the AAC file, taking the first "audio/" track.
            for (trackIndex in 0 until audioExtractor.trackCount) {
                val format = audioExtractor.getTrackFormat(trackIndex)
                val mime = format.getString(MediaFormat.KEY_MIME)
                if (mime.startsWith("audio/")) {
                    audioTrackIndex = trackIndex
                    audioFormat = format
                    break
                }
            }
            LogUtil.d(TAG, "videoTrackIndex=$videoTrackIndex, audioTrackIndex=$audioTrackIndex")
            // An extractor only returns samples from selected tracks, so this must come before the
            // read loops.
            videoExtractor.selectTrack(videoTrackIndex)
            audioExtractor.selectTrack(audioTrackIndex)
            val videoBufferInfo = MediaCodec.BufferInfo()
            val audioBufferInfo = MediaCodec.BufferInfo()
            //3 调用muxer的addTrack方法，添加音频和视频轨道
            FileUtils.createDir(File(videoMuxerPath).parent)
            val muxer = MediaMuxer(videoMuxerPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            openMuxer = muxer
            // The muxer assigns its own track numbers; writeSampleData must use these, not the
            // extractor indexes.
            val videoTrackIndexTemp = muxer.addTrack(videoFormat)
            val audioTrackIndexTemp = muxer.addTrack(audioFormat)

            //4 开启复用合成
            muxer.start()
            // 读取采样数据的缓冲区，500K
            val buffer = ByteBuffer.allocate(1024 * 500)
            //5 读取视频源中的视频帧，然后封装到合成器中
            var sampleSize: Int
            // Copies every video sample until readSampleData returns a negative size, meaning the
            // track has no more samples.
            while (true) {
                sampleSize = videoExtractor.readSampleData(buffer, 0)
                if (sampleSize < 0) break
                videoBufferInfo.size = sampleSize
                // Keeps the source timestamp and sync flags, so the output plays with the
                // encoder's timing.
                videoBufferInfo.presentationTimeUs = videoExtractor.sampleTime
                videoBufferInfo.offset = 0
                videoBufferInfo.flags = videoExtractor.sampleFlags
                muxer.writeSampleData(videoTrackIndexTemp, buffer, videoBufferInfo)
                videoExtractor.advance()
            }
            //6 如果有音频，也添加进入
            while (true) {
                // Audio is copied after all video, in a second pass over the same buffer.
                sampleSize = audioExtractor.readSampleData(buffer, 0)
                if (sampleSize < 0) break
                audioBufferInfo.size = sampleSize
                audioBufferInfo.presentationTimeUs = audioExtractor.sampleTime
                audioBufferInfo.offset = 0
                audioBufferInfo.flags = audioExtractor.sampleFlags
                muxer.writeSampleData(audioTrackIndexTemp, buffer, audioBufferInfo)
                audioExtractor.advance()
            }
            //7 做好合成工作后，依次释放
            muxer.stop()
            muxer.release()
            videoExtractor.release()
            audioExtractor.release()

            // Success is reported only after the muxer and both extractors are released.
            combineVideoListener?.generateSuccess(videoMuxerPath)
            LogUtil.d(TAG, "muxerVideo success")
        } catch (e: Exception) {
            // Example message: "<exception
            // text>[videoExist=true,aacExist=false,videoTrackIndex=0,audioTrackIndex=-1]"; the
            // text is empty when the exception has no message.
            val errorMsg = StringBuilder(e.message ?: "")
                    .append("[")
                    .append("videoExist=$inputVideoFileExist")
                    .append(",aacExist=$inputAudioFileExist")
                    .append(",videoTrackIndex=$videoTrackIndex")
                    .append(",audioTrackIndex=$audioTrackIndex")
                    .append("]")
                    .toString()
            // Each release is wrapped on its own, so one failing release does not skip the others
            // or the listener call.
            runCatching { openMuxer?.release() }
            runCatching { openVideoExtractor?.release() }
            runCatching { openAudioExtractor?.release() }
            combineVideoListener?.generateFail(101002, errorMsg)
            LogUtil.d(TAG, "muxerVideo exception: $e")
        }
    }

    /**
     * 根据机型来判断时候要使用ffmepg封装音视频
     * @return Boolean true 使用ffmpeg， false不使用ffmpeg
     */
    private fun useFFmpegMuxer(): Boolean {
        var useFFmpegSystemModelArray: JSONArray? = null
        var useFFmpegApiLevelArray: JSONArray? = null
        val systemModel = AppStateUtils.getSystemModel() // 系统名字
        val apiLevel = Build.VERSION.SDK_INT // androidSDK版本
        // Local override; it defaults to 0 when the setting is absent.
        val localCfg: Int = SpConfigManager.getValue("debug_setting_sp", "recording_mux_env_select", 0, false)
        // When the remote config or the "dudrecord_switch" object is missing, both arrays stay
        // null and the remote conditions count as false.
        CommonConfig.RemoteConfig.getJson()?.optJSONObject("dudrecord_switch")?.apply {
            useFFmpegSystemModelArray = optJSONArray("use_ffmpeg_muxer_system_model")
        }
        CommonConfig.RemoteConfig.getJson()?.optJSONObject("dudrecord_switch")?.apply {
            useFFmpegApiLevelArray = optJSONArray("use_ffmpeg_muxer_api_level")
        }
        // Each list lookup is false when its array is absent.
        val inSystemModelCondition = useFFmpegSystemModelArray?.toArrayList()?.contains(systemModel) ?: false
        val inApiLevelCondition = useFFmpegApiLevelArray?.toArrayList()?.contains(apiLevel) ?: false
        // 本地配置为2时使用ffmpeg；为0时看远程配置，需满足 inSystemModelCondition || inApiLevelCondition
        val useFFmpegCondition = localCfg == 2 || (localCfg == 0 && (inSystemModelCondition || inApiLevelCondition))
        LogUtil.d(TAG, "checkIfUseFFmpegMuxer, localCfg=$localCfg, systemModel=$systemModel, apiLevel=$apiLevel, " +
                "useFFmpegSystemModelArray=$useFFmpegSystemModelArray, useFFmpegApiLevelArray=$useFFmpegApiLevelArray, " +
                if (useFFmpegCondition) "使用FFmpeg合成视频" else "使用MediaMuxer合成视频")
        return useFFmpegCondition
    }
}
