/*
 * Records microphone audio with the platform AudioRecord, writes it to a PCM file on a background
 * task, then turns that file into a WAV file and reports it to a listener. createAudio must run
 * first. It builds the recorder with the minimum buffer size, turns on echo cancellation where the
 * device supports it, and sets status to READY only if the recorder initialised. startRecord
 * launches writeDataTOFile, which keeps reading and writing for as long as status stays START.
 * pauseRecord changes status, so the loop ends, closes the file and posts convertPcmFile. The
 * status field is written by the caller and polled by the write loop.
 */
package com.tencent.dorlevel.recording.record.audio

import android.media.AudioRecord
import android.os.Build
import androidx.annotation.CallSuper
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.data.CommonConfig
import com.tencent.dorlevel.recording.record.download.RecordingSourceManager
import com.tencent.dorlevel.recording.record.audio.audio.AudioEditUtil
import com.tencent.dorlevel.recording.record.audio.audio.AudioFileInfo
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.recording.record.audio.audio.WavFileUtil
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.DeviceUtil
import com.tencent.dorlevel.utils.FileUtils
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.toArrayList
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.math.log10

open class AudioRecorder {

    private var audioRecord: AudioRecord? = null
    private var bufferSizeInBytes: Int = 0
    /**
     * Holds one of the STATUS_ constants. Any value other than START makes the running write loop
     * finish its current file.
     */
    var status = STATUS_NO_READY
        private set
    private var audioDataInterface: AudioDataInterface? = null
    private var recordFileListener: RecordFileListener? = null
    private var uniqueId: String = ""
    /**
     * Holds the millisecond timestamp taken at the latest startRecord. It is the base name for
     * both the .pcm and the .wav file under uniqueId.
     */
    var currentFileName = ""
        private set
    private var echoCancelerUtils: EchoCancelerWrapper? = null

    interface AudioDataInterface {
        fun onAudioVolume(volume: Double)
    }

    fun setAuidoDataListener(listener: AudioDataInterface) {
        this.audioDataInterface = listener
    }

    fun setRecordFileListener(listener: RecordFileListener) {
        this.recordFileListener = listener
    }

    interface RecordFileListener {
        fun onFileFinish(audioFileInfo: AudioFileInfo)
    }

    companion object {
        private const val TAG = "AudioRecorder"
        val STATUS_NO_READY = 0 //录音未开始
        val STATUS_READY = 1//录音机准备好
        val STATUS_START = 2 //开始录音
        val STATUS_PAUSE = 3 //暂停录音
        val STATUS_STOP = 4 //结束录音
    }

    /**
     * @param uniqueId 录音文件的标识
     *
     */
    fun createAudio(audioSource: Int, sampleRateInHz: Int, channelConfig: Int, audioFormat: Int, uniqueId: String
    ) {
        this.uniqueId = uniqueId
        // This size is used for the recorder's buffer, the read chunk and the byte array in
        // writeDataTOFile.
        bufferSizeInBytes = AudioRecord.getMinBufferSize(sampleRateInHz, channelConfig, audioFormat)

        audioRecord = AudioRecord(audioSource, sampleRateInHz, channelConfig, audioFormat, bufferSizeInBytes)
        echoCancelerUtils = EchoCancelerWrapper()

        audioRecord?.let {
            if (EchoCancelerWrapper.isSupported()) {
                echoCancelerUtils?.createAndEnable(it.audioSessionId)
                val aecEnabled = echoCancelerUtils?.setCancelerEnabled(true) ?: false
                LogUtil.info(TAG, "createAudio: aecEnabled=$aecEnabled")
            } else {
                LogUtil.info(TAG, "createAudio: device not support aec")
            }
        }

        // If the recorder did not initialise, status keeps its previous value, and from NO_READY
        // startRecord returns without recording.
        audioRecord?.let {
            if (it.state == AudioRecord.STATE_INITIALIZED) {
                status = STATUS_READY
            }
        }
    }

    @CallSuper
    open fun startRecord() {
        if (status == STATUS_NO_READY || audioRecord == null) {
            return
        }
        // A second start while already recording is ignored, so no second write loop is started on
        // the same recorder.
        if (status == STATUS_START) {

            return
        }
        audioRecord?.startRecording()
        // Every start takes a new timestamp, so resuming after a pause writes a new file instead
        // of appending. Each pause then produces its own WAV file and its own onFileFinish call.
        currentFileName = System.currentTimeMillis().toString()
        status = STATUS_START
        // The read loop blocks, so it runs on an IO task rather than on the caller's thread.
        ThreadManager2.executeOnIOTask {
            writeDataTOFile(currentFileName)
        }
    }

    @CallSuper
    open fun pauseRecord(exitRecord: Boolean) {
        // A pause only takes effect from START. Changing status ends the write loop, which then
        // closes the PCM file and posts the conversion.
        if (status == STATUS_START) {
            audioRecord?.stop()
            status = STATUS_PAUSE
        }
    }

