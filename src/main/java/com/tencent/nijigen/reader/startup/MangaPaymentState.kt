/*
 * Payment step of startup. When both ids are non-blank, it marks the view model as payment
 * required with code -6289 and posts an event naming MangaReadyState. Otherwise it records a
 * payment-failed state with code 20003 and posts MangaErrorState. Each branch sets the state and
 * error fields before posting, then logs.
 */
package com.tencent.nijigen.reader.startup

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.nijigen.reader.viewmodel.MangaReaderStates
import com.tencent.nijigen.reader.viewmodel.MangaReaderViewModel
import com.tencent.dorlevel.utils.LogUtil

/**
 * 缴费阶段
 */
class MangaPaymentState : MangaStartupState {

    companion object {
        private const val TAG = "MangaEngine"
    }

    /**
     * isBlank also counts whitespace-only ids as missing, so a chapterId of " " takes the failure
     * branch.
     */
    override fun onNext(context: MangaStartupContext, viewModel: MangaReaderViewModel) {
        // 更新状态
        if (!viewModel.mangaId.isBlank() && !viewModel.chapterId.isBlank()) {
            viewModel.state = MangaReaderStates.ErrorMessages.paymentRequiredState()
            viewModel.errCode = -6289
            viewModel.errMsg = "pay required"
            // Although an error code is set, the event names MangaReadyState as the next step, so
            // this path does not go to MangaErrorState.
            RxBus.post(MangaEngineEvent(0, MangaReadyState(), viewModel))
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("[5] prepare for paying success. mangaId: ")
                    .append(viewModel.mangaId)
                    .append(" chapterId: ")
                    .append(viewModel.chapterId)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())
        } else {
            viewModel.state = MangaReaderStates.ErrorMessages.paymentFailedState()
            // 20003 is above 532, so isBusinessError treats it as a business error.
            viewModel.errCode = 20003
            val msgBuilder = StringOptimizer.obtainStringBuilder()
                    .append("reqMangaId=")
                    .append(viewModel.mangaId)
                    .append(" reqChapterId=")
                    .append(viewModel.chapterId)
            StringOptimizer.recycleStringBuilder(msgBuilder)
            // The message holds the requested ids. For example, mangaId 12 with a blank chapterId
            // gives "reqMangaId=12 reqChapterId=".
            viewModel.errMsg = msgBuilder.toString()
            RxBus.post(MangaEngineEvent(0, MangaErrorState(), viewModel))
            val builder = StringOptimizer.obtainStringBuilder()
                    .append("[5] prepare for paying failed. mangaId: ")
                    .append(viewModel.mangaId)
                    .append(" chapterId: ")
                    .append(viewModel.chapterId)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.warn(TAG, builder.toString())
        }
    }

    override fun onCancel() {
    }
}
