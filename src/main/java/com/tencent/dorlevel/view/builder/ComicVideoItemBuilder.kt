/*
 * Builds a feed item that plays a comic video inline. initView sizes the video container once from
 * screen width, and bindContainer fills the player for one ComicFeedItemData. During binding the
 * code picks a cloud URL or a vid along with a matching player type, then attaches listeners for
 * clicks, state sync, reporting and play counts. A duration label is hidden while playback runs
 * and shown again when it stops, and the view joins visibility tracking only if the holder
 * supports it.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.data.VideoReportData
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener
import com.tencent.dorlevel.av.listener.AVUserActionReporter
import com.tencent.dorlevel.av.listener.PlayerReporter
import com.tencent.dorlevel.av.listener.SimpleOnUserActionListener
import com.tencent.dorlevel.av.listener.SimpleVideoStateChangeListener
import com.tencent.dorlevel.av.listener.SyncStateListener
import com.tencent.dorlevel.av.listener.report.VideoWangkaReportListener
import com.tencent.dorlevel.navigation.visible.VisibleBoodoVideoView
import com.tencent.dorlevel.widget.visible.VisibleComponent
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.utils.extensions.getResources
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class ComicVideoItemBuilder : BaseComicItemBuilder() {

    /**
     * Side margin counted twice, once for the left and once for the right, then taken off the
     * screen width.
     */
    private val offset: Int =
        getResources().getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2

    /**
     * Worked once per builder into a 16:9 height; with a 1080 px screen and a 60 px offset, (1020
     * * 0.5625).toInt() gives 573 px.
     */
    private val viewHeight =
        ((ConvertUtil.screenWidth() - offset) * scale).toInt()

    override fun bindContainer(context: Context, holder: LaputaViewHolder,
        data: ComicFeedItemData, listener: OnViewClickListener?,
        scrollListener: RecyclerView.OnScrollListener?, businessId: Int,
        tabName: String, thirdId: String, style: ItemStyle?) {
        holder.apply {
            // Shown before playback starts; the state listener below hides it and shows it again.
            val videoDuration = findView(R.id.audio_video_duration) as TextView
            videoDuration.visibility = View.VISIBLE
            videoDuration.text = ConvertUtil.duration2StringBySec(data.duration)

            var url: String? = null
            var playerType = 1
            // isOrigin of 1 picks the cloud URL with player type 1, and any other value picks the
            // vid with type 2. A null choice reaches the player as an empty string.
            if (data.isOrigin == 1) {
                url = data.cloudUrl
                LogUtil.d(TAG, "cloudUrl is $url")
            } else {
                url = data.vid
                LogUtil.d(TAG, "vid is $url")
                playerType = 2
            }
            val videoView = findView(R.id.videoView) as VisibleBoodoVideoView
            videoView.apply {
                setThumbnail(data.snapshotImg)
                setSource(url ?: "")
                setPlayerType(playerType)
                setCornerColor("#FFFFFFFF")
                setCornerRadius(ConvertUtil.dp2px(coverConner, context).toString())
                addOnUserActionListener(object : SimpleOnUserActionListener() {
                    override fun onPlayClick() {
                        // layoutPosition is read when the click happens, so it reflects the item's
                        // position at that moment, not at bind time.
                        listener?.onViewClick(videoView, data, holder.layoutPosition)
                    }
                })
                postId = data.id
            }
            (holder as? BaseVisibleAdapter.LaputaVisibleVIewHolder)?.container?.apply {
                bindChild(videoView as VisibleComponent)
            }

            videoView.apply {
                addOnVideoStateChangeListener(SyncStateListener().apply {
                    id = data.id ?: ""
                    source = url ?: ""
                    type = 3
                })
                addOnUserActionListener(AVUserActionReporter().apply {
                    reportData = data
                    type = 2
                    position = holder.layoutPosition
                })
                addOnVideoStateChangeListener(object : SimpleVideoStateChangeListener() {
                    override fun onStart() {
                        videoDuration.visibility = View.GONE
                    }

                    override fun onPreAdStart() {
                        videoDuration.visibility = View.GONE
                    }

                    override fun onResume(position: Int, fromUser: Boolean) {
                        videoDuration.visibility = View.GONE
                    }

                    // Only pauses not caused by the user bring the label back; after a user pause
                    // it stays hidden.
                    override fun onPause(position: Int, fromUser: Boolean) {
                        if (!fromUser) videoDuration.visibility = View.VISIBLE
                    }

                    override fun onStop() {
                        videoDuration.visibility = View.VISIBLE
                    }
                })

                // wangka report
                val videoData: VideoReportData = VideoReportData()
                videoData.dataFrom = "101"
                videoData.postId = data.id
                // Carries whichever of the cloud URL or vid was chosen above, so the report
                // matches the source the player was given.
                videoData.vid = url ?: ""
                videoData.cid = data.contentId ?: ""
                playerType = 1
                videoData.itemState = data.itemState

                addOnWangkaActionListener(VideoWangkaReportListener(videoData))
                addOnVideoStateChangeListener(AVPlayCountReportListener().apply {
                    this.data = data
                })

                // statistic
                addOnVideoStateChangeListener(PlayerReporter().apply {
                    id = data.id
                })

                // The play-center icon can be null, and the apply only runs when it exists.
                // INVISIBLE hides it while keeping its layout space.
                val videoPlayIcon = videoView.playerView.controller.playCenter
                videoPlayIcon?.apply {
                    visibility = if (data.showVideoPlayBtn) View.VISIBLE else View.INVISIBLE
                }
            }

            listener?.onViewShown(data.id, adapterPosition, 2, data)
        }
    }

    override fun getContentLayoutId(): Int {
        return R.layout.comic_video_item
    }

    /**
     * Reassigning layoutParams after changing the height makes the view request a layout with the
     * new value.
     */
    override fun initView(itemView: View) {
        itemView.findViewById<View>(R.id.video_container).apply {
            layoutParams.height = viewHeight
            layoutParams = layoutParams
        }
    }

    companion object {
        /**
         * Integer 9 divided by float 16 gives 0.5625, the 16:9 height-to-width ratio used for
         * viewHeight.
         */
        const val scale = 9 / 16f
        const val coverConner = 4f
        const val TAG = "ComicVideoItemBuilder"
    }
}
