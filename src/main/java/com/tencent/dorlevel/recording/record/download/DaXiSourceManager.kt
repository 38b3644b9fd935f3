/*
 * Prepares a per-id bundle of recording material in the background and reports the outcome to
 * registered listeners. ZipDownloadTask first reuses unpacked local content or a cached zip, and
 * otherwise downloads the zip, unpacks it and reads the configure.json inside. It then checks that
 * every type 2 audio file named in the config is present. After that it stamps the header url on
 * all segments, hands the data to RecordingSourceManager, and downloads any missing background
 * audio, pictures and type 3 audio as one list task. Every path derives from DA_XI_SOURCE_DIR plus
 * the uniqueId, and the only shared state is listenerList.
 */
package com.tencent.dorlevel.recording.record.download

import android.text.TextUtils
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.zip.ZipUtils
import com.tencent.dorlevel.download.comics.task.BaseTask
import com.tencent.dorlevel.download.common.HalleyDownloadTask
import com.tencent.dorlevel.download.common.SimpleTaskContainerListener
import com.tencent.dorlevel.recording.RecordingConstants
import com.tencent.dorlevel.recording.voicecontroller.data.VoiceRecordInfo
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.FileUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.UrlUtils
import java.io.File
import java.io.FileInputStream
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Singleton holding no per-id state; everything about an id is recomputed from the files on disk
 * under its directory, so calls for different ids only share listenerList.
 */
object DaXiSourceManager {

    private val LOG_TAG = "recordinLogUtil_DaXiSourceManager"
    private val DA_XI_SOURCE_ZIP_NAME = "daXi.zip"
    private val DA_XI_SOURCE_CONFIG_NAME = "configure.json"
    private val DA_XI_AUDIO_DIR_NAME = "audio"
    private val RECORDING_IMAGE_SRC = "image_source"
    /**
     * Built once when the object is initialised: the recording root dir with "daXi/" appended
     * directly, with no separator inserted, so per-id dirs become root + "daXi/" + uniqueId.
     */
    private val DA_XI_SOURCE_DIR: String = StringOptimizer.obtainStringBuilder()
            .append(RecordingConstants.getRecordingRootDir())
            .append("daXi/")
            .also { StringOptimizer.recycleStringBuilder(it) }
            .toString()
    /**
     * Copy-on-write so the notify methods iterate a snapshot while listeners are added or removed
     * from other threads during a callback.
     */
    private val listenerList = CopyOnWriteArrayList<RecordingSourceManager.ListTaskDownloadListener>()

    /**
     * 下载数据源zip包，并自动解压，解压完成后读取配置文件检查各个音频/图片是否存在，
     * 不存在自动下载
     */
    fun downloadDaXiSourceZip(uniqueId: String, downloadUrl: String, headerUrl: String) {
        // Only schedules the work with a delay argument of 5 and returns; note ZipDownloadTask
        // takes (uniqueId, headerUrl, downloadUrl), the reverse order of this method's last two
        // parameters.
        ThreadManager2.postDelayed3(ZipDownloadTask(uniqueId, headerUrl, downloadUrl), 5)
    }

    /**
     * 更新头像url
     */
    private fun updateHeaderUro(recordInfo: VoiceRecordInfo, headerUrl: String) {
        // Mutates the parsed config in place, overwriting headurl on every segment of every
        // record; run calls it before updateRecordActivitySource so that receiver sees the new
        // header url.
        for (item in recordInfo.record) {
            for (segment in item.dataarray) {
                segment.headurl = headerUrl
            }
        }
    }

    /**
     * 数据源压缩文件自动解压
     */
    fun unZipDaXiSource(uniqueId: String): Boolean {
        // Unpacks the zip into the same audio dir that holds it, so configure.json and the audio
        // files end up next to daXi.zip; the boolean result decides whether callers wipe that dir.
        return ZipUtils.unCompress(getDaXiZipFilePath(uniqueId), getDaXiAudioSourceDir(uniqueId))
    }

    /**
     * 查找配置文件是否存在
     */
    private fun isConfigFileExist(uniqueId: String): Boolean {
        // Looks for configure.json inside the audio dir; its presence is what run treats as local
        // unpacked content being available.
        return File(getDaXiConfigFilePaht(uniqueId)).exists()
    }

