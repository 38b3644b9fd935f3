/*
 * Adds a full-size gesture-handling view to the video container when that container is created,
 * and lets callers resize it later. The view is built in onVideoContainerCreated and kept in a
 * notNull delegate, so updateGestureLayoutSize must only run after that callback; reading the
 * field earlier throws IllegalStateException.
 */
package com.tencent.dorlevel.av.decorator

import android.view.Gravity
import android.widget.FrameLayout
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.blueprint.VideoLayerFrameLayout
import com.tencent.dorlevel.av.common.IVideoView
import com.tencent.dorlevel.av.controller.VideoGestureHandlerView
import kotlin.properties.Delegates

class GestureDecorator : BaseVideoDecorator(), VideoViewDecorator.InstigateGesture {
    private var videoGestureHandlerView: VideoGestureHandlerView by Delegates.notNull()

    override fun onVideoContainerCreated(rootView: VideoLayerFrameLayout) {
        // The host from getDecorators() is cast to IVideoView; a host of any other type throws
        // ClassCastException here.
        this.videoGestureHandlerView = VideoGestureHandlerView(rootView.context, getDecorators().host as IVideoView).apply {
            layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT).apply {
                gravity = Gravity.CENTER_VERTICAL
            }
        }

        rootView.addViewToLayer(videoGestureHandlerView, 0)
    }

    override fun onFullscreenStateChanged(fullscreen: Boolean) {

    }

    /**
     * Reuses the view's existing FrameLayout params and assigns them back so the view requests a
     * new layout; the gravity set at creation is kept.
     */
    override fun updateGestureLayoutSize(width: Int, height: Int) {
        videoGestureHandlerView.let {
            val params = it.layoutParams as FrameLayout.LayoutParams
            params.width = width
            params.height = height
            it.layoutParams = params
        }
    }

    companion object
}
