/*
 * Tracks playback of a vid-sourced feed video to toggle its duration label: hidden on start,
 * resume and pre-roll ad start, and shown on stop. Unlike the cloud-URL variant, it also asks the
 * player to skip a pre-roll ad once that ad is prepared.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import android.widget.TextView

import com.tencent.dorlevel.av.listener.SimpleVideoStateChangeListener
import com.tencent.dorlevel.navigation.visible.VisibleBoodoVideoView
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class BindAnimVidStateListener(val videoView: VisibleBoodoVideoView, val data: ComicFeedItemData, val containerSize: Int, val context: Context, val listener: OnViewClickListener?, val holder: LaputaViewHolder, val duration: TextView) : SimpleVideoStateChangeListener() {
    override fun onPreAdStart() {
        duration.visibility = View.GONE
    }

    override fun onStart() {
        duration.visibility = View.GONE
    }

    override fun onResume(position: Int, flag: Boolean) {
        duration.visibility = View.GONE
    }

    override fun onPause(position: Int, flag: Boolean) {
        if (!flag) {
            duration.visibility = View.VISIBLE
        }
    }

    override fun onPreAdPrepared() {
        // If the video view has no player yet, the ?. call does nothing and the ad is not skipped.
        videoView.player?.skipAd()
    }

    override fun onStop() {
        duration.visibility = View.VISIBLE
    }
}
