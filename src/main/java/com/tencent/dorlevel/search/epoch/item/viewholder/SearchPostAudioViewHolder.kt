package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.listener.report.AVPlayerReporterV2
import com.tencent.dorlevel.av.listener.AVStateChangedListener
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.av.player.ExtraReportData
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.visible.VisibleAudioView
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener
import com.tencent.dorlevel.search.epoch.item.behavior.SearchPostAudioReportBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.SearchReportBehavior
import com.tencent.dorlevel.view.builder.AudioBinderHelper
import com.tencent.dorlevel.view.data.PostData

/**
 * Search post row whose container shows the post's audio instead of the base layout.
 */
class SearchPostAudioViewHolder(itemView: View) : SearchPostViewHolder(itemView) {
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(SearchPostAudioReportBehavior())
        behaviors?.add(SearchReportBehavior())
    }

    override fun bindContainer(data: PostData) {
        // Only the first audio is shown; a post with an empty audio list hides the player.
        val audio = data.audioList.firstOrNull()
        if (audio == null) {
            itemView.findViewById<View>(R.id.post_audio_view).visibility = View.GONE
        } else {
            bindAudioView(audio, data)
        }
    }

    private fun bindAudioView(audio: PostData.Audio, data: PostData) {
        val audioView = itemView.findViewById<VisibleAudioView>(R.id.post_audio_view)
        // Made visible again because a recycled holder may have hidden it for a post without
        // audio.
        audioView.visibility = View.VISIBLE
        // Cleared before the new cover, source and duration are set, so playback state from the
        // previous post does not carry over.
        audioView.reset()
        audioView.setCover(audio.cover ?: "")
        audioView.postId = data.postId
        audioView.source = audio.source
        audioView.extraReportData = ExtraReportData(1)
        AudioBinderHelper.bindAudio(audioView, data)
        // A missing duration is shown as 0.
        audioView.setDuration(audio.duration?.toLong() ?: 0)
        // Posts with an empty title use their content as the audio title.
        audioView.setTitle(if (data.title.isNotEmpty()) data.title else data.content)
        bindAudioListener(audioView, data, audio)

    }

    private fun bindAudioListener(audioView: VisibleAudioView, data: PostData, audio: PostData.Audio) {
        // Module id falls back to an empty string when there is no host.
        audioView.setAVListener(SearchPostAudioReportBehavior.AVPlayerReporter(data, host?.moduleId ?: "", tabName))
        val AVPlayerReporterV2 = AVPlayerReporterV2()
        AVPlayerReporterV2.setExtra(data)
        AVPlayerReporterV2.setSectionIndex(1)
        // Raw layoutPosition as of bind time; a later move does not update it until the next bind.
        AVPlayerReporterV2.setPosition(layoutPosition)
        AVPlayerReporterV2.setPlayer(audioView)
        audioView.setAVListener(AVPlayerReporterV2)

        val playCountListener = AVPlayCountReportListener()
        playCountListener.setMediaDuration(audio.duration?.toLong() ?: 0)
        playCountListener.setImmersiveVideo(true)
        playCountListener.setData(data)
        audioView.setVideoListener(playCountListener)

        val stateListener = AVStateChangedListener()
        stateListener.setId(data.postId)
        audioView.setVideoListener(stateListener)

        val actionListener = VideoUserActionListener()
        actionListener.setId(data.postId)
        audioView.setVideoListener(actionListener)
    }

}
