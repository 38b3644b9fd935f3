package com.tencent.dorlevel.recording

import com.tencent.dorlevel.recording.record.download.DaXiSourceManager
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo
import com.tencent.dorlevel.utils.LogUtil
import java.io.File
import java.util.concurrent.ConcurrentHashMap

/**
 * Keeps the recordings found on storage, keyed by their unique id (the recording id of a dub
 * post). Each recording's configuration is the configure.json in its audio dir; pictures whose
 * url is still empty are the materials a dub post uploads before publishing.
 */
object RecordingManager {
    private const val TAG = "RecordingManager"
    private const val CONFIG_NAME = "configure.json"
    private const val UPLOADED_MARK = "uploaded"

    private val recordInfoMap = ConcurrentHashMap<String, VoiceRecordInfo>()

    fun getRecordInfoMap(): Map<String, VoiceRecordInfo> = recordInfoMap

    /**
     * Reads the recording's configure.json into the map; a missing or unreadable file leaves the
     * map unchanged.
     */
    fun loadRecordInfo(uniqueId: String?) {
        if (uniqueId.isNullOrBlank()) {
            return
        }
        val file = File(DaXiSourceManager.getDaXiAudioSourceDir(uniqueId), CONFIG_NAME)
        if (!file.exists()) {
            return
        }
        try {
            VoiceRecordInfo.fromJson(file.readText())?.let { recordInfoMap[uniqueId] = it }
        } catch (e: Exception) {
            LogUtil.e(TAG, "loadRecordInfo failed, uniqueId = $uniqueId", e)
        }
    }

    /**
     * Loads every recording kept under the recording source dir.
     */
    fun loadAllRecordInfo() {
        File(DaXiSourceManager.getDaXiSourceDir("")).listFiles()?.forEach {
            if (it.isDirectory) {
                loadRecordInfo(it.name)
            }
        }
    }

    /**
     * Local paths of the recording's pictures that have no uploaded url yet.
     */
    fun getMaterials(recordingId: String?): List<String>? {
        if (recordingId.isNullOrBlank()) {
            return null
        }
        if (!recordInfoMap.containsKey(recordingId)) {
            loadRecordInfo(recordingId)
        }
        val info = recordInfoMap[recordingId] ?: return null
        return info.record.filter { it.picfile.isNotBlank() && it.picurl.isBlank() }.map { it.picfile }
    }

    /**
     * Records the url an uploaded picture got, and writes the configuration back.
     */
    fun saveMaterial(recordingId: String?, path: String?, url: String?) {
        if (recordingId.isNullOrBlank() || path.isNullOrBlank() || url.isNullOrBlank()) {
            return
        }
        if (!recordInfoMap.containsKey(recordingId)) {
            loadRecordInfo(recordingId)
        }
        val info = recordInfoMap[recordingId] ?: return
        info.record.filter { it.picfile == path }.forEach { it.picurl = url }
        saveRecordInfo(recordingId, info)
    }

    /**
     * A published recording is no longer a draft: it leaves the map and its audio dir gets an
     * uploaded mark.
     */
    fun markUploaded(recordingId: String?) {
        if (recordingId.isNullOrBlank()) {
            return
        }
        recordInfoMap.remove(recordingId)
        try {
            File(DaXiSourceManager.getDaXiAudioSourceDir(recordingId), UPLOADED_MARK).createNewFile()
        } catch (e: Exception) {
            LogUtil.e(TAG, "markUploaded failed, recordingId = $recordingId", e)
        }
    }

    private fun saveRecordInfo(uniqueId: String, info: VoiceRecordInfo) {
        val json = info.toJsString() ?: return
        try {
            File(DaXiSourceManager.getDaXiAudioSourceDir(uniqueId), CONFIG_NAME).writeText(json)
        } catch (e: Exception) {
            LogUtil.e(TAG, "saveRecordInfo failed, uniqueId = $uniqueId", e)
        }
    }
}
