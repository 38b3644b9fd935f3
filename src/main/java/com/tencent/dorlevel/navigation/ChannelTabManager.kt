/*
 * Loads the user's channel tabs, keeps them in memory and saves them to a JSON file named
 * my_channel_tab.xml in the app's files directory. getChannelData returns the cached selection if
 * there is one. Otherwise it fetches the server's tab list, merges it with the saved file or reads
 * the file back, and sends the result to the main thread through updateLoadDataAction. If the
 * request fails, the saved file alone is used. converTabListToJson and parseData write and read
 * the same key layout, so a field added to one must be added to the other.
 */
package com.tencent.dorlevel.navigation

import android.annotation.SuppressLint
import android.os.Looper
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.thread.ThreadManager2
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.dorlevel.utils.view.toArrayList
import com.tencent.dorlevel.view.FeedDataConverter
import com.tencent.dorlevel.view.convertSubscribeTab
import com.tencent.dorlevel.view.data.ChannelData
import com.tencent.dorlevel.view.data.ChannelItemData
import com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabReq
import com.tencent.dorlevel.wns.protocols.community.SGetSubscribeTabRsp
import com.tencent.wns.ToServiceMsg
import com.tencent.wns.WnsClient
import com.tencent.wns.exception.WnsBusinessException
import io.reactivex.android.schedulers.AndroidSchedulers
import org.json.JSONArray
import org.json.JSONObject
import java.io.File

object ChannelTabManager {

    /**
     * Replaced only when a response has ret 0 and a non-empty tab list, so it keeps its old
     * contents after a failure.
     */
    var fullDataList = ArrayList<ChannelData>()
    /**
     * Acts as the cache for getChannelData: while it is non-empty, no request is sent. It is
     * reassigned by saveMyChannelData, updateLoadDataAction and the unchanged-timestamp branch.
     */
    var selectDataList = ArrayList<ChannelData>()
    /**
     * Set from the merge result, and only when the merge branch of getChannelData runs.
     */
    var deleteList = ArrayList<ChannelData>()

    var isFirstSetChannelTab by
            SpConfigManager.createPreference("channelTabConfig", "isFirstSetChannel", true, false)
    /**
     * Stores the last server modify timestamp seen, defaulting to -1. It is sent as lastModifyTs
     * on non-init requests and compared with the response to decide whether to merge.
     */
    var seqId by SpConfigManager.createPreference("channelTabConfig", "channel_seq_id", -1L, false)
    /**
     * Stays 0 until updateLoadDataAction first runs, on either the success path or the error path,
     * and is then 1.
     */
    var firstLoadState = 0
    /**
     * A one-shot listener: it is called with the loaded list and then cleared.
     */
    var tabPreloadListener: ((ArrayList<ChannelData>) -> Unit)? = null

