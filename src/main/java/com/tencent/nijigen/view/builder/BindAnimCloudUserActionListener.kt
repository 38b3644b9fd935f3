package com.tencent.nijigen.view.builder

import android.content.Context
import android.widget.TextView

import com.tencent.nijigen.av.listener.SimpleOnUserActionListener
import com.tencent.nijigen.navigation.visible.VisibleBoodoVideoView
import com.tencent.nijigen.view.OnViewClickListener
import com.tencent.nijigen.view.data.ComicFeedItemData
import com.tencent.nijigen.widget.LaputaViewHolder

/**
 * Forwards play taps on a cloud-URL video to the feed listener, with the holder's layout position
 * read at tap time.
 */
class BindAnimCloudUserActionListener(val videoView: VisibleBoodoVideoView, val data: ComicFeedItemData, val containerSize: Int, val context: Context, val listener: OnViewClickListener?, val holder: LaputaViewHolder, val duration: TextView) : SimpleOnUserActionListener() {
    override fun onPlayClick() {
        listener?.onViewClick(videoView, data, holder.layoutPosition)
    }

}