    /**
     * The zip is looked for at audio dir + daXi.zip, the same place the download task writes it.
     */
    private fun isZipFileExist(uniqueId: String): Boolean {
        return File(getDaXiZipFilePath(uniqueId)).exists()
    }

    /**
     * 读取配置文件中的字符串数据
     */
    fun getConfigData(uniqueId: String): VoiceRecordInfo? {
        // Returns null when the file is missing, when reading or parsing throws, or when fromJson
        // yields null; callers treat null as a broken bundle.
        var fileInputStream: FileInputStream? = null
        var struct: VoiceRecordInfo? = null
        val configFile = File(getDaXiConfigFilePaht(uniqueId))
        if (!configFile.exists()) {
            StringOptimizer.obtainStringBuilder()
                    .append("getConfigData local file not exist uniqueId = ")
                    .append(uniqueId)
                    .also { StringOptimizer.recycleStringBuilder(it) }
                    .let {
                        LogUtil.error(LOG_TAG, it.toString())
                    }
        } else {
            try {
                fileInputStream = FileInputStream(configFile)
                // The whole JSON text is read into memory and logged at debug level below.
                val data = FileUtil.readStringFromStream(fileInputStream)
                StringOptimizer.obtainStringBuilder()
                        .append("getConfigData uniqueId = ")
                        .append(uniqueId)
                        .append(", data = ")
                        .append(data)
                        .also { StringOptimizer.recycleStringBuilder(it) }
                        .let {
                            LogUtil.debug(LOG_TAG, it.toString())
                        }
                struct = VoiceRecordInfo.fromJson(data)
                if (struct != null) {
                    // The background audio does not live under the uniqueId dir but in the shared
                    // sound dir, so file is set to that path even when it is not downloaded yet;
                    // getNeedDownloadSubSource queues it in that case.
                    if (struct.bgaudio.url.isNotBlank()) {
                        struct.bgaudio.file = RecordingSoundSourceManager.getSoundFilePath(struct.bgaudio.url)
                    }
                }
            } catch (ex: Exception) {
                StringOptimizer.obtainStringBuilder()
                        .append("getConfigData, err msg is ")
                        .append(ex.message)
                        .also { StringOptimizer.recycleStringBuilder(it) }
                        .let {
                            LogUtil.error("DaXiSourceManager", it.toString())
                        }
                struct = null
            } finally {
                try {
                    // Closing happens on every branch; a failure while closing is swallowed so it
                    // cannot replace the parse result.
                    fileInputStream?.close()
                } catch (ignored: Exception) {
                }
            }
        }
        return struct
    }

    private fun daXiBGMSourceExist(bgmUrl: String?): Boolean {
        // Null or empty url counts as not present; a url of only spaces is not empty here and is
        // passed on to soundFileExist.
        return if (bgmUrl == null || "" == bgmUrl) false else RecordingSoundSourceManager.soundFileExist(bgmUrl)
    }

    /**
     * 检查所有音频文件是否存在
     */
    fun isRecordNormalSourceIntact(uniqueId: String, data: VoiceRecordInfo?): Boolean {
        // A null config makes the whole check false through the elvis branch; a config with no
        // records passes as intact.
        data?.let {
            for (record in data.record) {
                val array = record.dataarray
                //no array not check
                if (array.isEmpty()) continue
                for (item in array) {
                    // Only type 2 items are checked, and only against the per-id audio dir by
                    // their audiofile name. Example: with records holding [type 2 "a.mp3", type 3
                    // url] the result is true exactly when audio/a.mp3 exists; the type 3 item is
                    // left to getNeedDownloadSubSource.
                    if (item.type == 2 && !isRecordNormalSourceFileExist(uniqueId, item.audiofile)) {
                        StringOptimizer.obtainStringBuilder()
                                .append("isRecordNormalSourceIntact false, uniqueId = ")
                                .append(uniqueId)
                                .append(", fileName = ")
                                .append(item.audiofile)
                                .also { StringOptimizer.recycleStringBuilder(it) }
                                .let {
                                    LogUtil.error(LOG_TAG, it.toString())
                                }
                        // Stops at the first missing file, so only that one name is logged.
                        return false
                    }
                }
            }
        } ?: return false

        return true
    }

