package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.toChannelData
import com.tencent.dorlevel.wns.protocols.community.SWebSubscribeTab

class NewUserRecommendChannelListHandler(private val task: (NativeTabNetworkUtil.NewUserChannelInfo?) -> Unit) :
        Function2<ArrayList<SWebSubscribeTab>?, NativeTabNetworkUtil.ErrorInfo?, Unit> {

    override fun invoke(originList: ArrayList<SWebSubscribeTab>?, errorInfo: NativeTabNetworkUtil.ErrorInfo?) {
        // task runs only when a list arrived; with a null list, errorInfo is dropped and task is
        // never called.
        if (originList != null) {
            val allList: MutableList<ChannelData> = originList.map { it.toChannelData() }.toMutableList()
            task.invoke(
                    NativeTabNetworkUtil.NewUserChannelInfo(
                            allList,
                            allList.filter { it.type == 1 })
            )
       }
    }
}
