/*
 * Builds and binds audio-post items for the waterfall feed. getItemView inflates the item layout
 * and puts a VisibleAudioView, wrapping a WaterfallAudioView, into the audio container.
 * boundDataToItem later looks that view up again by R.id.audio_view, so the id set here and the
 * lookup must match. Binding resets the player, loads the post's first audio, and attaches
 * reporting and click listeners. A touch listener stores the raw touch point in a shared array,
 * and the long-click listener forwards that point.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.audio.BaseFeedAudioView
import com.tencent.dorlevel.av.audio.WaterfallAudioView
import com.tencent.dorlevel.av.listener.VideoUserActionListener
import com.tencent.dorlevel.report.duration.AVPlayCountReportListener
import com.tencent.dorlevel.view.ItemStyle
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder
import com.tencent.dorlevel.widget.visible.VisibleAudioView

class WaterfallAudioItemBuilder : WaterfallBaseItemBuilder() {
    /**
     * Raw screen X and Y of the latest touch on any bound play area. One array is shared by every
     * item this builder binds, and it is passed by reference to onViewLongClick.
     */
    private var mLastTouchDownXY = IntArray(2)

    override fun getItemView(context: Context, parent: ViewGroup) : View {
        val itemView = LayoutInflater.from(context)
                .inflate(R.layout.item_waterfall_audio, parent, false)
        val audioView = VisibleAudioView(WaterfallAudioView(context), context)
        // boundDataToItem finds the player through this id.
        audioView.id = R.id.audio_view
        audioView.setForceShowFloatBall(true)
        val container: FrameLayout = itemView.findViewById(R.id.audio_container)
        container.addView(audioView)
        return itemView
    }

    override fun boundDataToItem(context: Context, holder: LaputaViewHolder, data: PostData,
            mOnViewClickListener: OnViewClickListener?, mRVScrollListen: RecyclerView.OnScrollListener?, businessId: Int, tabName:String, third_id: String, itemStyle: ItemStyle?) {
        // Common fields are bound by the parent before the audio-specific work.
        super.boundDataToItem(context, holder, data, mOnViewClickListener, mRVScrollListen, businessId, tabName, third_id, itemStyle)
        // 4: audio post
        if (data.type == 4) {
            val audioView = holder.findView<VisibleAudioView>(R.id.audio_view)
            // Recycled holders still carry the previous post's player state, so it is reset before
            // the new data is loaded.
            audioView.release()
            // Only the first audio is used. With an empty list the player stays released with no
            // source, but listeners and the title are still bound.
            val audioData = data.audioList.firstOrNull()
            if (audioData != null) {
                (audioView.playerView as? WaterfallAudioView)?.setListenCount(data.listenCount)
                audioData.coverUrl?.let {
                    audioView.setCover(it)
                }
                audioView.setPostId(data.postId)
                audioView.setSource(audioData.audioUrl)
                // A missing duration becomes 0.
                audioView.setDuration(audioData.duration ?: 0)

                audioView.setExtraInfo("detailUrl", data.detailUrl)
                audioView.setExtraInfo("pageId", data.page_Id)
                audioView.setExtraInfo("subPageId", "1")
                audioView.setExtraInfo("uin", data.postAuthor.uin.toString())
            }

            holder.visibilityAwareComponent?.bindChild(audioView)

            val report = AVPlayCountReportListener()
            // Without audio the reported duration is 0L.
            report.mediaDuration = audioData?.duration ?: 0L
            report.isImmersiveVideo = true
            report.data = data
            audioView.addOnStateChangedListener(report)
            audioView.addOnUserActionListener(PlaybackListener(audioView, this, data, holder, mOnViewClickListener))
            (audioView.playerView as? BaseFeedAudioView)?.playInvokerView?.setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                    // A null event records 0, 0. Returning false leaves the event unconsumed, so
                    // click and long-click handling still see it.
                    mLastTouchDownXY[0] = event?.rawX?.toInt() ?: 0
                    mLastTouchDownXY[1] = event?.rawY?.toInt() ?: 0
                    return false
                }
            })
            (audioView.playerView as? BaseFeedAudioView)?.playInvokerView?.setOnLongClickListener(LongClickListener(audioView, this, data, holder, mOnViewClickListener))
            val titleView = holder.findView<TextView>(R.id.post_title)
            // A blank title, whether empty or only whitespace, falls back to the subtitle.
            titleView.text = if(data.title.isBlank()) data.subtitle else data.title
        }
    }

    class PlaybackListener(private val audioView: VisibleAudioView, private val builder:WaterfallAudioItemBuilder, private val data: PostData, private val holder: LaputaViewHolder, private val listener: OnViewClickListener?): VideoUserActionListener {
        override fun onPlayClick() {
            // layoutPosition is read when the click happens, so it reflects the item's current
            // position rather than its position at bind time.
            listener?.onViewClick(audioView, data, holder.layoutPosition)
        }
    }

    class LongClickListener(private val audioView: VisibleAudioView, private val builder:WaterfallAudioItemBuilder, private val data: PostData, private val holder: LaputaViewHolder, private val listener: OnViewClickListener?): View.OnLongClickListener {
        override fun onLongClick(p0: View?): Boolean {
            listener?.onViewLongClick(audioView, data, holder.layoutPosition, builder.mLastTouchDownXY)
            // Returning true consumes the long click.
            return true
        }

    }
}
