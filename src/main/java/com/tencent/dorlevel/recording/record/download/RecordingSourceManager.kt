/*
 * Keeps an in-memory cache of prepared recording data, keyed by task key, and passes download
 * progress and results on to registered listeners. downloadRecordPicSource posts a download task
 * to a background thread with a delay of 5. When every picture (and any background music) has
 * finished, it builds a VoiceRecordInfo, stores it under the task key, then reports success. A
 * listener must be added before a download finishes to hear about it. The stored data can then be
 * read with getRecordActivitySource. The remaining helpers map a segment type or picture type to a
 * local path or URL.
 */
package com.tencent.dorlevel.recording.record.download

import android.text.TextUtils
import com.tencent.dorlevel.recording.record.audio.audio.RecordFileUtils
import com.tencent.dorlevel.recording.voicecontroller.data.BgAudio
import com.tencent.dorlevel.recording.voicecontroller.data.PictureInfo
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceSegment
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.wns.protocols.community.originMaterialPicInfo
import com.tencent.dorlevel.wns.protocols.community.soundAndBGMItem
import java.io.File
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

object RecordingSourceManager {

    /**
     * A concurrent map, because entries are written from download task callbacks and may be read
     * from other threads. A later successful download with the same key replaces the earlier
     * entry.
     */
    private val recordActivitySourceMap = ConcurrentHashMap<String, VoiceRecordInfo>()

    private var TAG = "recordinLogUtil_RecordingSourceManager"

    /**
     * Copy-on-write list, so each notify loop iterates over a snapshot and does not fail if a
     * listener adds or removes itself during a callback.
     */
    private val listenerList = CopyOnWriteArrayList<ListTaskDownloadListener>()

    /**
     * Reports the final outcome to every listener. In this file, success is sent with code 0 and
     * an empty message, and failure with code -1.
     */
    private fun notifyListenerResult(taskKey: String, isSuccess: Boolean, errorCode: Int, errMsg: String) {
        for (listener in listenerList) {
            listener.downloadFinish(taskKey, isSuccess, errorCode, errMsg)
        }
    }

    fun notifyListenerProgress(taskKey: String, progress: Int) {
        for (listener in listenerList) {
            listener.onProgress(taskKey, progress)
        }
    }

    fun addListener(listener: ListTaskDownloadListener) {
        // The contains check keeps a listener from being registered twice and so receiving each
        // event twice.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    fun removeListener(listener: ListTaskDownloadListener) {
        listenerList.remove(listener)
    }

    fun updateRecordActivitySource(key: String, data: VoiceRecordInfo) {
        recordActivitySourceMap[key] = data
    }

    fun getRecordActivitySource(key: String): VoiceRecordInfo? {
        return recordActivitySourceMap[key]
    }

    /**
     * Types 1 and 2 resolve the segment's file in the audio dir and convert it with
     * FeedDataConverter.toUrl; a blank audiofile gives toUrl(""). Type 3 returns the plain path,
     * e.g. "a.m4a" becomes File(audioDir, "a.m4a").toString(). Any other type returns audiofile
     * unchanged.
     */
    fun getSoundFilePath(voice: VoiceSegment, uniqueId: String): String {
        val path = when (voice.type) {
            1, 2 -> FeedDataConverter.toUrl(RecordingSourceManager.getRecordFilePath(voice.audiofile, uniqueId)?.path ?: "")
            3 -> File(RecordFileUtils.getAudioDir(uniqueId), voice.audiofile).toString()
            else -> voice.audiofile
        }
        return path
    }

    /**
     * 获得当前录音文件
     */
    fun getRecordFilePath(recordName: String, uniqueId: String): File? {
        // isNotBlank also treats whitespace-only names such as "  " as missing, which returns
        // null.
        if (recordName.isNotBlank()) {
            return File(RecordFileUtils.getAudioDir(uniqueId), recordName)
        } else {
            return null
        }
    }

