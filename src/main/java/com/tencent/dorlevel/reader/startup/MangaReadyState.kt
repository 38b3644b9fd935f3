/*
 * Final startup step for a chapter that can be read. It posts a readiness event on RxBus, writes a
 * debug log with the manga and chapter ids, and reports a successful open_reader statistic. Its
 * onCancel is empty, so cancelling undoes nothing.
 */
package com.tencent.dorlevel.reader.startup

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel
import com.tencent.dorlevel.report.ReportManager
import com.tencent.dorlevel.utils.LogUtil

class MangaReadyState : MangaStartupState {

    companion object {
        private const val TAG = "MangaEngine"
    }

    override fun onNext(context: MangaStartupContext, viewModel: MangaReaderViewModel) {
        // Uses event code 2 and no next state, unlike the error paths, which post code 0 with
        // MangaErrorState.
        RxBus.post(MangaEngineEvent(2, null, viewModel))

        val builder = StringOptimizer.obtainStringBuilder()
                .append("[5] ready for reading. mangaId: ")
                .append(viewModel.mangaId)
                .append(" chapterId: ")
                .append(viewModel.chapterId)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
        // 开始阅读
        ReportManager.reportStatistics(
                "reader",
                "open_reader",
                "0",
                viewModel.mangaId,
                viewModel.chapterId,
                "",
                "success",
                viewModel.pages.toString())
    }

    override fun onCancel() {
    }
}
