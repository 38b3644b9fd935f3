package com.tencent.dorlevel.navigation.label

/**
 * RxBus event: shows (visible = true) or hides the mask over the label-choosing page.
 */
class MaskVisibilityEvent(val visible: Boolean)
