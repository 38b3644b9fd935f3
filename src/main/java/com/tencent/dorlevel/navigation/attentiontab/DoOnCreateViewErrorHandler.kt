/*
 * Logs an RxJava error's message at error level and swallows it; a null message prints as "null".
 */
package com.tencent.dorlevel.navigation.attentiontab

import com.tencent.dorlevel.utils.LogUtil
import io.reactivex.functions.Consumer

object DoOnCreateViewErrorHandler : Consumer<Throwable> {
    override fun accept(error: Throwable) {
        LogUtil.e("FollowTabFragment", "receive event error, " + error.message)
    }
}
