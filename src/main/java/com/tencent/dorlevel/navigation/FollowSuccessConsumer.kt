package com.tencent.dorlevel.navigation

import android.app.Activity
import com.tencent.dorlevel.im.attention.ChatAttentionUtil
import com.tencent.dorlevel.utils.ToastUtil
import com.tencent.dorlevel.wns.protocols.community.SFollowRsp
import io.reactivex.functions.Consumer

internal class FollowSuccessConsumer(private val task: (ret: Int, errMsg: String, code: Int) -> Unit, private val activity: Activity, private val uin: Long, private val source: Int) : Consumer<SFollowRsp> {

    override fun accept(t: SFollowRsp) {
        // The code is 0 only when ret is zero, so FollowStateUpdater applies the new state only on
        // success.
        task.invoke(t.ret, t.errMsg, t.ret)
        if (t.ret != 0) {
            //业务错误
            ToastUtil.show(activity, t.errMsg)
            // Sync event type 0 is the follow side; 1 is used by the unfollow consumers.
            NativeFollowNetworkUtil.sendSyncEvent(0, uin, source)
            return
        }
        //记录关注信息
        ChatAttentionUtil.addAttention(uin.toString())
    }
}
