package com.tencent.dorlevel.recording.voicecontroller.data

import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONArray
import org.json.JSONObject

/**
 * A recording's configuration: its pictures with their audio segments, and the background music.
 * toJsString and fromJson write and read the configure.json form, whose keys are the field names.
 */
class VoiceRecordInfo(var record: ArrayList<PictureInfo> = ArrayList()) {
    var bgaudio: BgAudio = BgAudio()

    fun toJsString(): String? {
        return try {
            val records = JSONArray()
            for (picture in record) {
                val segments = JSONArray()
                for (segment in picture.dataarray) {
                    segments.put(JSONObject()
                        .put("type", segment.type)
                        .put("audiofile", segment.audiofile)
                        .put("audiourl", segment.audiourl)
                        .put("duration", segment.duration)
                        .put("headurl", segment.headurl)
                        .put("words", segment.words)
                        .put("orginaudiofile", segment.orginaudiofile)
                        .put("voicechangeid", segment.voicechangeid)
                        .put("voicebeautifyid", segment.voicebeautifyid))
                }
                records.put(JSONObject()
                    .put("picfile", picture.picfile)
                    .put("dataarray", segments)
                    .put("index", picture.index)
                    .put("picurl", picture.picurl)
                    .put("fromType", picture.fromType))
            }
            JSONObject()
                .put("record", records)
                .put("bgaudio", JSONObject()
                    .put("id", bgaudio.id)
                    .put("classicid", bgaudio.classicid)
                    .put("title", bgaudio.title)
                    .put("file", bgaudio.file)
                    .put("url", bgaudio.url)
                    .put("orginvolume", bgaudio.orginvolume)
                    .put("bgvolume", bgaudio.bgvolume)
                    .put("coverurl", bgaudio.coverurl))
                .toString()
        } catch (e: Exception) {
            LogUtil.e(TAG, "toJsString failed.", e)
            null
        }
    }

    companion object {
        private const val TAG = "VoiceRecordInfo"

        /**
         * Parses the configure.json form; returns null when the text is not valid JSON. Missing
         * keys keep their defaults.
         */
        fun fromJson(data: String?): VoiceRecordInfo? {
            if (data.isNullOrEmpty()) {
                return null
            }
            return try {
                val obj = JSONObject(data)
                val info = VoiceRecordInfo()
                val records = obj.optJSONArray("record") ?: JSONArray()
                for (i in 0 until records.length()) {
                    val pictureObj = records.optJSONObject(i) ?: continue
                    val segments = ArrayList<VoiceSegment>()
                    val segmentArray = pictureObj.optJSONArray("dataarray") ?: JSONArray()
                    for (j in 0 until segmentArray.length()) {
                        val segmentObj = segmentArray.optJSONObject(j) ?: continue
                        segments.add(VoiceSegment(
                            segmentObj.optInt("type"),
                            segmentObj.optString("audiofile"),
                            segmentObj.optString("audiourl"),
                            segmentObj.optDouble("duration", 0.0),
                            segmentObj.optString("headurl"),
                            segmentObj.optString("words"),
                            segmentObj.optString("orginaudiofile"),
                            segmentObj.optInt("voicechangeid"),
                            segmentObj.optInt("voicebeautifyid")).apply { pictureIndex = i })
                    }
                    info.record.add(PictureInfo(
                        pictureObj.optString("picfile"),
                        segments,
                        pictureObj.optInt("index"),
                        pictureObj.optString("picurl"),
                        pictureObj.optInt("fromType")))
                }
                obj.optJSONObject("bgaudio")?.let {
                    info.bgaudio = BgAudio(
                        it.optLong("id"),
                        it.optInt("classicid"),
                        it.optString("title"),
                        it.optString("file"),
                        it.optString("url"),
                        it.optDouble("orginvolume", 0.9),
                        it.optDouble("bgvolume", 0.1),
                        it.optString("coverurl"))
                }
                info
            } catch (e: Exception) {
                LogUtil.e(TAG, "fromJson failed.", e)
                null
            }
        }
    }
}
