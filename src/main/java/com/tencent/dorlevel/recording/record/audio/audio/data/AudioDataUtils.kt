/*
 * Builds playback inputs for one recording: an ordered list of audio file paths and a list of
 * pictures with display times in milliseconds. Record data comes from a passed VoiceRecordInfo or
 * is loaded through RecordingManager, then flattened into RecordItemInfo items holding
 * AudioSegmentInfo segments. Only segments of the four AudioSegmentType kinds are used, and a
 * segment with no audio file stands for silence in both lists. Both lists are padded with silence
 * at start and end: as extra files in the audio list, and as extra time on the first and last
 * picture.
 */
package com.tencent.dorlevel.recording.record.audio.audio.data

import android.text.TextUtils
import android.util.Log
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.recording.RecordingManager
import com.tencent.dorlevel.recording.record.audio.audio.AudioConstants
import com.tencent.dorlevel.recording.record.audio.audio.AudioSegmentType
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo
import java.io.File

object AudioDataUtils {

    /**
     * The record info is loaded into RecordingManager before the map is read; a missing entry
     * gives null.
     */
    private fun getRecordAudioData(uniqueId: String): ArrayList<RecordItemInfo>? {
        RecordingManager.loadRecordInfo(uniqueId)
        val recordArray = RecordingManager.getRecordInfoMap()
        return getRecordAudioData(recordArray[uniqueId])
    }

    /**
     * Returns one RecordItemInfo per record, in order, and null only when the input is null.
     */
    private fun getRecordAudioData(voiceRecordInfo: VoiceRecordInfo?): ArrayList<RecordItemInfo>? {
        if (voiceRecordInfo == null) {
            return null
        }
        val array: ArrayList<RecordItemInfo> = ArrayList()
        for (voicerecord in voiceRecordInfo.record) {
            val itemInfo = RecordItemInfo()
            itemInfo.picFile = voicerecord.picfile
            itemInfo.picUrl = voicerecord.picurl
            val details: ArrayList<AudioSegmentInfo> = ArrayList()
            for (voiceSegment in voicerecord.dataarray) {
                val seg = AudioSegmentInfo()
                seg.type = voiceSegment.type
                seg.audioFile = voiceSegment.audiofile
                // Source durations are seconds and are truncated to whole milliseconds, e.g.
                // 1.2345 becomes 1234.
                seg.duration = (voiceSegment.duration * 1000).toInt()
                details.add(seg)
            }
            itemInfo.segments = details
            array.add(itemInfo)
        }
        return array
    }

    fun getAudioList(uniqueId: String, voiceRecordInfo: VoiceRecordInfo? = null): ArrayList<String>? {
        // A passed VoiceRecordInfo takes priority; loading by uniqueId happens only when none is
        // given.
        var array: ArrayList<RecordItemInfo>? = if (voiceRecordInfo == null) null else getRecordAudioData(voiceRecordInfo)
        if (array == null) {
            array = getRecordAudioData(uniqueId)
        }
        val dir = RecordFileUtils.getAudioDir(uniqueId)
        if (array == null || array.isEmpty()) {
            return null
        }
        val audioList: ArrayList<String> = ArrayList()
        for (recordInfo in array) {
            val segments = recordInfo.segments
            if (segments == null || segments.isEmpty()) {
                continue
            }
            for (segment in segments) {
                if (segment.type == AudioSegmentType.typeA() || segment.type == AudioSegmentType.typeB()
                        || segment.type == AudioSegmentType.typeC() || segment.type == AudioSegmentType.typeD()) {
                    if (TextUtils.isEmpty(segment.audioFile)) {
                        Log.d("AudioDataUtils", "audioFile is null")
                        audioList.add(AudioConstants.SILENCE_AUDIO_FILE)
                    } else {
                        // The path is the audio directory followed directly by the file name; no
                        // separator is inserted here.
                        val file = StringOptimizer.obtainStringBuilder().append(dir).append(segment.audioFile)
                        StringOptimizer.recycleStringBuilder(file)
                        audioList.add(file.toString())
                    }
                }
            }
        }
        // With records present but no matching segment, an empty list is returned rather than
        // null.
        return getCustomAudioList(audioList)
    }

    /**
     * Pads in place, e.g. [a, b] becomes [silence, a, b, silence]; an empty list stays empty.
     */
    private fun getCustomAudioList(audioList: ArrayList<String>): ArrayList<String> {
        if (audioList.isNotEmpty()) {
            audioList.add(0, AudioConstants.SILENCE_AUDIO_FILE)
            audioList.add(AudioConstants.SILENCE_AUDIO_FILE)
        }
        return audioList
    }

    /**
     * The total comes from the combined audio file's play time, not from summing segment
     * durations.
     */
    fun getAudioTotalLength(uniqueId: String): Int {
        val audioFile = RecordFileUtils.getCombineAudioFile(uniqueId)
        return RecordFileUtils.getFilePlayTime(BaseApplicationLike.getBaseApplication().application, File(audioFile))
    }

    /**
     * Records without segments are skipped, so the result can have fewer items than there are
     * records.
     */
    fun getPictureList(uniqueId: String): ArrayList<VideoInfo>? {
        var array: ArrayList<RecordItemInfo>? = getRecordAudioData(uniqueId)
        if (array == null || array.isEmpty()) {
            return null
        }
        val arr2: ArrayList<VideoInfo> = ArrayList()
        for (recordInfo in array) {
            val segments = recordInfo.segments
            if (segments == null || segments.isEmpty()) {
                continue
            }
            var allSegmentsduration = 0
            for (segment in segments) {
                if (segment.type == AudioSegmentType.typeA()
                        || segment.type == AudioSegmentType.typeB()
                        || segment.type == AudioSegmentType.typeC()
                        || segment.type == AudioSegmentType.typeD()) {
                    if (TextUtils.isEmpty(segment.audioFile)) {
                        // A segment with no file counts as SILENCE_SECONDS, matching the silence
                        // file getAudioList puts in its place.
                        allSegmentsduration += (AudioConstants.SILENCE_SECONDS * 1000).toInt()
                    } else {
                        allSegmentsduration += segment.duration
                    }
                }
            }
            val item = VideoInfo()
            item.picturePath = recordInfo.picFile
            item.pictureUrl = recordInfo.picUrl
            item.duration = allSegmentsduration.toFloat()
            arr2.add(item)
        }
        return getCustomPictureList(arr2)
    }

    /**
     * With a single item, both additions land on it, so it gains twice the silence time.
     */
    private fun getCustomPictureList(list: ArrayList<VideoInfo>): ArrayList<VideoInfo> {
        if (list.isNotEmpty()) {
            var item = list[0]
            item.duration = item.duration + (AudioConstants.SILENCE_SECONDS * 1000).toFloat()
            item = list[list.size - 1]
            item.duration = item.duration + (AudioConstants.SILENCE_SECONDS * 1000).toFloat()
        }
        return list
    }

}
