/*
 * Logs an RxJava error under the FollowTabFragment tag and swallows it, without rethrowing.
 */
package com.tencent.dorlevel.navigation.attentiontab

import com.tencent.dorlevel.reader.ReadHelper
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

object AddQQFriendErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        // A WnsException supplies its own code and message; any other throwable gets
        // UN_WNS_ERROR_CODE and its own message, or an empty string.
        val errCode = (error as? WnsException)?.errorCode ?: ReadHelper.UN_WNS_ERROR_CODE
        val errMsg = (error as? WnsException)?.errorMsg ?: error.message ?: ""

        LogUtil.d("FollowTabFragment", "errorCode=$errCode" + "errorMsg=$errMsg")
    }
}
