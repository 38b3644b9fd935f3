/*
 * Fills a ToServiceMsg builder for the sign-in reward state query by setting the command string
 * and a newly constructed request packet.
 */
package com.tencent.dorlevel.navigation.feeds

import com.tencent.dorlevel.wns.protocols.community.SQuerySignInRewardStateReq
import com.tencent.wns.ToServiceMsg

object SignInInfoRequestBuilder : (ToServiceMsg.Builder<SQuerySignInRewardStateReq>) -> Unit {
    override fun invoke(builder: ToServiceMsg.Builder<SQuerySignInRewardStateReq>) {
        builder.apply {
            this.setCmd("community.AppTaskCenterMtServer.AppTaskCenterMtObj/QuerySignInRewardState")
            this.setRequestPacket(SQuerySignInRewardStateReq())
        }
    }
}
