/*
 * Shows a progress dialog while a material download runs and reports the result to an optional
 * DownloadListener. The constructor registers one shared callback with RecordingSourceManager,
 * DaXiSourceManager or both, chosen by materialType, and onDestroy removes it by the same rule.
 * Each download call first stores its id in mCurUniqueId, so callbacks for other tasks are
 * ignored. It then starts the download and shows the dialog with its state and percent reset. A
 * back key press only sets isCancel and does not stop the download.
 */
package com.tencent.dorlevel.recording.record.download

import android.content.Context
import android.content.DialogInterface
import android.view.KeyEvent
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.widget.DownloadStatusDialog
import com.tencent.dorlevel.wns.protocols.community.originMaterialPicInfo
import com.tencent.dorlevel.wns.protocols.community.soundAndBGMItem
import kotlin.properties.Delegates

class RecordMaterialDownloadDialog(materialType: Int, context: Context) : DialogInterface.OnKeyListener {

    var materialType: Int
    var context: Context
    private var downloadDialog: DownloadStatusDialog by Delegates.notNull()
    var downloadListener: DownloadListener? = null
    /**
     * Empty until the first download call. A later call replaces it, so callbacks for the earlier
     * task no longer update this dialog.
     */
    private var mCurUniqueId = ""
    var isCancel: Boolean = false

    private val materialDownloadListener = object : RecordingSourceManager.ListTaskDownloadListener {
        override fun downloadFinish(taskKey: String, isSuccess: Boolean, errCode: Int, errMsg: String) {
            // Both managers may share this callback in TYPE_COMMON mode, so the id check is the
            // only filter between tasks.
            if (taskKey == mCurUniqueId) {
                LogUtil.debug(TAG, "materialDownloadListener downloadFinish uniqueId = $taskKey， success = $isSuccess")
                if (isSuccess) {
                    closeDialog()
                    downloadListener?.downloadFinish(taskKey, true)
                } else {
                    downloadDialog.changeState(1)
                    // Leave the error state visible briefly before closing
                    ThreadManager2.getUiHandler().postDelayed({
                        closeDialog()
                        // On failure the listener hears the result about 300 ms after the dialog
                        // shows the error state. The listener is read when the delayed block runs,
                        // not when the failure arrives.
                        downloadListener?.downloadFinish(taskKey, false)
                    }, 300L)
                }
            }
        }

        override fun onProgress(taskKey: String, progress: Int) {
            if (taskKey == mCurUniqueId) {
                downloadDialog.setPercent(progress)
            }
        }
    }

    init {
        this.materialType = materialType
        this.context = context
        downloadDialog = DownloadStatusDialog(context)
        downloadDialog.setOnKeyListener(this)

        // A materialType other than 1, 2 or 3 registers nothing, so the dialog would show but
        // never get progress or a finish.
        when (materialType) {
            TYPE_RECORD -> {
                RecordingSourceManager.addListener(materialDownloadListener)
            }
            TYPE_DA_XI -> {
                DaXiSourceManager.addListener(materialDownloadListener)
            }
            TYPE_COMMON -> {
                RecordingSourceManager.addListener(materialDownloadListener)
                DaXiSourceManager.addListener(materialDownloadListener)
            }
        }
    }

    fun downloadDaXiMaterial(uniqueId: String, downloadUrl: String, headerUrl: String) {
        LogUtil.debug(TAG, "downloadDaXiMaterial uniqueId = $uniqueId")
        mCurUniqueId = uniqueId
        DaXiSourceManager.downloadDaXiSourceZip(uniqueId, downloadUrl, headerUrl)
        showDialog()
    }

    fun downloadRecordPicList(uniqueId: String, dataList: List<originMaterialPicInfo>, bgmData: soundAndBGMItem?) {
        LogUtil.debug(TAG, "downloadRecordPicList uniqueId = $uniqueId")
        mCurUniqueId = uniqueId
        RecordingSourceManager.downloadRecordPicSource(uniqueId, dataList, bgmData)
        showDialog()
    }

    private fun showDialog() {
        LogUtil.debug(TAG, "showDialog")
        downloadDialog.show()
        // Resetting after show keeps a reused dialog from showing the previous task's state or
        // percent.
        downloadDialog.changeState(0)
        downloadDialog.setPercent(0)
        // isCancel is cleared for each new download, so it only reflects back presses since the
        // last download started.
        isCancel = false
    }

    private fun closeDialog() {
        LogUtil.debug(TAG, "closeDialog")
        downloadDialog.dismiss()
    }

    fun onDestroy() {
        // Must match the registration in init. Otherwise the manager keeps a listener that refers
        // to this object.
        when (materialType) {
            TYPE_RECORD -> {
                RecordingSourceManager.removeListener(materialDownloadListener)
            }
            TYPE_DA_XI -> {
                DaXiSourceManager.removeListener(materialDownloadListener)
            }
            TYPE_COMMON -> {
                RecordingSourceManager.removeListener(materialDownloadListener)
                DaXiSourceManager.removeListener(materialDownloadListener)
            }
        }
    }

    interface DownloadListener {
        fun downloadFinish(uniqueId: String, success: Boolean)
    }

    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        // A repeat count of 0 counts a held key only once. A null event fails the check because
        // null never equals 0.
        if (keyCode == KeyEvent.KEYCODE_BACK && event?.repeatCount == 0) {
            LogUtil.debug(TAG, "onKey back")
            isCancel = true
        }
        // Returning false leaves the key unconsumed, so the dialog's own back handling still runs.
        return false
    }

    companion object {
        private const val TAG = "recordinLogUtil_RecordMaterialDownloadDialog"

        const val TYPE_RECORD = 1
        const val TYPE_DA_XI = 2
        const val TYPE_COMMON = 3
    }
}
