/*
 * Loads pages of dub material for one tab and hands them to the view as RecordingSourceItemData
 * lists. getFeedsData serves the first screen from DubMaterialCache when it holds a non-empty
 * response for the same tab. Otherwise it goes through reqData, as loadMore always does. reqData
 * sends a WNS request with the current lastId and a page size of 10, and handles the reply on the
 * main thread. Shared state carries over between calls: hasReq blocks a second request while one
 * is in flight, and parseRspData replaces isEnd and lastId from each accepted response so the next
 * request continues from there.
 */
package com.tencent.dorlevel.recording.sourcepage

import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.recording.protocol.IRecordingSourceContract
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListReq
import com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListRsp
import com.tencent.dorlevel.wns.protocols.community.SUinSession
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer

class RecordingRecordSourcePresenter(mTabId: Int, private val mPresenterView: IRecordingSourceContract.IRecordingBaseSourceView) : IRecordingSourceContract.IRecordingBaseSourcePresenter {
    private val tag = "recordinLogUtil_RecordingRecordSourcePresenter"
    private val tabId = mTabId
    /**
     * True from sending a request until its success or error callback runs; while it is set,
     * reqData does nothing.
     */
    private var hasReq = false
    /**
     * Copied from the last accepted response; a value of 1 stops any further request.
     */
    private var isEnd = 0
    /**
     * Paging cursor sent with each request; it stays 0 until a response is accepted, and the
     * callbacks read 0 as the first page.
     */
    private var lastId: Long = 0

    override fun getFeedsData() {

        LogUtil.debug(tag, StringOptimizer.obtainStringBuilder().append("getFeedsData tabId = ").append(tabId).also { StringOptimizer.recycleStringBuilder(it) }.toString())

        // The cache path still runs parseRspData, so lastId and isEnd come from the cached
        // response and the next loadMore pages on from it; a missing or empty cached list falls
        // back to the network.
        if (tabId == DubMaterialCache.cachedTabId()) {
            val cachedFirstScreenData = DubMaterialCache.cachedRsp()

            if (cachedFirstScreenData != null && !cachedFirstScreenData.materialList.isEmpty()) {
                LogUtil.debug(tag, "getFeedsData firstScreen data from cache")
                parseRspData(cachedFirstScreenData)
                return
            }
            reqData()
        } else {
            reqData()
        }
    }

    override fun loadMore() {
        LogUtil.debug(tag, StringOptimizer.obtainStringBuilder().append("getFeedsData tabId = ").append(tabId).also { StringOptimizer.recycleStringBuilder(it) }.toString())
        reqData()
    }

    private fun reqData() {
        if (hasReq) {
            LogUtil.debug(tag, StringOptimizer.obtainStringBuilder().append("reqData loading, tabId = ").append(tabId).also { StringOptimizer.recycleStringBuilder(it) }.toString())
            return
        }

        if (isEnd == 1) {
            LogUtil.debug(tag, StringOptimizer.obtainStringBuilder().append("reqData isEnd, tabId = ").append(tabId).also { StringOptimizer.recycleStringBuilder(it) }.toString())
            return
        }

        mPresenterView.getViewContext()

        // Set before sending so that a getFeedsData or loadMore call made during the request
        // returns early; both callbacks clear it.
        hasReq = true

        val reqData = SGetDubMaterialListReq()
        reqData.session = SUinSession()
        reqData.tabId = this.tabId
        reqData.lastId = this.lastId
        reqData.pageSize = 10

        val recordingReq = ToServiceMsg.create<SGetDubMaterialListReq> {
            setCmd("community.BoodoDubMtServer.BoodoDubMtObj/getDubMaterialList")
            setRequestPacket(reqData)
        }

        WnsClient.getInstance().sendWnsRequest(recordingReq, SGetDubMaterialListRsp::class.java)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(Consumer<FromServiceMsg<SGetDubMaterialListRsp>> { msg ->
                val rspData = msg.response
                val miniStarLiveList = rspData.materialList

                // A nonzero ret, a null list or an empty list all count as failure; lastId and
                // isEnd stay unchanged, so the next call asks for the same page again.
                if (rspData.ret != 0 || miniStarLiveList == null || miniStarLiveList.isEmpty()) {
                    // lastId 0 means the first page failed, so the view gets loadFail; on
                    // later pages the footer gets stopLoadMore.
                    if (lastId == 0L) {
                        mPresenterView.loadFail()
                    } else {
                        mPresenterView.stopLoadMore()
                    }
                    LogUtil.error(tag, StringOptimizer.obtainStringBuilder().append("reqData info error, ret = ").append(rspData.ret).append(", msg = ").append(rspData.errMsg).append(", tabId = ").append(tabId).also { StringOptimizer.recycleStringBuilder(it) }.toString())
                } else {
                    parseRspData(rspData)
                    LogUtil.debug(tag, StringOptimizer.obtainStringBuilder().append("reqData success tabId = ").append(tabId).also { StringOptimizer.recycleStringBuilder(it) }.toString())
                }

                hasReq = false
            }, Consumer<Throwable> { error ->
                if (lastId == 0L) {
                    mPresenterView.loadFail()
                } else {
                    mPresenterView.stopLoadMore()
                }
                LogUtil.error(tag, StringOptimizer.obtainStringBuilder().append("reqData info throwable, tabId = ").append(tabId).also { StringOptimizer.recycleStringBuilder(it) }.toString(), error)
                hasReq = false
            })
    }

    private fun parseRspData(rspData: SGetDubMaterialListRsp) {
        isEnd = rspData.isEnd
        lastId = rspData.lastId

        // The footer is stopped before the list update on both the cache and the network path.
        mPresenterView.stopLoadMore()

        val feedsData: MutableList<RecordingSourceItemData> = ArrayList()
        val miniStarLiveList = rspData.materialList
        if (miniStarLiveList != null && !miniStarLiveList.isEmpty()) {
            miniStarLiveList.forEach {
                feedsData.add(RecordingSourceItemData(it))
            }
        }
        mPresenterView.updateFeedsData(feedsData)
        // isEnd == 1 marks the last page
        if (isEnd == 1) {
            mPresenterView.loadFail()
        }
    }
}
