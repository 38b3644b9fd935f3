/*
 * A startup step that loads the comic's info and chapter list online for the requested comic and
 * chapter through ReadHelper on the current top activity. It then moves the startup flow on by
 * posting a MangaEngineEvent on RxBus. The event carries the same view model and names the next
 * state: MangaAuthenticationState on success, MangaErrorState on failure. The callbacks write the
 * result, status, timestamp and any error code onto the model before posting, so the model is the
 * state the next step receives.
 */
package com.tencent.dorlevel.reader.startup

import com.tencent.dorlevel.acsdk.AcSdkHelper
import com.tencent.dorlevel.data.MangaProgressHelper
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel
import com.tencent.dorlevel.reader.viewmodel.ReaderReportState
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil

class MangaFetchInfoState : MangaStartupState {

    companion object {
        private const val TAG = "MangaEngine"
    }

    /**
     * Sets LOADING first so the status reads as in progress until a callback replaces it. Without
     * a live activity the method returns and posts no event, so the flow does not leave this
     * state.
     */
    override fun onNext(context: MangaStartupContext, model: MangaReaderViewModel) {
        model.reportState = ReaderReportState.LOADING
        LogUtil.d(TAG, "fetching manga data by mangaId: ${model.reqComicId} chapterId: ${model.reqSectionId}")

        val fromDetail = if (model.isFromDetail) 1 else 0
        // The top activity reference may be absent or already cleared, and both cases give null
        // here.
        val topActivity = GlobalEventManager.topActivity?.get()
        if (topActivity == null) {
            LogUtil.d(TAG, "topActivity is null , so return")
            return
        }
        // A destroyed activity is handled the same way as a missing one, and the query is never
        // started.
        if (topActivity.isDestroyed) {
            LogUtil.d(TAG, "topActivity isDestroyed , so return")
            return
        }
        ReadHelper.getInstance(topActivity).queryComicSectionBuyInfo(
                model.reqComicId,
                model.reqSectionId,
                false,
                null,
                fromDetail,
                object : ReaderCallback<BaseMangaInfo> {
                    override fun onSuccess(result: BaseMangaInfo) {
                        model.liveData.value = result
                        model.reportState = ReaderReportState.NORMAL
                        model.fetchTimeStamp = System.currentTimeMillis()

                        ReportManager.reportStatistics("reader", "open_reader",
                                "0", model.reqComicId, model.reqSectionId, "", "success")

                        // Progress is saved only when the requested chapter is in the returned
                        // list and does not need payment. For example, if reqSectionId is absent
                        // from sectionList, currentChapter is null and nothing is saved.
                        val currentChapter = result.sectionList.firstOrNull { it.id == model.reqSectionId }
                        if (currentChapter != null && !currentChapter.shouldPay()) {
                            MangaProgressHelper.updateMangaInfo(result, false)
                        }
                        // The event is posted after the model fields above are set, so the next
                        // state sees the fetched result and NORMAL status.
                        RxBus.post(MangaEngineEvent(0, MangaAuthenticationState(), model))
                        loadPicFromNet(model)
                        LogUtil.d(TAG, "fetching manga data success. mangaId: ${model.reqComicId} chapterId: ${model.reqSectionId}")
                    }

                    override fun onError(errCode: Int, errMsg: String) {
                        // The failure report also carries the old and new tokens, unlike the
                        // success report.
                        ReportManager.reportStatistics("reader", "open_reader", Integer.toString(errCode), model.reqComicId,
                                model.reqSectionId, "", errMsg, model.oldToken, model.newToken)
                        model.reportState = ReaderReportState.LOAD_FAILED
                        model.fetchTimeStamp = System.currentTimeMillis()
                        model.respCode = errCode
                        model.respMsg = errMsg

                        RxBus.post(MangaEngineEvent(0, MangaErrorState(), model))
                        LogUtil.w(TAG, "fetching manga data failed. mangaId: ${model.reqComicId} chapterId: ${model.reqSectionId} errorCode: $errCode errMsg: $errMsg")
                    }
                })
        // Runs as soon as the query has been started, without waiting for either callback. It is
        // skipped whenever the activity checks above return early.
        AcSdkHelper.loadAcData(model.reqComicId, model.reqSectionId)
    }

    override fun onCancel() {}

    private fun loadPicFromNet(model: MangaReaderViewModel) {
    }
}
