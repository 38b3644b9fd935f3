/*
 * Binds a feed post's first audio entry into an audio cover view and a duration label, and
 * attaches reporting listeners to that view. onBindData shows the view, resets it, then passes
 * cover, post id and source before bindAudioViewListener points the holder's reporters at the
 * current post. A visibility behavior joins the list lifecycle.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.item.viewholder

import android.view.View
import android.widget.TextView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.av.listener.report.AVPlayerReporter
import com.tencent.dorlevel.av.listener.report.AVPlayerReporterV2
import com.tencent.dorlevel.av.listener.report.AVUserActionReporter
import com.tencent.dorlevel.list.framework.behavior.IListLifecycleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.behavior.AudioItemVisibleBehavior
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.EpochAudioView
import com.tencent.dorlevel.navigation.recommend.RecommendNavigator
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.view.builder.AudioBinderHelper
import com.tencent.dorlevel.view.data.PostData

class PostAudioViewHolder(itemView: View) : BasePostViewHolder(itemView) {
    private val userReporter = AVUserActionReporter()
    private val countReporter = AVPlayCountReportListener()
    private val playerReporter = AVPlayerReporter()
    /**
     * Holds the post set on each bind, so a play click reports the most recently bound post, with
     * position 0 when no post is set.
     */
    private val alPlayReporter = object : VideoUserActionListener {
        var data: PostData? = null

        override fun onPlayClick() {
            RecommendNavigator.reportClick(data, data?.position ?: 0, 108)
        }
    }

    override fun onBindData(data: PostData?) {
        super.onBindData(data)
        // Null data stops after the base binding, and a post with no audio entry leaves the cover
        // view and the duration label untouched.
        if (data == null) return
        data.audioList.firstOrNull()?.let { media ->
            findView<EpochAudioView>(R.id.media_cover).apply {
                visibility = View.VISIBLE
                // Reset runs before the new cover and source are set, because the view is reused
                // across rows.
                onRecycle()
                // A missing cover URL becomes an empty string.
                setCover(media.coverUrl ?: "")
                setPostId(data.postId)
                setSource(media.audioUrl)
                AudioBinderHelper.bindAudio(this, data)
                bindAudioViewListener(this, data, media)
            }
            findView<TextView>(R.id.count).text = ConvertUtil.duration2StringBySec(media.duration)
        }
    }

    /**
     * The first three reporters live as long as the holder and have their fields overwritten on
     * each bind, so they report for the latest post; only AVPlayerReporterV2 is created anew per
     * bind.
     */
    private fun bindAudioViewListener(epochAudioView: EpochAudioView, data: PostData, media: PostData.Audio) {
        alPlayReporter.data = data
        epochAudioView.addOnUserActionListener(alPlayReporter)

        userReporter.reportData = data
        userReporter.type = 1
        userReporter.position = data.position
        epochAudioView.addOnUserActionListener(userReporter)

        countReporter.mediaDuration = media.duration
        countReporter.isImmersiveVideo = true
        countReporter.data = data
        epochAudioView.addOnStateChangedListener(countReporter)

        playerReporter.id = data.postId
        epochAudioView.addOnStateChangedListener(playerReporter)

        epochAudioView.addOnStateChangedListener(AVPlayerReporterV2().apply {
            id = data.postId
        })
    }

    override fun bindClick() {
        super.bindClick()
        bindViewClick(R.id.media_cover)
    }

    override fun onRegisterLifecycleBehavior(behaviors: MutableList<IListLifecycleBehavior>?) {
        super.onRegisterLifecycleBehavior(behaviors)
        // A null behaviors list adds nothing.
        behaviors?.add(AudioItemVisibleBehavior())
    }
}
