package com.tencent.nijigen.navigation.feeds.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.nijigen.R
import com.tencent.nijigen.av.listener.VideoUserActionListener
import com.tencent.dorlevel.av.listener.report.AVPlayerReporter
import com.tencent.dorlevel.av.listener.report.AVPlayerReporterV2
import com.tencent.dorlevel.av.listener.report.AVUserActionReporter
import com.tencent.nijigen.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.behavior.AudioItemVisibleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.EpochAudioView
import com.tencent.nijigen.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener
import com.tencent.nijigen.utils.ConvertUtil
import com.tencent.nijigen.view.builder.AudioBinderHelper
import com.tencent.nijigen.view.data.PostData

/**
 * Reporters live as long as the holder and are re-pointed at each newly bound post.
 */
class PostAudioViewHolder(itemView: View) : BasePostViewHolder(itemView) {
    private val userReporter = AVUserActionReporter()
    private val countReporter = AVPlayCountReportListener()
    private val playerReporter = AVPlayerReporter()
    private val alPlayReporter = object : VideoUserActionListener {
        var data: PostData? = null

        override fun onPlayClick() {
            RecommendNavigator.reportClick(data, data?.position ?: 0, 108)
        }
    }

    override fun onBindData(data: PostData?) {
        super.onBindData(data)
        if (data == null) return
        // Only the first audio is shown; with no audios the cover view and count keep whatever
        // they showed before.
        data.audios?.firstOrNull()?.let { media ->
            find<EpochAudioView>(R.id.media_cover).apply {
                visibility = View.VISIBLE
                // Release comes before the new cover and source are set, because the view may
                // still hold the previous item's audio.
                release()
                setCover(media.cover ?: "")
                setPostId(data.postId)
                setSource(media.url)
                AudioBinderHelper.bindAudio(this, data)
                bindAudioViewListener(this, data, media)
            }
            // A missing duration is shown as zero.
            find<TextView>(R.id.count).text = ConvertUtil.duration2StringBySec(media.duration ?: 0L)
        }
    }

    private fun bindAudioViewListener(epochAudioView: EpochAudioView, data: PostData, media: PostData.Audio) {
        // The same listener instance is reused on every bind; only its data changes, so clicks
        // report the latest post.
        alPlayReporter.data = data
        epochAudioView.addOnUserActionListener(alPlayReporter)

        userReporter.setData(data)
        userReporter.setReportType(1)
        userReporter.setPosition(data.position)
        epochAudioView.addOnUserActionListener(userReporter)

        countReporter.setMediaDuration(media.duration ?: 0L)
        countReporter.setImmersiveVideo(true)
        countReporter.onDataLoaded(data)
        epochAudioView.addOnStateChangedListener(countReporter)

        playerReporter.setId(data.postId)
        epochAudioView.addOnStateChangedListener(playerReporter)

        // Unlike the field reporters, this one is built anew on every bind.
        epochAudioView.addOnStateChangedListener(AVPlayerReporterV2().apply {
            setId(data.postId)
        })
    }

    override fun bindClick() {
        super.bindClick()
        bindClickView(R.id.media_cover)
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        behaviors?.add(AudioItemVisibleBehavior())
    }
}
