/*
 * A filter panel that supplies a fixed-height view to the IPanel host and passes the remaining
 * work to a FilterPanelCommon. On construction it inflates the layout and has FilterPanelCommon
 * set up its views in that layout. Selection, locate and state-listener calls are forwarded
 * unchanged, and updateSelectedItem also logs a tracking event.
 */
package com.tencent.dorlevel.videotool.preview.filter.view

import android.view.LayoutInflater
import android.view.View

import androidx.fragment.app.FragmentActivity

import com.tencent.dorlevel.R
import com.tencent.dorlevel.utils.ConvertUtil
import com.tencent.dorlevel.utils.LogUtil
import com.tencent.dorlevel.videotool.fragment.IPanelStateChangeListener
import com.tencent.dorlevel.videotool.preview.filter.group.Effect
import com.tencent.dorlevel.videotool.preview.filter.group.EffectGroup
import com.tencent.dorlevel.videotool.preview.listener.EffectItemSelectedListener
import com.tencent.dorlevel.videotool.view.IPanel

class VideoFilterPanel(val activity: FragmentActivity, effectGroupList: List<EffectGroup>?) : EffectItemSelectedListener, IPanel{

    companion object {
        const val TAG = "VideoFilterPanel"
        private const val PANEL_HEIGHT_DP = 160F
        /**
         * 160dp is converted to pixels once, when the companion is initialized, and the same value
         * is returned every time after that.
         */
        private val HEIGHT = ConvertUtil.dp2px(PANEL_HEIGHT_DP)
    }

    private val rootView = LayoutInflater.from(activity).inflate(R.layout.camera_preview_filter_panel, null)
    private val filterPanel = FilterPanelCommon(activity, effectGroupList)

    /**
     * Relies on rootView and filterPanel being initialized above, since Kotlin runs property
     * initializers and init blocks in declaration order.
     */
    init {
        filterPanel.initView(rootView)
    }


    /**
     * Adds nothing beyond the interface's default implementation.
     */
    override fun onItemSelected(position: Int, effect: Effect) {
        super.onItemSelected(position, effect)
    }

    fun initSelectedItem(effect: Effect?) {
        filterPanel.initSelectedItem(effect)
    }

    fun setPanelStateChangeListener(listener: IPanelStateChangeListener) {
        filterPanel.panelStateChangeListenr = listener
    }

    override fun getPanelTag(): String {
        return TAG
    }

    override fun getPanelView(): View {
        return rootView
    }

    override fun getPanelHeight(): Int {
        return HEIGHT
    }

    fun updateSelectedItem(effect: Effect) {
        filterPanel.updateSelectedItem(effect)
        // Logs only after the selection has been forwarded, so each logged event matches a
        // selection that was applied.
        LogUtil.buryPoint(TAG,"[ID64753587] onItemSelected action=Selected effect.name=${effect.name}")
    }

    fun locate() {
        filterPanel.locate()
    }

}
