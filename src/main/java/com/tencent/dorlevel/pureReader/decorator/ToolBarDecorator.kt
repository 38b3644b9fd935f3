/*
 * Builds an empty RelativeLayout toolbar, adds it to layer 3 of the reader root view, and passes
 * it to the other decorators.
 */
package com.tencent.dorlevel.pureReader.decorator

import android.widget.RelativeLayout
import com.tencent.dorlevel.pureReader.ReaderLayerFrameLayout

class ToolBarDecorator : BaseReaderDecorator() {
    private var toolBar: RelativeLayout? = null

    override fun onRootViewCreated(rootView: ReaderLayerFrameLayout) {
        val toolBar = RelativeLayout(rootView.context)
        rootView.addViewToLayer(toolBar, 3)
        decorators.onToolBarRootCreated(toolBar)
        this.toolBar = toolBar
    }
}
