/*
 * Defines an event type built on the RxBus base event that carries an event name, an optional
 * operation string, optional JSON extra data and a dispatch target. Each instance logs its fields
 * at debug level when constructed. The companion holds the shared string values for names and
 * operations.
 */
package com.tencent.dorlevel.event.common

import com.tencent.dorlevel.event.rxbus.RxBaseEvent
import com.tencent.dorlevel.utils.LogUtil
import org.json.JSONObject

open class StateSyncEvent(
    val eventName: String?,
    val op: String? = null,
    val extra: JSONObject? = null, // 额外信息
    val target: Target = Target.ALL
) : RxBaseEvent() {

    /**
     * Runs on every construction, subclass instances included, so the line is logged whether or
     * not the event is then posted.
     */
    init {
        LogUtil.debug("StateSyncEvent", "post StateSyncEvent: $eventName - $target - $op - $extra")
    }

    /**
     * 事件分发的目标，默认为全部目标
     */
    enum class Target {
        ALL,
        H5_ONLY,
        NATIVE_ONLY
    }

    /**
     * These are const vals, so their values are inlined into calling code at compile time, and
     * changing one means recompiling callers.
     */
    companion object {
        const val OP_PRAISE = "prise"
        const val OP_FOLLOW = "follow"
        const val OP_DELETE = "delete"
        const val OP_POST_PUBLISH = "publish"
        const val OP_POST_REPLY = "reply"
        const val OP_PAY = "pay"
        const val OP_RECHARGE = "reCharge"
        const val EVENT_POST_CHANGE = "PGG_COMMUNITY_POST_CHANGE_EVENT"
        const val EVENT_COMMENT_CHANGE = "PGG_COMMUNITY_COMMENT_CHANGE_EVENT"
        const val EVENT_BOOCOIN_CHANGE = "EVENT_BOOCOIN_CHANGE_EVENT"
        const val EVENT_APP_USER_INFO_CHANGED = "PGG_USER_PROFILE_EDIT_CHANGE_EVENT"
        const val EVENT_APP_WORK_COLLECT = "APP_WORK_COLLECT_EVENT"
        const val APP_WORK_SECTION_EVENT = "APP_WORK_SECTION_EVENT"
        const val EVENT_CHANNEL_UPDATE = "EVENT_CHANNEL_UPDATE"
        const val EVENT_OPE_TAB_UPDATE = "APP_OPE_TAB_UPDATE"
        const val FINISH_TASK_REPORT = "FINISH_TASK_REPORT"
        const val PAY_BY_BOODO_COIN = "payByBoodoCoin"
        const val TITLE_BAR_TAB_SELECTED = "titleBarTabChange"
    }
}
