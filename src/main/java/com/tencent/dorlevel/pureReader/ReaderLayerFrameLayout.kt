/*
 * Lets a reader view be added to a chosen layer of this frame layout by handing each addLayerView
 * call straight to the inherited addViewToLayer.
 */
package com.tencent.dorlevel.pureReader

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.widget.BaseLayerFrameLayout

class ReaderLayerFrameLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : BaseLayerFrameLayout(context, attrs, defStyleAttr) {

    /**
     * Forwards child, layer and layoutParams unchanged, including null layoutParams, to
     * addViewToLayer.
     */
    override fun addLayerView(child: View, layer: Int, layoutParams: ViewGroup.LayoutParams?) {
        addViewToLayer(child, layer, layoutParams)
    }
}
