/*
 * Handles an unfollow response. A nonzero ret is a business error: it toasts the message, sends a
 * sync event and passes ret as the code. A zero ret passes code 0 and calls
 * ChatAttentionUtil.deleteAttention for the uin.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.wns.protocols.community.SUnFollowRsp
import io.reactivex.functions.Consumer

internal class UnFollowSuccessConsumer(private val uin: Long, private val source: Int, private val task: (ret: Int, errMsg: String, code: Int) -> Unit) : Consumer<SUnFollowRsp> {

    override fun accept(t: SUnFollowRsp) {
        if (t.ret != 0) {
            //业务错误
            ToastUtil.show(BaseApplicationLike.gApplicationLike.application, t.errMsg)
            NativeFollowNetworkUtil.sendSyncEvent(1, uin, source)
            // Here the callback runs after the toast and the sync event, while
            // FollowSuccessConsumer calls it first.
            task.invoke(t.ret, t.errMsg, t.ret)
            return
        }
        // The code is 0 only when ret is zero, so the view shows unfollowed only on success.
        task.invoke(t.ret, t.errMsg, 0)
        //删除关注信息
        ChatAttentionUtil.deleteAttention(uin.toString())
    }
}
