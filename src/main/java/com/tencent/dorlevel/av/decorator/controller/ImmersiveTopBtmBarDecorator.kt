/*
 * Builds the immersive-video top and bottom bar and adapts it to the video's shape and to the
 * fullscreen state. generateTopAndBottomBar must run first, because it creates the controller view
 * that every other method reads through a notNull delegate. Calling those methods earlier throws.
 * A landscape ratio shows the fullscreen button. A portrait ratio gives the duration text a fixed
 * right padding. The portrait bottom controller appears only when the player is not fullscreen and
 * the regular bottom bar is hidden.
 */
package com.tencent.dorlevel.av.decorator.controller

import android.content.Context
import android.view.View
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.controller.BoodoVideoStyle
import com.tencent.dorlevel.av.controller.toolbar.BaseTopAndBottomBar
import com.tencent.dorlevel.immersivevideo.view.ImmersiveVideoControllerView
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.view.setVisibility
import kotlin.properties.Delegates

class ImmersiveTopBtmBarDecorator : BaseTopBtmDecorator(), VideoViewDecorator.InstigateImmersiveTopBottomBar {

    private var immerTopBtmBar: ImmersiveVideoControllerView by Delegates.notNull()

    override fun generateTopAndBottomBar(context: Context, controllerType: BoodoVideoStyle): BaseTopAndBottomBar {
        immerTopBtmBar =  ImmersiveVideoControllerView(context)
        return immerTopBtmBar
    }

    override fun onPlayerAdStart() {
    }

    override fun onVideoSizeSet(width: Int, height: Int){
        // 720x1280 gives 0.5625, which hides fullscreen and sets an 18dp right padding. 1920x1080
        // gives about 1.78, which shows fullscreen and copies the left padding to the right. A
        // square video, or 0x0 (NaN), hides fullscreen and copies the left padding.
        val videoRatio = width * 1.0f / height
        immerTopBtmBar.fullscreen?.setVisibility(videoRatio > 1.0f, true)
        immerTopBtmBar.duration?.also {
            // 竖屏视频给时长文本设置固定的右侧padding
            val padding = if (videoRatio < 1.0f) ConvertUtil.dp2px(18F) else it.paddingLeft
            it.setPadding(it.paddingLeft, it.paddingTop, padding, it.paddingBottom)
        }
    }
    override fun displayToolBar(displayBtm: Boolean, displayTop: Boolean, withAnim: Boolean, isDelay: Boolean) {
        // After the base class updates the bars, the portrait controller is set to the opposite of
        // the bottom bar, and it is kept hidden in fullscreen.
        super.displayToolBar(displayBtm, displayTop, withAnim, isDelay)
        decorators.host.also {
            val show = !it.isFullscreen() && !displayBtm
            setBottomControllerVisible(show) // 非全屏且不显示底栏时才显示竖屏底部控制栏
        }
    }

    override fun isBottomControllerVisible(): Boolean {
        // Only VISIBLE counts as shown; INVISIBLE and GONE both return false.
        return immerTopBtmBar.portraitBottomController.visibility == View.VISIBLE
    }

    override fun setBottomControllerVisible(isShow: Boolean) {
        immerTopBtmBar.portraitBottomController.setVisibility(isShow)
    }
}