    fun downloadRecordPicSource(taskKey: String, dataList: List<originMaterialPicInfo>, bgmData: soundAndBGMItem?) {
        // An empty material list fails at once, on the caller's thread, with code -1 and "data
        // error". Nothing is posted and the workspace is not cleared.
        if (dataList.isEmpty()) {
            LogUtil.debug(TAG, "downloadRecordPicSource data error")
            notifyListenerResult(taskKey, false, -1, "data error")
            return
        }
        // The URLs keep the order of dataList. This is the same order used later to build the
        // PictureInfo list.
        val urlList: ArrayList<String> = ArrayList()
        dataList.forEach { data ->
            urlList.add(data.pic_url)
        }
        LogUtil.debug(TAG, StringBuilder().append("downloadRecordPicSource urlList size = ").append(urlList.size).toString())
        ThreadManager2.post(object : Runnable {
            override fun run() {
                // Bridges the download task callbacks to this manager. Per-URL results are only
                // logged; the whole-task completion or failure decides what listeners receive.
                val listener = object : SourceListDownloadTask.ListTaskListener {
                    override fun onSubTaskComplete(mainTaskKey: String, subTaskKey: String?) {
                        LogUtil.debug(TAG, StringBuilder().append("downloadRecordPicSource onSubTaskComplete taskKey = ").append(mainTaskKey).append(", url = ").append(subTaskKey).toString())
                    }

                    override fun onSubTaskFail(mainTaskKey: String, subTaskKey: String?) {
                        LogUtil.debug(TAG, StringBuilder().append("downloadRecordPicSource onSubTaskFail taskKey = ").append(mainTaskKey).append(", url = ").append(subTaskKey).toString())
                    }

                    override fun onTaskComplete(mainTaskKey: String) {
                        LogUtil.debug(TAG, StringBuilder().append("downloadRecordPicSource onTaskComplete taskKey = ").append(mainTaskKey).toString())
                        // Builds one PictureInfo per material, in dataList order. Each word
                        // becomes its own VoiceSegment with only words set, so a material with
                        // three words yields three segments.
                        val pictureInfoList = ArrayList<PictureInfo>()
                        dataList.forEach { data ->
                            val url = data.pic_url
                            val words = data.words
                            val audioList = ArrayList<VoiceSegment>()
                            words.forEach { word ->
                                val audio = VoiceSegment()
                                audio.words = word
                                audioList.add(audio)
                            }
                            pictureInfoList.add(
                                PictureInfo(
                                    "",
                                    audioList,
                                    0,
                                    url,
                                    4
                                )
                            )
                        }
                        val recordData = VoiceRecordInfo(pictureInfoList)
                        if (bgmData != null) {
                            // The background audio records both its expected local path, derived
                            // from the download URL, and the URL itself. This holds whether or not
                            // the file was downloaded in this run.
                            recordData.bgaudio = BgAudio(
                                bgmData.id,
                                0,
                                bgmData.name,
                                RecordingSoundSourceManager.getSoundFilePath(bgmData.downloadUr),
                                bgmData.downloadUr,
                                coverurl = bgmData.coverUrl
                            )
                        }
                        // The data is stored before listeners are notified, so a listener that
                        // calls getRecordActivitySource inside downloadFinish finds it.
                        RecordingSourceManager.updateRecordActivitySource(mainTaskKey, recordData)
                        RecordingSourceManager.notifyListenerResult(mainTaskKey, true, 0, "")
                    }

                    override fun onTaskFail(mainTaskKey: String) {
                        LogUtil.debug(TAG, StringBuilder().append("downloadRecordPicSource onTaskFail taskKey = ").append(mainTaskKey).toString())
                        // On failure nothing is stored, so any earlier entry for this key is left
                        // in place.
                        RecordingSourceManager.notifyListenerResult(mainTaskKey, false, -1, "")
                    }

                    override fun onProgress(taskKey: String, progress: Int) {
                        // Progress is forwarded with the key that the task supplies, not the
                        // captured taskKey.
                        RecordingSourceManager.notifyListenerProgress(taskKey, progress)
                    }
                }
                // The workspace for this task key is cleared before any download starts.
                RecordMaterialHelper.clearWorkspace(taskKey, false)
                // With no music, or a music URL that is empty, only the pictures are downloaded.
                if (bgmData == null || TextUtils.isEmpty(bgmData.downloadUr)) {
                    LogUtil.debug(TAG, "downloadRecordPicSource bgmData is empty")
                    val task = FrescoUrlListDownloader(taskKey, urlList)
                    task.listTaskListener = listener
                    task.start()
                    return
                }
                val bgmDirPath = RecordingSoundSourceManager.getSoundFileDirPath()
                val bgmFileName = RecordingSoundSourceManager.getSoundFileName(bgmData.downloadUr)
                val bgmFileExist = RecordingSoundSourceManager.soundFileExist(bgmData.downloadUr)
                LogUtil.debug(TAG, StringBuilder().append("downloadRecordPicSource bgmFileExist = ").append(bgmFileExist).toString())
                // If the music file is already on disk, only the pictures are fetched.
                if (bgmFileExist) {
                    val task = FrescoUrlListDownloader(taskKey, urlList)
                    task.listTaskListener = listener
                    task.start()
                } else {
                    // the background music is downloaded together with the pictures
                    val urlList1 = ArrayList<String>()
                    val dirList1 = ArrayList<String>()
                    val nameList1 = ArrayList<String>()
                    urlList1.add(bgmData.downloadUr)
                    dirList1.add(bgmDirPath)
                    nameList1.add(bgmFileName)
                    val task = FrescoUrlAndOtherSourceListDownloader(taskKey, urlList, urlList1, dirList1, nameList1)
                    task.listTaskListener = listener
                    task.start()
                }

            }
        }, delay = 5)

    }

    /**
     * fromType 1, 4 and 6 map to the recording image path, and 2 and 5 map to the DaXi image path.
     * Any other value, e.g. 3, returns picUrl unchanged.
     */
    fun getLocalPicPath(uniqueId: String, picUrl: String, fromType: Int): String {
        return when (fromType) {
            1, 4, 6 -> DaXiSourceManager.getRecordingImagePath(uniqueId, picUrl)
            2, 5 -> DaXiSourceManager.getDaXiImagePath(uniqueId, picUrl)
            else -> picUrl
        }
    }

    /**
     * Receives the overall result and progress events for download tasks started through this
     * manager, identified by task key.
     */
    interface ListTaskDownloadListener {
        fun downloadFinish(taskKey: String, success: Boolean, errorCode: Int, errMsg: String)
        fun onProgress(taskKey: String, progress: Int)
    }

}
