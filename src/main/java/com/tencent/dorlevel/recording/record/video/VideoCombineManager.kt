/*
 * Turns a recording, identified by an id, into a finished video file. compositeVideo first mixes
 * the recording's audio, then hands the clip list to a VideoManager that renders the picture track
 * and reports back through the IVideoListener callbacks. When both the rendered video and the
 * mixed AAC file exist, muxerVideo joins them into one output file using either FFmpeg or the
 * platform MediaMuxer, as chosen by useFFmpegMuxer. The id and the caller's listener are kept in
 * fields between compositeVideo and the later callbacks, so a second call made before those
 * callbacks arrive replaces them. Every failure path reports code 101002.
 */
package com.tencent.dorlevel.recording.record.video

import android.annotation.SuppressLint
import android.media.MediaCodec
import android.media.MediaExtractor
import android.media.MediaFormat
import android.media.MediaMuxer
import android.os.Build
import com.dorlevel.audio.AudioProcessorManager
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.im.utils.FileUtils
import com.tencent.dorlevel.recording.record.audio.audio.AudioTaskHandler
import com.tencent.dorlevel.recording.record.audio.audio.IAudioMixListener
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.recording.record.audio.audio.data.VideoInfo
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.utils.view.toArrayList
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer

/**
 * Video Combine Manager
 */
