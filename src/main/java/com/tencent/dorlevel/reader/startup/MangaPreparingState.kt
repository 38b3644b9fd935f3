/*
 * Checks that the reader view model carries both a manga ID and a chapter ID, then moves startup
 * on by posting the next state over RxBus. When both are present, it initialises the image SDK
 * config and posts MangaCheckTokenState. Otherwise it sets errCode 200001 and posts
 * MangaErrorState.
 */
package com.tencent.dorlevel.reader.startup

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.config.ImageSdkConfig
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.reader.viewmodel.MangaReaderViewModel
import com.tencent.dorlevel.utils.LogUtil

/**
 * 准备阶段
 */
class MangaPreparingState : MangaStartupState {

    companion object {
        /**
         * Same tag as the other startup states, so every step logs under one name.
         */
        private const val TAG = "MangaEngine"
    }

    /**
     * isNotEmpty lets whitespace-only IDs through, unlike the isBlank check in MangaPaymentState.
     */
    override fun onNext(context: MangaStartupContext, viewModel: MangaReaderViewModel) {
        // For example, mangaId "12" with an empty chapterId takes the error branch.
        if (viewModel.mangaId.isNotEmpty() && viewModel.chapterId.isNotEmpty()) {
            // The image SDK config is initialised before MangaCheckTokenState is posted.
            ImageSdkConfig.initConfig()

            val builder = StringOptimizer.obtainStringBuilder()
                    .append("[1] loading mangaId=")
                    .append(viewModel.mangaId)
                    .append(" chapterId=")
                    .append(viewModel.chapterId)
            StringOptimizer.recycleStringBuilder(builder)
            LogUtil.debug(TAG, builder.toString())

            RxBus.post(MangaEngineEvent(0, MangaCheckTokenState(), viewModel))
        } else {
            // Only errCode is set here, so errMsg keeps whatever value it already had.
            viewModel.errCode = 200001

            val sb = StringOptimizer.obtainStringBuilder()
                    .append("[1] MangaPreparingState: param invalid, comicId=")
                    .append(viewModel.mangaId)
                    .append(" sectionId=")
                    .append(viewModel.chapterId)
                    .append(' ')
            StringOptimizer.recycleStringBuilder(sb)
            LogUtil.error(TAG, sb.toString())
            // 200001 is above 532, so MangaEngineHelper.isBusinessError counts this failure as a
            // business error.
            RxBus.post(MangaEngineEvent(0, MangaErrorState(), viewModel))
        }
    }

    override fun onCancel() {
    }
}
