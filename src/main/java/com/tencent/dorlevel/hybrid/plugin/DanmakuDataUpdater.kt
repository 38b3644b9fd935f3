/*
 * Passes each delivered list of rolling danmaku items to the plugin's rolling view. While
 * RollDanmakuData's guide flag is set, it also shows a guide popup in the container once. The
 * popup is stored on the plugin so that removeDanmakuGuideView can take it down.
 */
package com.tencent.dorlevel.hybrid.plugin

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.RelativeLayout
import com.tencent.hybrid.interfaces.IHybridView
import com.tencent.dorlevel.R
import com.tencent.dorlevel.danmaku.roll.RollDanmakuData
import com.tencent.dorlevel.danmaku.roll.RollDanmakuItem
import com.tencent.dorlevel.thread.ThreadManager
import com.tencent.dorlevel.utils.ConvertUtil

class DanmakuDataUpdater(private val plugin: ComicUiApiPlugin, private val container: ViewGroup?, private val view: IHybridView) : (List<RollDanmakuItem>) -> Unit {
    override fun invoke(rec: List<RollDanmakuItem>) {
        plugin.mRollDanmakuView?.setData(rec)

        // With a null container the flag stays set, so a later call that has a container can still
        // show the guide.
        if (RollDanmakuData.danmakuSwitchGuide && container != null) {
            plugin.removeDanmakuGuideView()
            // Cleared before the popup is built, so later deliveries only refresh the data.
            RollDanmakuData.danmakuSwitchGuide = false

            plugin.mRollDanmakuGuideView = LayoutInflater.from(view.realContext).inflate(R.layout
                    .layout_danmaku_switch_popup_window, container, false)
            val params = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams
                    .WRAP_CONTENT)
            params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT)
            params.addRule(RelativeLayout.ALIGN_PARENT_TOP)
            params.rightMargin = ConvertUtil.dp2px(15f)
            plugin.mRollDanmakuGuideView?.layoutParams = params
            // The popup is added on the UI thread 300 ms from now and removed through the plugin
            // 3000 ms after it is added.
            ThreadManager.postOnUiThreadDelayed(Runnable {
                container.addView(plugin.mRollDanmakuGuideView)
                ThreadManager.postOnUiThreadDelayed(Runnable { plugin.removeDanmakuGuideView() }, 3000L)
            }, 300L)
        }
    }
}