    private fun convertPcmFile(outFileName: String) {
        ThreadManager2.fileHandler.post(object : Runnable {
            override fun run() {
                val pcmtemp = "$outFileName.pcm"
                val pcmPath = RecordingSourceManager.getRecordFilePath(pcmtemp, uniqueId)?.absolutePath
                val wavtamp = "$outFileName.wav"
                val wavPath = RecordingSourceManager.getRecordFilePath(wavtamp, uniqueId)?.absolutePath

                // If noise-suppressed conversion returns a nonzero result, plain conversion is
                // tried instead. The PCM file is deleted on both paths.
                if (isNsEnable()) {
                    LogUtil.debug(TAG, "get configure, use convertPcm2WavWithNs")
                    val result = WavFileUtil.convertPcm2WavWithNs(pcmPath, wavPath)
                    if (result != 0) {
                        LogUtil.debug(TAG, "convertPcm2WavWithNs error, then use convertPcm2Wav")
                        WavFileUtil.convertPcm2Wav(pcmPath, wavPath)
                    }
                } else {
                    LogUtil.debug(TAG, "get configure, use convertPcm2Wav")
                    WavFileUtil.convertPcm2Wav(pcmPath, wavPath)
                }

                pcmPath?.let { RecordFileUtils.deleteFilePath(it) }

                if (recordFileListener != null) {
                    val miniFileInfo = AudioFileInfo()
                    miniFileInfo.path = wavPath
                    // The duration is measured from the finished WAV file, not from the PCM data.
                    miniFileInfo.durationMs = RecordFileUtils.getFilePlayTime(BaseApplicationLike.getBaseApplication().application, File(wavPath!!))
                    recordFileListener?.onFileFinish(miniFileInfo)
                }
            }
        })
    }

    private fun isNsEnable(): Boolean {
        // enable_ns defaults to false when the config or its keys are missing. A match in the
        // model list or in the API-level list turns it off even when the switch is on.
        val enableNs = CommonConfig.RemoteConfig.getConfig()?.optJSONObject("dudrecord_switch")?.optBoolean("enable_ns")
                ?: false
        if (enableNs) {
            val sysModel = DeviceUtil.getSystemModel()
            val apiLevel = Build.VERSION.SDK_INT
            val disableNsSysModelList = CommonConfig.RemoteConfig.getConfig()
                    ?.optJSONObject("dudrecord_switch")?.optJSONArray("disable_ns_system_model")?.toArrayList<Any>()
            val disableNsApiLevelList = CommonConfig.RemoteConfig.getConfig()
                    ?.optJSONObject("dudrecord_switch")?.optJSONArray("disable_ns_api_level")?.toArrayList<Any>()

            if (disableNsSysModelList?.contains(sysModel) == true) {
                return false
            }

            if (disableNsApiLevelList?.contains(apiLevel) == true) {
                return false
            }
        }

        return enableNs
    }

    private fun writeDataTOFile(outFileName: String) {

        // This one array is reused for every read, so only the first readSize bytes of it are
        // valid each time.
        val data = ByteArray(bufferSizeInBytes)
        var os: FileOutputStream? = null
        try {
            val pcmtemp = "$outFileName.pcm"
            val file = RecordingSourceManager.getRecordFilePath(pcmtemp, uniqueId)
            // If the path is null or opening the file fails, os stays null. The loop still reads
            // and discards audio until status changes, and the conversion is still posted.
            if (null != file) {
                val parentFile = file.parent
                FileUtils.makeDirs(parentFile)
                FileUtils.createNewFile(file)
                os = FileOutputStream(file)
            }
        } catch (e: Exception) {
            LogUtil.error(TAG, e.message)
        }

        while (status == STATUS_START) {
            // A null recorder gives 0 and a negative error code also fails the check below, so no
            // write happens, but the loop keeps polling status.
            val readSize = audioRecord?.read(data, 0, bufferSizeInBytes)
                    ?: 0
            var data2 = data
            if (readSize > 0 && os != null) {
                try {
                    // A gain of 1.2 is applied before writing, so both the saved file and the
                    // reported volume use the amplified data.
                    data2 = AudioEditUtil.changeDataWithVolume(data, 1.2f)
                    os.write(data2, 0, readSize)
                    audioDataInterface?.onAudioVolume(getAudioVolume(data2, readSize))
                } catch (e: IOException) {
                    LogUtil.error(TAG, e.message)
                }

            }
        }
        if (os != null) {
            try {
                os.close()
            } catch (e: IOException) {
                LogUtil.error(TAG, e.message)
            }

        }
        // Conversion runs only after the stream is closed, so it sees the complete PCM data.
        convertPcmFile(outFileName)
    }

    /**
     * 计算音频资源振幅大小
     *
     * @param buffer 音频二进制资源
     * @param bufferReadResult 二进制资源长度
     * @return 振幅大小
     */
    private fun getAudioVolume(buffer: ByteArray, bufferReadResult: Int): Double {
        // Each byte is squared on its own, not each 16-bit sample, and the mean is returned as
        // 10·log10(mean). For example, 4 bytes each equal to 10 give a mean of 100 and a result of
        // 20. A silent buffer gives log10(0), which is negative infinity.
        var sum: Long = 0
        (0 until bufferReadResult).forEach { sum += buffer[it] * buffer[it] }
        return 10 * log10(sum.toDouble() / bufferReadResult)
    }

}
