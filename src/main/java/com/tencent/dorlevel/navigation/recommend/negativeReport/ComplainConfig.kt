/*
 * Keeps per-scene lists of complaint reasons in an in-memory map that is filled asynchronously.
 * Each update requests scenes 1 to 4 from the server, wraps the returned items and stores them
 * with an extra "other" entry at the end. If a request fails with an error, the list is built
 * instead from a bundled raw JSON resource keyed by scene id. A non-zero return code only shows a
 * toast and logs, leaving that scene unchanged. Readers use getComplainList, which gives null
 * until a scene has loaded.
 */
package com.tencent.dorlevel.navigation.recommend.negativeReport

import android.annotation.SuppressLint
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.config.ConfigUpdateHelper
import com.tencent.dorlevel.config.data.JsonConfig
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.ToastUtil2
import com.tencent.dorlevel.wns.protocols.community.ComplainInfo
import com.tencent.dorlevel.wns.protocols.community.ComplainItem
import com.tencent.dorlevel.wns.protocols.community.SGetComplainListReq
import com.tencent.dorlevel.wns.protocols.community.SGetComplainListRsp
import com.tencent.wns.FromServiceMsg
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONObject

object ComplainConfig : JsonConfig("ComplainConfig") {
    /**
     * Written only from the main-thread callbacks; a later load for the same scene replaces the
     * earlier list.
     */
    private val complainMap: MutableMap<Int, MutableList<ComplainData>> = mutableMapOf()

    override fun canUpdate(): Boolean = true

    /**
     * force and init are ignored; the four requests run independently, so scenes can fill in any
     * order.
     */
    override fun update(force: Boolean, init: (ConfigUpdateHelper.() -> Unit)?) {
        fetchComplainConfig(1)
        fetchComplainConfig(2)
        fetchComplainConfig(3)
        fetchComplainConfig(4)
    }

    /**
     * 拉取指定场景的举报原因列表，失败时读取本地默认配置
     */
    @SuppressLint("CheckResult")
    fun fetchComplainConfig(sceneId: Int) {
        val req = SGetComplainListReq().also {
            it.sceneId = sceneId
        }
        val toServiceMsg = ToServiceMsg.build<SGetComplainListReq> {
            setCmd("community.CountMtServer.CountMtObj/GetComplainList")
            setRequestPacket(req)
        }
        WnsClient.INSTANCE.sendWnsRequest(toServiceMsg, SGetComplainListRsp::class.java)
                .map(FromServiceMsg<SGetComplainListRsp>::response)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rsp ->
                    if (rsp.ret != 0) {
                        // Unlike the error path, this case stores nothing and does not fall back
                        // to the bundled defaults.
                        ToastUtil2.show2(BaseApplicationLike.gApplicationLike.application, rsp.errMsg)
                        LogUtil.debug("ComplainUtil", "[fetchComplainConfig] " +
                                "failed in sceneId:$sceneId, ret:${rsp.ret}, errMsg:${rsp.errMsg}")
                        return@subscribe
                    }
                    generateComplainList(sceneId, rsp.complainList)
                    LogUtil.debug("ComplainUtil", "[fetchComplainConfig] " +
                            "success in sceneId:$sceneId, size:${rsp.complainList.size}")
                }, { tr ->
                    generateDefaultComplainConfig(sceneId)
                    LogUtil.debug("ComplainUtil", "[fetchComplainConfig] " +
                            "failed in sceneId:$sceneId, message:${tr.message}")
                })
    }

    /**
     * Returns the cached list itself, so a caller that mutates it changes what later callers see.
     */
    fun getComplainList(sceneId: Int): MutableList<ComplainData>? = complainMap[sceneId]

    /**
     * A null list stores nothing, so the scene keeps whatever it held before.
     */
    private fun generateComplainList(sceneId: Int, list: ArrayList<ComplainItem>?) {
        (list?.let { list1 ->
            list1.map { complain ->
                ComplainData(complain)
            }
        } as? MutableList<ComplainData>)?.let {
            // The type-2 entry is added after the server items, so it always sits last.
            it.add(ComplainData(type = 2, otherReason = "其他"))
            complainMap[sceneId] = it
        }
    }

    /**
     * The bundled fallback is read by generateDefaultComplainConfig instead.
     */
    override fun readDefaultConfig(): String? = null

    private fun generateDefaultComplainConfig(sceneId: Int) {
        // Runs on the main thread, because it is called from the error callback after observeOn.
        val text = BaseApplicationLike.gApplicationLike.application.applicationContext
            .resources.openRawResource(R.raw.complain_config).bufferedReader().use { it.readText() }
        // The resource maps a scene id as a string, for example "3", to an array of objects with
        // category and detail fields; a missing scene returns without storing anything.
        val array = JSONObject(text).optJSONArray(sceneId.toString()) ?: return
        val newList = mutableListOf<ComplainData>()
        for (i in 0 until array.length()) {
            val obj = array.getJSONObject(i) ?: return
            val category = obj.optString("category")
            val detail = obj.optJSONArray("detail")
            // Returning here drops the entries already collected, so nothing is stored for the
            // scene.
            if (category == null || detail == null) {
                return
            }
            val infoList = arrayListOf<ComplainInfo>()
            for (j in 0 until detail.length()) {
                val infoObj = detail.getJSONObject(j)
                // Missing fields fall back to optInt's 0 and optString's default rather than
                // throwing.
                val infoKey = infoObj.optInt("key")
                val infoValue = infoObj.optString("value")
                infoList.add(ComplainInfo(infoKey, infoValue))
            }
            newList.add(ComplainData(ComplainItem(category, infoList)))
        }
        // Matches the server path, so both sources end with the same trailing entry.
        newList.add(ComplainData(type = 2, otherReason = "其他"))
        complainMap[sceneId] = newList
    }

    override fun getSavedPath(): String = ""
}
