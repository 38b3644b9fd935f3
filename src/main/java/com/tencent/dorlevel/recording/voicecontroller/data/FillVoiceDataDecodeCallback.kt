/*
 * Receives the result of decoding an audio file and turns it into segment metadata and volume
 * levels. On success it points the optional VoiceSegment at the decoded file and sets its
 * duration. Only when needDecodeVoiceWave is set does it append VoiceItems to the shared voiceData
 * list and pass decodeInfo to the emitter before completing. On failure it signals an error on the
 * emitter.
 */
package com.tencent.dorlevel.recording.voicecontroller.data

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.recording.record.audio.audio.DecodeInfo
import com.tencent.dorlevel.recording.record.audio.audio.IDecodeMp3Interface
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.utils.AppDirectories
import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.ObservableEmitter
import java.io.File
import kotlin.math.log10

/**
 * 解析片段数据callback
 */
class FillVoiceDataDecodeCallback(
    private val voiceSegment: VoiceSegment?,
    private val needDecodeVoiceWave: Boolean,
    private val playTime: Int,
    private val bufferSizeInBytes: Int,
    private val voiceData: ArrayList<VoiceItem>,
    private val source: ObservableEmitter<DecodeInfo>?) : IDecodeMp3Interface {

    /**
     * 解析文件成功
     */
    override fun decodeSuccess(decodeInfo: DecodeInfo) {
        LogUtil.debug("VoiceSegmentLoader", "getVoiceItemsFromFile, decodeSuccess")
        // 设置VoiceSegment
        voiceSegment?.let {
            // Without a file path, the segment is left unchanged.
            val filePath = decodeInfo.filePath ?: return@let
            it.audiofile = AppDirectories.getFileName(filePath)
            it.orginaudiofile = it.audiofile
            it.duration = RecordFileUtils.getFilePlayTime(BaseApplicationLike.getBaseApplication().application, File(filePath)) / 1000.0
        }
        if (needDecodeVoiceWave) {
            // 将PCM数据换算成音量
            decodeInfo.waveData?.takeIf { it.isNotEmpty() }?.let { pcmData ->
                val count = playTime / 250 + 1
                val pcmInterval = pcmData.size / playTime * 500
                for (index in 0 until count) {
                    var sum: Long = 0
                    val pcmStartIndex = index * pcmInterval
                    for (bufferIndex in 0 until bufferSizeInBytes) {
                        // Windows near the end stop at the array bound, but the sum is still
                        // divided by the full bufferSizeInBytes.
                        if (pcmStartIndex + bufferIndex < pcmData.size) {
                            val valueByte = pcmData[pcmStartIndex + bufferIndex]
                            sum += (valueByte * valueByte).toLong()
                        }
                    }
                    var volume = 10 * log10(sum / bufferSizeInBytes.toDouble())
                    // An all-zero window gives log10(0), which is negative infinity, so it is
                    // reset to 0.
                    if (volume.isInfinite()) {
                        volume = 0.toDouble()
                    }
                    // The decibel value is divided by 60, so a mean square of 100 (20 dB) becomes
                    // about 0.33.
                    voiceData.add(VoiceItem((volume / 60).toFloat(), false))
                }
            }
            source?.onNext(decodeInfo)
            source?.onComplete()
        }
    }

    /**
     * mp3文件解析失败
     */
    override fun decodeFail() {
        LogUtil.error("VoiceData", "getVoiceItemsFromFile, decodeFail")
        source?.onError(RuntimeException("getVoiceItemsFromFile, decodeFail"))
        source?.onComplete()
    }
}
