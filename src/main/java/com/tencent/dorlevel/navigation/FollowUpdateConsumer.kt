/*
 * Reduces a follow-feed update response to a boolean for the caller, then logs the raw flag at
 * debug level.
 */
package com.tencent.dorlevel.navigation

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SIsMyFollowUserPostFeedsRsp
import io.reactivex.functions.Consumer

class FollowUpdateConsumer(private val callback: (isUpdate: Boolean) -> Unit)
    : Consumer<SIsMyFollowUserPostFeedsRsp> {
    override fun accept(response: SIsMyFollowUserPostFeedsRsp) {
        // Any nonzero updateFlag counts as an update, so 0 gives false and 1 or 2 give true.
        callback(response.updateFlag != 0)

        val debugMsg = StringOptimizer
            .obtainStringBuilder()
            .append("updateFlag=")
            .append(response.updateFlag)
            .apply { StringOptimizer.recycleStringBuilder(this) }
            .toString()
        LogUtil.instance.debug("FollowTabFragment.pullFollowUpdate", debugMsg)
    }
}
