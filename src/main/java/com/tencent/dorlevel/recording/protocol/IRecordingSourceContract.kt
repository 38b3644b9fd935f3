/*
 * Groups view and presenter interfaces for a recording source screen: one pair requests and shows
 * tab data, the other requests feed items and reports paging and load failure.
 */
package com.tencent.dorlevel.recording.protocol

import com.tencent.dorlevel.recording.sourcepage.RecordingSourceItemData
import com.tencent.dorlevel.recording.sourcepage.RecordingSourceTabData

interface IRecordingSourceContract {

    interface IRecordingBaseMainView {
        fun updateTabView(dataList: List<RecordingSourceTabData>)
    }

    interface IRecordingBaseMainPresenter {
        fun getTabInfo()
    }

    interface IRecordingBaseSourceView {
        /**
         * The parameter is a mutable list, so an implementing view is allowed to change the list
         * it receives.
         */
        fun updateFeedsData(dataList: MutableList<RecordingSourceItemData>)
        fun loadFail()
        fun loadMoreComplete()
        fun startLoadMore()
        fun stopLoadMore()
    }

    interface IRecordingBaseSourcePresenter {
        fun getFeedsData()
        fun loadMore()
    }

    companion object {
    }
}
