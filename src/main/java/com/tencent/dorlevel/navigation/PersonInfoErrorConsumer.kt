/*
 * Logs failures of the personal-info call with an error code and message, and calls no callback.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException

import io.reactivex.functions.Consumer

object PersonInfoErrorConsumer : Consumer<Throwable> {

    override fun accept(e: Throwable) {
        // Throwables that are not WnsException get ReadHelper.UN_WNS_ERROR_CODE.
        val errorCode = (e as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
        val errorMsg = (e as? WnsException)?.errorMsg ?: e.message ?: ""
        LogUtil.d("NativeTabNetworkUtil.getPersonInfoData","errorCode=$errorCode， errorMsg=$errorMsg")
    }
}
