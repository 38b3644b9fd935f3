/*
 * Helpers for the manga startup flow: onStartError records an error on the view model and posts an
 * error event, and isBusinessError sorts error codes by range.
 */
package com.tencent.dorlevel.reader.startup

import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.nijigen.reader.viewmodel.MangaReaderStates
import com.tencent.nijigen.reader.viewmodel.MangaReaderViewModel

object MangaEngineHelper {

    fun onStartError(viewModel: MangaReaderViewModel, errCode: Int, errMsg: String) {
        viewModel.state = MangaReaderStates.ErrorMessages.startErrorState()
        viewModel.startTime = System.currentTimeMillis()
        viewModel.errCode = errCode
        viewModel.errMsg = errMsg
        RxBus.post(MangaEngineEvent(0, MangaErrorState(), viewModel))
    }

    /**
     * For example, -6288 and 20003 count as business errors, while 0 and 532 do not.
     */
    fun isBusinessError(errCode: Int): Boolean {
        // 业务错误码为负数或大于532
        return errCode < 0 || errCode > 532
    }
}
