/*
 * Binds the first audio of a PostData into the holder's audio view, and hides that view when the
 * post has no audio. bindView adds the shared visibility behavior once per holder, then sizes and
 * fills the view. It then hands off to addSpecialLis and bindAudioListener, which attach the
 * click, play-count and player reporters that carry the post and its id. The height is computed
 * once per helper instance, so every view it binds gets the same height.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.av.listener.report.AVPlayerReporter
import com.tencent.dorlevel.av.listener.report.AVPlayerReporterV2
import com.tencent.dorlevel.av.listener.report.AVUserActionReporter
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior.AudioVisibleBehavior
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.widget.visible.VisibleAudioView
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener
import com.tencent.dorlevel.search.epoch.item.behavior.SearchPostAudioReportBehavior
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.view.getResources2
import com.tencent.dorlevel.view.builder.AudioBinderHelper
import com.tencent.dorlevel.view.data.PostData

class PostAudioBindHelper : BindHelper<PostData> {

    /**
     * One behavior instance is shared by every holder this helper binds.
     */
    private val visibleBehavior = AudioVisibleBehavior()
    private val offset = getResources2().getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2

    /**
     * A third of the screen width minus both side margins, truncated; for example a 1080 px screen
     * with a 30 px margin gives (1080 - 60) * 0.33 = 336.6, stored as 336.
     */
    private val height = ((ConvertUtil.screenWidth() - offset) * 0.33f).toInt()

    private var tabName = ""

    /**
     * A new reporter instance is created for every holder this helper binds, so each keeps its own
     * post id.
     */
    private var aVPlayerReporter = AVPlayerReporter()

    private var aVPlayerReporterV2 = AVPlayerReporterV2()

    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        // The contains check keeps a reused holder from getting the shared behavior added again on
        // each bind.
        holder.lifecycleBehaviors.run { if (!contains(visibleBehavior)) add(visibleBehavior) }
        // Only the first audio is shown; an empty list leaves the view hidden and skips every
        // listener below.
        val audio = data.audioList.firstOrNull()
        if (audio == null) {
            holder.findView<View>(R.id.post_audio_view).visibility = View.GONE
        } else {
            val visibleAudioView = holder.findView<VisibleAudioView>(R.id.post_audio_view)
            visibleAudioView.setForceShowFloatBall(true)
            visibleAudioView.layoutParams.height = height
            visibleAudioView.visibility = View.VISIBLE
            visibleAudioView.recycle()
            // A missing cover URL is passed as an empty string.
            visibleAudioView.setCover(audio.coverUrl ?: "")
            visibleAudioView.setPostId(data.postId)
            visibleAudioView.setSource(audio.audioUrl)
            AudioBinderHelper.bindAudio(visibleAudioView, data)
            visibleAudioView.setDuration(audio.duration)
            // Falls back to the subtitle when the title is empty.
            visibleAudioView.setTitle(if (data.title.isNotEmpty()) data.title else data.subtitle)
            addSpecialLis(data, visibleAudioView)
            // The holder's current layout position becomes the position the user-action reporter
            // sends.
            bindAudioListener(visibleAudioView, holder.layoutPosition, data, audio)
        }
    }


    /**
     * Every call adds four more listeners to the view; none are removed here.
     */
    private fun bindAudioListener(audioView: VisibleAudioView, position: Int, data: PostData, audio: PostData.Audio) {

        val avUserActionReporter = AVUserActionReporter()
        avUserActionReporter.reportData = data
        avUserActionReporter.type = 1
        avUserActionReporter.position = position
        avUserActionReporter.avPlayer = audioView.playerView
        audioView.addOnUserActionListener(avUserActionReporter)

        val mp3CountListener = AVPlayCountReportListener()
        mp3CountListener.mediaDuration = audio.duration
        mp3CountListener.isImmersiveVideo = true
        mp3CountListener.data = data
        audioView.addOnStateChangedListener(mp3CountListener)

        // The field is overwritten on each bind, so it only references the reporter from the most
        // recent bind.
        aVPlayerReporter = AVPlayerReporter()
        aVPlayerReporter.id = data.postId
        audioView.addOnStateChangedListener(aVPlayerReporter)

        aVPlayerReporterV2 = AVPlayerReporterV2()
        aVPlayerReporterV2.id = data.postId
        audioView.addOnStateChangedListener(aVPlayerReporterV2)

    }

    private fun addSpecialLis(data: PostData, audioView: VisibleAudioView) {
        audioView.addOnUserActionListener(object : VideoUserActionListener {
            override fun onPlayClick() {
                RecommendNavigator.reportClick(data, data.position, 108)
            }
        })
        // The search audio-play listener is added only when dataFrom is 0; other posts get just
        // the click reporter above.
        if(data.dataFrom == 0) {
            audioView.addOnUserActionListener(SearchPostAudioReportBehavior.AudioPlayListener(data, tabName, ""))
        }
    }
}
