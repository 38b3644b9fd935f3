/*
 * Keeps the set of recording tab ids that should show a red point, persisted through
 * SpConfigManager as a comma-separated string. The set is reloaded from storage when the object is
 * first used and on account change. New ids are merged in, every change is saved straight back,
 * and listeners hear when points exist or when the last one is cleared.
 */
package com.tencent.dorlevel.recording

import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.view.SpConfigManager

object RecordingRedPointManager {
    private val listeners = ArrayList<OnReceiveRecordingRedPointDataListener>()
    private val TAG = "RecordingRedPointManager"

    private val tabIdsSet = HashSet<Int>()

    init {
        loadRedPointData()
    }

    fun onAccountChanged() {
        loadRedPointData()
    }

    private fun loadRedPointData() {
        // Cleared first so ids saved for the previous account do not survive the reload.
        tabIdsSet.clear()
        val tabIds = SpConfigManager.getValue(
            "redpoint",
            "recordingSourceTabRedPoint",
            ""
        )
        // Reuses the merge path, so loading also re-saves the string and notifies listeners when
        // any stored id exists.
        onReceiveRecordingRedPointData(tabIds)
    }

    fun saveRedPointData() {
        val builder = StringBuilder()
        for (tabId in tabIdsSet) {
            // Leaves a trailing comma, e.g. {1, 3} saves "1,3,"; the empty last piece is dropped
            // on parsing.
            builder.append(tabId).append(",")
        }
        SpConfigManager.setValue(
            "redpoint",
            "recordingSourceTabRedPoint",
            builder.toString()
        )
    }

    /**
     * onReceiveRecordingRedPointData("1,2,3"); // 开启 tabID为 1,2,3 的红点
     */
    fun onReceiveRecordingRedPointData(tabIds: String) {
        LogUtil.debug(TAG, "onReceiveRecordingRedPointData $tabIds")
        val ids = tabIds.split(",")
        for (id in ids) {
            // Blank or non-numeric pieces are skipped, and repeated ids collapse in the set.
            val idInt = id.toIntOrNull()
            if (idInt != null) {
                tabIdsSet.add(idInt)
            }
        }
        saveRedPointData()
        // Fires whenever the set is non-empty, even if every id was already present.
        if (tabIdsSet.size > 0) {
            for (listener in listeners) {
                listener.onReceiveRecordingSourceRedPointData()
            }
        }
    }

    fun cancelRedPoint(tabId: Int) {
        tabIdsSet.remove(tabId)
        saveRedPointData()
        // Fires on any call that leaves the set empty, even when tabId was not in it.
        if (tabIdsSet.size == 0) {
            for (listener in listeners) {
                listener.onClearRecordingSourceRedPoint()
            }
        }
    }

    fun addOnReceiveRecordingRedPointDataListener(lis: OnReceiveRecordingRedPointDataListener) {
        if (!listeners.contains(lis)) {
            listeners.add(lis)
        }
    }

    fun removeOnReceiveRecordingRedPointDataListener(lis: OnReceiveRecordingRedPointDataListener) {
        listeners.remove(lis)
    }

    fun needShowRedPoint(tabId: Int? = null): Boolean {
        // A null tabId asks whether any tab has a red point.
        return tabIdsSet.size > 0 && (tabId == null || tabIdsSet.contains(tabId))
    }

    interface OnReceiveRecordingRedPointDataListener {
        /**
         * 有红点
         */
        fun onReceiveRecordingSourceRedPointData()

        /**
         * 红点消失
         */
        fun onClearRecordingSourceRedPoint()
    }
}
