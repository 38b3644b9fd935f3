/*
 * Logs a failed ranking-description request, with the error code when the throwable is a
 * WnsException and null otherwise.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.wns.exception.WnsException
import io.reactivex.functions.Consumer

object RankingDescErrorConsumer : Consumer<Throwable> {
    override fun accept(it: Throwable) {
        LogUtil.e("FeedsRankingData", "rank desc error code:${(it as? WnsException)?.errorCode} errorMsg:${it.message}")
    }
}
