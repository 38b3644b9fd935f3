/*
 * Binds the first video of a post to a feed item's video view so it can autoplay. bindView finds
 * the view and calls setAutoPlayData, which sets the source, display info, mute state, state
 * listeners, reporter, thumbnail styling and business handler. The global mute flag in
 * AccountHelper is the shared state: user mute toggles write it, and the state listeners read it
 * back when the player prepares, starts or resumes. UserActionListener reports watched duration
 * for the post.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.helper

import com.facebook.drawee.generic.RoundingParams
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.business.ugc.OnVideoUIListener
import com.tencent.dorlevel.av.business.ugc.UgcVideoBusiness
import com.tencent.dorlevel.av.listener.VideoStateChangedListener
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.av.player.ExtraReportData
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.feeds.BaseFeedViewHolder
import com.tencent.dorlevel.list.framework.logic.ListWriteBackData
import com.tencent.dorlevel.list.plugins.AccountHelper
import com.tencent.dorlevel.navigation.feeds.epoch.item.view.Dimen
import com.tencent.dorlevel.navigation.feeds.epoch.singlerow.viewholder.post.AutoPlayReporter
import com.tencent.dorlevel.report.duration.FeedDuration
import com.tencent.dorlevel.report.duration.FeedsDurationReporter
import com.tencent.dorlevel.utils.extensions.toMilliSeconds
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.view.helper.PlaceHolderHelper

open class PostVideoAutoPlayBindHelper : BindHelper<PostData> {

    /**
     * These lifecycle overrides only forward to the BindHelper defaults; subclasses may override
     * them again.
     */
    override fun getBindClickViewIds() = super.getBindClickViewIds()

    override fun onRecycled(holder: BaseFeedViewHolder<out PostData>) = super.onRecycled(holder)

    override fun onViewHolderDismiss(holder: BaseFeedViewHolder<out PostData>, dismiss: Boolean) =
            super.onViewHolderDismiss(holder, dismiss)

    override fun onDataWriteBack(data: ListWriteBackData, holder: BaseFeedViewHolder<out PostData>) =
            super.onDataWriteBack(data, holder)

    override fun bindView(data: PostData, holder: BaseFeedViewHolder<out PostData>) {
        // The holder's layout must contain post_video_view. The anonymous listener writes user
        // mute toggles to AccountHelper, where the state listeners below read them.
        setAutoPlayData(holder.findView(R.id.post_video_view), data,
                object : UserActionListener(data) {
                    override fun onMuteChanged(isMute: Boolean) {
                        AccountHelper.setMute(isMute)
                    }
                }, null)
    }

    /**
     * Only the first video of the post is bound. If the post has no videos, firstOrNull yields
     * null and nothing is configured.
     */
    fun setAutoPlayData(videoView: BoodoVideoView, data: PostData, videoUserActionListener: VideoUserActionListener, videoUIListener: OnVideoUIListener?) {
        data.videos.firstOrNull()?.apply {
            videoView.setExtraReportData(ExtraReportData(1))
            // player 2 plays a video id, the other players the video url
            videoView.setSource(if (player == 2) fileId else videoUrl)
            videoView.setPlayerType(player)
            // duration is scaled by 1000, so a value of 15 is passed as 15000.
            videoView.setDisplayInfo(videoUrl, duration * 1000, size, "", null, videoWidth, videoHeight, false)
            videoView.isMute = AccountHelper.isMute()
            // keep the player's output mute state in sync with the global setting
            videoView.addVideoStateChangeListener(object : VideoStateChangedListener {
                // Pauses the player as soon as a pre-roll ad is prepared.
                override fun onPreAdPrepared() {
                    super.onPreAdPrepared()
                    videoView.getPlayer()?.pause(false)
                }

                override fun onPrepared() {
                    super.onPrepared()
                    videoView.getPlayer()?.setOutputMute(AccountHelper.isMute())
                }

                override fun onResume(position: Int, fromUser: Boolean) {
                    super.onResume(position, fromUser)
                    videoView.getPlayer()?.setOutputMute(AccountHelper.isMute())
                }

                override fun onStart() {
                    super.onStart()
                    videoView.getPlayer()?.setOutputMute(AccountHelper.isMute())
                }
            })
            // The reporter gets the post and listens to the same video state events as the mute
            // listener above.
            AutoPlayReporter().apply {
                postData = data
                videoView.addVideoStateChangeListener(this)
            }
            videoView.addVideoUserActionListener(videoUserActionListener)
            // Sets a loading placeholder on the thumbnail and rounds its corners by Dimen.dip4.
            videoView.controller.thumbnail.hierarchy.setPlaceholderImage(PlaceHolderHelper.getPlaceHolder(R.drawable.native_img_loading_l))
            videoView.controller.thumbnail.hierarchy.roundingParams = RoundingParams.fromCornersRadius(Dimen.dip4.toFloat())
            // If the view has no UgcVideoBusiness handler, the post info and UI listener are not
            // set. A null videoUIListener also leaves that handler's UI listener unset.
            videoView.getBusinessHandler(UgcVideoBusiness::class.java)?.also {
                it.setUgcVideoInfo(data)
                videoUIListener?.apply { it.setOnVideoUIListener(this) }
            }
        }
    }

    /**
     * The class is open, so bindView's anonymous subclass can add onMuteChanged and still keep
     * duration reporting.
     */
    open class UserActionListener(private val postData: PostData) : VideoUserActionListener {

        override fun onTraceDuration(startTs: Int, duration: Int, totalDuration: Int) {
            // Converts startTs and duration with toMilliSeconds, then reports them with the post's
            // id and type.
            FeedsDurationReporter.reportFeedsDuration(FeedDuration(postData.postId,
                    postData.type, startTs.toMilliSeconds(), duration.toMilliSeconds()))
        }
    }
}
