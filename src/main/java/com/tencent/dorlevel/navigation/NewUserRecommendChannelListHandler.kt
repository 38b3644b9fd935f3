package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.convertSubscribeTab
import com.tencent.dorlevel.wns.protocols.community.SWebSubscribeTab

class NewUserRecommendChannelListHandler(private val task: (NativeTabNetworkUtil.NewUserChannelInfo?) -> Unit) :
        Function2<ArrayList<SWebSubscribeTab>?, Int, Unit> {

    override fun invoke(originList: ArrayList<SWebSubscribeTab>?, errorCode: Int) {
        // task runs only when a list arrived; with a null list, errorCode is dropped and task is
        // never called.
        if (originList != null) {
            val allList: MutableList<ChannelData> = originList.map { convertSubscribeTab(it) }.toMutableList()
            task.invoke(
                    NativeTabNetworkUtil.NewUserChannelInfo(
                            allList,
                            allList.filter { it.type == 1 })
            )
       }
    }
}
