/*
 * Feed behavior that tells the post's audio view when its item is exposed and when it is
 * dismissed, so the view can follow its own visibility.
 */
package com.tencent.dorlevel.navigation.feeds.epoch.singlerow.behavior

import androidx.recyclerview.widget.RecyclerView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.widget.visible.VisibleAudioView
import com.tencent.dorlevel.view.data.PostData

class AudioVisibleBehavior : BaseFeedBehavior<PostData>() {

    override fun onExposure(list: RecyclerView?, viewHolder: RecyclerView.ViewHolder?) {
        (findView(R.id.post_audio_view, viewHolder) as VisibleAudioView?)?.run {
            onVisible()
        }
    }

    //是否滑动
    override fun onDismiss(viewHolder: RecyclerView.ViewHolder, isScrolled: Boolean) {
        (findView(R.id.post_audio_view, viewHolder) as VisibleAudioView?)?.run {
            onUnVisible()
        }
    }
}
