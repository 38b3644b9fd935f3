package com.tencent.dorlevel.av.controller.data

import com.tencent.dorlevel.widget.common.SelectableItem

/**
 * An entry of the play speed panel: the label shown (name) and the rate it plays at (speed).
 */
class VideoSpeed(val name: String, val speed: Float) : SelectableItem()