    /**
     * 获取Json中需要下载的文件列表
     */
    fun getNeedDownloadSubSource(uniqueId: String, data: VoiceRecordInfo): List<DaXiDownloadData> {
        // Order of entries is background audio first, then per record its picture followed by its
        // type 3 audio items; the list is not deduplicated, so a picture url repeated in two
        // records is queued twice when missing.
        val downloadList = ArrayList<DaXiDownloadData>()
        // The background audio goes to the shared sound dir under the file name
        // RecordingSoundSourceManager derives from the url, the same place getConfigData pointed
        // bgaudio.file at.
        if (!TextUtils.isEmpty(data.bgaudio.url) && !daXiBGMSourceExist(data.bgaudio.url)) {
            downloadList.add(DaXiDownloadData(data.bgaudio.url, RecordingSoundSourceManager.getSoundFileDirPath(), RecordingSoundSourceManager.getSoundFileName(data.bgaudio.url)))
        }
        for (record in data.record) {
            val picurl = record.picurl
            // Picture existence is tested at source dir + file name from the url, which is exactly
            // where the download below writes it, so a finished download makes the next check
            // succeed.
            if (!TextUtils.isEmpty(picurl) && !imageFileExist(uniqueId, picurl)) {
                downloadList.add(DaXiDownloadData(picurl, getDaXiSourceDir(uniqueId), getDaXiImageName(picurl)))
            }
            //empty data array needs no handling
            val dataArray = record.dataarray
            // Skipping an empty array gives the same result as iterating it; pictures above are
            // still checked for such records.
            if (dataArray.isEmpty()) continue
            for (item in dataArray) {
                if (item.type == 3) {
                    // A type 3 item is queued only when it has a url and its sound file is absent
                    // from the shared sound dir. The download goes to that dir under a name
                    // taken from the url.
                    if (!TextUtils.isEmpty(item.audiourl) && !RecordingSoundSourceManager.soundFileExist(item.audiourl)) {
                        downloadList.add(DaXiDownloadData(item.audiourl, RecordingSoundSourceManager.getSoundFileDirPath(), RecordingSoundSourceManager.getSoundFileName(item.audiourl)))
                    }
                }
            }
        }
        StringOptimizer.obtainStringBuilder()
                .append("getNeedDownloadSubSource need download list size = ")
                .append(downloadList.size)
                .append(", uniqueId = ")
                .append(uniqueId)
                .also { StringOptimizer.recycleStringBuilder(it) }
                .let {
                    LogUtil.debug(LOG_TAG, it.toString())
                }
        return downloadList
    }

    /**
     * An empty list starts nothing and notifies no listener, so callers must report success
     * themselves when there is nothing to fetch, as run does.
     */
    fun downloadDaXiSubSource(uniqueId: String, downloadDataList: List<DaXiDownloadData>) {
        if (downloadDataList.isNotEmpty()) {
            // The three lists are parallel: index i of urlList, dirList and fileNameList together
            // describe one download.
            val urlList = ArrayList<String>()
            val dirList = ArrayList<String>()
            val fileNameList = ArrayList<String>()
            for (item in downloadDataList) {
                urlList.add(item.url)
                dirList.add(item.dirPath)
                fileNameList.add(item.fileName)
            }
            val task = SourceListDownloadTask(uniqueId, urlList, dirList, fileNameList)
            task.addListener(object : SourceListDownloadTask.ListTaskListener {
                override fun onProgress(taskKey: String, progress: Int) {
                    // Progress and the final result are forwarded under the task key; the per-url
                    // sub-task callbacks below only log.
                    notifyListenerProgress(taskKey, progress)
                }

                override fun onTaskComplete(taskKey: String) {
                    StringOptimizer.obtainStringBuilder()
                            .append("downloadDaXiSubSource onTaskComplete taskKey = ")
                            .append(taskKey)
                            .also { StringOptimizer.recycleStringBuilder(it) }
                            .let {
                                LogUtil.debug(task.getLogTag(), it.toString())
                            }
                    // Success is reported with code 0 and an empty message; failure below uses -1
                    // with an empty message.
                    notifyListenerResult(taskKey, true, 0, "")
                }

                override fun onTaskFail(taskKey: String) {
                    StringOptimizer.obtainStringBuilder()
                            .append("downloadDaXiSubSource onTaskFail taskKey = ")
                            .append(taskKey)
                            .also { StringOptimizer.recycleStringBuilder(it) }
                            .let {
                                LogUtil.debug(task.getLogTag(), it.toString())
                            }
                    notifyListenerResult(taskKey, false, -1, "")
                }

                override fun onSubTaskComplete(taskKey: String, url: String?) {
                    StringOptimizer.obtainStringBuilder()
                            .append("downloadDaXiSubSource onSubTaskComplete taskKey = ")
                            .append(taskKey)
                            .append(", url = ")
                            .append(url)
                            .also { StringOptimizer.recycleStringBuilder(it) }
                            .let {
                                LogUtil.debug(task.getLogTag(), it.toString())
                            }
                }

                override fun onSubTaskFail(taskKey: String, url: String?) {
                    StringOptimizer.obtainStringBuilder()
                            .append("downloadDaXiSubSource onSubTaskFail taskKey = ")
                            .append(taskKey)
                            .append(", url = ")
                            .append(url)
                            .also { StringOptimizer.recycleStringBuilder(it) }
                            .let {
                                LogUtil.debug(task.getLogTag(), it.toString())
                            }
                }
            })
            // Started only after the listener is attached.
            task.start()
        }
    }

