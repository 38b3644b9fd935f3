package com.tencent.dorlevel.hybrid.jsbridge

import android.app.Application
import android.os.Bundle
import com.tencent.hybrid.api.HybridWebView
import com.tencent.dorlevel.av.player.AbstractAudioPlayer
import com.tencent.dorlevel.av.player.AudioPlayerFactory
import com.tencent.dorlevel.picker.event.GalleryEvent
import com.tencent.dorlevel.utils.view.toJSONObject
import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref
import org.json.JSONObject

class ComicMediaPlugin : BaseJsBridgeUiPlugin() {

    override fun getName() = "media"

    /**
     * Each invoke creates a new player rather than reusing one.
     */
    class AudioPlayerProvider(private val application: Application): () -> AbstractAudioPlayer {
        private fun createPlayer(): AbstractAudioPlayer{
            val player = AudioPlayerFactory.getAudioPlayer(application, 0)
            return player
        }

        override fun invoke(): AbstractAudioPlayer = createPlayer()
    }

    /**
     * Forwards gallery results to the web page as JSON events named by the caller.
     */
    class GalleryEventConsumer(private val pickEvent: String,
                               private val cancelEvent: String,
                               private val plugin: ComicMediaPlugin,
                               private val bundle: Bundle,
                               private val position: Int,
                               private val navigate: Ref.ObjectRef<*>,
                               private val param: JSONObject?,
                               private val hybridWebView: HybridWebView)
        : Consumer<GalleryEvent> {

        override fun accept(event: GalleryEvent) {
            // Type 1 sends pickEvent and type 0 sends cancelEvent. Any other type sends nothing. A
            // null obj sends the event with a null payload.
            when {
                event.type == 1 -> {
                    val data = event.obj
                    hybridWebView.sendJsonEvent(pickEvent, data?.toJSONObject())
                }
                event.type == 0 -> {
                    val data = event.obj
                    hybridWebView.sendJsonEvent(cancelEvent, data?.toJSONObject())
                }

            }
        }
    }

}
