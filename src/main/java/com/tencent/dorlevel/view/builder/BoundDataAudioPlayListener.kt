/*
 * Forwards a play click on an audio view to the shared click listener, together with the bound
 * item data; if no listener was supplied, the click is dropped.
 */
package com.tencent.dorlevel.view.builder

import com.tencent.dorlevel.av.listener.SimpleOnUserActionListener
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.widget.visible.VisibleAudioView
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class BoundDataAudioPlayListener(private val audioView: VisibleAudioView, private val audio: PostData.Audio,
                                 private val data: ProfileDynamicItemData, private val containerSize: Int,
                                 private val holder: LaputaViewHolder,
                                 private val listener: OnViewClickListener?) : SimpleOnUserActionListener() {
    override fun onPlayClick() {
        // The position is read at click time rather than captured at bind time, so it reflects
        // where the holder sits after later list changes.
        listener?.onViewClick(audioView, data, holder.layoutPosition)
    }
}