    fun addListener(listener: RecordingSourceManager.ListTaskDownloadListener) {
        // The contains check keeps one entry per listener, so a listener added twice is notified
        // once.
        if (!listenerList.contains(listener)) {
            listenerList.add(listener)
        }
    }

    fun removeListener(listener: RecordingSourceManager.ListTaskDownloadListener) {
        listenerList.remove(listener)
    }

    /**
     * Listeners are called synchronously on whatever thread reports the result, either the run
     * thread or a download task callback.
     */
    fun notifyListenerResult(taskKey: String, success: Boolean, errorCode: Int, errMsg: String) {
        listenerList.forEach {
            it.downloadFinish(taskKey, success, errorCode, errMsg)
        }
    }

    fun notifyListenerProgress(taskKey: String, progress: Int) {
        listenerList.forEach {
            it.onProgress(taskKey, progress)
        }
    }

    fun isRecordNormalSourceFileExist(uniqueId: String, fileName: String): Boolean {
        // fileName is appended as given; it comes from the config's audiofile field.
        return File(getDaXiAudioSourceFilePath(uniqueId, fileName)).exists()
    }

    fun getDaXiSourceDir(uniqueId: String): String {
        // No trailing separator, so every child path adds File.separator itself, e.g. root +
        // "daXi/" + "42" then "/audio".
        return StringOptimizer.obtainStringBuilder()
                .append(DA_XI_SOURCE_DIR)
                .append(uniqueId)
                .also { StringOptimizer.recycleStringBuilder(it) }
                .toString()
    }

    /**
     * Image sub dir under the per-id dir; pictures downloaded by getNeedDownloadSubSource go to
     * the per-id dir itself, not here.
     */
    fun getRecordingImageSourceDir(uniqueId: String): String {
        return StringOptimizer.obtainStringBuilder()
                .append(getDaXiSourceDir(uniqueId))
                .append(File.separator)
                .append(RECORDING_IMAGE_SRC)
                .also { StringOptimizer.recycleStringBuilder(it) }
                .toString()
    }

    /**
     * Holds the zip, configure.json and the unpacked audio files for one id.
     */
    fun getDaXiAudioSourceDir(uniqueId: String): String {
        return StringOptimizer.obtainStringBuilder()
                .append(getDaXiSourceDir(uniqueId))
                .append(File.separator)
                .append(DA_XI_AUDIO_DIR_NAME)
                .also { StringOptimizer.recycleStringBuilder(it) }
                .toString()
    }

    fun getDaXiAudioSourceFilePath(uniqueId: String, fileName: String): String {
        return StringOptimizer.obtainStringBuilder()
                .append(getDaXiAudioSourceDir(uniqueId))
                .append(File.separator)
                .append(fileName)
                .also { StringOptimizer.recycleStringBuilder(it) }
                .toString()
    }

    fun getDaXiConfigName(): String {
        return DA_XI_SOURCE_CONFIG_NAME
    }

    fun getDaXiZipName(): String {
        return DA_XI_SOURCE_ZIP_NAME
    }

    /**
     * The zip lives inside the audio dir, so deleteAudioSourceDir removes it along with the
     * unpacked content.
     */
    fun getDaXiZipFilePath(uniqueId: String): String {
        return StringOptimizer.obtainStringBuilder()
                .append(getDaXiAudioSourceDir(uniqueId))
                .append(File.separator)
                .append(getDaXiZipName())
                .also { StringOptimizer.recycleStringBuilder(it) }
                .toString()
    }

