/*
 * Requests the first page of dub material tabs over WNS and passes them to the view as
 * RecordingSourceTabData items. The request uses a new session, tab 0, last id 0 and page size 10.
 * The response is observed on the Android main thread. Each outcome ends in exactly one
 * updateTabView call. Only a successful, non-empty result is cached and shown; errors and failures
 * give an empty list.
 */
package com.tencent.dorlevel.recording.sourcepage

import com.tencent.dorlevel.recording.soundandbgm.RecordingSourceContract
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListReq
import com.tencent.dorlevel.wns.protocols.community.SGetDubMaterialListRsp
import com.tencent.dorlevel.wns.protocols.community.SUinSession
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers

class RecordingRecordMainPresenter(private var recordingBaseMainView: RecordingSourceContract.RecordingBaseMainView) :
    RecordingSourceContract.RecordingBaseMainPresenter {

    private val tag = "recordinLogUtil_RecordingRecordMainPresenter"

    override fun requestTabInfo() {

        val req = SGetDubMaterialListReq()
        req.session = SUinSession()
        req.tabId = 0
        req.lastId = 0
        req.pageSize = 10
        WnsClient.instanceLazy.sendWnsRequest(
            ToServiceMsg.build<SGetDubMaterialListReq> {
                cmd = "community.BoodoDubMtServer.BoodoDubMtObj/getDubMaterialList"
                requestPacket = req
            }, SGetDubMaterialListRsp::class.java
        ).observeOn(AndroidSchedulers.mainThread()).subscribe({ fromServiceMsg: FromServiceMsg<SGetDubMaterialListRsp> ->
            val rsp = fromServiceMsg.response
            // A ret of 0 counts as success; any other value is logged and treated as no tabs.
            if (rsp.ret == 0) {
                val tabList = rsp.tabList
                val defaultTab = ArrayList<RecordingSourceTabData>()
                if (tabList != null && tabList.isNotEmpty()) {
                    // The list is non-empty here, so the first iteration always replaces -1 with
                    // the first tab's id, which then keys the cache.
                    var tabId = -1
                    for (i in 0 until tabList.size) {
                        val tab = tabList[i]
                        if (i == 0) {
                            tabId = tab.tabId
                        }
                        defaultTab.add(RecordingSourceTabData(tab))
                    }
                    // The whole response is cached before the view is updated, so the cache
                    // already holds it when updateTabView runs.
                    RecordingSourceTabCache.save(tabId, rsp)
                    recordingBaseMainView.updateTabView(defaultTab)
                } else {
                    // A null or empty tab list leaves the cache untouched and shows no tabs.
                    recordingBaseMainView.updateTabView(defaultTab)
                }
            } else {
                LogUtil.instance.error(tag, "getTab info error, ret = ${rsp.ret}")
                recordingBaseMainView.updateTabView(ArrayList())
            }
        }, { throwable ->
            LogUtil.instance.error(tag, "getTab info throwable,", throwable)
            // Transport or decoding failures land here, and the view still gets an empty list.
            recordingBaseMainView.updateTabView(ArrayList())
        })
    }
}
