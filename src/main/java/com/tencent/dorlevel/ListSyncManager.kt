/*
 * Turns StateSyncEvents from a bus into a callback: an event named event_tab_click reaches the
 * single registered listener as onTitleTabSingleClick.
 */
package com.tencent.dorlevel

import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBusObservable
import com.tencent.dorlevel.utils.LogUtil

class ListSyncManager(observable: RxBusObservable) {

    private var onListSync: OnListSync? = null

    companion object{
        const val EVENT_TAB_CLICK = "event_tab_click"
        const val TAG = "ListSyncManager"
    }

    init {
        // Subscribes at construction, so events arriving before setOnListSync hit a null listener
        // and do nothing.
        observable.subscribe(StateSyncEvent::class.java) {
            try {
                when(it.eventName) {
                    EVENT_TAB_CLICK -> onListSync?.onTitleTabSingleClick()
                }
            } catch (e: Exception) {
                // Listener exceptions are logged here and not rethrown.
                LogUtil.error(TAG, "list sync failed.", e)
            }
        }
    }

    /**
     * Replaces any earlier listener; only one is kept.
     */
    fun setOnListSync(onDataSync: OnListSync) {
        onListSync = onDataSync
    }
    interface OnListSync {
        fun onTitleTabSingleClick()
    }
}
