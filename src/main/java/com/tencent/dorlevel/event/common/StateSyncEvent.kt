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

    init {
        // Runs for every instance, subclasses included; null fields log as "null".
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

    companion object
}
