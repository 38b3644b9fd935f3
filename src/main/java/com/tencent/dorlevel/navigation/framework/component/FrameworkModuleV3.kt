package com.tencent.dorlevel.navigation.framework.component

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

/**
 * The frame of a feeds page: title bar, tab layout and the channel pager one under the other, and
 * a floating view over them. The views come from the template's [ViewBuilder].
 */
class FrameworkModuleV3(context: Context, private val viewBuilder: ViewBuilder) : AbstractViewModule(context) {

    interface ViewBuilder {
        fun getTitleBarView(parentView: ViewGroup?): View?

        fun getTabLayoutView(parentView: ViewGroup?): View?

        /** The channel pager; it takes the height left under the bars. */
        fun getBottomView(parentView: ViewGroup?): View?

        fun getFloatingView(parentView: ViewGroup?): View?
    }

    override fun createView(context: Context, parentView: ViewGroup?): View {
        val root = FrameLayout(context).apply {
            layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        }
        val column = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
        }
        root.addView(column, FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        viewBuilder.getTitleBarView(column)?.let {
            column.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        viewBuilder.getTabLayoutView(column)?.let {
            column.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        viewBuilder.getBottomView(column)?.let {
            column.addView(it, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f))
        }
        viewBuilder.getFloatingView(root)?.let {
            root.addView(it, FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
        return root
    }
}
