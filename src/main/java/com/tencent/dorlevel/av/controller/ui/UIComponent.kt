package com.tencent.dorlevel.av.controller.ui

import android.view.View
import android.widget.FrameLayout
import com.tencent.dorlevel.av.controller.viewmodel.MessageHandler

/**
 * A part of the controller's panel UI: it builds its view for an orientation, says how the view is
 * laid out in its parent, and handles the messages dispatched to the panels.
 */
interface UIComponent : MessageHandler {

    fun createComponentView(orientation: Int): View

    /**
     * The component's view for [orientation]; built by createComponentView.
     */
    fun getView(orientation: Int): View = createComponentView(orientation)

    fun getComponentLayoutParams(orientation: Int): FrameLayout.LayoutParams
}
