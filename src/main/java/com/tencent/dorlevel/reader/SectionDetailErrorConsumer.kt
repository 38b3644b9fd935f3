/*
 * Maps any stream error to callback.onError: WNS errors keep their code, all others get
 * ReadHelper.UN_WNS_ERROR_CODE.
 */
package com.tencent.dorlevel.reader

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

internal class SectionDetailErrorConsumer(
        private val callback: ReaderCallback<*>
) : Consumer<Throwable> {

    override fun accept(it: Throwable) {
        val errorCode: Int = (it as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
        // The message falls back from the WNS message to the throwable's message, then to an empty
        // string, so onError never gets null.
        val msg = (it as? WnsException)?.errorMsg ?: it.message ?: ""
        LogUtil.d(ReadHelper.TAG, "errorCode=$errorCode" + "errorMsg=$msg")
        callback.onError(errorCode, msg)
    }
}
