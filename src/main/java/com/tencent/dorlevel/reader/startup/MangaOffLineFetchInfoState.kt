/*
 * A startup step that loads comic and chapter info from the local database instead of the network.
 * It uses ReadHelper on the top activity and passes comicType along. On success it stamps the
 * result with comicType, publishes it on the view model and posts MangaReadyState, going straight
 * there rather than through the authentication state the online fetch uses. On failure it records
 * the error code and message on the model and posts MangaErrorState.
 */
package com.tencent.dorlevel.reader.startup

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.manga.data.BaseMangaInfo
import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.reader.ReaderCallback
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel
import com.tencent.dorlevel.reader.viewmodel.ReaderReportState
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil

class MangaOffLineFetchInfoState : MangaStartupState {

    companion object {
        const val TAG = "MangaOffLineFetchInfoState"
        const val MATCH_ERROR = 100001
    }

    /**
     * Defaults to 1. It must be set before onNext, because onNext passes it to the database query
     * and writes it onto the loaded result.
     */
    var comicType: Int = 1

    override fun onNext(context: MangaStartupContext, model: MangaReaderViewModel) {
        model.reportState = ReaderReportState.LOADING
        LogUtil.d(TAG, "fetching offline manga data by mangaId: ${model.reqComicId} chapterId: ${model.reqSectionId}")

        val fromDetail = if (model.isFromDetail) 1 else 0
        // With no top activity it returns silently. reportState stays LOADING and no event is
        // posted.
        val activity = GlobalEventManager.topActivity?.get() ?: return

        ReadHelper.getInstance(activity).queryComicSectionsFromDB(
                model.reqComicId,
                model.reqSectionId,
                comicType, object : ReaderCallback<BaseMangaInfo> {
            override fun onSuccess(result: BaseMangaInfo) {
                // The result's type is overwritten before publishing, so observers of liveData see
                // the caller's comicType whatever the database returned.
                result.type = comicType
                model.liveData.value = result
                model.reportState = ReaderReportState.NORMAL
                model.fetchTimeStamp = System.currentTimeMillis()
                ReportManager.reportStatistics("reader", "open_reader",
                        "0", model.reqComicId, model.reqSectionId, "", "success")
                RxBus.post(MangaEngineEvent(0, MangaReadyState(), model))
                LogUtil.d(TAG, "fetching offline manga data success. mangaId: ${model.reqComicId} chapterId: ${model.reqSectionId}")
            }

            override fun onError(errCode: Int, errMsg: String) {
                // This failure report sends no token values, unlike the online fetch.
                ReportManager.reportStatistics("reader", "open_reader", Integer.toString(errCode), model.reqComicId,
                        model.reqSectionId, "", errMsg)
                model.reportState = ReaderReportState.LOAD_FAILED
                model.fetchTimeStamp = System.currentTimeMillis()
                model.respCode = errCode
                model.respMsg = errMsg
                RxBus.post(MangaEngineEvent(0, MangaErrorState(), model))
                LogUtil.w(TAG, "fetching manga offline data failed. mangaId: ${model.reqComicId} chapterId: ${model.reqSectionId} errorCode: $errCode errMsg: $errMsg")
            }
        }
        )
    }

    override fun onCancel() {}
}
