/*
 * Plays an animated image once per listener instance: the first final image that arrives with an
 * animatable starts it, and any later one hides the view instead.
 */
package com.tencent.dorlevel.view.builder

import android.graphics.drawable.Animatable
import android.view.View
import com.facebook.drawee.controller.BaseControllerListener
import com.facebook.drawee.view.SimpleDraweeView
import com.facebook.imagepipeline.image.ImageInfo

class WaveControllerListener(private val view: SimpleDraweeView) : BaseControllerListener<ImageInfo>() {

    private var animCount :Int = 0

    override fun onFinalImageSet(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {

        showAnimation(id,imageInfo,animatable)
    }


    private fun showAnimation(id: String?, imageInfo: ImageInfo?, animatable: Animatable?) {
        // A final image without an animatable is ignored, so it neither uses up the single play
        // nor hides the view.
        if (animatable != null) {
            if (animCount == 0) {

                animatable.start()
                ++animCount
            } else {
                view.visibility = View.INVISIBLE
            }

        }
    }

}
