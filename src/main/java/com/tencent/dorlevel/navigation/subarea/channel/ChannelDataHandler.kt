/*
 * Wraps three channel requests. Each builds a request packet, wraps it with ToServiceMsg.build
 * under a fixed command string, and sends it through WnsClient. The returned stream is subscribed
 * on Schedulers.wns and observed on the Android main thread, so every callback runs on the main
 * thread. Each function turns the response into plain data objects or a flag before calling back.
 * No state is shared between calls, and errors come back as empty or negative results rather than
 * exceptions.
 */
package com.tencent.dorlevel.navigation.subarea.channel

import com.tencent.dorlevel.thread.ThreadManager2.Schedulers
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SGetTagClassifyByAdminReq
import com.tencent.dorlevel.wns.protocols.community.SGetTagClassifyByAdminRsp
import com.tencent.dorlevel.wns.protocols.community.SGetTagSubscribeListReq
import com.tencent.dorlevel.wns.protocols.community.SGetTagSubscribeListRsp
import com.tencent.dorlevel.wns.protocols.community.SSubscribeTagReq
import com.tencent.dorlevel.wns.protocols.community.SSubscribeTagRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

object ChannelDataHandler {

    private const val TAG = "ChannelDataHandler"

    /**
     * An empty channelId, the default, returns both channels and tabs; any other id returns
     * channels only, with null tabs.
     */
    fun getRecommendChannelData(
        channelId: String = "",
        callback: (channelList: List<RecommendChannelData>, tabList: List<RecommendChannelTabData>?) -> Unit) {

        val channelReq = SGetTagClassifyByAdminReq()
        channelReq.tagClassify = channelId
        val data = ToServiceMsg.build<SGetTagClassifyByAdminReq> {
            setCmd("community.TagMtServer.TagMtServerObj/getTagClassifyByAdmin")
            setRequestPacket(channelReq)
        }

        val rspObservable = WnsClient.INSTANCE.sendWnsRequest(data, SGetTagClassifyByAdminRsp::class.java)
        // The request runs on the wns scheduler while the result is delivered on the main thread,
        // so callers may update views directly inside the callback.
        rspObservable.subscribeOn(Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<FromServiceMsg<SGetTagClassifyByAdminRsp>> { msgRsp ->

                val channelList = arrayListOf<RecommendChannelData>()
                // Each tag detail becomes one RecommendChannelData filled from it, keeping the
                // server's order.
                msgRsp.data.tagDetailList.forEach { tagDetail ->
                    channelList.add(RecommendChannelData().apply { fill(tagDetail) })
                }

                let {
                    // For example, channelId "abc" gives callback(channels, null), while "" also
                    // builds tabs from tagClassifyList, each holding its tagClassifyName and id.
                    if (channelId != "") {
                        callback.invoke(channelList, null)
                    } else {
                        // tabs are only delivered for the default (empty) channel
                        val tabList = msgRsp.data.tagClassifyList.map { tab ->
                            RecommendChannelTabData(tab.tagClassifyName, tab.id)
                        }
                        callback.invoke(channelList, tabList)
                    }
                }
                // The size is logged after the callback has already run.
                LogUtil.instance.debug(TAG, "$channelId getRecommendChannelData size is ${channelList.size}")

            }, Consumer<Throwable> { t: Throwable ->
                callback.invoke(arrayListOf(), null)
                // On failure the caller gets an empty list and null tabs, which looks the same as
                // a successful reply with no tags.
                LogUtil.instance.error(TAG, "getRecommendChannelData error ${t.message}")
            })
    }

    /**
     * Fetches the user's subscribed tags as SubscribedChannelData, calling back once per request.
     */
    fun getSubscribedChannel(callback: (channelList: List<SubscribedChannelData>) -> Unit) {
        val req = SGetTagSubscribeListReq()
        req.sortCmd = 2 // 特定的值啊
        // At most 15 entries are asked for, and no later pages are requested here.
        req.pageSize = 15
        val msg = ToServiceMsg.build<SGetTagSubscribeListReq> {
            setCmd("community.TagSubscribeMtServer.TagSubscribeMtObj/GetTagSubscribeList")
            setRequestPacket(req)
        }
        val rspObservable = WnsClient.INSTANCE.sendWnsRequest(msg, SGetTagSubscribeListRsp::class.java)
        rspObservable.subscribeOn(Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<FromServiceMsg<SGetTagSubscribeListRsp>> { msgRsp ->
                    val list = arrayListOf<SubscribedChannelData>()
                    msgRsp.data.tagSubscribeList.forEach { item ->
                        val tagItem = SubscribedChannelData()
                        tagItem.fill(item)
                        list.add(tagItem)
                    }
                    LogUtil.instance.debug(TAG, "getSubscribedChannel size is ${list.size}")
                    // The list passed on may be empty when the server returns no subscriptions.
                    callback.invoke(list)
                }, Consumer<Throwable> { t: Throwable ->
                    callback.invoke(arrayListOf())
                    // Errors also produce an empty list, so callers cannot tell a failure apart
                    // from having no subscriptions.
                    LogUtil.instance.error(TAG, "getSubscribedChannel error ${t.message}")
                })
    }

    /**
     * Sends one tag name with the caller's cmd unchanged and reports only success or failure.
     */
    fun subscribedOperate(name: String, cmd: Int, callback: (success: Boolean) -> Unit) {
        val req = SSubscribeTagReq()
        // A fresh list is assigned before the add, so the request carries exactly one name.
        req.tagNameList = arrayListOf()
        req.tagNameList.add(name)
        req.cmd = cmd
        val msg = ToServiceMsg.build<SSubscribeTagReq> {
            setCmd("community.TagSubscribeMtServer.TagSubscribeMtObj/SubscribeTag")
            setRequestPacket(req)
        }
        val rspObservable = WnsClient.INSTANCE.sendWnsRequest(msg, SSubscribeTagRsp::class.java)
        rspObservable.subscribeOn(Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<FromServiceMsg<SSubscribeTagRsp>> { msgRsp ->
                if (msgRsp.data.ret == 0) {
                    callback.invoke(true)
                } else {
                    callback.invoke(false)
                }
                LogUtil.instance.debug(TAG, "$name subscribedOperate result is ${msgRsp.data.ret}")
            }, Consumer<Throwable> { t: Throwable ->
                callback.invoke(false)
                LogUtil.instance.error(TAG, "$name subscribedOperate error ${t.message}")
            })

    }
}
