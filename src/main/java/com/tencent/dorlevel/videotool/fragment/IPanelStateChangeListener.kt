package com.tencent.dorlevel.videotool.fragment

import com.tencent.dorlevel.videotool.preview.filter.group.Effect
import com.tencent.dorlevel.videotool.view.preview.BasePanel

/**
 * Told when a panel of the video tool slides in and out (the camera screen hides its page indicator meanwhile),
 * and what is picked in the filter and beautify panels (the camera page applies it).
 */
interface IPanelStateChangeListener {
    fun onPanelOpened(panel: BasePanel)

    fun onPanelClosed()

    fun onEffectTabSelected(index: Int, subGroupName: String) {}

    fun onEffectSelected(index: Int, effect: Effect) {}

    fun onEffectBeautifyAdjust(effectIndex: Int?, adjustItem: Effect.AdjustItem) {}

    fun onEffectBeautifyCancel() {}

    fun onBeautifyReset() {}

    fun onEffectBeautifyValueChanged() {}

    fun onBeautifyItemClick() {}
}
