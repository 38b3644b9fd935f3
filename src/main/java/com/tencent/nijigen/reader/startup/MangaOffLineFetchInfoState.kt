/*
 * A manga startup state that loads chapter details through ReadHelper.querySectionDetailFromDB
 * instead of a live fetch. onNext first shows a fetching progress message, then queries with the
 * current manga id, chapter id and comicType. Success stamps comicType onto the data and publishes
 * it to dataLiveData. It then marks the model loaded, stores the load time, sends an open_reader
 * success report and posts a MangaEngineEvent carrying MangaReadyState. Failure goes to
 * MangaEngineHelper.onStartError.
 */
package com.tencent.nijigen.reader.startup

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.nijigen.event.rxbus.EventBus
import com.tencent.nijigen.manga.info.BaseMangaInfo
import com.tencent.nijigen.reader.ReadHelper
import com.tencent.nijigen.reader.ReaderCallback
import com.tencent.nijigen.reader.viewmodel.MangaReaderStates
import com.tencent.nijigen.reader.viewmodel.MangaReaderViewModel
import com.tencent.dorlevel.report.ReportManager2
import com.tencent.nijigen.reporter.send
import com.tencent.dorlevel.utils.LogUtil

class MangaOffLineFetchInfoState : MangaStartupState {
    /**
     * Sent with the query and written back onto the result through setStatus; it defaults to 1.
     */
    var comicType = 1

    override fun onNext(context: MangaStartupContext, viewModel: MangaReaderViewModel) {
        viewModel.inProgress(MangaReaderStates.ErrorMessages.fetching())

        LogUtil.debug(TAG,
                "fetching offline manga data by mangaId: " + viewModel.getMangaId() + " chapterId: " + viewModel.getChapterId())
        if (viewModel.isOfflineMode()) {

        }

        // topActivity is held as a weak reference; if it is null or already cleared, no query runs
        // and the view model stays in the fetching state.
        GlobalEventManager.topActivity?.get()?.let {
            ReadHelper.getReadHelper(it).querySectionDetailFromDB(
                    viewModel.getMangaId(),
                    viewModel.getChapterId(),
                    comicType,
                    object : ReaderCallback<BaseMangaInfo> {
                        override fun onSuccess(data: BaseMangaInfo) {
                            // The status is set before the data is published, so anything reading
                            // dataLiveData sees it.
                            data.setStatus(comicType)

                            viewModel.dataLiveData.value = data
                            viewModel.inProgress(MangaReaderStates.ErrorMessages.loaded())
                            viewModel.setLastLoadTime(System.currentTimeMillis())

                            ReportManager2.send("reader", "open_reader", "0", viewModel.getMangaId(),
                                    viewModel.getChapterId(), "", "success")

                            // The ready event is posted last, after data, progress and load time
                            // are all in place on the view model.
                            EventBus.post(MangaEngineEvent(0, MangaReadyState(), viewModel))
                            LogUtil.debug(TAG,"fetching offline manga data success. mangaId: " + viewModel.getMangaId() + " chapterId: " + viewModel.getChapterId())
                        }

                        override fun onError(errorCode: Int, errMsg: String) {
                            // Error state and messaging are left to onStartError; this state only
                            // logs the failure.
                            MangaEngineHelper.onStartError(viewModel, errorCode, errMsg)
                            LogUtil.warn(TAG,
                                    "fetching manga offline data failed. mangaId: " + viewModel.getMangaId() +
                                            " chapterId: " + viewModel.getChapterId() +
                                            " errorCode: " + errorCode +
                                            " errMsg: " + errMsg)
                        }
                    })
        }
    }

    /**
     * No handle to the pending query is kept, so cancelling cannot stop a callback that arrives
     * later.
     */
    override fun onCancel() {}

    companion object {
        const val TAG = "MangaOffLineFetchInfoState"
    }
}
