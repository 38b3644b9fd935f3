/*
 * Builds a feed item that shows a post's first audio clip in a view whose height is a fixed
 * fraction of the usable screen width. initView sets that height once per item view, while
 * bindContainer runs on every bind. On each bind it either hides the audio view when the post has
 * no audio, or resets and fills it with cover, source, ids and title. It then attaches listeners
 * for click handling, search click reporting, user-action reporting and play reporting, and
 * registers the view with the holder's visibility components.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import com.tencent.dorlevel.R
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener
import com.tencent.dorlevel.av.listener.SimpleOnUserActionListener
import com.tencent.dorlevel.av.listener.report.AVPlayerReporter
import com.tencent.dorlevel.av.listener.AVUserActionReporter
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.extensions.resources
import com.tencent.dorlevel.view.BaseVisibleAdapter
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.visible.VisibleAudioView

class PostAudioTypeItemBuilder : BasePostItemBuilder<PostData>() {

    /**
     * Side margin counted twice, once for each side of the item.
     */
    private val offset: Int = resources.getDimensionPixelSize(R.dimen.base_feeds_side_margin) * 2
    /**
     * Worked example: on a 1080 px screen with a 48 px margin, offset is 96, so the height is 0.33
     * × 984 = 324.72, truncated by toInt to 324.
     */
    private val viewHeight: Int = (scale * (ConvertUtil.screenWidth() - offset)).toInt()

    override fun getContentLayoutId(): Int = R.layout.post_audio_item

    override fun initView(itemView: View) {
        super.initView(itemView)

        itemView.findViewById<View>(R.id.post_audio_view).run {
            layoutParams.height = viewHeight
            // Assigning the modified params back through the setter makes the view apply the new
            // height; changing the field alone may not trigger a layout.
            layoutParams = layoutParams
        }
    }

    override fun bindContainer(
        context: Context,
        holder: LaputaViewHolder,
        data: PostData,
        mOnViewClickListener: OnViewClickListener?,
        mRVScrollListen: RecyclerView.OnScrollListener?,
        businessId: Int,
        tabName: String,
        thirdId: String,
        itemStyle: ItemStyle?
    ) {

        // Only the first audio entry is shown, and an empty list yields null.
        val audio = data.audioList.firstOrNull()

        when (audio) {
            null -> {
                // Holders are reused, so a previously visible audio view must be hidden
                // explicitly.
                holder.findView<View>(R.id.post_audio_view).visibility = View.GONE
            }
            else -> {
                val audioView = holder.findView<VisibleAudioView>(R.id.post_audio_view).apply {
                    visibility = View.VISIBLE
                    // recycle runs before the setters, so whatever it clears cannot wipe the
                    // values set below.
                    this.recycle()
                    setCover(audio.coverUrl ?: "")
                    setPostId(data.postId)
                    setSource(audio.audioUrl)
                    setExtraInfo("detailUrl", data.detailURL)
                    setExtraInfo("pageId", data.page_Id)
                    setExtraInfo("subPageId", "1")
                    setExtraInfo("uin", data.postAuthor.uin.toString())
                    setDuration(audio.duration ?: 0)
                    // An empty title falls back to the post content.
                    setTitle(if (data.postTitle.isNotEmpty()) data.postTitle else data.postContent)
                }

                audioView.addOnUserActionListener(object : SimpleOnUserActionListener() {
                    override fun onPlayClick() {
                        // 自由搜索上报点击事件
                        if (0 == businessId) {
                            // Search click reporting only happens when businessId is 0, and
                            // recommended posts use the other type code.
                            var type = "20358"
                            if (data.isFromRecommend()) {
                                type = "20362"
                            }

                            reportClickAboutSearch(tabName, thirdId, type, objType = data.reportObjType,
                                    retId = data.reportRetId, toUin = data.reportToUin)
                        }

                        // The outer click listener is notified on every play click, whatever the
                        // businessId.
                        mOnViewClickListener?.onViewClick(audioView, data, holder.layoutPosition)
                    }
                })

                (holder as? BaseVisibleAdapter.LaputaVisibleVIewHolder)?.container?.bindChild(audioView)
                holder.visibilityAwareComponent?.bindChild(audioView)

                val avUserActionReporter = AVUserActionReporter()
                avUserActionReporter.reportData = data
                avUserActionReporter.type = 1
                avUserActionReporter.position = holder.layoutPosition
                audioView.addOnUserActionListener(avUserActionReporter)

                // 播放行为上报
                audioView.addOnAudioStateChangedListener(AVPlayCountReportListener().apply {
                    // A missing duration is reported as 0.
                    mediaDuration = audio.duration ?: 0
                    isNeedReportDuration = true
                    this.data = data
                })

                audioView.addOnAudioStateChangedListener(AVPlayerReporter().apply {
                    id = data.postId
                })
            }
        }
    }

    companion object {
        /**
         * Height-to-width ratio of the audio view.
         */
        const val scale = 0.33f
    }
}
