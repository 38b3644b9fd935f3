/*
 * Fetches a remote configuration for one appKey over WNS and keeps its version, checksum and
 * next-fetch time in shared preferences, each key prefixed by appKey. canUpdate decides whether a
 * fetch is due. update builds a getConf request, sets a provisional next-fetch time and sends the
 * request on the WNS scheduler, where JsonConfig subclasses store the payload. It then switches to
 * the main thread to record the server's seqId and interval and notify the registered listeners. A
 * listener set up through update's init block is registered only for that request.
 */
package com.tencent.dorlevel.config.data

import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.ConfigBusinessCallback
import com.tencent.dorlevel.config.ConfigUpdateHelper
import com.tencent.dorlevel.config.ConfigUpdateListener
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.wns.protocols.Comm.SGetConfReq
import com.tencent.dorlevel.wns.protocols.Comm.SGetConfRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import java.util.HashMap
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

abstract class BaseConfig(var appKey: String) : ConfigBusinessCallback, ConfigUpdateListener {
    companion object {
        private const val TAG = "BaseConfig"
        /**
         * Maps uid to appKey to true once needRequestAgain has run for that pair; living in the
         * companion object, it is shared by every config instance in the process.
         */
        private val initUpdateMap = ConcurrentHashMap<Long, HashMap<String, Boolean>>()
    }

    val updateCallback = CopyOnWriteArrayList<ConfigUpdateListener>()

    /**
     * Sent as the request's seqId unless update is forced, and replaced by the seqId in each
     * successful response.
     */
    var seqId by SpConfigManager.createPreference("BoodoConfigSp", "${appKey}_version", 0)

    var md5 by SpConfigManager.createPreference("BoodoConfigSp", "${appKey}_md5", "")

    //下次拉取的时间点, 单位ms
     var intervalReq by SpConfigManager.createPreference("BoodoConfigSp", "${appKey}_interval", -1L)


    /**
     * Returns true when no next-fetch time is stored (-1), when the stored time has passed, or on
     * the first check for the current uid and appKey. Example: with intervalReq still in the
     * future, the first call returns true and a second call returns false.
     */
    private fun needRequestAgain(): Boolean {
        var logInMap: HashMap<String, Boolean>? = initUpdateMap[AccountUtil.getUid()]
        // A missing inner map is created here but is only stored back when the first check is
        // recorded below.
        logInMap = logInMap ?: HashMap(8)
        val initUpdate = logInMap[appKey] == true
        LogUtil.debug(TAG, "appKey:[${appKey}], uid:[${AccountUtil.getUid()}] " +
                "needRequestAgain, intervalReq $intervalReq," +
                " currentTime: ${System.currentTimeMillis()}, initUpdate: $initUpdate")

        if (!initUpdate) {
            logInMap[appKey] = true
            initUpdateMap[AccountUtil.getUid()] = logInMap
        }
        return intervalReq == -1L || System.currentTimeMillis() > intervalReq || !initUpdate
    }

    /**
     * Open so subclasses can add conditions; apply only logs and returns the same Boolean.
     */
    open fun canUpdate(): Boolean {
        return needRequestAgain().apply {
            LogUtil.debug(
                TAG,
                "$appKey can update: $this, server time: ${BaseApplicationLike.getServerTime()}ms, interval: $intervalReq ms"
            )
        }
    }

    /**
     * @param force 为 true 时以 seqId 0 请求配置
     */
    override fun update(force: Boolean, init: (ConfigUpdateHelper.() -> Unit)?) {
        val helper = ConfigUpdateHelper()
        // init fills the helper with listeners before it is registered, so they can receive this
        // request's result.
        init?.invoke(helper)
        // This lets listeners from init receive onCompleted. They are removed in the
        // completion or error callback.
        addUpdateCallback(helper)
        val configurationName = "Comm.ConfigurationMtServer.ConfigurationMtObj"

        val toServiceMsg = ToServiceMsg.build<SGetConfReq> {
            cmd = "$configurationName/getConf"
            requestPacket = SGetConfReq().also {
                it.seqId = if (force) 0 else seqId
                it.appkey = appKey
            }
        }

        LogUtil.debug(
            TAG,
            "send config update request: ${(toServiceMsg.requestPacket as SGetConfReq).appkey}, local seqId: ${(toServiceMsg.requestPacket as SGetConfReq).seqId}"
        )
        // Set before sending, so even a failed request pushes the next fetch two hours out.
        // Example: server time 1,000,000 ms gives 8,200,000. Falls back to the device clock when
        // server time is not positive.
        intervalReq = BaseApplicationLike.getServerTime().let {
            if (it > 0) it + (7200 * 1000) else System.currentTimeMillis() + (7200 * 1000)
        }
        WnsClient.INSTANCE.sendWnsRequest(toServiceMsg, SGetConfRsp::class.java)
            .map { it.response }
            .doOnNext {
                LogUtil.debug(
                    TAG,
                    "${(toServiceMsg.requestPacket as SGetConfReq).appkey} receive config, requestInterval: ${it.intervalReq}, seqId: ${it.seqId}"
                )
                // Runs on the WNS thread; only JsonConfig persists the payload, and SimpleConfig
                // does nothing here.
                when (this) {
                    is JsonConfig -> {
                        saveData(it.data)
                    }

                    is SimpleConfig -> {
                    }
                }
            }
            .subscribeOn(ThreadManager.Schedulers.wns)
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                updateSeqId(it.seqId)
                updateIntervalReq(it.intervalReq)
                LogUtil.debug(
                    TAG,
                    "${(toServiceMsg.requestPacket as SGetConfReq).appkey} update success, seqID: $seqId, intervalReqTime: ${intervalReq}ms"
                )
                // Code 0 reaches every listener, including the helper, which is removed later in
                // the completion callback.
                onCompleted(0)
            }, {
                LogUtil.error(
                    TAG, "${(toServiceMsg.requestPacket as SGetConfReq).appkey} update encounter exception", it
                )
                // Listeners are notified of -1 before the helper is removed, so the helper still
                // receives the error.
                onCompleted(-1)
                removeUpdateCallback(helper)
            }, {
                LogUtil.debug(TAG, "${(toServiceMsg.requestPacket as SGetConfReq).appkey} update complete")
                removeUpdateCallback(helper)
            })
    }

    protected fun updateSeqId(seqId: Int) {
        this.seqId = seqId
    }

    protected fun updateIntervalReq(interval: Int) {
        // The server's interval is in seconds. Example: 600 adds 600,000 ms, and zero or a
        // negative value falls back to 7,200,000 ms.
        val intervalMs = if (interval > 0) {
            interval * 1000
        } else {//强制更新更新配置时间
            (3600 * 2) * 1000
        }
        val serverTime = BaseApplicationLike.getServerTime()
        this.intervalReq = if (serverTime > 0) serverTime + intervalMs else System.currentTimeMillis() + intervalMs
    }

    @Synchronized
    override fun onCompleted(code: Int) {
        // CopyOnWriteArrayList iterates a snapshot, so a listener added or removed during dispatch
        // does not change this pass.
        updateCallback.forEach {
            it.onCompleted(code)
        }
    }

    @Synchronized
    fun addUpdateCallback(callback: ConfigUpdateListener) {
        this.updateCallback.add(callback)
    }

    @Synchronized
    fun removeUpdateCallback(callback: ConfigUpdateListener) {
        this.updateCallback.remove(callback)
    }
}
