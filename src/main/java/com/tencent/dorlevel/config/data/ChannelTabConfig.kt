/*
 * Keeps two lists of channel tabs, the user's own tabs and the full set from the server, each
 * saved as JSON in a file under the app's files directory. update() sends a WNS request with the
 * current seqId and, off the main thread, rebuilds both lists from the response: the user's tabs
 * only when the server timestamp differs from seqId, the full list on every successful response.
 * On the main thread it then advances seqId and notifies listeners. A listener registered at init
 * posts an RxBus StateSyncEvent on each completion, carrying whether tabs were deleted and whether
 * the user's tabs were rewritten.
 */
package com.tencent.dorlevel.config.data

import android.annotation.SuppressLint
import android.os.Looper
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.config.ConfigUpdateHelper
import com.tencent.dorlevel.config.ConfigUpdateListener
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.utils.extensions.toArrayList
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.ChannelItemData
import com.tencent.dorlevel.view.toChannelData
import com.tencent.dorlevel.view.toLocalList
import com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabReq
import com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.io.File
import org.json.JSONArray
import org.json.JSONObject

object ChannelTabConfig : JsonConfig(KEY){

    const val KEY = "ChannelTab"
    const val TAG = "ChannelTabConfig"

    private const val FULL_DATA_FILE_NAME = "full_channel_tab.xml"

    const val SP_NAME_CHANNEL_TAB_CONFIG = "channelTabConfig"
    const val SP_NAME_IS_FIRST_SET_CHANNEL = "isFirstSetChannel"

    const val HAS_DELETE_LIST = "hasDeleteList"
    const val IS_UPDATE_DATA = "isUpdateData"

    private const val FILE_NAME = "my_channel_tab.xml"

    /**
     * Preference-backed flag stored in the "channelTabConfig" preferences, defaulting to true when
     * no value has been saved.
     */
    var isFirstSetChannelTab by PreferenceExt.preference(SP_NAME_CHANNEL_TAB_CONFIG, SP_NAME_IS_FIRST_SET_CHANNEL, true, false)

    /**
     * Tabs that toLocalList reports as removed on the latest update; it is reset to empty for
     * every response.
     */
    var deleteList: ArrayList<ChannelData> = ArrayList()

    var fullDataList: ArrayList<ChannelData> = ArrayList()

    /**
     * True only when the latest response rewrote the user's tabs; read by the init listener when
     * it builds the event.
     */
    private var isUpdateData = false

    init {
        // Registered once when the object is created, so every onCompleted call reaches it, along
        // with any helper registered for that update.
        this.addUpdateCallback(object : ConfigUpdateListener {
            override fun onProgress(state: Int) { // update进行中回调
                LogUtil.d(TAG, "onProgress")
            }

            override fun onCompleted(state: Int) { // update数据拉取成功回调
                LogUtil.d(TAG, "onCompleted. do refresh.")
                val json = JSONObject().apply {
                    // hasDeleteList is true when the latest update found at least one removed tab.
                    put(HAS_DELETE_LIST, !deleteList.isEmpty())
                    put(IS_UPDATE_DATA, isUpdateData)
                }
                RxBus.post(StateSyncEvent("EVENT_CHANNEL_UPDATE", null, json))
            }
        })
    }

    override fun getSavedPath(): String {
        val myFile = File(BaseApplicationLike.gApplicationLike.application.filesDir, FILE_NAME)
        return myFile.absolutePath
    }

    /**
     * Returning null means the user's tabs have no built-in default; an empty or missing saved
     * file yields no tabs.
     */
    override fun readDefaultConfig(): String? {
        LogUtil.d(TAG, "the channel tab config doesn't have a default config file!")
        return null
    }

