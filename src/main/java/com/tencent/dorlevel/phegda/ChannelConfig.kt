/*
 * Picks app and channel ids once, on first use of the object, from the current environment and the
 * channel-test flag.
 */
package com.tencent.dorlevel.phegda

import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.wns.WnsSwitchManager
import com.tencent.dorlevel.wns.protocols.community.SingleChannelReqData

object ChannelConfig {
    val appId: Int = if (WnsSwitchManager.getCurEnv() == 0 || WnsSwitchManager.getCurEnv() == 6) {
                63
            } else {
                70
            }

    /**
     * The channel-test check wins over environment 0.
     */
    val autoPlayChannelId: String = when {
                AccountHelper.isChannelTest() -> "375"
                WnsSwitchManager.getCurEnv() == 0 -> "354"
                else -> "72"
            }

    /**
     * Declared after autoPlayChannelId, since properties initialize in order.
     */
    val channelRequestDataList: ArrayList<SingleChannelReqData> =
        arrayListOf(SingleChannelReqData("376"), SingleChannelReqData(autoPlayChannelId), SingleChannelReqData("392"))
}