    /**
     * Returns audio dir + configure.json, the path read by getConfigData and tested by
     * isConfigFileExist.
     */
    fun getDaXiConfigFilePaht(uniqueId: String): String {
        return StringOptimizer.obtainStringBuilder()
                .append(getDaXiAudioSourceDir(uniqueId))
                .append(File.separator)
                .append(getDaXiConfigName())
                .also { StringOptimizer.recycleStringBuilder(it) }
                .toString()
    }

    /**
     * The same name getDaXiImagePath uses, so the download target and the existence check agree.
     */
    fun getDaXiImageName(url: String): String {
        return UrlUtils.getFileName(url)
    }

    fun getDaXiImagePath(uniqueId: String, url: String): String {
        return StringOptimizer.obtainStringBuilder()
                .append(getDaXiSourceDir(uniqueId))
                .append(File.separator)
                .append(UrlUtils.getFileName(url))
                .also { StringOptimizer.recycleStringBuilder(it) }
                .toString()
    }

    fun getRecordingImagePath(uniqueId: String, url: String): String {
        return StringOptimizer.obtainStringBuilder()
                .append(getRecordingImageSourceDir(uniqueId))
                .append(File.separator)
                .append(UrlUtils.getFileName(url))
                .also { StringOptimizer.recycleStringBuilder(it) }
                .toString()
    }

    /**
     * Test used by getNeedDownloadSubSource to decide whether a picture must be fetched.
     */
    fun imageFileExist(uniqueId: String, url: String): Boolean {
        return File(getDaXiImagePath(uniqueId, url)).exists()
    }

    fun deleteAudioSourceDir(uniqueId: String): Boolean {
        // Removes the audio dir with the zip, config and audio files; pictures under the per-id
        // dir and files in the shared sound dir stay.
        return File(getDaXiAudioSourceDir(uniqueId)).deleteRecursively()
    }

    /**
     * Accessors for the private constants, called from ZipDownloadTask.
     */
    fun getLOG_TAG(): String = LOG_TAG
    fun getDA_XI_SOURCE_ZIP_NAME(): String = DA_XI_SOURCE_ZIP_NAME