@SuppressLint("newApi")
class VideoCombineManager @JvmOverloads constructor(
        private val defaultVideoMuxerPath: String? = null
) : IAudioMixListener, IVideoListener {

    /**
     * Set by compositeVideo and read by every callback to locate this composition's video, AAC and
     * output files.
     */
    private var uniqueId = ""
    /**
     * Receives progress, success and failure for the composition; it is assigned only after
     * compositeVideo's early checks pass, so those early failures go only to the combineVideo
     * argument.
     */
    private var combineVideoListener: ICombineVideo? = null

    /**
     * 对外提供的动态合成视接口
     */
    fun compositeVideo(id: String, list: ArrayList<VideoInfo>?, combineVideo: ICombineVideo?, needWaterMark: Boolean = false) {
        // A null or empty clip list fails at once, before any audio is mixed.
        if (list == null || list.isEmpty()) {
            combineVideo?.combineFail(101002, "videoInfo list is empty")
            return
        }

        // The recording's voice, combined and mixed, is the video's sound; a mix that is not
        // written fails the composition (generateSuccess would wait for it).
        AudioTaskHandler.dealMixAudio(RecordFileUtils.getCombineAudioFile(id), null, 1f, 0f, id, 0L)
        if (!RecordFileUtils.checkFileExist(RecordFileUtils.getMixAacFile(id))) {
            combineVideo?.combineFail(101002, "mix audio fail; uniqueId=$id")
            return
        }

        // Stored only after the audio check, so the callbacks below see the id and listener of a
        // composition that got past that check.
        this.uniqueId = id
        this.combineVideoListener = combineVideo
        val videoManager = VideoManager()
        val videoDir = RecordFileUtils.getVideoDir(this.uniqueId)
        RecordFileUtils.confirmFolderExist(videoDir)
        // init receives this object as its listener, so the generate callbacks carry the outcome;
        // when init returns false, this method itself reports nothing further.
        val initSuccess = videoManager.init(this.uniqueId, list, this)
        if (initSuccess) {
            try {
                // prepare is given 576 and 1024 as its size arguments; an IOException from prepare
                // or startCombine is logged and reported as a failure.
                videoManager.prepare(576, 1024, needWaterMark)
                videoManager.startCombine()
            } catch (e: IOException) {
                LogUtil.e(TAG, "compositeVideo exception: ${e.message}", e)
                combineVideo?.combineFail(101002, "compositeVideo exception: ${e.message}")
            }
        }
    }

    /**
     * 视频生成成功
     */
    override fun generateSuccess() {
        LogUtil.d(TAG, "generate video success, current uniqueid=$uniqueId")
        // The mix normally exists already because compositeVideo checked for it; if not, this
        // object registers for the mix callback so onMixSuccess can mux once the audio is ready.
        if (RecordFileUtils.checkFileExist(RecordFileUtils.getMixAacFile(uniqueId))) {
            muxerVideo(
                RecordFileUtils.getVideoFile(uniqueId),
                RecordFileUtils.getMixAacFile(uniqueId), uniqueId)
        } else {
            AudioTaskHandler.audioMixListener = this
        }
    }

    /**
     * 视频生成失败
     */
    override fun generateFail(msg: String) {
        LogUtil.d(TAG, "generate video Fail, because of msg, current uniqueid=$uniqueId")
        combineVideoListener?.combineFail(101002, "generate video fail, because of $msg")
    }

    /**
     * 视频生成进度回调
     */
    override fun generateUpdateProgress(progress: Int) {
        combineVideoListener?.updateCombineProgress(progress)
    }

    /**
     * 音频合成成功，则生成视频
     */
    override fun onMixSuccess() {
        LogUtil.d(TAG, "mix audio success, current uniqueid=$uniqueId")
        // Muxes only when the rendered video is already present; otherwise generateSuccess will
        // find the AAC file later and mux then.
        if (RecordFileUtils.checkFileExist(RecordFileUtils.getVideoFile(uniqueId))) {
            muxerVideo(
                RecordFileUtils.getVideoFile(uniqueId),
                RecordFileUtils.getMixAacFile(uniqueId), uniqueId)
        }
    }

    /**
     * 音频合成失败
     */
    override fun onMixFail() {
        LogUtil.d(TAG, "mix audio Fail, current uniqueid=$uniqueId")
        combineVideoListener?.combineFail(101002, "mix audio fail")

    }

    private fun muxerVideo(videoPath: String, audioPath: String, uniqueId: String) {
        // A path given to the constructor is used for every composition; otherwise the output path
        // is derived from the id.
        val videoMuxerPath = defaultVideoMuxerPath ?: RecordFileUtils.getOutputVideoFile(uniqueId)
        if (useFFmpegMuxer()) {
            muxVideoWithFFmpeg(videoPath, audioPath, videoMuxerPath)
        } else {
            muxVideoWithMediaMuxer(videoPath, audioPath, videoMuxerPath)
        }
        // Clears the mix callback after either muxer has reported, so a later mix callback no
        // longer reaches this instance.
        AudioTaskHandler.audioMixListener = null
    }

    /**
     * 使用FFmpeg合成视频+音频
     */
    private fun muxVideoWithFFmpeg(videoPath: String, audioPath: String, videoMuxerPath: String) {
        // These existence flags are taken before muxing and are used only in the failure message.
        val videoExist = RecordFileUtils.checkFileExist(videoPath)
        val audioExist = RecordFileUtils.checkFileExist(audioPath)
        val result = AudioProcessorManager.muxAuidoAndVideo(audioPath, videoPath, videoMuxerPath)
        val outputFileExist = FileUtils.isFileExist(videoMuxerPath)
        // Success needs both a zero result and an output file on disk.
        if (result == 0 && outputFileExist) {
            combineVideoListener?.combineSuccess(videoMuxerPath)
        } else {
            val failMsg = "use ffmpeg mux failed, [videoExist=$videoExist,aacExist=$audioExist," +
                    "outputfileExist=$outputFileExist]"
            LogUtil.e(TAG, failMsg)
            combineVideoListener?.combineFail(101002, failMsg)
        }
    }

    /**
     * 使用系统MediaMuxer合成视频+音频
     */
    private fun muxVideoWithMediaMuxer(videoPath: String, audioPath: String, videoMuxerPath: String) {
        // Each index stays -1 when no track of that kind is found; both values are written into
        // the failure message.
        var videoTrackIndex = -1
        var audioTrackIndex = -1
        val videoExist = RecordFileUtils.checkFileExist(videoPath)
        val audioExist = RecordFileUtils.checkFileExist(audioPath)
        // Each variable holds its resource as soon as it is created, so the catch block releases
        // only what was actually opened.
        var openVideoExtractor: MediaExtractor? = null
        var openAudioExtractor: MediaExtractor? = null
        var openMuxer: MediaMuxer? = null
        try {
            val videoMediaExtractor = MediaExtractor()
            openVideoExtractor = videoMediaExtractor
            videoMediaExtractor.setDataSource(videoPath)
            var format: MediaFormat? = null
            // Takes the first track whose MIME type starts with video/, and format keeps that
            // track's format for addTrack below; the audio loop does the same with audio/.
            for (i in 0 until videoMediaExtractor.trackCount) {
                format = videoMediaExtractor.getTrackFormat(i)
                if (format.getString(MediaFormat.KEY_MIME).startsWith("video/")) {
                    videoTrackIndex = i
                    break
                }
            }

            val audioMediaExtractor = MediaExtractor()
            openAudioExtractor = audioMediaExtractor
            audioMediaExtractor.setDataSource(audioPath)
            var audioMediaFormat: MediaFormat? = null
            for (i in 0 until audioMediaExtractor.trackCount) {
                audioMediaFormat = audioMediaExtractor.getTrackFormat(i)
                if (audioMediaFormat.getString(MediaFormat.KEY_MIME).startsWith("audio/")) {
                    audioTrackIndex = i
                    break
                }
            }

            LogUtil.d(TAG, "videoTrackIndex=$videoTrackIndex, audioTrackIndex=$audioTrackIndex")

            // A track must be selected before readSampleData returns its samples.
            videoMediaExtractor.selectTrack(videoTrackIndex)
            audioMediaExtractor.selectTrack(audioTrackIndex)

            val videoBufferInfo = MediaCodec.BufferInfo()
            val audioBufferInfo = MediaCodec.BufferInfo()

            RecordFileUtils.confirmFolderExist(File(videoMuxerPath).parent)

            // Writes an MPEG-4 file. addTrack must be called before start, and writeSampleData
            // uses the indices that addTrack returns, not the extractor's indices.
            val mediaMuxer = MediaMuxer(videoMuxerPath, MediaMuxer.OutputFormat.MUXER_OUTPUT_MPEG_4)
            openMuxer = mediaMuxer

            val writeVideoTrackIndex = mediaMuxer.addTrack(format)
            val writeAudioTrackIndex = mediaMuxer.addTrack(audioMediaFormat)
            mediaMuxer.start()

            // One 512000-byte buffer is reused for every sample of both tracks, so each sample
            // must fit in it.
            val byteBuffer = ByteBuffer.allocate(512000)

            // video
            var sampleSize = videoMediaExtractor.readSampleData(byteBuffer, 0)
            // Copies the video track one sample at a time, with its own timestamp and flags, until
            // readSampleData returns a negative size at the end of the track; the audio track is
            // then copied the same way, after all of the video.
            while (sampleSize >= 0) {
                videoBufferInfo.size = sampleSize
                videoBufferInfo.presentationTimeUs = videoMediaExtractor.sampleTime
                videoBufferInfo.offset = 0
                videoBufferInfo.flags = videoMediaExtractor.sampleFlags
                mediaMuxer.writeSampleData(writeVideoTrackIndex, byteBuffer, videoBufferInfo)

                videoMediaExtractor.advance()
                sampleSize = videoMediaExtractor.readSampleData(byteBuffer, 0)
            }

            // audio
            sampleSize = audioMediaExtractor.readSampleData(byteBuffer, 0)
            while (sampleSize >= 0) {
                audioBufferInfo.size = sampleSize
                audioBufferInfo.presentationTimeUs = audioMediaExtractor.sampleTime
                audioBufferInfo.offset = 0
                audioBufferInfo.flags = audioMediaExtractor.sampleFlags
                mediaMuxer.writeSampleData(writeAudioTrackIndex, byteBuffer, audioBufferInfo)

                audioMediaExtractor.advance()
                sampleSize = audioMediaExtractor.readSampleData(byteBuffer, 0)
            }

            // stop finalizes the file before release; success is reported only after all three
            // resources have been released.
            mediaMuxer.stop()
            mediaMuxer.release()
            videoMediaExtractor.release()
            audioMediaExtractor.release()
            combineVideoListener?.combineSuccess(videoMuxerPath)

            LogUtil.d(TAG, "muxerVideo success")
        } catch (e: Exception) {
            val errorMsg = StringBuilder(e.message ?: "").append("[")
                .append("videoExist=").append(videoExist).append(",aacExist=").append(audioExist)
                .append(",videoTrackIndex=").append(videoTrackIndex)
                .append(",audioTrackIndex=").append(audioTrackIndex).append("]").toString()
            // Each release is wrapped on its own, so one failing release skips neither the others
            // nor the failure report.
            runCatching { openMuxer?.release() }
            runCatching { openVideoExtractor?.release() }
            runCatching { openAudioExtractor?.release() }
            combineVideoListener?.combineFail(101002, errorMsg)
            LogUtil.d(TAG, "muxerVideo exception: $e")
        }
    }

    @SuppressLint("ApplySharedPref")
    private fun useFFmpegMuxer(): Boolean {
        val systemModel = DeviceUtil.getSystemModel()
        val apiLevel = Build.VERSION.SDK_INT
        val localCfg: Int = PreferenceExt.value("debug_setting_sp", "recording_mux_env_select", 0, false)
        val useFFmpegSystemModelArray = CommonConfig.getJson()
            ?.optJSONObject("dudrecord_switch")
            ?.optJSONArray("use_ffmpeg_muxer_system_model")
        val useFFmpegApiLevelArray = CommonConfig.getJson()
            ?.optJSONObject("dudrecord_switch")
            ?.optJSONArray("use_ffmpeg_muxer_api_level")
        // A matching device model decides on its own; the API level list is consulted only when
        // the model is not listed, and a missing config or list counts as no match.
        val useFFmpegByCfg: Boolean = if (useFFmpegSystemModelArray?.toArrayList<String>()?.contains(systemModel) == true) {
            true
        } else {
            useFFmpegApiLevelArray?.toArrayList<Int>()?.contains(apiLevel) == true
        }
        // The local debug value 2 forces FFmpeg, 0 defers to the remote lists, and any other value
        // uses MediaMuxer. For example, localCfg=0 on API level 29 with 29 in the list gives true,
        // while localCfg=1 gives false whatever the config holds.
        val useFFmpeg = localCfg == 2 || (localCfg == 0 && useFFmpegByCfg)
        LogUtil.d(TAG, "checkIfUseFFmpegMuxer, localCfg=$localCfg" +
                ", systemModel=$systemModel, apiLevel=$apiLevel" +
                ", useFFmpegSystemModelArray=$useFFmpegSystemModelArray" +
                ", useFFmpegApiLevelArray=$useFFmpegApiLevelArray" +
                ", ${if (useFFmpeg) "使用FFmpeg合成视频" else "使用MediaMuxer合成视频"}")
        return useFFmpeg
    }

    companion object {
        private const val TAG = "VideoCombineManager"
    }
}
