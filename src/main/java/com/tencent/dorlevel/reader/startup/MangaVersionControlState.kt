/*
 * Startup step that blocks reading. It stores code -6288 and "cannot read" on the view model,
 * posts an event that names MangaErrorState as the next step, and logs the ids. Unlike
 * onStartError, it does not change viewModel.state or startTime.
 */
package com.tencent.dorlevel.reader.startup

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel
import com.tencent.dorlevel.utils.LogUtil

class MangaVersionControlState : MangaStartupState {

    companion object {
        private const val TAG = "MangaEngine"
    }

    override fun onNext(context: MangaStartupContext, viewModel: MangaReaderViewModel) {
        // -6288 is negative, so MangaEngineHelper.isBusinessError returns true for it.
        viewModel.errCode = -6288
        viewModel.errMsg = "cannot read"
        RxBus.post(MangaEngineEvent(0, MangaErrorState(), viewModel))
        val builder = StringOptimizer.obtainStringBuilder()
                .append("[5] cannot read, show block dialog. mangaId: ")
                .append(viewModel.mangaId)
                .append(" chapterId: ")
                .append(viewModel.chapterId)
        StringOptimizer.recycleStringBuilder(builder)
        LogUtil.debug(TAG, builder.toString())
    }

    override fun onCancel() {
    }
}
