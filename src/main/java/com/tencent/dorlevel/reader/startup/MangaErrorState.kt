/*
 * Final step of a failed reader start-up. It logs the view model's error fields and reports them
 * as "open_reader" statistics. It then posts a type 3 MangaEngineEvent with no next state,
 * carrying the error code as arg1 and the message as arg2.
 */
package com.tencent.dorlevel.reader.startup

import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil

class MangaErrorState : MangaStartupState {

    companion object {
        private const val TAG = "MangaEngine"
    }

    override fun onCancel() {
    }

    override fun onNext(context: MangaStartupContext, viewModel: MangaReaderViewModel) {
        LogUtil.instance.error(TAG,
                "reader start failed. mangaId: ${viewModel.mangaId}" +
                        " chapterId: ${viewModel.chapterId}" +
                        " error code=${viewModel.errorCode}" +
                        " msg=${viewModel.errorMsg}")

        // errorMsg falls back to an empty string only for this report. The log line and the posted
        // event pass it unchanged, null included.
        ReportManager.reportStatistics(
                "reader", "open_reader", viewModel.errorCode.toString(),
                viewModel.mangaId, viewModel.chapterId, viewModel.errorType.toString(),
                viewModel.errorMsg ?: "", viewModel.statusCode.toString(), viewModel.errorDetail,
                viewModel.errorExtra
        )

        RxBus.post(MangaEngineEvent(3, null, viewModel.errorCode, viewModel.errorMsg))
    }
}
