package com.tencent.dorlevel.hybrid.jsbridge

import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.dorlevel.event.rxbus.RxBus
import com.tencent.dorlevel.event.common.StateSyncEvent
import io.reactivex.functions.Consumer
import org.json.JSONObject

class ComicEventPlugin : EventApiPlugin() {

    // Relays state sync events that are not native-only to the web page.
    private val disposable = RxBus.toFlowable(StateSyncEvent::class.java)
        .subscribe(Consumer<StateSyncEvent> { syncEvent ->
            if (syncEvent.target != StateSyncEvent.Target.NATIVE_ONLY) {
                val hybridView = mRuntime?.hybridView
                if (hybridView != null) {
                    // Writes "op" into the event's own JSONObject; null data is dispatched as null
                    // with no op.
                    val data = syncEvent.data?.apply { put("op", syncEvent.op) }
                    hybridView.dispatchJsEvent(syncEvent.event, data, null)
                }
            }
        })

    override fun dispatchEvent(view: IHybridView?, event: String?, data: JSONObject?, echo: Boolean, broadcast: Boolean, domains: MutableList<String>?) {
        super.dispatchEvent(view, event, data, echo, broadcast, domains)
        if (broadcast) {
            // Tagged NATIVE_ONLY so the subscriber above does not relay this broadcast to the web
            // page again.
            RxBus.post(StateSyncEvent(event, data?.optString("op"), data, StateSyncEvent.Target.NATIVE_ONLY))
        }
    }

    override fun onDestroy(view: IHybridView?) {
        super.onDestroy(view)
        // The subscription starts at construction, so it must be released here or it keeps
        // relaying after destroy.
        disposable.dispose()
    }
}
