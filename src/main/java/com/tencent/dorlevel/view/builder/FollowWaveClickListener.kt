/*
 * On tap, passes the click to the shared listener first. Then, if the author is not followed and
 * the user is logged in, it shows a wave image in the header and plays its animation. The header
 * holder is passed in through a Ref and is read when the tap happens.
 */
package com.tencent.dorlevel.view.builder

import android.graphics.drawable.Animatable
import android.view.View
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.tencent.dorlevel.R
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.FrescoUtil
import com.tencent.dorlevel.utils.load
import com.tencent.dorlevel.view.OnViewClickListener
import com.tencent.dorlevel.view.data.PostData
import com.tencent.dorlevel.widget.LaputaViewHolder
import kotlin.jvm.internal.Ref

internal class FollowWaveClickListener(private val listener: OnViewClickListener?, private val data: PostData, private val holder: LaputaViewHolder, private val headHolder: Ref.ObjectRef<*>) : View.OnClickListener {
    override fun onClick(view: View) {
        listener?.onViewClick(view, data, holder.layoutPosition)
        // Follow status zero is the only case that is animated.
        if (data.postAuthor.followStatus == 0 && AccountUtil.isLogin()) {
            // The ref element must hold a LaputaViewHolder, or this cast throws.
            val wave = (headHolder.element as LaputaViewHolder).findView<SimpleDraweeView>(R.id.wave)
            wave.visibility = View.VISIBLE
            // Plays the wave animation once; on a later image set the wave is hidden
            FrescoUtil.load(wave, FrescoUtil.getResourceUri(R.drawable.blue_wave), listener = object : BaseControllerListener<ImageInfo>() {
                // The first final image with an animatable starts the animation and sets this to
                // 1. Any later one hides the wave, and a null animatable changes nothing.
                private var count = 0;
                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
                    if (animatable != null) {
                        if (count == 0) {
                            animatable.start()
                            count++
                        } else {
                            wave.visibility = View.INVISIBLE
                        }
                    }
                }
            })
        }
    }
}
