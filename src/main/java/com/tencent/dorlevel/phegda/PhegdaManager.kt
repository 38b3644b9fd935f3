/*
 * Keeps per-channel experiment configuration in memory. It is filled first from a local database
 * and then refreshed by a WNS request. init posts the database read to the file handler thread and
 * starts the network fetch at once, so either can write to the shared maps `data` and `configJson`
 * first. A successful network response rewrites the whole database table from the merged map.
 * Callers read the first experiment of each channel through the get and opt methods, which fall
 * back to defaults when a channel is absent.
 */
package com.tencent.dorlevel.phegda

import android.annotation.SuppressLint
import android.os.SystemClock
import com.tencent.dorlevel.data.ExpCfg
import com.tencent.dorlevel.data.dao.DaoImpl
import com.tencent.dorlevel.imei.ImeiUtil
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.wns.protocols.community.SGetPhegdaProxyConfForTerminalReq
import com.tencent.dorlevel.wns.protocols.community.SGetPhegdaProxyConfForTerminalRsp
import com.tencent.dorlevel.wns.protocols.community.SPhegdaProxyConfReq
import com.tencent.dorlevel.wns.protocols.community.SingleChannelRspData
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Consumer
import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

object PhegdaManager {
    const val TAG = "PhegdaManager"

    /**
     * Keyed by channel id. It is written on the file handler thread by the database load and on
     * the main thread by the network response.
     */
    private var data = ConcurrentHashMap<String, SingleChannelData>()
    /**
     * Holds the parsed config of each channel's first experiment, or an empty JSONObject when the
     * channel has no items.
     */
    private var configJson = ConcurrentHashMap<String, JSONObject>()
    /**
     * Lazy, so the database is opened on first use, which in these paths is on the file handler
     * thread.
     */
    private val dao by lazy {
        DaoImpl(ExpCfg::class.java, "Tianji.db", true)
    }
    private val changeListeners = ArrayList<PhegdaDataChangeListener>()

    fun init() {
        queryListFromDB()
        getPhegdaConfig()
    }

    /**
     * Uses only item 0; returns null when the channel is unknown or has no items.
     */
    fun getExpCfgReportData(channelId: String): com.tencent.dorlevel.data.ExpCfgReportData? {
        val bundle = data[channelId]
        return bundle?.items?.getOrNull(0)?.getExpCfgReportData()
    }

    fun getExpConfig(channelId: String): JSONObject? {
        return configJson[channelId]
    }

    /**
     * Example: if channel "a" holds {"n":3}, ("a","n",0) gives 3, while an unknown channel or a
     * missing key gives 0.
     */
    fun optExpConfigInt(channelId: String, key: String, defaultValue: Int): Int {
        val config = getExpConfig(channelId)
        if (config != null) {
            return config.optInt(key, defaultValue)
        } else {
            return defaultValue
        }
    }

    fun optExpConfigBoolean(channelId: String, key: String, defaultValue: Boolean): Boolean {
        val config = getExpConfig(channelId)
        if (config != null) {
            return config.optBoolean(key, defaultValue)
        } else {
            return defaultValue
        }
    }

    fun addChangedListener(lis: PhegdaDataChangeListener) {
        if (!changeListeners.contains(lis)) {
            changeListeners.add(lis)
        }
    }

    private fun queryListFromDB() {
        LogUtil.d(TAG, "queryListFromDB")
        ThreadManager2.fileHandler.post {
            convertSingleChannelDataFromDB()
        }
    }

    /**
     * Receives the live `data` map, so channels loaded from the database but absent from the
     * response are saved again.
     */
    private fun saveList(dataMapTemp: ConcurrentHashMap<String, SingleChannelData>) {
        ThreadManager2.fileHandler.post() {
            LogUtil.d(TAG, "saveListing size:" + dataMapTemp.size)
            // Clearing before saving makes the table mirror the map, with no duplicate rows for
            // the same channel.
            dao.deleteAll(false)
            val list = ArrayList<ExpCfg>()
            for (entry in dataMapTemp.entries) {
                list.addAll(entry.value.getExpDataList())
            }
            dao.saveList(list, false)
        }
    }

    /**
     * Groups rows by channel id in a LinkedHashMap, so item 0 of each channel is the first row the
     * query returned for it.
     */
    private fun convertSingleChannelDataFromDB() {
        val time = SystemClock.elapsedRealtime()
        val map = LinkedHashMap<String, ArrayList<ExpCfg>>()
        val holders = dao.queryBuilder()?.list()
        holders?.forEach {
            // Reuses the channel's list when it already exists, so rows of one channel are
            // appended in query order.
            val list = if (map.containsKey(it.getChannelId())) {
                map[it.getChannelId()] ?: ArrayList<ExpCfg>()
            } else {
                ArrayList<ExpCfg>()
            }
            // Copies the row into a new ExpCfg, then attaches report data and the parsed config
            // JSON, which the constructor does not set.
            val cfg = ExpCfg(
                    it.getId(),
                    it.getExpId(),
                    it.getExpCfg(),
                    it.getReportStr(),
                    it.getRspData(),
                    it.getExpGrpId(),
                    it.getChannelId()
            )
            val reportData = com.tencent.dorlevel.data.ExpCfgReportData()
            reportData.expId = it.getExpId()
            reportData.expGrpId = it.getExpGrpId()
            reportData.reportStr = it.getReportStr()
            cfg.setExpCfgReportData(reportData)

            cfg.parseExpCfgJson(it.getExpCfg())
            list.add(cfg)
            map[it.getChannelId()] = list
        }

        // Overwrites only the channels found in the database; other entries already in memory
        // stay.
        for ((channelID, item) in map) {
            val bundle = SingleChannelData()
            bundle.title = channelID
            bundle.items = item
            // put to `data`
            data[channelID] = bundle
            // Falls back to an empty object, so getExpConfig is non-null for every loaded channel.
            val cfgJson = item.getOrNull(0)?.getExpCfgJson() ?: JSONObject()
            configJson[channelID] = cfgJson// save for opting
        }
        val endTime = SystemClock.elapsedRealtime()
        LogUtil.d(TAG, "convertSingleChannelDataFromDB cost: ${endTime - time}")
    }

