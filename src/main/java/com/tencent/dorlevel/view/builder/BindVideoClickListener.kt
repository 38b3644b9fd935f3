/*
 * Handles a tap on a post's video by opening the immersive video page from the current top
 * activity, then notifying the optional listener and sending a report; if no top activity is
 * available, the tap does nothing.
 */
package com.tencent.dorlevel.view.builder

import android.content.Context
import android.view.View

import com.facebook.drawee.view.SimpleDraweeView
import com.tencent.dorlevel.event.GlobalEventManager
import com.tencent.dorlevel.immersivevideo.ImmersiveVideoActivity
import com.tencent.dorlevel.navigation.algorithm.AlgorithmInfo
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder

import kotlin.jvm.internal.Ref

internal class BindVideoClickListener(private val draweeView: SimpleDraweeView, private val width: Ref.IntRef,
                             private val height: Ref.IntRef, private val context: Context,
                             private val video: PostData.Video, private val data: PostData,
                             private val pageId: String, private val algorithmBundle: AlgorithmInfo,
                             private val onViewClickListener: OnViewClickListener?,
                             private val holder: LaputaViewHolder) : View.OnClickListener {
    override fun onClick(view: View) {
        GlobalEventManager.topActivity?.get()?.let {
            // draweeView is passed along with the post, so the video page receives the view that
            // was tapped for preview.
            ImmersiveVideoActivity.openImmersiveVideoActivity(it, data, pageId, draweeView,
                    algorithmBundle = algorithmBundle)
            // The listener receives layoutPosition, while the report below uses adapterPosition;
            // both are read at click time.
            onViewClickListener?.onViewClick(view, data, holder.layoutPosition)
            ImmersiveVideoActivity.report(data, pageId, holder.adapterPosition)
        }
    }
}
