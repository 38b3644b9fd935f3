/*
 * Routes a subscribe-tab response to the callback. A ret of 0 passes the tab list with a null
 * error, and any other ret passes null data with an ErrorInfo built from ret and errmsg.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabRsp

import io.reactivex.functions.Consumer

class ChannelListSuccessConsumer(private val task: (Any?, NativeTabNetworkUtil.ErrorInfo?) -> Unit) :
        Consumer<SGetSubscribeTabRsp> {

    override fun accept(rsp: SGetSubscribeTabRsp) {
        if (rsp.ret == 0) {
            task.invoke(rsp.SubscribeTabList, null)
        } else {
            task.invoke(null, NativeTabNetworkUtil.ErrorInfo(rsp.ret, rsp.errmsg))
        }
    }
}
