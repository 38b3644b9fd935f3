/*
 * Binds posts of type 4 into a waterfall cell that holds an audio player and a title.
 * onRegisterLifecycleBehavior adds a visibility behavior to the list's behaviors. onBindData
 * resets the player view, feeds it the post's first audio entry and some report extras, attaches a
 * play-count report listener and sets the title.
 */
package com.tencent.nijigen.navigation.waterfall.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.nijigen.R
import com.tencent.dorlevel.av.audio.WaterfallAudioView
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.widget.visible.VisibleAudioView
import com.tencent.dorlevel.navigation.waterfall.epoch.item.behavior.WaterfallAudioVisibleBehavior
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener
import com.tencent.dorlevel.view.data.PostData

class WaterfallAudioViewHolder(itemView: View) : BaseWaterfallViewHolder(itemView) {
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        // If behaviors is null, nothing is registered.
        behaviors?.add(WaterfallAudioVisibleBehavior())
    }

    override fun onBindData(data: PostData?) {
        super.onBindData(data)
        if (data?.type == 4) {
            val audioView = findView(R.id.audio_view) as VisibleAudioView
            // The same cell is rebound for each post, so release runs before any new source, cover
            // or extras are set.
            audioView.release()
            val audio = data.audioList.firstOrNull()
            var duration = 0L
            if (audio != null) {
                // The listen count is shown only when the player is a WaterfallAudioView; other
                // player views skip it.
                when (audioView.playerView) {
                    is WaterfallAudioView -> {
                        val waterfallAudioView = audioView.playerView as WaterfallAudioView
                        waterfallAudioView.setListenCount(data.listenCount)
                    }
                }
                audio.coverUrl?.let { audioView.setCover(it) }
                audioView.setPostId(data.postId)
                audioView.setSource(audio.audioUrl)
                audioView.setDuration(audio.duration ?: 0L)
                audioView.setExtraInfo("detailUrl", data.detailUrl)
                audioView.setExtraInfo("pageId", data.page_Id)
                audioView.setExtraInfo("subPageId", "1")
                audioView.setExtraInfo("uin", data.author.uin.toString())
            }
            // A listener is added on every bind, even when there is no audio entry, and its
            // mediaDuration then falls back to duration, which stays 0.
            audioView.addOnStateChangedListener(AVPlayCountReportListener().apply {
                mediaDuration = audio?.duration ?: duration
                isImmersiveVideo = true
                this.data = data
            })
            bindItemClick(audioView.playerView, data)

            val waterfallTitle = findView(R.id.post_title) as TextView

            // A null or blank title shows the post content instead.
            waterfallTitle.text = if (data.title.isNullOrBlank()) {
                data.content
            } else {
                data.title
            }
        }
    }
}
