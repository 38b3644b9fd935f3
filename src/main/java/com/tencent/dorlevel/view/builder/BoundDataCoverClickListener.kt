/*
 * Handles a tap on a video item's cover by opening the immersive video screen from the current top
 * activity. It then notifies the optional listener and reports the open. Only the cover image,
 * item data, page id, listener and holder are read on click.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View
import android.widget.FrameLayout

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.navigation.profile.data.ProfileDynamicItemData
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

import kotlin.jvm.internal.Ref

/**
 * Everything is fixed when the item is bound, except the holder's positions, which are read when
 * the tap happens.
 */
class BoundDataCoverClickListener(private val coverImage: SimpleDraweeView, private val coverContainer: FrameLayout,
                                  private val builder: ProfileDynamicBuilder, private val layoutHeight: Ref.IntRef,
                                  private val isVerticalVideo: Boolean, private val context: Context,
                                  private val video: PostData.Video, private val width: Int,
                                  private val isRecordingVideo: Ref.BooleanRef, private val containerSize: Int,
                                  private val data: ProfileDynamicItemData, private val pageId: String,
                                  private val listener: OnViewClickListener?, private val holder: LaputaViewHolder)
    : View.OnClickListener {
    override fun onClick(view: View) {
        // The result is null both when no top activity is held and when the held reference no
        // longer returns one.
        val act = GlobalEventManager.topActivity?.get()
        // Nothing happens when there is no top activity. Otherwise the immersive screen opens
        // first, then the listener is notified and the report is sent.
        if (act != null) {
            // The screen receives the cover image view together with the converted post data and
            // the page id.
            ImmersiveVideoActivity.openImmersiveVideoActivity(act, this.data.toPostData(), this.pageId, this.coverImage)
            // The listener receives layoutPosition, while the report below uses adapterPosition.
            this.listener?.onViewClick(view,this.data, this.holder.layoutPosition)
            ImmersiveVideoActivity.report(this.data.toPostData(), this.pageId, this.holder.adapterPosition)
        }
    }
}
