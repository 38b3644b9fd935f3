/*
 * Posts a collect state-sync event on RxBus carrying the feed id, the new collect count and a 0/1
 * type flag. invoke only delegates, so an instance can serve as an (Int, Long) -> Unit lambda.
 */
package com.tencent.dorlevel.navigation

import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.common.StateSyncEvent
import com.tencent.dorlevel.view.data.PostData
import org.json.JSONObject

class PostCollectChangeReporter(private val data: PostData) : Function2<Int, Long, Unit> {
    fun reportCollectChange(type: Int, collectNum: Long) {
        val data = JSONObject()
            .apply {
                // The local data shadows the PostData field, so the qualified reference is needed
                // to reach feedId.
                put("feedId", this@PostCollectChangeReporter.data.feedId)
                put("collectNum", collectNum)
                // Only type 2 maps to 1; any other value, such as 1 or 0, maps to 0.
                put("type", if (type == 2) 1 else 0)
            }
        RxBus.instance.post(StateSyncEvent("PGG_COMMUNITY_POST_CHANGE_EVENT", "collect", data))
    }

    override fun invoke(type: Int, collectNum: Long) {
        reportCollectChange(type, collectNum)
    }
}
