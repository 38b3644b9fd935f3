package com.tencent.dorlevel.navigation.attention

import com.tencent.dorlevel.hybrid.HybridIdleTaskHelper
import com.tencent.dorlevel.list.source.LoadDataCallback
import com.tencent.dorlevel.list.source.WnsDataSource
import com.tencent.dorlevel.redpoint.RedPointManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.ServiceConstant
import com.tencent.dorlevel.wns.protocols.msg_center.CGetUnreadMsgTotalReq
import com.tencent.dorlevel.wns.protocols.msg_center.CGetUnreadMsgTotalRsp
import java.util.concurrent.CopyOnWriteArrayList

/**
 * Unread counts of the message centre, asked from the server (getUnreadMsgTotal), plus the follow
 * tab's red points for new fans and new posts of followed users.
 */
object UnreadStore {
    private const val TAG = "UnreadStore"

    /** Red point path of new fans on the follow tab. */
    const val PATH_FANS = "tabFollow.fans"

    /** Red point path of new posts from followed users. */
    const val PATH_FOLLOW_FEED = "tabFollow.feedList"

    @Volatile
    private var messageUnread = 0L

    private val listeners = CopyOnWriteArrayList<() -> Unit>()

    /** An idle task that asks for the unread counts once the main screen has loaded. */
    class PreloadTask(id: Int = 21) : HybridIdleTaskHelper.IdleTask(id) {
        override fun run(): Int {
            setUnread("PreloadTask")
            // done; the next idle task may run
            return 0
        }
    }

    private class UnreadTotalSource : WnsDataSource<String, CGetUnreadMsgTotalRsp, CGetUnreadMsgTotalReq, CGetUnreadMsgTotalRsp>() {
        override fun getCmdString(): String = ServiceConstant.CMD_GET_UNREAD_MSG_TOTAL

        override fun getRequest(param: String): CGetUnreadMsgTotalReq = CGetUnreadMsgTotalReq().apply {
            context = param
            from = param
        }

        override fun getRspClass(): Class<CGetUnreadMsgTotalRsp> = CGetUnreadMsgTotalRsp::class.java

        override fun getDataFromRsp(param: String, rsp: CGetUnreadMsgTotalRsp): CGetUnreadMsgTotalRsp = rsp
    }

    private val source = UnreadTotalSource()

    /**
     * Asks the server for the unread total again; [from] names the asker. Subscribers are told when
     * the answer arrives.
     */
    fun setUnread(from: String) {
        source.loadData(from, object : LoadDataCallback<String, CGetUnreadMsgTotalRsp> {
            override fun onLoadDataSuccess(param: String, data: CGetUnreadMsgTotalRsp) {
                if (data.ret == 0) {
                    messageUnread = data.total
                    notifyUnread()
                } else {
                    LogUtil.warn(TAG, "getUnreadMsgTotal failed, ret=${data.ret}, msg=${data.errmsg}")
                }
            }

            override fun onLoadDataFailed(param: String, errorCode: Int, errorMsg: String?) {
                LogUtil.warn(TAG, "getUnreadMsgTotal failed from $param, code=$errorCode, msg=$errorMsg")
            }
        })
    }

    /** Messages read elsewhere (a conversation opened) are taken off the count. */
    fun removeUnread(count: Long) {
        messageUnread = (messageUnread - count).coerceAtLeast(0L)
        notifyUnread()
    }

    fun subscribeUnread(listener: () -> Unit) {
        listeners.add(listener)
    }

    fun unsubscribeUnread(listener: () -> Unit) {
        listeners.remove(listener)
    }

    private fun notifyUnread() {
        listeners.forEach { it.invoke() }
    }

    fun getMessageUnread(): Long = messageUnread

    fun getFansUnread(): Long = if (RedPointManager.queryRedpoint(PATH_FANS) != null) 1L else 0L

    fun getFollowUnread(): Long = if (RedPointManager.queryRedpoint(PATH_FOLLOW_FEED) != null) 1L else 0L

    /** Unread messages, new fans and new posts of followed users together. */
    fun getTotalUnread(): Long = getMessageUnread() + getFansUnread() + getFollowUnread()

    /** The unread count that the follow tab's badge shows: unread messages. */
    fun getUnreadCount(): Long = getMessageUnread()
}
