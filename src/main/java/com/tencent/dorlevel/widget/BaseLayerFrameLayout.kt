package com.tencent.dorlevel.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import java.util.WeakHashMap

/**
 * A FrameLayout whose children sit in numbered layers: a child of a higher layer is drawn above
 * every child of a lower one; within a layer the later child is on top.
 */
abstract class BaseLayerFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val layers = WeakHashMap<View, Int>()

    abstract fun addLayerView(child: View, layer: Int, layoutParams: ViewGroup.LayoutParams?)

    /**
     * Inserts the child above the children of the same or a lower layer and below those of higher
     * layers. Children added without a layer count as layer 0.
     */
    fun addViewToLayer(child: View, layer: Int, layoutParams: ViewGroup.LayoutParams? = null) {
        (child.parent as? ViewGroup)?.removeView(child)
        var index = childCount
        for (i in 0 until childCount) {
            if ((layers[getChildAt(i)] ?: 0) > layer) {
                index = i
                break
            }
        }
        layers[child] = layer
        if (layoutParams != null) {
            addView(child, index, layoutParams)
        } else {
            addView(child, index)
        }
    }
}
