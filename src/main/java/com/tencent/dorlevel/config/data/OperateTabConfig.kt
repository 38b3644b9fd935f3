/*
 * Keeps the operate-tab list as a JSON config. update sends a WNS request carrying the local
 * seqId. When the reply's seqId differs, the returned items are written to operate_tab_config.xml
 * under the "OperateTab" key and also set as the in-memory JSON. The reply's seqId and refreshTime
 * are applied, and completion is reported, on the Android main thread. A listener added at
 * construction answers each completion, success or error, by posting the current JSON on RxBus.
 */
package com.tencent.dorlevel.config.data

import android.annotation.SuppressLint
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.ConfigUpdateHelper
import com.tencent.dorlevel.config.ConfigUpdateListener
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SBoodoOperateItem
import com.tencent.dorlevel.wns.protocols.community.SGetBoodoOperateListReq
import com.tencent.dorlevel.wns.protocols.community.SGetBoodoOperateListRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

object OperateTabConfig : JsonConfig("OperateTab") {

    override fun getSavedPath() = File(BaseApplicationLike.gApplicationLike.application.filesDir, "operate_tab_config.xml").absolutePath

    /**
     * Starts true, so the first canUpdate call returns true regardless of the inherited schedule;
     * updatePullOpeTabCfg can re-arm or clear it.
     */
    private var pendingFirstUpdate: Boolean = true
    fun updatePullOpeTabCfg(pullOpeTabCfg: Boolean) {
        this.pendingFirstUpdate = pullOpeTabCfg
    }

    override fun canUpdate(): Boolean {
        if (pendingFirstUpdate) {
            // Cleared before returning, so only one call bypasses super.canUpdate until the flag
            // is set again.
            pendingFirstUpdate = false
            return true
        }
        return super.canUpdate()
    }

    override fun readDefaultConfig(): String? {
        LogUtil.debug("OperateTabConfig", "the operate tab config doesn't have a default config file!")
        return null
    }

    @SuppressLint("CheckResult")
    override fun update(force: Boolean, block: (ConfigUpdateHelper.() -> Unit)?) {
        val updateHelper = ConfigUpdateHelper()
        block?.invoke(updateHelper)
        // The caller's helper is registered so it hears onCompleted; it is removed again in the
        // error branch or when the stream completes.
        addUpdateCallback(updateHelper)
        val request: ToServiceMsg<SGetBoodoOperateListReq> = ToServiceMsg.build {
            cmd = "community.MainPageMtServer.MainPageMtObj/getBoodoOperateList"
            val req = SGetBoodoOperateListReq()
            req.seqId = seqId
            requestPacket = req
        }
        LogUtil.debug("OperateTabConfig", "send ope tab update request: local seqId: ${request.requestPacket.seqId}")
        // Sets intervalReq two hours past server time, or past device time when server time is not
        // positive, before the request goes out. For example, server time 1,000,000 gives
        // 8,200,000. The value is replaced through updateIntervalReq only on success.
        val min = BaseApplicationLike.getServerTime().run {
            if (this > 0) plus(2 * 60 * 60 * 1000)
            else 2 * 60 * 60 * 1000 + System.currentTimeMillis()
        }
        intervalReq = min
        WnsClient.INSTANCE.sendWnsRequest(request, SGetBoodoOperateListRsp::class.java)
                .map { it.response }
                .doOnNext {
                    LogUtil.debug("OperateTabConfig", "receive ope tab info, requestInterval: ${it.refreshTime}, seqId: ${it.seqId}")
                    // only rewrite the saved list when the server sequence changed
                    if (seqId != it.seqId) {
                        // seqId here is still the local value, because updateSeqId runs later on
                        // the main thread. A save failure is rethrown and reaches the error
                        // branch, which reports -1.
                        saveOpeTabList(it.operateList)
                    }
                }
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    updateSeqId(it.seqId)
                    updateIntervalReq(it.refreshTime)
                    LogUtil.debug("OperateTabConfig", "ope tab update success, seqID: $seqId, intervalReqTime: $intervalReq" + "ms")
                    onCompleted(0)
                }, {
                    LogUtil.error("OperateTabConfig", "ope tab update encounter exception", it)
                    onCompleted(-1)
                    removeUpdateCallback(updateHelper)
                }, {
                    LogUtil.debug("OperateTabConfig", "ope tab update complete")
                    removeUpdateCallback(updateHelper)
                })
    }

    private fun saveOpeTabList(list: List<SBoodoOperateItem>) {
        if (list.isNotEmpty()) {
            try {
                //保存opeTabList
                val jsonObj = JSONObject()
                val opeArray = JSONArray()
                for (index in list.indices) {
                    val item = JSONObject()
                    item.put("title", list[index].title)
                    item.put("url", list[index].url)
                    item.put("tabBgColor", list[index].tabBgColor)
                    item.put("tabLightColor", list[index].tabLightColor)
                    item.put("tabDarkColor", list[index].tabDarkColor)
                    item.put("flagImg", list[index].flagImg)
                    // Every saved item starts with isShowFlag false, whatever the server sent.
                    item.put("isShowFlag", false)
                    opeArray.put(item)
                }
                jsonObj.put("OperateTab", opeArray)
                // Any existing file is deleted before writeText creates it anew.
                if (isFileExists())
                    deleteFiles()

                file.writeText(jsonObj.toString())
                setJson(jsonObj)
            } catch (e: Throwable) {
                LogUtil.e("OperateTabConfig", "ope tab save data error!")
                throw e
            }
        } else {
            // An empty server list clears both the file and the in-memory JSON, so stale tabs are
            // dropped.
            if (isFileExists())
                deleteFiles()
            setJson(JSONObject())
        }
    }

    init {
        this.addUpdateCallback(object : ConfigUpdateListener {
            override fun onCompleted(err: Int) {
                LogUtil.debug("OperateTabConfig", "onCompleted. do refresh.")
                // Runs for every completion code, including -1, and re-posts whatever JSON is
                // currently held; nothing is posted when getJson returns null.
                OperateTabConfig.getJson()?.let {
                    RxBus.post(StateSyncEvent("APP_OPE_TAB_UPDATE", null, it))
                }
            }
        })
    }
}