    /**
     * Runnable scheduled by downloadDaXiSourceZip that walks the reuse-or-download decision for
     * one id and ends with exactly one outcome: a listener notification, a sub-source download, or
     * a zip download.
     */
    private class ZipDownloadTask(private val uniqueId: String, private val headerUrl: String, private val downloadUrl: String) : Runnable {
        override fun run() {
            var needDownloadZip = true
            // Called first, before any file check in this run.
            RecordMaterialHelper.clearWorkspace(uniqueId, true)
            // Only a cached zip and no config: unpack it; a failed unpack wipes the audio dir so
            // the config check below fails and the zip is downloaded again.
            if (!isConfigFileExist(uniqueId) && isZipFileExist(uniqueId)) {
                //config file not exist, zip file exist, unzip first
                FileUtil.deleteFile(File(getDaXiAudioSourceDir(uniqueId)), getDA_XI_SOURCE_ZIP_NAME())
                if (!unZipDaXiSource(uniqueId)) {
                    deleteAudioSourceDir(uniqueId)
                }
            }
            // Checked again because the unpack above may have just created the config.
            if (isConfigFileExist(uniqueId)) {
                val configData = getConfigData(uniqueId)
                // Unreadable config: the dir is wiped and needDownloadZip stays true, so the
                // bundle is fetched afresh instead of reporting failure.
                if (configData == null) {
                    deleteAudioSourceDir(uniqueId)
                    //config data invalid, delete and download again
                    StringOptimizer.obtainStringBuilder()
                            .append("downloadDaXiSourceZip local json data is empty, uniqueId = ")
                            .append(uniqueId)
                            .also { StringOptimizer.recycleStringBuilder(it) }
                            .let {
                                LogUtil.error(getLOG_TAG(), it.toString())
                            }
                } else {
                    // Intact local content follows the same success path as a fresh download; the
                    // result reaches listeners either now or when the sub-source list task
                    // finishes.
                    if (isRecordNormalSourceIntact(uniqueId, configData)) {
                        //local record source all ready, download extra source or notify success
                        updateHeaderUro(configData, headerUrl)
                        RecordingSourceManager.updateRecordActivitySource(uniqueId, configData)
                        val downloadList = getNeedDownloadSubSource(uniqueId, configData)
                        if (downloadList.isEmpty()) {
                            notifyListenerResult(uniqueId, true, 0, "")
                        } else {
                            downloadDaXiSubSource(uniqueId, downloadList)
                        }
                        // Cleared even while sub-sources are still downloading, since their task
                        // reports the final result.
                        needDownloadZip = false
                    } else {
                        // Missing type 2 audio: wipe and fall through to a fresh download.
                        deleteAudioSourceDir(uniqueId)
                        //local audio source error, delete and retry download
                    }
                }
            }
            if (needDownloadZip) {
                // Writes to audio dir + daXi.zip, the exact path unZipDaXiSource reads from.
                val task = HalleyDownloadTask()
                task.url = downloadUrl
                task.filePath = getDaXiAudioSourceDir(uniqueId)
                task.fileName = getDaXiZipName()
                task.addTaskListener(object : SimpleTaskContainerListener() {
                    override fun onTaskComplete(task: BaseTask) {
                        // Unlike the cached path, failures after a fresh download are not retried;
                        // each one wipes the audio dir and notifies listeners with code -1 and a
                        // message naming the uniqueId.
                        if (!unZipDaXiSource(uniqueId)) {
                            //unzip failed, delete the source and notify failure
                            deleteAudioSourceDir(uniqueId)
                            StringOptimizer.obtainStringBuilder()
                                    .append("downloadDaXiSourceZip unZip fail uniqueId = ")
                                    .append(uniqueId)
                                    .also { StringOptimizer.recycleStringBuilder(it) }
                                    .let {
                                        notifyListenerResult(uniqueId, false, -1, it.toString())
                                    }
                            return
                        }
                        val configData = getConfigData(uniqueId)
                        if (configData == null) {
                            deleteAudioSourceDir(uniqueId)
                            StringOptimizer.obtainStringBuilder()
                                    .append("downloadDaXiSourceZip configData error uniqueId = ")
                                    .append(uniqueId)
                                    .also { StringOptimizer.recycleStringBuilder(it) }
                                    .let {
                                        notifyListenerResult(uniqueId, false, -1, it.toString())
                                    }
                            StringOptimizer.obtainStringBuilder()
                                    .append("json data is empty, uniqueId = ")
                                    .append(uniqueId)
                                    .also { StringOptimizer.recycleStringBuilder(it) }
                                    .let {
                                        LogUtil.error(getLOG_TAG(), it.toString())
                                    }
                        } else {
                            // Same validation and sub-source step as the cached branch, so both
                            // paths hand identical data to RecordingSourceManager.
                            if (isRecordNormalSourceIntact(uniqueId, configData)) {
                                //local record source all ready, download extra source or notify success
                                updateHeaderUro(configData, headerUrl)
                                RecordingSourceManager.updateRecordActivitySource(uniqueId, configData)
                                val downloadList = getNeedDownloadSubSource(uniqueId, configData)
                                if (downloadList.isEmpty()) {
                                    notifyListenerResult(uniqueId, true, 0, "")
                                } else {
                                    downloadDaXiSubSource(uniqueId, downloadList)
                                }
                            } else {
                                deleteAudioSourceDir(uniqueId)
                                //audio source error, delete and notify failure
                                StringOptimizer.obtainStringBuilder()
                                        .append("downloadDaXiSourceZip audio source error uniqueId = ")
                                        .append(uniqueId)
                                        .also { StringOptimizer.recycleStringBuilder(it) }
                                        .let {
                                            notifyListenerResult(uniqueId, false, -1, it.toString())
                                        }
                            }
                        }
                    }

                    override fun onTaskFailed(task: BaseTask) {
                        // A failed download also wipes the audio dir, so the next call starts with
                        // no partial zip.
                        deleteAudioSourceDir(uniqueId)
                        StringOptimizer.obtainStringBuilder()
                                .append("downloadDaXiSourceZip fail uniqueId = ")
                                .append(uniqueId)
                                .also { StringOptimizer.recycleStringBuilder(it) }
                                .let {
                                    notifyListenerResult(uniqueId, false, -1, it.toString())
                                }
                    }
                })
                task.start()
            }
        }

    }
}
