/*
 * Builds the video layer container inside the host view, tells the other decorators about it, and
 * then serves the host, its context and that container. onRootViewCreated must run before any
 * getter, since every field is a notNull delegate that throws IllegalStateException if it is read
 * while unset.
 */
package com.tencent.dorlevel.av.decorator

import android.content.Context
import android.graphics.Color
import android.widget.RelativeLayout
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.blueprint.VideoLayerFrameLayout
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.video.BoodoVideoView
import kotlin.properties.Delegates

class HostViewDecorator : BaseVideoDecorator(), VideoViewDecorator.DelegateHostView, VideoViewDecorator.InstigateRootContainer {
    private var hostView: BoodoVideoView by Delegates.notNull()
    private var container: VideoLayerFrameLayout by Delegates.notNull()

    override fun onRootViewCreated(hostView: BoodoVideoView) {
        this.hostView = hostView
        val layout = VideoLayerFrameLayout(hostView.context).apply {
            layoutParams = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT).apply {
                // Placed above the view with id separate_danmaku_controller; alignWithParent makes
                // it use the parent as the anchor if that view is gone.
                addRule(RelativeLayout.ABOVE, R.id.separate_danmaku_controller)
                alignWithParent = true
            }
            // Feed auto-play style gets a drawable background; every other style gets plain black.
            if (hostView.controller.videoStyle == BoodoVideoStyle.TYPE_FEEDS_AUTO_PLAY) {
                setBackgroundResource(R.drawable.shape_feed_video_bg)
            } else {
                setBackgroundColor(Color.BLACK)
            }
        }
        hostView.addView(layout)
        // The decorators are notified before container is assigned, so a decorator calling
        // getRootContainer() during this callback gets IllegalStateException.
        getDecorators().onVideoContainerCreated(layout)
        this.container = layout
    }

    override fun getContext(): Context = hostView.context

    override fun getHost(): BoodoVideoView = hostView

    override fun getRootContainer(): VideoLayerFrameLayout = container
}
