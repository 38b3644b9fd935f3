/*
 * Connects a sound-selection view to RecordingSoundSourceManager. Construction registers this
 * presenter as a download listener, and onViewFinish undoes that. A click either reports the
 * stored file path at once, when the item's key is already in existFileList, or starts a download.
 * Manager callbacks are forwarded to the view, and each successful finish records the key.
 */
package com.tencent.dorlevel.recording.record.view

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.recording.record.data.SoundAndBGMData
import com.tencent.dorlevel.recording.record.download.RecordingSourceDownloadListener
import com.tencent.dorlevel.recording.record.download.RecordingSoundSourceManager

class RecordingSoundSelectPresenter(
        private var soundSelectView: IRecordingSoundSelectContract.IRecordingSoundSelectView
): RecordingSourceDownloadListener {
    // Keys of sound files that finished downloading in this session
    private val existFileList: ArrayList<String> = ArrayList()
    init {
        RecordingSoundSourceManager.addListener(this)
    }

    fun onClick(data: SoundAndBGMData) {
        // Keys are added only in downloadFinish, so a file fetched before this presenter existed
        // goes through downloadSoundFile again.
        if (existFileList.contains(buildKey(data))) {
            soundSelectView.onDownloadSuccess(data, RecordingSoundSourceManager.getSoundFilePath(data))
        } else {
            soundSelectView.onDownloadStart(data)
            RecordingSoundSourceManager.downloadSoundFile(data)
        }
    }

    /**
     * Joins type, classifyType and data id with underscores, so type 2, classifyType 3 and id 45
     * give "2_3_45".
     */
    private fun buildKey(data: SoundAndBGMData): String {
        val stringBuilder = StringOptimizer.obtainStringBuilder()
                .append(data.type.toString())
                .append("_")
                .append(data.classifyType)
                .append("_")
                .append(data.data.id)
        StringOptimizer.recycleStringBuilder(stringBuilder)
        return stringBuilder.toString()
    }

    override fun onProgress(data: SoundAndBGMData, progress: Int) {
        soundSelectView.updateProgress(data, progress)
    }

    override fun downloadFinish(data: SoundAndBGMData, success: Boolean, errorCode: Int) {
        if (success) {
            soundSelectView.onDownloadSuccess(data, RecordingSoundSourceManager.getSoundFilePath(data))
            existFileList.add(buildKey(data))
        } else {
            soundSelectView.onDownloadError(data)
        }
    }

    /**
     * Without this call the presenter stays registered and keeps forwarding manager callbacks to
     * the view.
     */
    fun onViewFinish() {
        RecordingSoundSourceManager.removeListener(this)
    }
}
