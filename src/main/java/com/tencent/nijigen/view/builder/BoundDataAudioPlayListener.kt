package com.tencent.nijigen.view.builder

import com.tencent.nijigen.av.listener.SimpleOnUserActionListener
import com.tencent.nijigen.navigation.profile.data.ProfileDynamicItemData
import com.tencent.nijigen.navigation.visible.VisibleAudioView
import com.tencent.nijigen.view.OnViewClickListener
import com.tencent.nijigen.view.data.PostData
import com.tencent.nijigen.widget.LaputaViewHolder

class BoundDataAudioPlayListener(private val audioView: VisibleAudioView, private val audio: PostData.Audio,
                                 private val data: ProfileDynamicItemData, private val containerSize: Int,
                                 private val holder: LaputaViewHolder,
                                 private val listener: OnViewClickListener?) : SimpleOnUserActionListener() {
    /**
     * Only the play action is forwarded. The listener receives the audio view with the holder
     * position read at click time.
     */
    override fun onPlayClick() {
        listener?.onViewClick(audioView, data, holder.layoutPosition)
    }
}
