/*
 * Loads the list of function entrance items. It first serves a local copy, then replaces that copy
 * with the server's answer. queryConfig uses an atomic flag so that only one query runs at a time.
 * Unless onlyRemote is set, it fills the shared companion list from memory, from the JSON string
 * kept in preferences, or from a raw resource read in the background. It then sends a WNS request
 * carrying the last stored seq. A non-empty response rewrites the list under a lock, persists it
 * as JSON and reports it on the main thread, while isSuccess stops the bundled default from
 * overwriting a remote result that arrived first.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.entrance

import android.annotation.SuppressLint
import com.tencent.caster.lib.StringOptimizer
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.R
import com.tencent.dorlevel.navigation.feeds.data.FunEntranceItem
import com.tencent.dorlevel.thread.runAsync
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.utils.extensions.ui
import com.tencent.dorlevel.wns.Usecase
import com.tencent.dorlevel.wns.protocols.community.SGetFunctionEntranceReq
import com.tencent.dorlevel.wns.protocols.community.SGetFunctionEntranceRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.concurrent.atomic.AtomicBoolean
import org.json.JSONArray
import org.json.JSONObject
import org.json.JSONException

class FunEntranceConfig : Usecase<SGetFunctionEntranceRsp>() {
    companion object {
        /**
         * Sequence sent with every request. Each successful response overwrites it, even when that
         * response has an empty list.
         */
        private var funEntSeq by SpConfigManager.createPreference("fun_ent_config", "fun_ent_seq", 0)
        private var funEntData by SpConfigManager.createPreference("fun_ent_config", "fun_ent_data", "")
        private val isQuerying = AtomicBoolean(false)
        /**
         * True only once a non-empty remote list has been applied. The default-resource loader
         * reads it under lock to decide whether it may still write.
         */
        private var isSuccess = false
        private val lock = Object()
        /**
         * The one list shared by every path. Callbacks receive this same instance, so they see
         * later rewrites of it.
         */
        var list = ArrayList<FunEntranceItem>()


        @SuppressLint("CheckResult")
        fun queryConfig(onlyRemote: Boolean = false, callback: LoadCallback) {
            // A call made while a query is in flight only logs and returns. Both subscriber
            // branches clear the flag again.
            if (isQuerying.compareAndSet(false, true)) {
                // Reset so that the default loader started below can apply its data until this
                // query's response lands.
                isSuccess = false
                if (!onlyRemote) {
                    initLocalConfig(callback)
                }
                FunEntranceConfig()
                        .execute()
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe({ rsp ->
                            funEntSeq = rsp.seq
                            val entList = rsp.list
                            // An empty remote list keeps whatever local data is already loaded and
                            // triggers no callback.
                            if (entList.isNotEmpty()) {
                                synchronized(lock) {
                                    isSuccess = true
                                    list.clear()
                                    rsp.list.forEach {
                                        list.add(FunEntranceItem(
                                                it.name,
                                                it.iconUrl,
                                                it.jumpUrl,
                                                it.needTop
                                        ))
                                    }
                                    saveToLocal()
                                    callback.onSuccess(list)
                                }
                            }
                            isQuerying.set(false)
                        }, { e ->
                            isQuerying.set(false)
                            if (e is WnsBusinessException) {
                                val builder = StringOptimizer.obtainStringBuilder()
                                        .append("queryConfig: failed. ")
                                        .append("code=").append(e.errorCode)
                                        .append(", msg=").append(e.errorMsg)
                                StringOptimizer.recycleStringBuilder(builder)
                                LogUtil.error(
                                        "FunEntranceConfig",
                                        builder.toString()
                                )
                            } else {
                                LogUtil.error("FunEntranceConfig", "queryConfig: failed. $e")
                            }
                        })
            } else {
                LogUtil.info("FunEntranceConfig", "queryConfig: is querying")
            }
        }

        /**
         * Picks the first available source in order: the in-memory list, then the stored JSON
         * string, then the bundled raw resource. Only the last of these is asynchronous.
         */
        private fun initLocalConfig(callback: LoadCallback) {
            when {
                list.isNotEmpty() -> {
                    callback.onSuccess(list)
                    LogUtil.info("FunEntranceConfig", "initLocalConfig: list has data, return")
                }
                funEntData.isNotEmpty() -> {
                    try {
                        list.clear()
                        // parseJsonArr clears the list again itself. If the stored text is
                        // malformed, the JSONException is logged and the callback is skipped.
                        parseJsonArr(funEntData)
                        callback.onSuccess(list)
                    } catch (e: JSONException) {
                        val builder = StringOptimizer.obtainStringBuilder()
                                .append("initLocalConfig: ").append(e)
                        StringOptimizer.recycleStringBuilder(builder)
                        LogUtil.error(
                                "FunEntranceConfig",
                                builder.toString()
                        )
                    }
                }
                else -> {
                    LogUtil.info("FunEntranceConfig", "initLocalConfig: local data is empty, load default config")
                    // Reads the resource off the calling thread. ui posts the callback back, so
                    // the callback runs on the UI side like the remote path.
                    runAsync {
                        val rawStr = BaseApplicationLike.gApplicationLike.application.resources
                                .openRawResource(R.raw.fun_entry_config).bufferedReader().use {
                                    it.readText()
                                }
                        synchronized(lock) {
                            // a finished remote query takes precedence over the bundled default
                            if (!isSuccess) {
                                parseJsonArr(rawStr)
                                // Storing the default text means the next call with an empty list
                                // takes the stored-JSON branch instead of re-reading the resource.
                                funEntData = rawStr
                                ui { callback.onSuccess(list) }
                            }
                        }
                    }
                }
            }
        }

        /**
         * Replaces the list's contents with one item per array element, built by
         * FunEntranceItem.fromJsonObj.
         */
        private fun parseJsonArr(data: String) {
            list.clear()
            JSONArray(data).toArrayList<JSONObject>().forEach { json ->
                list.add(FunEntranceItem.fromJsonObj(json))
            }
        }

        /**
         * Serialises the current list with toJSONObject, which is the form parseJsonArr later
         * reads back. It is called while the lock is held.
         */
        private fun saveToLocal() {
            val array = JSONArray()
            list.forEach {
                array.put(it.toJSONObject())
            }
            funEntData = array.toString()
            if (LogUtil.isNeedLog()) {
                LogUtil.info("FunEntranceConfig",
                        "FunEntranceConfig[saveToLocal]: $funEntData")
            }
        }

    }

    /**
     * A single queryConfig call can invoke onSuccess twice: first with local data, then with the
     * remote list.
     */
    interface LoadCallback {
        fun onSuccess(list: ArrayList<FunEntranceItem>)
    }

    /**
     * Builds the getFunctionEntrance request from the stored seq and unwraps the response's data
     * field. Errors are left for the subscriber in queryConfig to handle.
     */
    override fun execute(): Observable<SGetFunctionEntranceRsp> {
        val request = ToServiceMsg.build<SGetFunctionEntranceReq> {
            cmd = "community.MainPageMtServer.MainPageMtObj/getFunctionEntrance"
            requestPacket = SGetFunctionEntranceReq().apply {
                seq = funEntSeq
            }
        }
        val observable = WnsClient.INSTANCE.sendWnsRequest(request, SGetFunctionEntranceRsp::class.java)
        return observable.map { it.data }
    }


}