    @SuppressLint("CheckResult")
    fun getChannelData(init: Boolean, task: ((ArrayList<ChannelData>) -> Unit)? = null) {

        if (selectDataList.size > 0) {
            task?.invoke(selectDataList)
        } else {

            val req = SGetSubscribeTabReq()
            // Zero on init so the request does not carry the stored timestamp.
            req.lastModifyTs = if (init) 0 else seqId
            val msg = ToServiceMsg.build {
                cmd = "community.BoodoSubscribeTabMtServer.BoodoSubscribeTabMtObj/GetSubscribeTab"
                requestPacket = req
            }

            WnsClient.INSTANCE
                    .sendWnsRequest(msg, SGetSubscribeTabRsp::class.java)
                    .map {
                        it.response
                    }
                    .doOnNext {
                        // This callback sits before observeOn, so it does not run on the main
                        // thread hop. File reads here need that, because getJsonDataFromFile
                        // returns null on the main looper.
                        if (it.ret == 0 && !it.SubscribeTabList.isNullOrEmpty()) {
                            // The server's whole list: the channels a user can add.
                            fullDataList = it.SubscribeTabList.mapTo(ArrayList()) { tab -> convertSubscribeTab(tab) }

                            // Local data is merged only on an init call or when the server
                            // timestamp differs from the stored seqId. Otherwise selectDataList
                            // is read back from the local file as it is.
                            if (init || seqId != it.lastModifyTs) {
                                val localDataList =
                                        ChannelTabManager.parseData(getJsonDataFromFile("my_channel_tab.xml"), 0)
                                val mergeData = FeedDataConverter.convert(it.SubscribeTabList, localDataList)
                                deleteList = mergeData.deleteList
                                // Saved synchronously, so selectDataList already holds the merged
                                // list when the subscriber reads it on the main thread.
                                saveMyChannelData(mergeData.mergedList, false)
                            } else {
                                selectDataList = parseData(getJsonDataFromFile("my_channel_tab.xml"), 0)
                            }
                        }
                        if (it.ret != 0) {
                            // Throwing sends a nonzero ret to the error callback, which then falls
                            // back to the local file.
                            throw IllegalStateException("get channel tab ret: ${it.ret}")
                        }
                        LogUtil.debug("ChannelTabConfig", "get channel from network is succeed , seqID: $seqId")
                    }
                    .subscribeOn(ThreadManager2.Schedulers.wns)
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({
                        // The response timestamp becomes the new seqId here, on the main thread,
                        // after the list is set.
                        updateLoadDataAction(it.lastModifyTs, selectDataList, task)
                    }, {
                        if (it is WnsBusinessException) {
                            val errorCode = it.errorCode
                            val errorMsg = it.errorMsg

                            LogUtil.debug("ChannelTabConfig", "update fail errorCode:$errorCode, errorMsg:$errorMsg")
                        }

                        // The file is read on fileHandler, because a read on the main thread would
                        // return null and give an empty list. The result is then posted back to
                        // the UI thread.
                        ThreadManager2.fileHandler.post {
                            val tempData = getJsonDataFromFile("my_channel_tab.xml")
                            val parseDataList = parseData(tempData, 0)
                            ThreadManager2.uiHandler.post {
                                // Passing 0 resets seqId, so the next non-init request also sends
                                // 0 and the following success always takes the merge branch.
                                updateLoadDataAction(0, parseDataList, task)
                            }
                        }
                    }, {
                        LogUtil.debug("ChannelTabConfig", "ope tab update complete")
                    })
        }
    }

    private fun updateLoadDataAction(lastModifyTs: Long, saveList: ArrayList<ChannelData>, task: ((ArrayList<ChannelData>) -> Unit)?) {
        // The order matters: the list is set before either callback so that both callbacks see it,
        // and firstLoadState changes only after they return.
        updateSeqId(lastModifyTs)
        selectDataList = saveList
        tabPreloadListener?.invoke(selectDataList)
        tabPreloadListener = null
        task?.invoke(saveList)
        firstLoadState = 1
    }

    private fun updateSeqId(lastModifyTs: Long) {
        seqId = lastModifyTs
    }

    fun saveMyChannelData(list: ArrayList<ChannelData>, needAsync: Boolean = true) {
        try {
            val jsonData = converTabListToJson(list)
            val context = BaseApplicationLike.gApplicationLike.application
            val file = File(context.filesDir, "my_channel_tab.xml")
            // The old file is deleted before the new write. With needAsync, the file is absent
            // until the posted write runs.
            if (file.exists()) {
                file.delete()
            }
            // The in-memory list changes right away, even when the disk write happens later on
            // fileHandler.
            selectDataList = list
            if (needAsync) {
                ThreadManager2.fileHandler.post {
                    file.writeText(jsonData.toString())
                }
            } else {
                file.writeText(jsonData.toString())
            }
            LogUtil.debug("ChannelTabConfig", "save my channel data to local is succeed")
        } catch (e: Exception) {
            LogUtil.error("ChannelTabConfig", "save my channel data fail")
        }
    }

