package com.tencent.dorlevel.recording.soundandbgm

import com.tencent.dorlevel.recording.record.data.MusicTabItemInfo
import com.tencent.dorlevel.recording.record.data.PanelItemInfo

/**
 * What RecordingSoundAndBGMPresenter asks of the server and tells the music panel and its pages.
 */
interface IRecordingSoundAndBGMContract {

    interface IRecordingSoundAndBGMView {
        fun updateSoundAndBGMClassifyView(success: Boolean, type: Int, musicTabInfo: MusicTabItemInfo)
        fun updateSoundAndBGMDetailView(success: Boolean, type: Int, classifyId: Long, dataList: MutableList<PanelItemInfo>, isLoadComplete: Boolean, lastId: Long, totalSize: Int)
    }

    interface IRecordingSoundAndBGMPresenter {
        fun getSoundAndBGMClassifyInfo(type: Int)
        fun getSoundAndBGMDetailInfo(type: Int, classifyId: Long, lastId: Long)
        fun clearCacheData()
    }

    object Constants {
        const val SOUND_TYPE = 1
        const val BGM_TYPE = 2
        const val ROOT_TYPE = 0
        /** Eight items fill one page of the music grid (2 rows x 4 columns). */
        const val PAGE_SIZE = 8
    }

    companion object {
        const val SOUND_TYPE = Constants.SOUND_TYPE
        const val BGM_TYPE = Constants.BGM_TYPE
        const val bgmType = Constants.BGM_TYPE
        const val rootType = Constants.ROOT_TYPE
    }
}
