package com.tencent.dorlevel.recording.record.view

import com.tencent.dorlevel.recording.record.data.SoundAndBGMData

/**
 * What RecordingSoundSelectPresenter tells the screen that lists sounds while one downloads.
 */
interface IRecordingSoundSelectContract {

    interface IRecordingSoundSelectView {
        fun onDownloadStart(data: SoundAndBGMData)
        fun updateProgress(data: SoundAndBGMData, progress: Int)
        fun onDownloadSuccess(data: SoundAndBGMData, filePath: String)
        fun onDownloadError(data: SoundAndBGMData)
    }
}
