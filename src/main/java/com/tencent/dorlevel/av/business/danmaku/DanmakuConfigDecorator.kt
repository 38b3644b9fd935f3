package com.tencent.dorlevel.av.business.danmaku

import android.view.View
import com.tencent.dorlevel.R
import com.tencent.dorlevel.av.VideoViewDecorator
import com.tencent.dorlevel.av.controller.VideoController
import com.tencent.dorlevel.av.controller.toolbar.CommonTopAndBottomBar
import com.tencent.dorlevel.av.decorator.BaseVideoDecorator
import com.tencent.dorlevel.danmaku.config.BoodoDanmakuConfig
import com.tencent.dorlevel.login.AccountUtil
import com.tencent.dorlevel.utils.view.setVisibility
import com.tencent.dorlevel.utils.view.toActivity

/**
 * The user's danmaku setting on the anime player: the tool bar's danmaku switch shows and keeps
 * the setting (saved in the danmaku config) and turns the danmaku layer on or off (event 1
 * of the danmaku decorator); the editor button opens the danmaku editor (event 2), asking a
 * visitor to log in first.
 */
class DanmakuConfigDecorator : BaseVideoDecorator(), VideoViewDecorator.InstigateDanmakuVisibility,
        VideoViewDecorator.InstigateSeparateDanmaku {

    private val config by lazy { BoodoDanmakuConfig() }

    override fun onControllerCreated(controller: VideoController) {
        val bar = getDecorators().topBottomBar as? CommonTopAndBottomBar ?: return
        bar.danmakuSwitch.isChecked = BoodoDanmakuConfig.isDanmakuOpen()
        bar.danmakuSwitch.setOnCheckedChangeListener { _, checked ->
            config.isDanmakuOpen = checked
            getDecorators().postEvent(1, checked)
        }
        bar.danmakuEditor.setOnClickListener {
            if (getDecorators().canPullDanmakuEditor()) {
                getDecorators().postEvent(2)
            } else {
                getDecorators().context.toActivity()?.let { AccountUtil.login(it) }
            }
        }
    }

    /**
     * Shows or hides the danmaku as the switch does (and the switch follows); without a switch
     * only the layer is turned on or off.
     */
    override fun showDanmaku(show: Boolean) {
        val switch = (getDecorators().topBottomBar as? CommonTopAndBottomBar)?.danmakuSwitch
        if (switch != null && switch.isChecked != show) {
            switch.isChecked = show
        } else {
            getDecorators().postEvent(1, show)
        }
    }

    /**
     * The danmaku bar below the player (R.id.separate_danmaku_controller), when the host has one.
     */
    override fun setSeparateDanmakuVisible(show: Boolean) {
        videoView.findViewById<View>(R.id.separate_danmaku_controller)?.setVisibility(show)
    }
}
