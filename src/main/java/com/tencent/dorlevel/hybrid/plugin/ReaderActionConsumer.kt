/*
 * Forwards each manga reader action event to the web page as a JSON event on the given handler
 * name, copying the event's id, type and section id.
 */
package com.tencent.dorlevel.hybrid.plugin

import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.reader.MangaReaderActionEvent
import io.reactivex.functions.Consumer
import org.json.JSONObject

class ReaderActionConsumer(val view: HybridWebView, val handler: String) : Consumer<MangaReaderActionEvent> {

    override fun accept(t: MangaReaderActionEvent) {

        // Only "collect" events also carry param.
        when (t.eventType) {
            "collect" -> view.sendJsonEvent(handler, JSONObject(mapOf("id" to t.id, "eventType" to t.eventType, "sectionId" to t.sectionId, "param" to t.param)))
            else -> view.sendJsonEvent(handler, JSONObject(mapOf("id" to t.id, "eventType" to t.eventType, "sectionId" to t.sectionId)))
        }
    }
}
