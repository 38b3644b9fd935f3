/*
 * Holds the single "my channel" tab fetched from the server and remembers which tabs have already
 * shown their first-use guide. The init block loads the guide history and, on login or logout,
 * refetches the tab and reloads that history. updateTab fetches the tab from the server, and
 * updateCurrentTabInner swaps it in, notifies onUpdateListener and queues an exposure report.
 * deleteChannelData drops the tab locally before asking the server to blacklist it. The guide
 * history is persisted as one comma-joined preference string.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.event.subscribeAccountChange
import com.tencent.dorlevel.report.data.BizReportData
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.ClassNameUtils.getClassTag
import com.tencent.dorlevel.view.convertSubscribeTab
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommIpTagReq
import com.tencent.dorlevel.wns.protocols.community.SGetCommunityRecommIpTagRsp
import com.tencent.dorlevel.wns.protocols.community.SSetSubscRecommIpTabBlackListReq
import com.tencent.dorlevel.wns.protocols.community.SSetSubscRecommIpTabBlackListRsp
import com.tencent.dorlevel.wns.protocols.community.SUinSession
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers

object MyChannelTabManager {
    /**
     * Null means no tab is shown; tabs are matched by flagImg, not by object identity.
     */
    var currentShowingTab: ChannelData? = null
    /**
     * Only one listener is held, so assigning a new one replaces the previous one.
     */
    var onUpdateListener: (() -> Unit)? = null

    /**
     * flagImg values whose guide has been shown, in memory; every change must go through
     * saveHistoryInfo to persist.
     */
    private val allHistoryList = ArrayList<String>()
    private var history: String by SpConfigManager.createPreference("MyChannelTabManager",
            "historyId", "")

    init {
        initHistory()
        subscribeAccountChange(this) {
            if (it.type == GlobalEventManager.AccountStateType.LOGIN || it.type == GlobalEventManager.AccountStateType.LOGOUT) {
                updateTab()
                // 账号变化后重新读取history记录
                initHistory()
            }
        }
    }

    /**
     * Clears before refilling so a reload after an account change does not duplicate entries.
     */
    private fun initHistory() {
        allHistoryList.clear()
        history.split(",").forEach {
            allHistoryList.add(it)
        }
    }

    fun isMyChannelTab(channelData: ChannelData?): Boolean {
        // A null argument is never my tab; otherwise only flagImg equality counts.
        return channelData != null && channelData.flagImg == currentShowingTab?.flagImg
    }

    fun updateTab() {
        val req = SGetCommunityRecommIpTagReq()
        // The request runs on the wns scheduler and the result is delivered on the main thread, so
        // listeners and state change on the main thread.
        ToServiceMsg.build<SGetCommunityRecommIpTagReq> { setCmd("community.MainPageMtServer.MainPageMtObj/getCommunityRecommIpTag");setRequestPacket(req) }
                .run {
                    WnsClient.INSTANCE.sendWnsRequest(this, SGetCommunityRecommIpTagRsp::class.java)
                }
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    // Only the first returned tab is used; an empty list yields null, which clears
                    // a currently shown tab.
                    updateCurrentTabInner(it.data.subscribeTab.firstOrNull()?.let { tab ->
                        convertSubscribeTab(tab)
                    })
                }, {
                    // On failure the current tab is kept unchanged.
                    LogUtil.error(getClassTag(this), "updateTab error ${it.message}")
                })
    }

    fun deleteChannelData(notify: Boolean = false) {
        LogUtil.debug(getClassTag(this), "delete mytab name is ${currentShowingTab?.behavTabId}")
        val behavId = currentShowingTab?.flagImg
        // The tab is cleared locally before the server call, and it is not restored if the
        // blacklist request fails.
        currentShowingTab = null
        if (notify) {
            onUpdateListener?.invoke()
        }
        // Nothing is sent when no tab was showing.
        behavId?.let {
            val req = SSetSubscRecommIpTabBlackListReq()
            val list = ArrayList<String>()
            list.add(behavId)
            req.session = SUinSession()
            req.blackList = list
            ToServiceMsg.build<SSetSubscRecommIpTabBlackListReq> { setCmd("community.BoodoSubscribeTabMtServer.BoodoSubscribeTabMtObj/SetSubscRecommIpTabBlackList");setRequestPacket(req) }
                    .run {
                        WnsClient.INSTANCE.sendWnsRequest(this, SSetSubscRecommIpTabBlackListRsp::class.java)
                    }
                    .subscribeOn(ThreadManager2.Schedulers.wns)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ msg ->
                        if (msg.data.ret == 0) {
                            LogUtil.debug(getClassTag(this), "deleteChannelData suc tab")
                        }
                    }, { error ->
                        LogUtil.error(getClassTag(this), "deleteChannelData error ${error.message}")
                    })

        }
    }

    fun isNeedFirstGuide(channelData: ChannelData): Boolean {
        // True only for the current tab whose flagImg is not yet recorded, so each tab's guide
        // shows at most once.
        return isMyChannelTab(channelData) && allHistoryList.contains(channelData.flagImg).not()
    }

    fun onGuideShowed(channelData: ChannelData) {
        LogUtil.debug(getClassTag(this), "channelData ${channelData.behavTabId} showed")
        // Guards against duplicates so the stored string does not grow on repeated calls.
        if (allHistoryList.contains(channelData.flagImg).not()) {
            allHistoryList.add(channelData.flagImg)
            saveHistoryInfo()
        }
    }

    private fun saveHistoryInfo() {
        val sb = StringBuilder()
        // For example, ["a","b"] becomes "a,b", which initHistory splits back into the same list.
        allHistoryList.forEachIndexed { index, s ->
            if (index < allHistoryList.size - 1) { // 非最后一个需要添加逗号
                sb.append("$s,")
            } else {
                sb.append(s)
            }
        }
        history = sb.toString()
    }

    private fun updateCurrentTabInner(newChannelData: ChannelData?) {
        // A fetch that returns the same flagImg causes no listener call and no report.
        if (newChannelData?.flagImg != currentShowingTab?.flagImg) {
            LogUtil.debug(getClassTag(this), "old tab is ${currentShowingTab?.behavTabId} new tab is ${newChannelData?.behavTabId} behavId is ${newChannelData?.flagImg}")
            currentShowingTab = newChannelData
            onUpdateListener?.invoke()
            // The exposure report is queued only when a new non-null tab replaces the old one.
            currentShowingTab?.let {
                BizReportData().apply {
                    pageId = "101"
                    operObjType = "3"
                    operObjId = "39736"
                    exOper = it.behavTabId
                }.also { reportData ->
                    ExposureReportUtils.addReportData(reportData)
                }
            }
        }
    }
}