    fun getPhegdaConfig() {
        // The request sends the IMEI as uid, so the fetch waits until one is available.
        if (ImeiUtil.getIMEI().isNotEmpty()) {
            doGetPhegdaProxyConfigAction()
        } else {
            LogUtil.d(TAG, "imei is null , add listener for listening the callback ")
            // A new listener is registered on each call made while the IMEI is empty.
            ImeiUtil.addOnImeiSuccessListener(object : ImeiUtil.OnImeiSuccessListener {
                override fun onImeiSuccess() {
                    doGetPhegdaProxyConfigAction()
                }
            })
        }
    }

    @SuppressLint("CheckResult")
    fun doGetPhegdaProxyConfigAction() {
        // Asks for all channels in ChannelConfig, with service type 1 and an empty experiment
        // request list.
        val request = ToServiceMsg.build<SGetPhegdaProxyConfForTerminalReq> {
            setCmd("community.MainPageMtServer.MainPageMtObj/GetPhegdaProxyConfForTerminal")
            val params = SGetPhegdaProxyConfForTerminalReq().apply {
                getConfReq = SPhegdaProxyConfReq().apply {
                    app_id = ChannelConfig.appId.toLong()
                    uid = ImeiUtil.getIMEI()
                    reqDatas = ChannelConfig.channelRequestDataList
                    this.serviceType = 1
                    this.reqExpDatas = ArrayList()
                }
            }
            setRequestPacket(params)
            LogUtil.d(TAG, "GetPhegdaProxyConf requestParams appId :${params.getConfReq.app_id}, uid: ${params.getConfReq.uid}, reqDatas:${params.getConfReq.reqDatas.map { it.channel_id }}, serviceType:${params.getConfReq.serviceType}")
        }
        // The request runs on the wns scheduler, and the map step runs on the main thread because
        // of observeOn.
        WnsClient.INSTANCE.sendWnsRequest(request, SGetPhegdaProxyConfForTerminalRsp::class.java)
                .subscribeOn(ThreadManager2.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .map {
                    val body = it.response
                    body.getConfRsp?.rspDatas?.forEach { item ->
                        when (item.ret_info?.ret_code) {
                            0 -> {
                                val dataItem = convertSingleChannelData(item)
                                data[item.channel_id] = dataItem
                                val cfgJson = dataItem.getExpDataList().getOrNull(0)?.getExpCfgJson()
                                        ?: JSONObject()
                                configJson[item.channel_id] = cfgJson
                            }
                            1001 -> {
                                LogUtil.d(TAG, "error msg: ${item.ret_info?.ret_msg} channel id : ${item.channel_id}")
                            }
                            else -> {
                            }
                        }
                    }
                    // Returns the shared map itself, which saveList then reads later on the file
                    // thread.
                    return@map data
                }
                .subscribe(Consumer {
                    LogUtil.d(TAG, "getPhegdaProxyConf success" + " channel :" + it.size)
                    saveList(it)
                }, // onSuccess
                        Consumer { LogUtil.e(TAG, "getPhegdaProxyConf fail ${it?.message}") }) // onFail
    }

    /**
     * Builds one ExpCfg per exp_datas entry. A null or empty list gives an empty items list, so
     * the channel's config becomes an empty JSONObject.
     */
    private fun convertSingleChannelData(item: SingleChannelRspData): SingleChannelData {
        val dataBundle = SingleChannelData()
        dataBundle.title = item.channel_id
        dataBundle.items = ArrayList<ExpCfg>()
        if (item.exp_datas?.isNotEmpty() == true) {
            item.exp_datas?.forEach {
                dataBundle.items?.add(ExpCfg().apply {
                    val cfg = this
                    this.setExpCfg(it.exp_cfg)
                    this.setExpGrpId(it.exp_grp_id)
                    this.setExpId(it.exp_id)
                    this.setReportStr(it.report_str)
                    // The bytes are decoded as UTF-8. rspData stays unset when rsp_data is null.
                    if (it.rsp_data != null) this.setRspData(String(it.rsp_data ?: byteArrayOf()))

                    val reportData = com.tencent.dorlevel.data.ExpCfgReportData()
                    reportData.expId = it.exp_id
                    reportData.expGrpId = it.exp_grp_id
                    reportData.reportStr = it.report_str
                    cfg.setExpCfgReportData(reportData)
                    cfg.setChannelId(item.channel_id)
                    cfg.parseExpCfgJson(it.exp_cfg)
                })
            }
        }
        return dataBundle
    }
}
