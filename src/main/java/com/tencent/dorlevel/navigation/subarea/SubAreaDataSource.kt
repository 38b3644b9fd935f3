/*
 * Merges a user's subscribed channels and the recommended-channel collection into one list that is
 * handed to a single callback. getSubscribedData starts both requests, and requestAllData supplies
 * the subscribed half. Two local flags act as a join, so whichever request answers second delivers
 * the shared list.
 */
package com.tencent.dorlevel.navigation.subarea

import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.navigation.subarea.channel.ChannelDataHandler
import com.tencent.dorlevel.navigation.subarea.channel.RecommendChannelCollectionData
import com.tencent.dorlevel.navigation.subarea.channel.SubscribedChannelData
import com.tencent.dorlevel.navigation.subarea.channel.SubscribedChannelGroup
import com.tencent.dorlevel.view.data.BaseData

class SubAreaDataSource{

    /**
     * 取订阅数据和推荐频道数据，两者都返回后才回调；推荐数据为空时回调空列表。
     */
    fun getSubscribedData(callback: ((List<BaseData>) -> Unit)) {
        // Both callbacks append to this list in the order they arrive. For example, if
        // recommendations return first, the recommend collection sits at index 0.
        val list = ArrayList<BaseData>()
        var hasRecommendData = false
        var hasSubscribedData = false
        requestAllData {
            hasSubscribedData = true
            // An empty subscription list adds no group but still counts as arrived, so the
            // recommend callback can still deliver.
            if (it.any()) {
                list.add(SubscribedChannelGroup().apply {
                    channelList.addAll(it)
                })
            }
            if (hasRecommendData) {
                callback.invoke(list)
            }
        }
        ChannelDataHandler.getRecommendChannelData { recommendData, recommendTabs ->
            if (recommendData.isEmpty() || recommendTabs == null || recommendTabs.isEmpty()) {
                // Missing recommend data or tabs delivers an empty list at once, whatever the
                // subscriptions are. hasRecommendData stays false, so the subscribed callback will
                // not deliver afterwards.
                callback(ArrayList())
                return@getRecommendChannelData
            }
            hasRecommendData = true
            list.add(RecommendChannelCollectionData().apply {
                setDataList(recommendData)
                setTabList(recommendTabs)
            })
            if (hasSubscribedData) {
                callback.invoke(list)
            }
        }
    }

    /**
     * 未登录时直接回调空列表。
     */
    private fun requestAllData(callback: ((List<SubscribedChannelData>) -> Unit)) {
        // When logged out, the callback runs immediately with an empty list and no request is
        // made.
        if (AccountUtil.LoginState.isLogin()) {
            ChannelDataHandler.getSubscribedChannel {
                callback(it)
            }
        } else {
            callback(ArrayList())
        }
    }
}
