package com.tencent.dorlevel

import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.event.rxbus.RxBusObservable
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONObject

/**
 * Hands the app-wide state changes ([StateSyncEvent]) that a page cares about to its callback: post
 * praise/collect/follow/delete, work favourites, coin balance, profile edits, tab clicks and tab
 * config updates. The subscription lives as long as the observable page.
 */
class DataSyncManager(observable: RxBusObservable) {

    private var callback: Callback? = null

    companion object {
        const val TAG = "DataSyncManager"
        /** Posted by the main screen when the selected bottom tab is tapped again; extra {"index"}. */
        const val EVENT_TAB_CLICK_SELECTED = "onTabClickWhenSelected"
        /** Posted by the main screen when the selected bottom tab is double-tapped; extra {"index"}. */
        const val EVENT_TAB_DOUBLE_CLICK_SELECTED = "onTabDoubleClickWhenSelected"
    }

    init {
        observable.subscribe(StateSyncEvent::class.java) {
            // Listener errors are logged so later events still get delivered.
            try {
                dispatch(it)
            } catch (e: Exception) {
                LogUtil.error(TAG, "data sync failed.", e)
            }
        }
    }

    private fun dispatch(event: StateSyncEvent) {
        val cb = callback ?: return
        val extra = event.extra
        when (event.eventName) {
            StateSyncEvent.EVENT_POST_CHANGE -> when (event.op) {
                StateSyncEvent.OP_PRAISE -> cb.onPostPrise(extra)
                "collect" -> cb.onPostCollect(extra)
                StateSyncEvent.OP_FOLLOW -> cb.onPostFollow(extra)
                StateSyncEvent.OP_DELETE -> cb.onPostDelete(extra)
            }
            StateSyncEvent.EVENT_APP_WORK_COLLECT -> {
                // extra: {"id", "status" (1 = added to favourites), "isAnim"}; sent after the server agreed.
                val isAnim = extra?.optBoolean("isAnim") ?: false
                if (extra?.optInt("status") == 1) cb.onMangaFav(isAnim, extra) else cb.onMangaCancelFav(isAnim, extra)
                cb.bindViews(true, extra)
            }
            StateSyncEvent.EVENT_COMMENT_CHANGE -> when (event.op) {
                StateSyncEvent.OP_POST_REPLY -> cb.onCommentReply(extra)
                StateSyncEvent.OP_DELETE -> cb.onCommentDelete(extra)
            }
            // extra {"isAnim"}: posted when a work's section (read/watch progress) changed.
            StateSyncEvent.APP_WORK_SECTION_EVENT -> cb.onMangaReadUpdate(extra?.optBoolean("isAnim") ?: false, extra)
            StateSyncEvent.EVENT_BOOCOIN_CHANGE -> cb.onBoocoinChanged(event)
            StateSyncEvent.EVENT_APP_USER_INFO_CHANGED -> {
                cb.onUserInfoChanged(extra)
                cb.onSyncResult(extra)
            }
            EVENT_TAB_CLICK_SELECTED -> {
                cb.onMainTabSingleClick(extra)
                cb.onIndexVisible(extra)
            }
            EVENT_TAB_DOUBLE_CLICK_SELECTED -> cb.onDataSynced(extra ?: JSONObject())
            StateSyncEvent.EVENT_OPE_TAB_UPDATE -> cb.onOpeTabUpdate(extra ?: JSONObject())
            StateSyncEvent.EVENT_CHANNEL_UPDATE -> cb.onChannelTabUpdate(extra)
        }
    }

    /** Holds one callback; a later call replaces the earlier one. */
    fun setCallback(callback: Callback) {
        this.callback = callback
    }

    fun setOnDataSync(onDataSync: OnDataSync) {
        callback = onDataSync
    }

    fun bindViews(callback: Callback) {
        this.callback = callback
    }

    /** Each hook does nothing unless overridden. */
    interface Callback {
        fun onPostPrise(data: JSONObject?) {}
        fun onPostCollect(data: JSONObject?) {}
        fun onPostFollow(data: JSONObject?) {}
        fun onPostDelete(data: JSONObject?) {}
        /** A post was stuck to the top of its author's list. */
        fun onPostStickTop(data: JSONObject?) {}
        /** A comment was posted under a post. */
        fun onCommentReply(data: JSONObject?) {}
        /** A comment was deleted. */
        fun onCommentDelete(data: JSONObject?) {}
        fun onMangaFav(isAnim: Boolean, data: JSONObject?) {}
        fun onMangaCancelFav(isAnim: Boolean, data: JSONObject?) {}
        /** The read (watch) progress of a work changed. */
        fun onMangaReadUpdate(isAnim: Boolean, data: JSONObject?) {}
        /** A work's favourite state changed: [isSuccess] with {"id", "status"}. */
        fun bindViews(isSuccess: Boolean, json: JSONObject?) {}
        fun onBoocoinChanged(event: StateSyncEvent) {}
        fun onUserInfoChanged(data: JSONObject?) {}
        /** The profile card data sent with a profile edit. */
        fun onSyncResult(extraCardInfo: JSONObject?) {}
        fun onMainTabSingleClick(data: JSONObject?) {}
        /** The bottom tab {"index"} was shown again by a tap. */
        fun onIndexVisible(obj: JSONObject?) {}
        /** The bottom tab was double-tapped: the list goes to its top or refreshes. */
        fun onDataSynced(data: JSONObject) {}
        fun onOpeTabUpdate(jsonObject: JSONObject) {}
        fun onChannelTabUpdate(jsonObject: JSONObject?) {}
    }

    interface OnDataSync : Callback
}
