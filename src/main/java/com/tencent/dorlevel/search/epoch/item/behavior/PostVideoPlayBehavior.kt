package com.tencent.dorlevel.search.epoch.item.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.video.BoodoVideoView
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.view.data.PostData

/** The auto-playing video row's play: its video starts when the row is exposed and stops when it is dismissed. */
class PostVideoPlayBehavior : BaseFeedBehavior<PostData>() {

    override fun onExposure(list: RecyclerView?, viewHolder: RecyclerView.ViewHolder?) {
        findView<BoodoVideoView>(R.id.post_video_view, viewHolder)?.start()
    }

    override fun onDismiss(viewHolder: RecyclerView.ViewHolder?, isScrolled: Boolean) {
        findView<BoodoVideoView>(R.id.post_video_view, viewHolder)?.stop()
    }
}
