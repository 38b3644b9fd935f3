/*
 * Turns a play-button click on a cloud-URL feed video into an OnViewClickListener callback,
 * passing the video view, the item data and the holder's layout position read at click time. With
 * a null listener the click is dropped.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.widget.TextView

import com.tencent.dorlevel.av.listener.SimpleOnUserActionListener
import com.tencent.dorlevel.navigation.visible.VisibleBoodoVideoView
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.ComicFeedItemData
import com.tencent.dorlevel.widget.LaputaViewHolder

class BindAnimCloudUserActionListener(val videoView: VisibleBoodoVideoView, val data: ComicFeedItemData, val containerSize: Int, val context: Context, val listener: OnViewClickListener?, val holder: LaputaViewHolder, val duration: TextView) : SimpleOnUserActionListener() {
    override fun onPlayClick() {
        listener?.onViewClick(videoView, data, holder.layoutPosition)
    }

}