    fun converTabListToJson(list: ArrayList<ChannelData>): JSONObject {
        val rootObj = JSONObject()
        val dataListArr = JSONArray()
        list.forEach {
            val channelObj = JSONObject()
            channelObj.put("name", it.name)
            channelObj.put("desc", it.desc)
            channelObj.put("coverUrl", it.coverUrl)
            channelObj.put("flagImg", it.flagImg)
            channelObj.put("flagImgModifyTs", it.flagImgModifyTs)
            // The isShowFlag key holds isFixTab, and parseData reads it back into isFixTab the
            // same way.
            channelObj.put("isShowFlag", it.isFixTab)
            channelObj.put("originName", it.originName)
            channelObj.put("id", it.id)
            channelObj.put("modifyTs", it.modifyTs)
            channelObj.put("showType", it.showType)
            channelObj.put("sourceType", it.sourceType)
            channelObj.put("type", it.type)
            channelObj.put("behavTabId", it.behavTabId)
            val subCateList = JSONArray()
            it.subCategories.forEach {
                val sc = JSONObject()
                sc.put("originName", it.originName)
                sc.put("operateName", it.operateName)
                sc.put("level", it.level)
                sc.put("modifyTs", it.modifyTs)
                sc.put("parent", it.parent)
                sc.put("showType", it.showType)
                subCateList.put(sc)
            }
            channelObj.put("subCategory", subCateList)
            dataListArr.put(channelObj)
        }
        // Produces an object of the form {"data": [...]}, with each channel's sub-categories
        // nested under its "subCategory" key.
        return rootObj.put("data", dataListArr)
    }

    fun getJsonDataFromFile(fileName: String): JSONObject? {
        // Returns null on the main thread without touching the file, and callers treat that the
        // same as a missing file.
        if (Looper.getMainLooper() == Looper.myLooper()) {
            LogUtil.error("ChannelTabConfig", " can not read and parse json on Main Thread!")
            return null
        }

        val context = BaseApplicationLike.gApplicationLike.application
        val file = File(context.filesDir, fileName)
        var jsonData: JSONObject? = null
        if (file.exists()) {
            val text = file.inputStream().buffered().bufferedReader().use { it.readText() }
            // A malformed file is logged and gives null rather than throwing, while a read failure
            // before this point is not caught here.
            runCatching {
                jsonData = JSONObject(text)
            }.onFailure {
                LogUtil.error("ChannelTabConfig", "parse json encounter error!", it)
            }
        }
        return jsonData
    }

    fun parseData(jsonObject: JSONObject?, itemType: Int): ArrayList<ChannelData> {
        val list = ArrayList<ChannelData>()
        // Null input, whether from a missing file, bad JSON or a main-thread call, gives an empty
        // list.
        if(jsonObject == null){
            return list
        }
        jsonObject.optJSONArray("data").toArrayList<JSONObject>().forEach {
            // Every channel from one call gets the same itemType, because the stored JSON does not
            // save it.
            val channel = ChannelData(itemType = itemType)

            channel.apply {
                // Missing keys fall back to the opt defaults: an empty string, 0 or false.
                coverUrl = it.optString("coverUrl")
                desc = it.optString("desc")
                flagImg = it.optString("flagImg")
                flagImgModifyTs = it.optLong("flagImgModifyTs")
                isFixTab = it.optBoolean("isShowFlag")
                id = it.optLong("id")
                modifyTs = it.optLong("modifyTs")
                showType = it.optInt("showType")
                type = it.optInt("type")
                sourceType = it.optInt("sourceType")
                originName = it.optString("originName")
                name = it.optString("name")
            }
            val subCateList = ArrayList<ChannelItemData>()
            it.optJSONArray("subCategory").toArrayList<JSONObject>().forEach {
                val subCate = ChannelItemData()
                subCate.apply {
                    originName = it.optString("originName")
                    operateName = it.optString("operateName")
                    level = it.optInt("level")
                    // The value is read with optInt even though converTabListToJson writes it as
                    // it is held on the object.
                    modifyTs = it.optInt("modifyTs")
                    parent = it.optString("parent")
                    showType = it.optInt("showType")
                }
                subCateList.add(subCate)
            }
            channel.subCategories = subCateList
            channel.behavTabId = it.optString("behavTabId")

            list.add(channel)
        }
        return list
    }
}
