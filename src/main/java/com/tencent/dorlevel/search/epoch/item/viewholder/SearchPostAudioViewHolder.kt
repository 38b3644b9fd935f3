/*
 * Shows a search-result post's first audio clip in the item's audio view and attaches listeners
 * that report playback. bindContainer picks the clip or hides the view. bindAudioView resets and
 * fills the view. bindAudioListener then hangs user-action and state listeners on it, so the
 * listeners are added only after the source is set.
 */
package com.tencent.dorlevel.search.epoch.item.viewholder

import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.listener.report.AVPlayerReporter
import com.tencent.dorlevel.av.listener.report.AVPlayerReporterV2
import com.tencent.dorlevel.av.listener.report.AVUserActionReporter
import com.tencent.dorlevel.av.player.ExtraReportData
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.widget.visible.VisibleAudioView
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener
import com.tencent.dorlevel.search.epoch.SearchChannel
import com.tencent.dorlevel.search.epoch.item.behavior.SearchPostAudioReportBehavior
import com.tencent.dorlevel.search.epoch.item.behavior.SearchReportBehavior
import com.tencent.dorlevel.view.builder.AudioBinderHelper
import com.tencent.dorlevel.view.data.PostData

class SearchPostAudioViewHolder(itemView: View) : SearchPostViewHolder(itemView) {
    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        // The two search report behaviors are added after whatever the superclass registers, and
        // only when the list is non-null.
        behaviors?.add(SearchPostAudioReportBehavior())
        behaviors?.add(SearchReportBehavior<PostData>())
    }

    override fun bindContainer(data: PostData) {
        // Only the first clip is used; an empty audio list gives null here.
        val audio = data.audioList.firstOrNull()
        if (audio == null) {
            // With no clip the view is set to GONE, since a recycled holder may have left it
            // visible.
            itemView.findViewById<View>(R.id.post_audio_view).visibility = View.GONE
        } else {
            bindAudioView(audio, data)
        }
    }

    private fun bindAudioView(audio: PostData.Audio, data: PostData) {
        val audioView = itemView.findViewById<VisibleAudioView>(R.id.post_audio_view)
        audioView.visibility = View.VISIBLE
        // recycle() runs before the new cover, post id and source are set on the view.
        audioView.recycle()
        // A null cover URL becomes an empty string.
        audioView.setCover(audio.coverUrl ?: "")
        audioView.setPostId(data.postId)
        audioView.setSource(audio.audioUrl)
        audioView.playerView.setExtraReportData(ExtraReportData(1))
        AudioBinderHelper.bindAudio(audioView, data)
        audioView.setDuration(audio.duration)
        // An empty title falls back to the post's content.
        audioView.setTitle(if (data.title.isNotEmpty()) data.title else data.content)
        bindAudioListener(audioView, data, audio)

    }

    private fun bindAudioListener(audioView: VisibleAudioView, data: PostData, audio: PostData.Audio) {
        // The search play report, sent with the search tab's name and the word searched for.
        audioView.addOnUserActionListener(SearchPostAudioReportBehavior.AudioPlayListener(data,
                (host?.settings as? SearchChannel)?.getChannelName() ?: "", getSearchWord()))
        // This reporter carries the post, a fixed type of 1, the holder's layout position and the
        // audio view's player.
        val avUserActionReporter = AVUserActionReporter()
        avUserActionReporter.reportData = data
        avUserActionReporter.type = 1
        // layoutPosition is read once, at bind time.
        avUserActionReporter.position = layoutPosition
        avUserActionReporter.avPlayer = audioView.playerView
        audioView.addOnUserActionListener(avUserActionReporter)

        // The play-count listener is given this clip's own duration.
        val playCountListener = AVPlayCountReportListener()
        playCountListener.mediaDuration = audio.duration
        playCountListener.isImmersiveVideo = true
        playCountListener.data = data
        audioView.addOnStateChangedListener(playCountListener)

        // The two state reporters below are both keyed by the post id.
        val stateListener = AVPlayerReporter()
        stateListener.id = data.postId
        audioView.addOnStateChangedListener(stateListener)

        val reporterV2 = AVPlayerReporterV2()
        reporterV2.id = data.postId
        audioView.addOnStateChangedListener(reporterV2)
    }

}