    /**
     * 从网络拉取栏目配置，更新我的栏目和全量栏目的本地数据
     * */
    @SuppressLint("CheckResult")
    override fun update(force: Boolean, init: (ConfigUpdateHelper.() -> Unit)?) {
        // The caller's init block configures this helper, and the helper is registered as a
        // listener for this update only; it is removed again in the error or completion handler.
        val helper = ConfigUpdateHelper()
        init?.invoke(helper)
        addUpdateCallback(helper)

        // 发送wns请求
        val rspJceStruct = SGetSubscribeTabReq()
        // The request carries the current seqId as lastModifyTs; the response timestamp is
        // compared with seqId below.
        rspJceStruct.lastModifyTs = seqId.toLong()
        ToServiceMsg.build<SGetSubscribeTabReq> {
            setCmd("community.BoodoSubscribeTabMtServer.BoodoSubscribeTabMtObj/GetSubscribeTab")
            setRequestPacket(rspJceStruct)
        }.let {
            WnsClient.INSTANCE.sendWnsRequest<SGetSubscribeTabRsp>(it, SGetSubscribeTabRsp::class.java)
        }.map {
            it.data
        }.doOnNext {
            // Both flags are reset before processing, so values from an earlier update never leak
            // into this one's event.
            isUpdateData = false
            deleteList = ArrayList()
            // 获取全量列表
            fullDataList = parseFullChannelData()
            // 栏目改变
            if (it.ret == 0 && it.SubscribeTabList != null) {
                // The user's tabs are rebuilt only when the server timestamp differs from seqId.
                // toLocalList merges the server list with the current saved tabs, giving the new
                // list and the removed tabs.
                if (seqId != it.lastModifyTs.toInt()) {
                    val pastData = parseData(getConfigJson(), 0)
                    val channelInfo = it.SubscribeTabList.toLocalList(pastData)
                    deleteList = channelInfo.deleteList
                    // A write failure reaches the error consumer, so seqId is not advanced.
                    writeMyChannelData(channelInfo.newItemList)
                    isUpdateData = true
                }

                // The full list is replaced on every successful response with a non-null list,
                // even when the timestamp is unchanged.
                fullDataList = ArrayList()
                for (channel in it.SubscribeTabList) {
                    fullDataList.add(channel.toChannelData())
                }
                saveFullChannelData(fullDataList)
            }
            LogUtil.d(TAG, "get channel from network is succeed , seqID: ${seqId}, intervalReqTime: ${intervalReq}ms")
        }.subscribeOn(ThreadManager.Schedulers.wns)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer<SGetSubscribeTabRsp> {
                    // Runs on the main thread after doOnNext succeeded. Even if ret was non-zero,
                    // seqId takes the response timestamp, and onCompleted(0) notifies all
                    // registered listeners, including the helper.
                    updateSeqId(it.lastModifyTs.toInt())
                    onCompleted(0)
                }, Consumer<Throwable> {
                    if (it is WnsException) {
                        LogUtil.d(TAG, "update fail errorCode:${it.errorCode}, errorMsg:${it.errorMsg}")
                    }
                    helper.onCompleted(-1)
                    removeUpdateCallback(helper)
                }, Action {
                    // 结束了
                    LogUtil.d(TAG, "ope tab update complete")
                    // After a successful onNext, the helper is removed here.
                    removeUpdateCallback(helper)
                })
    }

    /**
     * 保存我的栏目
     * */
    fun saveMyChannelData(list: ArrayList<ChannelData>) {
        // Catches failures from writeMyChannelData and only logs them, so the caller cannot detect
        // a failed save.
        try {
            // Failures are only logged, and the caller cannot see them.
            writeMyChannelData(list)
            LogUtil.d(TAG, "save my channel data to local is succeed")
        } catch (e: Exception) {
            LogUtil.e(TAG, "save my channel data fail")
        }
    }

    /**
     * Throws if the file write fails; callers either catch the error or let it propagate into the
     * update stream.
     */
    private fun writeMyChannelData(list: ArrayList<ChannelData>) {
        val json = converTabListToJson(list)
        // The disk write comes before setJson, so the in-memory config is updated only if the
        // write succeeds.
        getFile().writeText(json.toString())
        setJson(json)
    }

    /**
     * 解析全量栏目
     * */
    private fun parseFullChannelData(): ArrayList<ChannelData> {
        // Refuses to read on the main thread and returns an empty list instead.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            LogUtil.e(TAG, "${appKey} can not read and parse json on Main Thread!")
            return ArrayList()
        }
        val myFile = File(BaseApplicationLike.gApplicationLike.application.filesDir, FULL_DATA_FILE_NAME)
        if (!myFile.exists()) {
            return ArrayList()
        }
        val previousContent = myFile.readText()

        // Malformed JSON gives an empty list. An error from readText above is not caught here.
        return runCatching {
            parseData(JSONObject(previousContent), 0)
        }.getOrElse {
            LogUtil.e(TAG, "${appKey} parse json encounter error!", it)
            arrayListOf()
        }
    }

    private fun saveFullChannelData(list: ArrayList<ChannelData>) {
        val json = converTabListToJson(list)
        val file = File(BaseApplicationLike.gApplicationLike.application.filesDir, FULL_DATA_FILE_NAME)
        // The old file is deleted before the new content is written.
        if (file.exists()) {
            file.delete()
        }
        file.writeText(json.toString())
        LogUtil.d(TAG, "save full channel data to local is succeed")
    }

    /**
     * Produces {"data":[...]}, where each channel object holds its fields plus a "subCategory"
     * array. parseData reads the same keys, so both saved files round-trip through these two
     * methods.
     */
    fun converTabListToJson(list: ArrayList<ChannelData>): JSONObject {
        val json = JSONObject()
        val array = JSONArray()
        for (channel in list) {
            val channelJson = JSONObject()
            channelJson.apply {
                put("name", channel.name)
                put("desc", channel.desc)
                put("coverUrl", channel.coverUrl)
                put("flagImg", channel.flagImg)
                put("flagImgModifyTs", channel.flagImgModifyTs)
                put("isShowFlag", channel.isShowFlag)
                put("originName", channel.originName)
                put("id", channel.id)
                put("modifyTs", channel.modifyTs)
                put("showType", channel.showType)
                put("sourceType", channel.sourceType)
                put("type", channel.type)
            }
            val subArray = JSONArray()
            channel.subCategories.forEach {
                val itemJson = JSONObject()
                itemJson.apply {
                    put("originName", it.originName)
                    put("operateName", it.operateName)
                    put("level", it.level)
                    put("modifyTs", it.modifyTs)
                    put("parent", it.parent)
                    put("showType", it.showType)
                }
                subArray.put(itemJson)
            }
            channelJson.put("subCategory", subArray)
            array.put(channelJson)
        }
        json.put("data", array)
        return json
    }

    /**
     * A null object yields an empty list. Every parsed ChannelData is built with itemType, and
     * missing keys fall back to the opt* defaults: an empty string, 0 or false.
     */
    fun parseData(jsonObject: JSONObject?, itemType: Int): ArrayList<ChannelData> {
        val list: ArrayList<ChannelData> = ArrayList()
        if (jsonObject != null) {
            val jsonArray = jsonObject.optJSONArray("data")
            jsonArray.toArrayList()?.forEach { json ->
                val data = ChannelData(itemType)
                data.coverUrl = json.optString("coverUrl")
                data.desc = json.optString("desc")
                data.flagImg = json.optString("flagImg")
                data.flagImgModifyTs = json.optLong("flagImgModifyTs")
                data.isShowFlag = json.optBoolean("isShowFlag")
                data.id = json.optLong("id")
                data.modifyTs = json.optLong("modifyTs")
                data.showType = json.optInt("showType")
                data.type = json.optInt("type")
                data.sourceType = json.optInt("sourceType")
                data.originName = json.optString("originName")
                data.name = json.optString("name")
                val subCategories = ArrayList<ChannelItemData>()
                val array = json.optJSONArray("subCategory")
                array.toArrayList()?.forEach { item ->
                    val itemData = ChannelItemData()
                    itemData.originName = item.optString("originName")
                    itemData.operateName = item.optString("operateName")
                    itemData.level = item.optInt("level")
                    itemData.modifyTs = item.optInt("modifyTs")
                    itemData.parent = item.optString("parent")
                    itemData.showType = item.optInt("showType")
                    subCategories.add(itemData)
                }
                data.subCategories = subCategories
                list.add(data)
            }
        }
        return list
    }
}
