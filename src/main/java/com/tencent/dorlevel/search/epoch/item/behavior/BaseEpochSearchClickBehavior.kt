/*
 * Adds a follow-click wave animation to feed behaviors: when the follow type is zero and the user
 * is logged in, the wave view is made visible and loaded with a wave drawable through ImageLoader.
 * The listener starts the animation on the first final-image callback and hides the view on any
 * later one.
 */
package com.tencent.dorlevel.search.epoch.item.behavior

import android.graphics.drawable.Animatable
import android.view.View
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo
import com.tencent.dorlevel.R
import com.tencent.dorlevel.feeds.BaseFeedBehavior
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.ImageLoader

open class BaseEpochSearchClickBehavior<T> : BaseFeedBehavior<T>() {

    fun onFollowClick(followType: Int, wave: SimpleDraweeView?) {
        if (followType == 0 && AccountUtil.isLogin()) {
            wave?.visibility = View.VISIBLE
            ImageLoader.load(wave, ImageLoader.getResUri(R.drawable.blue_wave), 0, 0, controllerListener = object : BaseControllerListener<ImageInfo>() {
                // Counts handled callbacks; each onFollowClick call builds a fresh listener, so
                // the count starts again at zero.
                private var count: Int = 0

                override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, anim: Animatable?) {
                    if (anim != null) {
                        if (count == 0) {
                            anim.start()
                            count++
                        } else {
                            wave?.visibility = View.INVISIBLE
                        }
                    }
                }
            })
        }
    }
}
