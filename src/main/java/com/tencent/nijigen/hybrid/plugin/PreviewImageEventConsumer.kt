/*
 * Receives gallery events from an RxJava stream and forwards each one to the page. Type 0 goes to
 * the onClose callback and type 1 to onSwipe, with the event object sent as JSON.
 */
package com.tencent.nijigen.hybrid.plugin

import android.os.Bundle

import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.dorlevel.picker.event.GalleryEvent
import com.tencent.nijigen.utils.extensions.toJSONObject

import io.reactivex.functions.Consumer

import kotlin.jvm.internal.Ref

import org.json.JSONObject

class PreviewImageEventConsumer (val onSwipe:String?,val onClose:String?,val plugin:ComicMediaPlugin, val extra:Bundle,val index:Int, val host: Ref.ObjectRef<Any?>, val args:JSONObject, val view:IHybridView): Consumer<GalleryEvent> {
    override fun accept(event: GalleryEvent) {
        // Any other event type is ignored, and a null event object passes null to the callback.
        when (event.type) {
            0 -> {
                view.callJsCallback(onClose, event.obj?.toJSONObject())
            }
            1 -> {
                view.callJsCallback(onSwipe, event.obj?.toJSONObject())
            }
        }
    }
}
