/*
 * Passes a tap on an audio post's play control to the shared click listener, first sending a
 * search click report when the business id is zero. Only the play callback of the simple
 * user-action listener is overridden.
 */
package com.tencent.dorlevel.view.builder

import com.tencent.dorlevel.av.listener.SimpleOnUserActionListener
import com.tencent.dorlevel.widget.visible.VisibleAudioView
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

class BindAudioPlayListener(private val view: VisibleAudioView, private val audio: PostData.Audio, private val data: PostData, private val containerSize: Int, private val businessId: Int, private val tabName: String, private val thirdId: String, private val listener: OnViewClickListener?, private val holder: LaputaViewHolder) : SimpleOnUserActionListener() {

    override fun onPlayClick() {
        // Only business id zero sends the report, and the event code it uses depends on whether
        // the post came from recommendations.
        if (businessId == 0) {
            BaseItemBuilder.reportClickAboutSearch(tabName, thirdId, if (data.isFromRecommend) "20362" else "20358", objType = data.reportObjType, retId = data.reportRetId, toUin = data.reportToUin)
        }
        listener?.onViewClick(view, data, holder.layoutPosition)
    }
}
