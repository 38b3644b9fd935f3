/*
 * Caches one chasing data object, its list position and a request sequence number, both in memory
 * and in the "boodo_feeds_history" store through SpConfigManager. The constructor flag picks one
 * of two key sets, so the normal instance and the shared EPOCH_MANAGER instance never overwrite
 * each other. Saving keeps data in memory and stores it as JSON. Loading returns the in-memory
 * copy when present and otherwise parses the stored JSON. getDataReq reads the stored sequence
 * lazily and then serves it from memory.
 */
package com.tencent.nijigen.navigation

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import com.tencent.nijigen.view.data.GuessYouChasingData
import com.tencent.nijigen.wns.protocols.PostProtocols
import com.tencent.nijigen.wns.protocols.toGuessYouChasingData
import org.json.JSONObject

class ChasingDataManager(isEpoch: Boolean) {

    companion object {
        private const val TAG = "ChasingDataManager"
        /**
         * Shared instance that uses the epoch key set; other instances must be built by callers.
         */
        val EPOCH_MANAGER: ChasingDataManager = ChasingDataManager(true)
    }

    /**
     * Invoked synchronously by updateChasingData; when null, updateChasingData does nothing.
     */
    var updateListener: (() -> Unit)? = null

    private var lastChasingData: GuessYouChasingData? = null
    /**
     * Zero means not yet read, so getDataReq falls back to the store.
     */
    private var lastDataReq = 0L
    private var lastDataPosition: Int = -1

    private val dataKey: String
    private val positionKey: String
    private var seqKey: String

    init {
        dataKey = if (isEpoch) "boodo_feeds_epoch_chasing_data" else "boodo_feeds_chasing_data"
        positionKey =
            if (isEpoch) "boodo_feeds_epoch_chasing_data_position" else "boodo_feeds_chasing_data_position"
        seqKey = if (isEpoch) "boodo_feeds_new_epoch_chasing_data_req" else "boodo_feeds_chasing_data_req"
    }

    fun updateChasingData() {
        updateListener?.invoke()
    }

    fun resetChasingData() {
        lastChasingData = null
        // Only the in-memory data is cleared; the stored JSON under dataKey is kept, so the next
        // loadChasingData call parses it again.
        saveDataReq(0L)
        LogUtil.debug(TAG, "reset chasing data")
    }

    /**
     * 缓存追更数据
     */
    fun saveChasingData(data: GuessYouChasingData?, position: Int) {
        saveChasingData(data)
        saveChasingDataPosition(data, position)
    }

    /**
     * 缓存追更数据在列表中的位置
     */
    private fun saveChasingDataPosition(data: GuessYouChasingData?, position: Int) {
        // Null data or an empty or null item list leaves the previous position untouched.
        if (data != null && (data.items?.size ?: 0) > 0) {
            lastDataPosition = position
            // For other dataFrom values the position is kept only in memory and is not written to
            // the store.
            if (data.dataFrom == 1 || data.dataFrom == 16) {
                SpConfigManager.setValue(
                    "boodo_feeds_history",
                    positionKey,
                    lastDataPosition
                )
                LogUtil.debug(TAG, "save chasing data position at $lastDataPosition on recommend feeds tab")
            }
        }
    }

    /**
     * 缓存追更数据
     */
    private fun saveChasingData(data: GuessYouChasingData?) {
        val startTime = System.currentTimeMillis()
        // Empty data is ignored, so a previous non-empty cache survives, both in memory and in the
        // store.
        if (data != null && (data.items?.size ?: 0) > 0) {
            lastChasingData = data
            SpConfigManager.setValue(
                "boodo_feeds_history",
                dataKey,
                PostProtocols.toJSON(data).toString()
            )
            LogUtil.debug(TAG, "save chasing data cost time: ${System.currentTimeMillis() - startTime}")
        }
    }

    fun saveDataReq(dataReq: Long) {
        lastDataReq = dataReq
        SpConfigManager.setValue(
            "boodo_feeds_history",
            seqKey,
            dataReq,
            false
        )
        LogUtil.debug(TAG, "save chasing data req ")
    }

    fun getDataReq(): Long {
        // A stored or saved value of 0 cannot be cached here, so every call after resetChasingData
        // reads the store again.
        if (lastDataReq != 0L) return lastDataReq
        lastDataReq = (SpConfigManager.getValue(
            "boodo_feeds_history",
            seqKey,
            0L,
            false
        ) as Number).toLong()
        return lastDataReq
    }

    /**
     * 读取追更缓存数据
     * @param itemType 设置给每个追更条目的类型
     */
    fun loadChasingData(itemType: Int = 65): GuessYouChasingData? {
        if (lastChasingData == null) {
            val startTime = System.currentTimeMillis()
            val cacheData = SpConfigManager.getValue(
                "boodo_feeds_history",
                dataKey,
                ""
            ) as String
            // A blank or missing entry leaves lastChasingData null, and the method returns null.
            if (cacheData.isNotBlank()) {
                try {
                    val jsonData = JSONObject(cacheData)
                    lastChasingData = jsonData.toGuessYouChasingData(itemType)
                    LogUtil.debug(TAG, "load chasing data cost time: ${System.currentTimeMillis() - startTime}")
                } catch (e: Throwable) {
                    LogUtil.error(TAG, "load chasing data failed: ${e.message}")
                }
            }
        } else {
            // Cached items are retyped in place, so the itemType of the latest call applies to
            // every item of the shared object.
            lastChasingData?.items?.forEach {
                it.itemType = itemType
            }
        }
        // Data is always returned with hasMore set to false.
        lastChasingData?.hasMore = false
        return lastChasingData
    }

}
