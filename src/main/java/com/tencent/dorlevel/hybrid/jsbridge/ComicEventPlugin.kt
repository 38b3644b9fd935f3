/*
 * Keeps page events and native state sync events in step: page broadcasts are reposted as
 * native-only on the in-process and cross-process buses, and other sync events from the bus are
 * sent into the attached page until onDetach.
 */
package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.api.HybridWebView
import com.tencent.hybrid.plugin.impl.EventApiPlugin
import com.tencent.dorlevel.BaseApplicationLike
import com.tencent.dorlevel.event.rxbus.InnerProcRxBus
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.utils.ProcessUtil
import com.tencent.dorlevel.event.common.StateSyncEvent
import io.reactivex.functions.Consumer
import org.json.JSONObject

class ComicEventPlugin : EventApiPlugin() {

    // Relays state sync events that are not native-only to the web page.
    private val disposable = RxBus.toFlowable(StateSyncEvent::class.java)
        .subscribe(Consumer<StateSyncEvent> { syncEvent ->
            if (syncEvent.target != StateSyncEvent.Target.NATIVE_ONLY) {
                // The NATIVE_ONLY check above drops the events that dispatchEvent posts, so a page
                // broadcast is not echoed back into the page; with no engine view the event is
                // dropped.
                val hybridView = engine?.hybridView
                if (hybridView != null) {
                    // Writes op into the event's own extra object; a null extra sends null data.
                    val data = syncEvent.extra?.apply { put("op", syncEvent.op) }
                    hybridView.sendJsonEventWithExtra(syncEvent.eventName, data, null)
                }
            }
        })

    override fun dispatchEvent(view: HybridWebView?, event: String?, data: JSONObject?, echo: Boolean, broadcast: Boolean, domains: MutableList<String>?) {
        super.dispatchEvent(view, event, data, echo, broadcast, domains)
        if (broadcast) {
            RxBus.post(StateSyncEvent(event, data?.optString("op"), data, StateSyncEvent.Target.NATIVE_ONLY))
            // and to the other processes, flagged by whether this is a sub-process
            InnerProcRxBus.post(!ProcessUtil.isMainProcess(BaseApplicationLike.gApplicationLike.application),
                    StateSyncEvent(event, data?.optString("op"), data, StateSyncEvent.Target.NATIVE_ONLY))
        }
    }

    override fun onDetach(view: HybridWebView?) {
        super.onDetach(view)
        // The subscription is made once per plugin instance, so relaying does not restart after
        // this.
        disposable.dispose()
    }
}
