/*
 * A frame layout whose layer-add hook forwards straight to the base layout's addViewToLayer, with
 * no extra handling.
 */
package com.tencent.dorlevel.av.blueprint

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import com.tencent.dorlevel.widget.BaseLayerFrameLayout

open class VideoLayerFrameLayout  @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseLayerFrameLayout(context, attrs, defStyleAttr) {
    companion object {

    }

    /**
     * Children are placed only by layer index, and layoutParams may be null and is passed on
     * unchanged.
     */
    override fun addLayerView(child: View, layer: Int, layoutParams: ViewGroup.LayoutParams?) {
        // places the child into the given layer of the base layout
        addViewToLayer(child, layer, layoutParams)
    }
}
