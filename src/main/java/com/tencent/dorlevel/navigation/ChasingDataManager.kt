/*
 * Keeps the last guess-you-chasing data, its list position and a request value, each saved as a
 * preference in the "boodo_feeds_history" store and mirrored in a field of this singleton. The
 * save methods write to preferences right away. The request and position getters return the field
 * once it holds a set value and otherwise read the preference. loadChasingData parses the stored
 * JSON again on every call.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.PreferenceExt
import com.tencent.dorlevel.view.data.GuessYouChasingData
import com.tencent.dorlevel.wns.protocols.toGuessYouChasingData
import com.tencent.dorlevel.wns.protocols.toJson
import org.json.JSONObject

object ChasingDataManager {
    private const val TAG = "ChasingDataManager"
    private const val INVALID_POSITION = -1
    private const val INVALID_REQ = 0L
    /**
     * Holds the last successful parse from loadChasingData; saveChasingData does not update it.
     */
    private var lastChasingData: GuessYouChasingData? = null
    private var lastDataReq = INVALID_REQ
    private var lastDataPosition = INVALID_POSITION

    /**
     * Clears only the in-memory copy; the stored JSON stays, so the next loadChasingData parses it
     * again.
     */
    fun resetChasingData(){
        lastChasingData = null
    }

    fun saveChasingData(chasingData: GuessYouChasingData?, position: Int) {
        val t1 = System.currentTimeMillis()
        // Null data or an empty list is ignored, so the data and position stored earlier stay
        // untouched.
        if (chasingData == null || chasingData.list == null || chasingData.list.size <= 0) {
            return
        }
        val data = toJson(chasingData).toString()
        PreferenceExt.setValue("boodo_feeds_history", "boodo_feeds_chasing_data", data)

        lastDataPosition = position
        PreferenceExt.setValue("boodo_feeds_history", "boodo_feeds_chasing_data_position", lastDataPosition)

        val t2 = System.currentTimeMillis()
        LogUtil.d(TAG, "save chasing data cost time: ${t2 - t1}")
    }

    fun saveDataReq(req: Long) {
        // 0 marks "no request", so a 0 never overwrites an earlier value.
        if (req == INVALID_REQ) return
        lastDataReq = req
        PreferenceExt.setValue("boodo_feeds_history", "boodo_feeds_chasing_data_req", lastDataReq)
    }

    fun getDataReq(): Long {
        if (lastDataReq != INVALID_REQ) {
            return lastDataReq
        }
        // If the preference is missing this stores 0 again, so every later call reads preferences
        // until a nonzero value is saved.
        lastDataReq = PreferenceExt.value("boodo_feeds_history", "boodo_feeds_chasing_data_req", INVALID_REQ)
        return lastDataReq
    }

    fun loadChasingData(): GuessYouChasingData? {
        val t1 = System.currentTimeMillis()
        val data = PreferenceExt.value("boodo_feeds_history", "boodo_feeds_chasing_data", "")
        // A blank string skips parsing, and a parse error is caught and logged; in both cases the
        // previously parsed data, or null, is returned.
        if (data.isNotBlank()) {
            try {
                lastChasingData = toGuessYouChasingData(JSONObject(data))
                val t2 = System.currentTimeMillis()
                LogUtil.d(TAG, "load chasing data cost time: ${t2 - t1}")
            } catch (t: Throwable) {
                LogUtil.e(TAG, "load chasing data failed ")
            }
        }
        return lastChasingData
    }

    fun getDataPosition(): Int? {
        if (lastDataPosition != INVALID_POSITION) {
            return lastDataPosition
        }

        val position = PreferenceExt.value("boodo_feeds_history", "boodo_feeds_chasing_data_position", INVALID_POSITION)
        if (position != INVALID_POSITION) {
            lastDataPosition = position
            return lastDataPosition
        }
        // -1 in memory and in preferences means no position was saved; callers get null instead.
        return null
    }

}
