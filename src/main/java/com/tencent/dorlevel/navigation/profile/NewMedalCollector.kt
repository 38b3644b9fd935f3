/*
 * Tracks medal ids that arrive through red-point updates and keeps the unseen ones as a
 * comma-separated string in shared preferences. Red-point lists, from the listener registered by
 * initialize or from forceRefresh, go through handleBoodoRedPoint, which appends each valid new id
 * and notifies listeners with the whole string. onNewMedalBecomeOld empties the stored list and
 * the red point, then notifies listeners with an empty string.
 */
package com.tencent.dorlevel.navigation.profile

import com.tencent.dorlevel.redpoint.BoodoRedPoint
import com.tencent.dorlevel.redpoint.RedPointManager
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager
import org.json.JSONObject

object NewMedalCollector {

    private const val TAG = "NewMedalCollector"
    private const val NEW_MEDAL_SP = "user_new_medal"
    private const val KEY_MEDALS = "medals"

    private val LOCK = Any()
    /**
     * Insertion-ordered set, so listeners are called in the order they were added, and a listener
     * added twice is called once.
     */
    private val medalReceivedListeners = linkedSetOf<OnMedalReceivedListener>()

    fun initialize() {
        RedPointManager.addRedpointUpdateListener { list ->
            handleBoodoRedPoint(list)
        }
    }

    fun forceRefresh() {
        RedPointManager.getRedPointInfo(listOf("tabFollow", "tabFollow.messageCenter")) {
            handleBoodoRedPoint(it)
        }
    }

    private fun handleBoodoRedPoint(list: List<BoodoRedPoint>) {
        list.filter { it.key == "tabProfile.medalCount" }.forEach { point ->
            LogUtil.debug(TAG, "get new medal: ${point.value}")
            // runCatching turns unparsable JSON into null, and a missing field gives a blank
            // string, so both cases fail the check below.
            val medalId = kotlin.runCatching { JSONObject(point.value).optString("medal_lv_id")?.trim() }.getOrNull()
            if (medalId.isNullOrBlank()) {
                LogUtil.warn(TAG, "${point.value} is a bad medal.")
                return@forEach
            }
            val oldValue = getNewMedals()
            // Matches whole ids only: with "3,7" stored, id "7" is skipped while "8" gives
            // "3,7,8".
            if (oldValue.split(",").contains(medalId)) {
                LogUtil.warn(TAG, "${point.value} is a redundant medal.")
                return@forEach
            }
            // New medal ids are stored as a comma separated list
            val newValue = oldValue + if (oldValue.isBlank()) medalId else ",$medalId"
            SpConfigManager.setValue(NEW_MEDAL_SP, KEY_MEDALS, newValue)
            notifyMedalChange(newValue)
            LogUtil.debug(TAG, "current new medal(s): $newValue")
        }
    }

    fun getNewMedals(): String = SpConfigManager.getValue(NEW_MEDAL_SP, KEY_MEDALS, "")

    /**
     * An empty string gives 0 and "3,7" gives 2.
     */
    fun calcMedalCount(medals: String): Int = if (medals.isBlank()) 0 else medals.split(",").size

    fun onNewMedalBecomeOld() {
        SpConfigManager.createPreference(NEW_MEDAL_SP, KEY_MEDALS, "").remove2()
        RedPointManager.clearRedpoint("tabProfile.medalCount")
        notifyMedalChange("")
    }

    fun addMedalReceivedListener(listener: OnMedalReceivedListener) {
        synchronized(LOCK) { medalReceivedListeners.add(listener) }
    }

    fun removeMedalReceivedListener(listener: OnMedalReceivedListener) {
        synchronized(LOCK) { medalReceivedListeners.remove(listener) }
    }

    private fun notifyMedalChange(medals: String) {
        val listenerList = linkedSetOf<OnMedalReceivedListener>()
        // Callbacks run on a copy outside the lock, so a listener may add or remove listeners
        // while being notified.
        synchronized(LOCK) { listenerList.addAll(medalReceivedListeners) }
        listenerList.forEach { it.onNewMedalReceived(medals) }
    }

    interface OnMedalReceivedListener {
        fun onNewMedalReceived(medals: String)
    }

}
